package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Card data plus drawing code. Draws read the static resources, Package, fonts and colours, which
 * must be set first. nation, club and league must be keys of the ListsAndArrays maps, or the
 * lookups yield null.
 */
public class Player {
    String cardName;
    Integer nation;
    Integer club;
    Integer league;
    Integer rating;
    Integer rating1;
    Integer rating2;
    Integer rating3;
    Integer rating4;
    Integer rating5;
    Integer rating6;
    String position;
    String cardType;

    /**
     * One Paint is shared by every Player and every draw call, so typeface, size, colour and
     * shadow carry over from the last draw; each section sets what it needs before drawing.
     */
    private static Paint paint = new Paint();
    private static String Package;
    private static Resources resources;

    // card size and offset on the canvas
    private int pw;
    private int ph;
    private int dw;
    private int dh;

    private Drawable reused;

    private static Typeface font11;
    private static Typeface font19;
    public static int formation = 0; // index into ListsAndArrays.formations_short

    static int gray2;
    static int black;
    static int silverInform11;

    /**
     * Only entry 0 (400 by 471) is read here, as the small card's width and height ratio.
     */
    private static int[][] dimensionsSmall = {{400, 471}, {400, 471}, {34, 43}, {34, 43}, {4, 5}, {4, 5}, {4, 5}, {111, 140}, {34, 43}, {34, 43}, {34, 43}};

    private int[] coloursOn;


    /**
     * Draws a big card at (dw, dh), pw by ph. With lineup true the six stats are drawn; otherwise
     * league, nation and club.
     */
    private void drawBigCard12(Context mcontext, Canvas canvas, boolean lineup) {
        paint.setTypeface(font11);

        // Flag resources are named flag_ plus the nation id; getIdentifier returns 0 when none
        // exists and getDrawable then throws.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        //Nation
        reused.setBounds(pw * 37 / 600 + dw, ph * 108 / 300 + dh, pw * 37 / 600 + pw * 30 / 80 + dw, ph * 108 / 300 + pw * 1860 / 8320 + dh);
        reused.draw(canvas);

        //Card Type
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        //face
        reused = retrieveFace(mcontext);
        // Square face of side pw*155/300, centred at pw*157/240. With pw 480 the centre is 314 and
        // the side 248.
        reused.setBounds(pw * 157 / 240 - pw * 155 / 600 + dw, ph * 215 / 600 + dh, pw * 157 / 240 + pw * 155 / 600 + dw, ph * 215 / 600 + pw * 155 / 300 + dh);
        reused.draw(canvas);
        //badge

        reused = retrieveBadge(mcontext);
        // Square badge 0.3 pw wide, centred at a quarter of the width.
        reused.setBounds(pw * 30 / 120 - pw * 15 / 100 + dw, ph * 146 / 300 + dh, pw * 30 / 120 + pw * 15 / 100 + dw, ph * 146 / 300 + pw * 15 / 50 + dh);
        reused.draw(canvas);

        //Formation abbreviation
        paint.setColor(coloursOn[0]);

        paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        paint.setTextSize(pw * 9 / 110);
        // Right-aligned so its right edge sits at 87% of the width; formation must be a valid
        // index.
        canvas.drawText(ListsAndArrays.formations_short[formation],
                dw + pw * 87 / 100 - paint.measureText(ListsAndArrays.formations_short[formation]), dh + ph * 16 / 50, paint);

        //Card name, shrunk until it fits
        while (paint.measureText(cardName.toUpperCase()) > pw * 54 / 100) {
            // Integer division: with pw under 110 the step pw / 110 is zero and the text size
            // never drops. The loop starts from the size left by the formation text.
            paint.setTextSize(paint.getTextSize() - pw / 110);
        }
        // Centred by subtracting half the measured width.
        canvas.drawText(cardName.toUpperCase(), dw + pw * 128 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 68 / 300, paint);

        //Rating
        paint.setTextSize(pw * 11 / 55);
        canvas.drawText(String.valueOf(rating), dw + pw * 29 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 82 / 300, paint);

        //position
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(position, dw + pw * 29 / 120 - paint.measureText(position) / 2, dh + ph * 100 / 300, paint);

        // Clears the shadow so the lower text and the next card drawn with the shared paint come
        // out without it.
        paint.setShadowLayer(0f, 0f, 0f, black);

        if (!lineup) {
            //club, nation, league
            paint.setColor(coloursOn[1]);


            paint.setTextSize(pw * 11 / 110);

            // League text is drawn at full size without shrinking.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw / 2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2, dh + ph * 185 / 200, paint);

            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 80 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), dw + pw / 2 - paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2, dh + ph * 155 / 200, paint);

            // Resets the size because the nation loop may have shrunk it; the club name starts
            // again from the full size.
            paint.setTextSize(pw * 11 / 110);

            while (paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 80 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), dw + pw / 2 - paint.measureText(ListsAndArrays.clubHash.get(club)) / 2, dh + ph * 169 / 200, paint);

        } else { //stats
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11 / 110);

            //Ratings

            canvas.drawText(String.valueOf(rating1), dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 153 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 169 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 185 / 200, paint);

            canvas.drawText(String.valueOf(rating4), dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 153 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 169 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 185 / 200, paint);

            //Names


            if (!position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 53 / 200, dh + ph * 153 / 200, paint);
                canvas.drawText("SHO", dw + pw * 53 / 200, dh + ph * 169 / 200, paint);
                canvas.drawText("PAS", dw + pw * 53 / 200, dh + ph * 185 / 200, paint);
                canvas.drawText("DRI", dw + pw * 135 / 200, dh + ph * 153 / 200, paint);
                canvas.drawText("DEF", dw + pw * 135 / 200, dh + ph * 169 / 200, paint);
                canvas.drawText("HEA", dw + pw * 135 / 200, dh + ph * 185 / 200, paint);
            } else {
                canvas.drawText("DIV", dw + pw * 53 / 200, dh + ph * 153 / 200, paint);
                canvas.drawText("HAN", dw + pw * 53 / 200, dh + ph * 169 / 200, paint);
                canvas.drawText("KIC", dw + pw * 53 / 200, dh + ph * 185 / 200, paint);
                canvas.drawText("REF", dw + pw * 135 / 200, dh + ph * 153 / 200, paint);
                canvas.drawText("SPE", dw + pw * 135 / 200, dh + ph * 169 / 200, paint);
                canvas.drawText("POS", dw + pw * 135 / 200, dh + ph * 185 / 200, paint);
            }
        }
    }


    //Big Card
    private void drawBigCard11(Context mcontext, Canvas canvas, boolean back) {
        paint.setTypeface(font11);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        //Nation
        reused.setBounds(pw * 37 / 600 + dw, ph * 108 / 300 + dh, pw * 37 / 600 + pw * 30 / 80 + dw, ph * 108 / 300 + pw * 1860 / 8320 + dh);
        reused.draw(canvas);

        //Card Type
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        //face
        reused = retrieveFace(mcontext);
        reused.setBounds(pw * 156 / 240 - pw * 170 / 600 + dw, ph * 202 / 600 + dh, pw * 156 / 240 + pw * 170 / 600 + dw, ph * 202 / 600 + pw * 170 / 300 + dh);

        reused.draw(canvas);
        //badge

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 30 / 120 - pw * 15 / 100 + dw, ph * 146 / 300 + dh, pw * 30 / 120 + pw * 15 / 100 + dw, ph * 146 / 300 + pw * 15 / 50 + dh);
        reused.draw(canvas);


        paint.setColor(coloursOn[0]);


        //Card name, shrunk until it fits
        paint.setTextSize(pw * 11 / 110);
        while (paint.measureText(cardName.toUpperCase()) > pw * 60 / 100) {
            paint.setTextSize(paint.getTextSize() - pw / 110);

        }
        canvas.drawText(cardName.toUpperCase(), dw + pw * 132 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 64 / 300, paint);

        //Rating
        paint.setTextSize(pw * 13 / 55);
        // Rating and position are left-aligned here, not centred.
        canvas.drawText(String.valueOf(rating), dw + pw * 12 / 120, dh + ph * 82 / 300, paint);

        //position
        paint.setTextSize(pw * 12 / 100);
        canvas.drawText(position, dw + pw * 13 / 120, dh + ph * 103 / 300, paint);

        if (back) { //Stats
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11 / 110);

            //Ratings

            canvas.drawText(String.valueOf(rating1), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 189 / 200, paint);

            canvas.drawText(String.valueOf(rating4), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 189 / 200, paint);

            //Names

            if (!position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SHO", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("PAS", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);
                canvas.drawText("DRI", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("DEF", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("HEA", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);
            } else {
                canvas.drawText("DIV", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("HAN", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("KIC", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);
                canvas.drawText("REF", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SPE", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("POS", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);
            }

        } else {
            //club, nation, league
            paint.setTextSize(pw * 11 / 110);

            paint.setColor(coloursOn[1]);

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw / 2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2, dh + ph * 189 / 200, paint);


            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 80 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), dw + pw / 2 - paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2, dh + ph * 155 / 200, paint);

            paint.setTextSize(pw * 11 / 110);

            while (paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 80 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), dw + pw / 2 - paint.measureText(ListsAndArrays.clubHash.get(club)) / 2, dh + ph * 172 / 200, paint);
        }

    }

    /**
     * Draws the small unowned card scaled into the container, offset by xSpacer and ySpacer.
     */
    public void drawSmallUnownedCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int xSpacer, int ySpacer, boolean inSplitActivity) {
        int imageHeight;
        int imageWidth;
        int finalLeft;
        int finalHeight;
        int finalTop;
        int finalWidth;

        // fit the card into the container, keeping its aspect ratio
        if (dimensionsSmall[0][1] * containerWidth >= containerHeight * dimensionsSmall[0][0]) {
            finalHeight = containerHeight;
            imageHeight = containerHeight;
            imageWidth = dimensionsSmall[0][0] * imageHeight / dimensionsSmall[0][1];
            finalWidth = imageWidth;

        } else {
            imageWidth = containerWidth;
            finalWidth = imageWidth;
            imageHeight = dimensionsSmall[0][1] * imageWidth / dimensionsSmall[0][0];
            finalHeight = imageHeight;

        }

        // In the split view the card is centred vertically; otherwise it sits on the container's
        // bottom edge.
        if (inSplitActivity) {
            finalTop = (containerHeight - finalHeight) / 2 + ySpacer;
        } else {
            finalTop = containerHeight - finalHeight + ySpacer;
        }
        finalLeft = (containerWidth - finalWidth) / 2 + xSpacer;

        Drawable dr;
        //Card
        dr = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.unowned_small);
        dr.setBounds(finalLeft, finalTop, finalLeft + finalWidth, finalTop + finalHeight);
        dr.draw(canvas);

        //Face
        reused = this.retrieveFace(mcontext);
        // Square faces get a square box 280/471 of the card width wide. Other faces get a wider
        // 320/471 box whose height is a fixed fraction of the card width.
        if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(finalWidth * 130 / 471 + finalLeft, finalHeight * 100 / 471 + finalTop, finalWidth * 410 / 471 + finalLeft, finalHeight * 100 / 471 + finalWidth * 280 / 471 + finalTop);
        } else {
            reused.setBounds(finalWidth * 70 / 471 + finalLeft, finalHeight * 100 / 471 + finalTop, finalWidth * 390 / 471 + finalLeft, finalHeight * 100 / 471 + finalWidth * 20480 / 25905 + finalTop);
        }

        // Tints the face with black by MULTIPLY.
        reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);

        reused.draw(canvas);

        //Rating
        paint.setColor(silverInform11);

        paint.setTypeface(font19);

        paint.setTextSize(finalWidth * 11 / 55);
        canvas.drawText(String.valueOf(rating), finalLeft + finalWidth * 47 / 200 - paint.measureText(String.valueOf(rating)) / 2, finalTop + finalHeight * 170 / 471, paint);

        paint.setTextSize(finalWidth * 12 / 100);
        canvas.drawText(position, finalLeft + finalWidth * 47 / 200 - paint.measureText(position) / 2, finalTop + finalHeight * 213 / 471, paint);

    }
}
