package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import java.util.HashMap;

/**
 * This class holds one card's data. The paint, fonts and resources are static and shared by every
 * card, so each renderer resets alpha and typeface after use. pw/ph/dw/dh are recomputed on every
 * draw call.
 */
public class Player {

    /**
     * Rows here are indexed by 21 - year, so row 0 is year 21, while sizeAdjustmentsBig is indexed
     * by year - 11, so its row 0 is year 11. The two tables run in opposite year order and both
     * need exactly 11 rows.
     */
    private static int[][] dimensionsBig = new int[][]{{644, 900}, {644, 900}, {27, 41}, {27, 41}, {2, 3}, {2, 3}, {2, 3}, {527, 810}, {27, 41}, {27, 41}, {27, 41}};
    static double[][] sizeAdjustmentsBig = new double[][]{{0.85, -0.046875}, {0.85, -0.046875}, {0.85, -0.078125}, {0.8125, 0}, {0.85, 0}, {0.85, 0}, {0.85, 0}, {0.85, 0}, {0.85, 0}, {1, 0}, {1, 0}};
    static HashMap<String, int[]> colours = new HashMap<>();
    private static Paint paint = new Paint();
    private static Typeface font19;
    private static Typeface font11;
    private static Resources resources;
    private static String Package;
    Integer year;
    String position;
    Integer nation;
    Integer rating;
    Integer rating1;
    Integer rating2;
    Integer rating3;
    Integer rating4;
    Integer rating5;
    Integer rating6;
    private int[] coloursOn;
    String cardName;
    private int pw;
    private int ph;
    private int dw;
    private int dh;
    String cardType;
    private Drawable reused;

    /**
     * This is the year-11 layout. Parts fade in at staggered tunnelVal thresholds: flag from about
     * 0.33, position from about 0.88, badge from about 2.3, face from 2.8, then name and stats
     * from 4.5.
     */
    void drawBigPackCard11 (Context mcontext, Canvas canvas, float tunnelVal) {
        paint.setTypeface(font11);
        // The alpha ramps over 0.3 of the scaled value. For example, tunnelVal 0.4 gives 1.34, and
        // (1.34 - 1.1) * 255 / 0.3 = 204.
        if (3.35f * tunnelVal > 1.1F) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 37 / 600, dh + ph * 108 / 300,
                    dw + pw * 37 / 600 + pw * 30 / 80, dh + ph * 108 / 300 + pw * 186 / 832);
            if (3.35f * tunnelVal < 1.4F) reused.setAlpha((int) ((3.35f * tunnelVal - 1.1F) * 255 / 0.3));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        // Android resource names allow only letters, digits and underscores, so spaces and hyphens
        // in the card type become underscores.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        paint.setColor(coloursOn[0]);
        if (2.15f * tunnelVal > 1.9F) {
            if (2.15f * tunnelVal < 2.4F) {
                // For example, tunnelVal 1.0 gives 2.15, so the alpha is 0.25 / 0.5 * 255 = 127.
                paint.setAlpha((int) (((2.15f * tunnelVal - 1.9f) / 0.5f) * 255));
            } else paint.setAlpha(255);
            paint.setTextSize(pw * 12 / 100);
            canvas.drawText(position, dw + pw * 13 / 120, dh + ph * 103 / 300, paint);
            // The paint is static and shared, so full opacity is restored for the next draw.
            paint.setAlpha(255);
        }
        if (1.35f * tunnelVal > 3.1F) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 30 / 120 - pw * 15 / 100, dh + ph * 146 / 300,
                    dw + pw * 30 / 120 + pw * 15 / 100, dh + ph * 146 / 300 + pw * 15 / 50);
            if (1.35f * tunnelVal < 4.1F) reused.setAlpha((int) (((1.35f * tunnelVal - 3.1f) / 1.0f) * 255));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (tunnelVal > 2.8F) {
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 156 / 240 - pw * 170 / 600, dh + ph * 202 / 600, dw + pw * 156 / 240 + pw * 170 / 600, dh + ph * 202 / 600 + pw * 170 / 300);
            if (tunnelVal < 3.2F) reused.setAlpha((int) ((tunnelVal - 2.8f) * 255 / 0.4f));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (tunnelVal > 4.5F) {
            paint.setColor(coloursOn[0]);
            if (tunnelVal < 4.9F) paint.setAlpha((int) ((tunnelVal - 4.5F) * 255 / 0.4f));
            else paint.setAlpha(255);
            paint.setTextSize(pw * 11 / 110);
            // shrink the name until it fits on the card
            while ((paint.measureText(cardName.toUpperCase())) > pw * 60/ 100) {
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }
            canvas.drawText(cardName.toUpperCase(), dw + pw * 132 / 200 - paint.measureText(cardName.toUpperCase()) / 2F, dh + ph * 64 / 300, paint);
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 12 / 120, dh + ph * 82 / 300, paint);
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11 / 110);

            canvas.drawText(String.valueOf(rating1), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 189 / 200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 189 / 200, paint);
            // Goalkeepers get a different set of six stat labels at the same positions.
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
            paint.setAlpha(255);
        }
    }

    void drawBigPackCardLow (Context mcontext, Canvas canvas, int availableWidth, int availableHeight, int startX,
                             int startY, float tunnelVal) {
        // This is a fit-inside test. If the card, at its width scale and native aspect, is shorter
        // than the space, width limits it; otherwise height does. Example for year 21 ({1,0},
        // {644,900}) with a 644x1000 area: 644*900 = 579600 < 1000*644, so pw = 644 and ph = 900.
        if ((int) (sizeAdjustmentsBig[year-11][0] * availableWidth) * dimensionsBig[21-year][1] <
                availableHeight * dimensionsBig[21-year][0]) {
            pw = (int) (sizeAdjustmentsBig[year-11][0] * availableWidth);
            ph = dimensionsBig[21-year][1] * pw / dimensionsBig[21-year][0];
        } else {
            ph = availableHeight;
            pw = availableHeight * dimensionsBig[21-year][0] / dimensionsBig[21-year][1];
        }
        // This centres the card in the area, then shifts it by a fraction of its own height.
        // Continuing the example, dh = startY + 50; year 11 moves up a further 0.046875*ph.
        dh = (int) (startY + (availableHeight - ph) / 2 + (sizeAdjustmentsBig[year-11][1] * ph));
        dw = startX + (availableWidth - pw) / 2;
        // This is null when cardType has no entry. The draw then throws inside the try below and
        // only the log line appears.
        coloursOn = colours.get(cardType);
        // Any exception from a year renderer is swallowed, so a missing drawable leaves the card
        // partly drawn instead of crashing.
        try {
            // At most one branch can match. Year 11 is the only renderer shown that uses the
            // staged thresholds.
            if (year == 21) drawBigPackCardLow21(mcontext,canvas, tunnelVal);
            if (year == 20) drawBigPackCardLow20(mcontext,canvas, tunnelVal);
            if (year == 19) drawBigPackCardLow19(mcontext,canvas, tunnelVal);
            if (year == 18) drawBigPackCardLow18(mcontext,canvas, tunnelVal);
            if (year == 17) drawBigPackCardLow17(mcontext,canvas, tunnelVal);
            if (year == 16) drawBigPackCardLow16(mcontext,canvas, tunnelVal);
            if (year == 15) drawBigPackCardLow15(mcontext,canvas, tunnelVal);
            if (year == 14) drawBigPackCardLow14(mcontext,canvas, tunnelVal);
            if (year == 13) drawBigPackCardLow13(mcontext,canvas, tunnelVal);
            if (year == 12) drawBigPackCardLow12(mcontext,canvas, tunnelVal);
            if (year == 11) drawBigPackCardLow11(mcontext,canvas, tunnelVal);
        } catch (Exception e) {
            System.out.println("FIND ME " + cardName + " " + year + " " + cardType);
        }
        // This detaches the last drawable drawn from any view callback.
        reused.setCallback(null);
    }

    /**
     * In the year-21 layout every element's alpha is 255 * tunnelVal, so all parts fade together
     * and reach full opacity at tunnelVal 1.
     */
    private void drawBigPackCardLow21 (Context mcontext, Canvas canvas, float tunnelVal) {
        paint.setTypeface(font19);
        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"),
                        "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * tunnelVal));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package)); //flag
        // The coordinates are fractions of the 644x900 artwork. The flag height is about 0.0759 of
        // pw; at pw 644 that gives a box 82 wide by 48 high.
        reused.setBounds(dw + pw * 140 / 644, dh + ph * 299 / 900,
                dw + pw * 222 / 644, dh + ph * 299 / 900 + pw * 5084 / 66976);
        reused.setAlpha((int) (255 * tunnelVal));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext); //badge
        reused.setBounds(dw + pw * 138 / 644, dh + ph * 375 / 900, dw
                + pw * 224 / 644, dh + ph * 375 / 900 + pw * 86 / 644);
        reused.draw(canvas);
        reused.setAlpha((int) (255 * tunnelVal));
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 9 / 100); //position
        paint.setAlpha((int) (255 * tunnelVal));
        canvas.drawText(position, dw + pw * 181 / 644 - paint.measureText(position) / 2,
                dh + ph * 272 / 900, paint);
        paint.setAlpha(255);
        reused = retrieveFace(mcontext);  //face image
        // Square face images get a 330-wide square box. Other faces get a 400-wide box whose
        // height is about 0.723 of pw, which is 465 at pw 644.
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight())
            reused.setBounds(dw + pw * 226 / 644, dh + ph * 142 / 900,
                    dw + pw * 556 / 644, dh + ph * 142 / 900 + pw * 330 / 644);
        else reused.setBounds(dw + pw * 140 / 644, dh + ph * 142 / 900,
                dw + pw * 540 / 644, dh + ph * 142 / 900 + pw * 25600 / 35420);
        reused.setAlpha((int) (255 * tunnelVal));
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setAlpha((int) (255 * tunnelVal));
        paint.setTextSize(pw * 10 / 55); //rating
        canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 -
                paint.measureText(String.valueOf(rating)) / 2, dh + ph * 220 / 900, paint);
        paint.setTextSize(pw * 9 / 100);
        // Integer division applies here: ph below 400 gives width 0, which Android draws as a
        // hairline.
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        // The divider lines use a lighter alpha, at most 150, than the text.
        paint.setAlpha((int) (150 * tunnelVal));
        //lines and letters below
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900,
                dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900,
                dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
        canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900,
                dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
        // The vertical divider sits half a stroke (ph/800) left of centre, so the line straddles
        // the middle.
        canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900,
                dw + pw / 2  - ph / 800, dh + ph * 734 / 900, paint);
        canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900,
                dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * tunnelVal));
        if (!position.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SHO", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PAS", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("DRI", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("DEF", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PHY", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("HAN", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("KIC", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("REF", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SPE", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("POS", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        }
        // This bold typeface stays on the shared paint after return. The other renderers set their
        // own typeface first.
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        canvas.drawText(String.valueOf(rating1), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 733 / 900, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 733 / 900, paint);
        paint.setTextSize(pw * 10 / 100); //name
        // The name is centred horizontally on the card.
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 535 / 900 + dh, paint);
        paint.setAlpha(255);

    }

}
