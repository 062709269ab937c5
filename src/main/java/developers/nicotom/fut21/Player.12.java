package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import java.util.HashMap;

public class Player {

    private static String Package;
    private static Resources resources;

    /**
     * Shared by every Player, so typeface, colour, size and shadow carry over between cards. Each
     * draw method sets what it needs before drawing text.
     */
    private static Paint paint = new Paint();

    static int gray2;
    static int black;

    private int[] coloursOn;
    private int dw;
    private int dh;

    /**
     * Holds the last drawable drawn, which the card methods detach at the end.
     */
    private Drawable reused;

    Integer year;
    public static int formation = 0;
    private static Typeface font11;

    Integer rating, rating1, rating2, rating3, rating4, rating5, rating6;
    String cardName, position,cardType;
    Integer nation;

    private int pw, ph;

    static HashMap<String, int[]> colours = new HashMap<>();

    /**
     * Indexed by 21 - year, so row 0 is year 21. Only the width:height ratio of each pair is used,
     * so {2, 3} and {644, 900} differ only in shape.
     */
    private static int[][] dimensionsBig = {
            {644, 900},//21
            {644, 900}, //20
            {27, 41}, //19
            {27, 41},//18
            {2, 3},//17
            {2, 3},//16
            {2, 3},//15
            {527, 810},//14
            {27, 41},//13
            {27, 41}, //12
            {27, 41},  //11
    };
    private static int[][] dimensionsSmall = {
            {400, 471},//21
            {400, 471}, //20
            {34, 43}, //19
            {34, 43},//18
            {4, 5},//17
            {4, 5},//16
            {4, 5},//15
            {111, 140},//14
            {34, 43}, //13
            {34, 43},
            {34, 43}
    };


    /**
     * Indexed by year - 11, the reverse order of dimensionsBig. Column 0 scales maxX into a width
     * cap, and column 1 is a fraction of the card height added to the top offset.
     */
    static double[][] sizeAdjustmentsBig = {
            {0.85, -0.046875},
            {0.85, -0.046875},
            {0.85, -25.0/320.0},
            {26.0/32.0, 0.0/480.0},
            {34.0/40.0, 0.0/480.0},
            {34.0/40.0, 0.0/480.0},
            {34.0/40.0, 0.0/480.0},
            {34.0/40.0, 0.0/480.0},
            {34.0/40.0, 0/480.0},
            {40.0/40.0, 0.0/480.0},
            {40.0/40.0, 0.0/480.0}
    };


    /**
     * Layers are drawn in order: flag, card background, face, badge, then text. The background is
     * drawn over the flag. alpha runs from 0 to 1 and is scaled to 0..255.
     */
    private void drawBigPackCardLow12(Context mcontext, Canvas canvas, float alpha){
        paint.setTypeface(font11);

        // getIdentifier returns 0 for an unknown name, and getDrawable then throws
        // Resources.NotFoundException.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag height comes from pw, not ph, so its shape stays fixed. With pw = 600 it is 225
        // wide and 600*1860/8320 = 134 high.
        reused.setBounds(pw*37/600+dw, ph*108/300+dh, pw*37/600+pw*30/80+dw, ph*108/300+pw*1860/8320+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        // Drawables from the same resource can share state, so alpha is put back to full for later
        // users.
        reused.setAlpha(255);


        // Resource names cannot hold spaces or hyphens, so both become underscores.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw,dh,pw+dw,ph+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveFace(mcontext);
        // The face is a square of side pw*155/300, centred on x = pw*157/240.
        reused.setBounds(pw*157/240+dw-pw*155/600,ph*215/600+dh,pw*157/240+pw*155/600+dw,ph*215/600+pw*155/300+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw*30/120+dw-pw*15/100,ph*146/300+dh,pw*30/120+pw*15/100+dw,ph*146/300+pw*15/50+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);


        paint.setColor(coloursOn[0]);
        // setColor replaces the alpha too, so alpha must be set after it.
        paint.setAlpha((int) (alpha * 255));
        // The shadow applies to formation, name, rating and position, and is cleared before the
        // stats.
        paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
        paint.setTextSize(pw*9/110);

        // Right-aligned so the text ends at 87% of the card width.
        canvas.drawText(ListsAndArrays.formations_short[formation], pw*87/100+dw-paint.measureText(ListsAndArrays.formations_short[formation]), ph*16/50+dh, paint);
        // shrink the name until it fits the card
        while (paint.measureText(cardName.toUpperCase()) > pw*54/100)
            paint.setTextSize(paint.getTextSize() - pw/110);
        // Centred on 64% of the width by subtracting half the measured width.
        canvas.drawText(cardName.toUpperCase(), pw*128/200-paint.measureText(cardName.toUpperCase())/2f+dw, ph*68/300+dh, paint);
        paint.setTextSize(pw*11/55);

        // A null Integer prints as "null" through String.valueOf(Object).
        canvas.drawText(String.valueOf(rating), pw*29/120-paint.measureText(String.valueOf(rating))/2f+dw, ph*82/300+dh, paint);
        paint.setTextSize(pw*10/100);
        canvas.drawText(position, pw*29/120-paint.measureText(position)/2f+dw, ph*100/300+dh, paint);
        paint.setShadowLayer(0, 0, 0, black);
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (alpha*255));
        paint.setTextSize(pw*11/110);

        canvas.drawText(String.valueOf(rating1), pw*19/100-paint.measureText(String.valueOf(rating1))/2f+dw, ph*153/200+dh, paint);
        canvas.drawText(String.valueOf(rating2), pw*19/100-paint.measureText(String.valueOf(rating2))/2f+dw, ph*169/200+dh, paint);
        canvas.drawText(String.valueOf(rating3), pw*19/100-paint.measureText(String.valueOf(rating3))/2f+dw, ph*185/200+dh, paint);
        canvas.drawText(String.valueOf(rating4), pw*60/100-paint.measureText(String.valueOf(rating4))/2f+dw, ph*153/200+dh, paint);
        canvas.drawText(String.valueOf(rating5), pw*60/100-paint.measureText(String.valueOf(rating5))/2f+dw, ph*169/200+dh, paint);
        canvas.drawText(String.valueOf(rating6), pw*60/100-paint.measureText(String.valueOf(rating6))/2f+dw, ph*185/200+dh, paint);
        // Goalkeepers get their own six labels at the same positions as the outfield ones.
        if (!position.equals("GK")) {
            canvas.drawText("PAC", pw * 53 / 200+dw, ph * 153 / 200+dh, paint);
            canvas.drawText("SHO", pw * 53 / 200+dw, ph * 169 / 200+dh, paint);
            canvas.drawText("PAS", pw * 53 / 200+dw, ph * 185 / 200+dh, paint);
            canvas.drawText("DRI", pw * 135 / 200+dw, ph * 153 / 200+dh, paint);
            canvas.drawText("DEF", pw * 135 / 200+dw, ph * 169 / 200+dh, paint);
            canvas.drawText("HEA", pw * 135 / 200+dw, ph * 185 / 200+dh, paint);
        }
        else{
            canvas.drawText("DIV", pw * 53 / 200+dw, ph * 153 / 200+dh, paint);
            canvas.drawText("HAN", pw * 53 / 200+dw, ph * 169 / 200+dh, paint);
            canvas.drawText("KIC", pw * 53 / 200+dw, ph * 185 / 200+dh, paint);
            canvas.drawText("REF", pw * 135 / 200+dw, ph * 153 / 200+dh, paint);
            canvas.drawText("SPE", pw * 135 / 200+dw, ph * 169 / 200+dh, paint);
            canvas.drawText("POS", pw * 135 / 200+dw, ph * 185 / 200+dh, paint);
        }
        paint.setAlpha(255);
    }
    private void drawBigPackCardLow11(Context mcontext, Canvas canvas, float alpha){
        paint.setTypeface(font11);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(pw*37/600+dw, ph*108/300+dh, pw*37/600+pw*30/80+dw, ph*108/300+pw*1860/8320+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);


        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh,pw+dw ,ph+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveFace(mcontext);
        reused.setBounds(pw*156/240+dw-pw*170/600, ph*202/600+dh, pw*156/240+pw*170/600+dw, ph*202/600+pw*170/300+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw*30/120+dw-pw*15/100, ph*146/300+dh, pw*30/120+pw*15/100+dw, ph*146/300+pw*15/50+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);


        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw*11/110);
        paint.setAlpha((int) (alpha * 255));

        // shrink the name until it fits the card
        while (paint.measureText(cardName.toUpperCase()) > pw*60/100)
            paint.setTextSize(paint.getTextSize() - pw/110);
        canvas.drawText(cardName.toUpperCase(), pw*132/200-paint.measureText(cardName.toUpperCase())/2f+dw, ph*64/300+dh, paint);
        paint.setTextSize(pw*13/55);
        // Rating and position are left-aligned here, unlike the centred ones in the year-12
        // layout.
        canvas.drawText(String.valueOf(rating), pw*12/120+dw, ph*82/300+dh, paint);
        paint.setTextSize(pw*12/100);
        canvas.drawText(position, pw*13/120+dw, ph*103/300+dh, paint);

        paint.setColor(coloursOn[1]);
        paint.setTextSize(pw*11/110);
        paint.setAlpha((int) (alpha * 255));
        canvas.drawText(String.valueOf(rating1), pw*16/100-paint.measureText(String.valueOf(rating1))/2f+dw, ph*155/200+dh, paint);
        canvas.drawText(String.valueOf(rating2), pw*16/100-paint.measureText(String.valueOf(rating2))/2f+dw, ph*172/200+dh, paint);
        canvas.drawText(String.valueOf(rating3), pw*16/100-paint.measureText(String.valueOf(rating3))/2f+dw, ph*189/200+dh, paint);
        canvas.drawText(String.valueOf(rating4), pw*62/100-paint.measureText(String.valueOf(rating4))/2f+dw, ph*155/200+dh, paint);
        canvas.drawText(String.valueOf(rating5), pw*62/100-paint.measureText(String.valueOf(rating5))/2f+dw, ph*172/200+dh, paint);
        canvas.drawText(String.valueOf(rating6), pw*62/100-paint.measureText(String.valueOf(rating6))/2f+dw, ph*189/200+dh, paint);
        if (!position.equals("GK")) {
            canvas.drawText("PAC", pw * 47 / 200+dw, ph * 155 / 200+dh, paint);
            canvas.drawText("SHO", pw * 47 / 200+dw, ph * 172 / 200+dh, paint);
            canvas.drawText("PAS", pw * 47 / 200+dw, ph * 189 / 200+dh, paint);
            canvas.drawText("DRI", pw * 139 / 200+dw, ph * 155 / 200+dh, paint);
            canvas.drawText("DEF", pw * 139 / 200+dw, ph * 172 / 200+dh, paint);
            canvas.drawText("HEA", pw * 139 / 200+dw, ph * 189 / 200+dh, paint);
        }
        else{
            canvas.drawText("DIV", pw * 47 / 200 +dw, ph * 155 / 200+dh, paint);
            canvas.drawText("HAN", pw * 47 / 200 +dw, ph * 172 / 200+dh, paint);
            canvas.drawText("KIC", pw * 47 / 200 +dw, ph * 189 / 200+dh, paint);
            canvas.drawText("REF", pw * 139 / 200 +dw, ph * 155 / 200+dh, paint);
            canvas.drawText("SPE", pw * 139 / 200 +dw, ph * 172 / 200+dh, paint);
            canvas.drawText("POS", pw * 139 / 200 +dw, ph * 189 / 200+dh, paint);
        }
        paint.setAlpha(255);
    }


    void drawBigCard(Context mcontext, Canvas can, boolean face, int maxX, int maxY, int offX, int offY){

        // year must be 11..21; otherwise these table lookups throw before the try below. A null
        // year throws on unboxing.
        int Y = (int) (sizeAdjustmentsBig[year - 11][0]*maxX);

        // fit the card into the given box, keeping its aspect ratio
        if (dimensionsBig[21-year][1]*Y>=dimensionsBig[21-year][0]*maxY) {
            ph = maxY;
            pw = dimensionsBig[21-year][0]*maxY/dimensionsBig[21-year][1];
        }

        else {
            ph = dimensionsBig[21-year][1]*Y/dimensionsBig[21-year][0];
            pw = Y;

        }

        // Centres vertically, then shifts by a fraction of ph; a negative fraction moves the card
        // up. The cast truncates the whole sum.
        dh = (int) (((maxY-ph)/2)+offY+sizeAdjustmentsBig[year - 11][1]*ph);
        dw = ((maxX-pw)/2)+offX;
        // null when cardType has no entry; the first coloursOn[i] access then throws.
        coloursOn = colours.get(cardType);

        // Failures while drawing, such as a missing drawable or colours, are only logged. The card
        // stays partly drawn.
        try {
            if (year == 21) {
                drawBigCard21(mcontext, can, face);
            }
            if (year == 20) {
                drawBigCard20(mcontext, can, face);
            }
            if (year == 19) {
                drawBigCard19(mcontext, can, face);
            }
            if (year == 18) {
                drawBigCard18(mcontext, can, face);
            }
            if (year == 17) {
                drawBigCard17(mcontext, can, face);
            }
            if (year == 16) {
                drawBigCard16(mcontext, can, face);
            }
            if (year == 15) {
                drawBigCard15(mcontext, can, face);
            }
            if (year == 14) {
                drawBigCard14(mcontext, can, face);
            }
            if (year == 13) {
                drawBigCard13(mcontext, can, face);
            }
            if (year == 12) {
                drawBigCard12(mcontext, can, face);
            }
            if (year == 11) {
                drawBigCard11(mcontext, can, face);
            }
        }
        catch(Exception e){
            System.out.println("FIND ME " + cardName + " " + year + " " + cardType);
        }

        // Detaches the last drawable from any view callback it holds.
        reused.setCallback(null);
    }


    void drawSmallCard(Context mcontext, Canvas can, boolean face, int maxX, int maxY, int offX, int offY, boolean theroid){

        int Y = (int) (sizeAdjustmentsSmall[year - 11][0]*maxX);

        // fit the card into the given box, keeping its aspect ratio
        if (dimensionsSmall[21-year][1]*Y>=dimensionsSmall[21-year][0]*maxY) {
            ph = maxY;
            pw = dimensionsSmall[21-year][0]*maxY/dimensionsSmall[21-year][1];
        }

        else {
            ph = dimensionsSmall[21-year][1]*Y/dimensionsSmall[21-year][0];
            pw = Y;

        }

        // With theroid the card is centred vertically; otherwise it sits on the bottom of the box
        // plus the per-year shift.
        if (theroid){
            dh = (((maxY-ph)/2)+offY);
        }
        else {
            dh = (int) (maxY-ph+offY + sizeAdjustmentsSmall[year - 11][1] * ph);
        }
        dw = ((maxX-pw)/2)+offX;
        coloursOn = colours.get(cardType);

        // There is no try here, so drawing failures reach the caller.
        if (year == 21){
            drawSmallCard21(mcontext, can, face);
        }
        if (year == 20){
            drawSmallCard20(mcontext, can, face);
        }
        if (year == 19){
            drawSmallCard19(mcontext, can, face);
        }
        if (year == 18){
            drawSmallCard18(mcontext, can, face);
        }
        if (year == 17){
            drawSmallCard17(mcontext, can, face);
        }
        if (year == 16){
            drawSmallCard16(mcontext, can, face);
        }
        if (year == 15){
            drawSmallCard15(mcontext, can, face);
        }
        if (year == 14){
            drawSmallCard14(mcontext, can, face);
        }
        if (year == 13){
            drawSmallCard13(mcontext, can, face);
        }
        if (year == 12){
            drawSmallCard12(mcontext, can, face);
        }
        if (year == 11){
            drawSmallCard11(mcontext, can, face);
        }


        reused.setCallback(null);
    }


    static void drawBigTransferIndicator(Context mcontext, Canvas can, int maxX, int maxY, int offX, int offY, boolean success){
        // Uses fixed row 10 of both tables, whatever any player's year. Because the tables run in
        // opposite orders, row 10 is a different year in each.
        int X = (int) (sizeAdjustmentsBig[10][0]*maxX);


        int cardWidth, cardHeight;
        if (dimensionsBig[10][1]*X>=dimensionsBig[10][0]*maxY) {
            cardWidth = dimensionsBig[10][0]*maxY/dimensionsBig[10][1];
            cardHeight = maxY;
        }
        else {
            cardHeight = X*dimensionsBig[10][1]/dimensionsBig[10][0];
            cardWidth = X;

        }

        // Not halved, so the indicator sits at the bottom of the box rather than the centre.
        int offsetY = (int) (((maxY-cardHeight))+offY+sizeAdjustmentsBig[10][1]*cardHeight);
        int offsetX = ((maxX-cardWidth)/2)+offX;

        if (success) {
            Drawable draw2 = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.check_big);

            draw2.setBounds(offsetX, offsetY, cardWidth + offsetX, cardHeight + offsetY);
            draw2.draw(can);
        }
        else{
            Drawable draw2 = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.ex_big);

            draw2.setBounds(offsetX, offsetY, cardWidth + offsetX, cardHeight + offsetY);
            draw2.draw(can);
        }
    }

}
