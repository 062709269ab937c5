package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Holds one player's card data and draws it. Every size and place is a fraction of the card size
 * pw by ph, offset by dw, dh, so the card scales with them.
 */
public class Player {

    private static Resources resources;
    // card width and height in pixels
    private int pw;
    private int ph;
    private static String Package;
    // card offset on the canvas
    private int dw, dh;
    static int black;
    static int gray2;
    Integer rating, rating1 , rating2 , rating3 ,rating4 ,rating5, rating6;
    String position;
    public static int formation = 0;
    /**
     * One Paint is shared by every Player. Each draw sets typeface, colour and size before use and
     * puts alpha back to 255 afterwards.
     */
    private static Paint paint = new Paint();
    private static Typeface font11;

    private int[] coloursOn;
    private Drawable reused;
    String cardName, cardType; Integer nation;

    /**
     * Reveals the layers one after another as infrontVal grows, each fading in over its own
     * window. The flag fades in from about 0.33 to 0.42, the position from 0.88 to 1.12 and the
     * badge from 2.30 to 3.04. The face follows from 2.8 to 3.2, then name, rating and stats from
     * 4.5 to 4.9. Below its window a layer is not drawn.
     */
    void drawBigPackCard13(Context mcontext, Canvas canvas, float infrontVal) {
        paint.setTypeface(font11);
        paint.setColor(coloursOn[0]);

        {
            // Spaces and hyphens become underscores to match resource names, so "a b-c" looks up
            // drawable a_b_c. getIdentifier returns 0 when no such resource exists.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw,dh, pw+dw,ph+dh);
            reused.draw(canvas);
        }

        {
            // Flag //
            float infrontValTemp = infrontVal*3.35f;
            if(infrontValTemp>1.1f) {
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
                // The flag is centred on x = pw*28/120 with half-width pw*13/100. Its height
                // follows pw, not ph, so its shape does not change with ph. For pw = 400 it spans
                // x 41 to 145 and is 62 high.
                reused.setBounds(
                        pw *28/ 120 - pw *13/100+dw,dh+ph*175/300,
                        pw *28/ 120+pw*13/100+dw,ph*175/300+pw*806/5200+dh);
                // Alpha ramps linearly across the window; infrontValTemp 1.25 gives 0.15 * 255 /
                // 0.3, truncated to 127.
                if(infrontValTemp<1.4f) {reused.setAlpha((int) ((infrontValTemp - 1.1f) * 255 / 0.3));}
                else{reused.setAlpha(255);}

                reused.draw(canvas);
                // The drawable is not mutated, so its alpha can carry over to other drawables
                // loaded from the same resource. It is put back to 255 after drawing.
                reused.setAlpha(255);

            }

            // Position
            paint.setColor(coloursOn[0]);
            infrontValTemp = infrontVal*2.15f;
            if(infrontValTemp>1.9f) {
                if (infrontValTemp < 2.4f) {
                    paint.setAlpha((int) (((infrontValTemp - 1.9f) / 0.5f) * 255));
                } else paint.setAlpha(255);
                paint.setTextSize(pw * 9 / 100);
                canvas.drawText(position, pw * 26 / 120 - paint.measureText(position) / 2f + dw, ph * (106) / 300  + dh, paint);
                paint.setAlpha(255);
            }

            // Badge //
            infrontValTemp = infrontVal*1.35f;
            if(infrontValTemp>3.1f) {
                reused = retrieveBadge(mcontext);
                // The bounds are square: width 2*pw*13/100 and height pw*13/50 are both 26% of pw,
                // so pw = 400 gives 104 by 104.
                reused.setBounds(pw*28/120-pw*13/100+dw,
                        dh+ph*(120)/300,
                        pw*28/120+pw*13/100+dw,
                        ph*(120)/300+pw*13/50+dh);
                if(infrontValTemp<4.1f) {reused.setAlpha((int) (((infrontValTemp-3.1f)/1.0f) * 255));}
                else{reused.setAlpha(255);}
                reused.draw(canvas);
                reused.setAlpha(255);
            }

            // Face //
            if(infrontVal>2.8f) {
                reused = retrieveFace(mcontext);
                // The face box is square, pw*160/300 on each side; pw = 300 gives 160 by 160.
                reused.setBounds(
                        pw * 157/240 - pw *160/600 +dw,ph *(215)/600+dh,
                        pw * 157/240 + pw*160/600 +dw,ph*(215)/600+pw*160/300+dh);
                if(infrontVal<3.2f) reused.setAlpha((int)((infrontVal-2.8f)*255/(0.4f)));
                else {reused.setAlpha(255);}
                reused.draw(canvas);
                reused.setAlpha(255);
            }

            // Name, rating, formation and stats
            if(infrontVal>4.5f) {
                paint.setColor(coloursOn[0]);
                // setColor above also sets the alpha from the colour, so the fade must be applied
                // after it.
                if(infrontVal<4.9f) {paint.setAlpha((int) (((infrontVal - 4.5f)) * 255 / (0.4f)));}
                else{paint.setAlpha(255);}

                // The name loop below starts from this size and steps down by pw/110 whole pixels
                // until the upper-cased name is at most 54% of pw wide. pw must be at least 110
                // for the step to be non-zero. For pw = 330 it starts at 30 and shrinks 3 at a
                // time.
                paint.setTextSize(pw * 10 / 110);
                // shrink the name until it fits the card
                while (paint.measureText(cardName.toUpperCase()) > pw * 54 / 100) paint.setTextSize(paint.getTextSize() - pw / 110);
                canvas.drawText(cardName.toUpperCase(), pw * 135/ 200 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 79 / 300 + dh, paint);

                paint.setTextSize(pw * 10 / 55);
                canvas.drawText(String.valueOf(rating), pw*26/120 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph*90/300 + dh, paint);

                paint.setTextSize(pw * 9 / 110);
                // formation is static, shared by all players, and must be a valid index into
                // formations_short.
                canvas.drawText(ListsAndArrays.formations_short[formation], pw * 135 / 200 +dw- paint.measureText(ListsAndArrays.formations_short[formation]) / 2f, ph*162/500 +dh, paint);

                paint.setColor(coloursOn[1]);

                paint.setTextSize(pw * 10 / 110);
                canvas.drawText(String.valueOf(rating1), pw*17/100 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph*157/200 + dh, paint);
                canvas.drawText(String.valueOf(rating2), pw*17/100 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph*173/200  + dh, paint);
                canvas.drawText(String.valueOf(rating3), pw*17/100 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph*189/200  + dh, paint);

                canvas.drawText(String.valueOf(rating4), pw*61/100 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph*157/200 + dh, paint);
                canvas.drawText(String.valueOf(rating5), pw*61/100 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph*173/200  + dh, paint);
                canvas.drawText(String.valueOf(rating6), pw*61/100 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph*189/200  + dh, paint);

                // position must not be null; any value other than "GK" gets the outfield labels.
                if (!position.equals("GK")) { // other position card
                    canvas.drawText("PAC", pw * 49 / 200 +dw, ph*157/200 + dh, paint);
                    canvas.drawText("SHO", pw * 49 / 200 +dw, ph*173/200 + dh, paint);
                    canvas.drawText("PAS", pw * 49 / 200 +dw, ph*189/200 + dh, paint);

                    canvas.drawText("DRI", pw * 137 / 200 +dw, ph*157/200 + dh, paint);
                    canvas.drawText("DEF", pw * 137 / 200 +dw, ph*173/200 + dh, paint);
                    canvas.drawText("HEA", pw * 137 / 200 +dw, ph*189/200 + dh, paint);
                }
                else{ // GK card
                    canvas.drawText("DIV", pw * 49 / 200 +dw, ph*157/200 + dh, paint);
                    canvas.drawText("HAN", pw * 49 / 200 +dw, ph*173/200 + dh, paint);
                    canvas.drawText("KIC", pw * 49 / 200 +dw, ph*189/200 + dh, paint);

                    canvas.drawText("REF", pw * 137 / 200 +dw, ph*157/200 + dh, paint);
                    canvas.drawText("SPE", pw * 137 / 200 +dw, ph*173/200 + dh, paint);
                    canvas.drawText("POS", pw * 137 / 200 +dw, ph*189/200 + dh, paint);
                }
                paint.setAlpha(255);
            }
        }

    }

    /**
     * Uses the same staged reveal and windows as drawBigPackCard13, with another layout and a
     * shadow under the top text.
     */
    void drawBigPackCard12(Context mcontext, Canvas canvas, float init) {
        paint.setTypeface(font11);

        // Flag, drawn below the card frame
        float init2 = init*3.35f;
        if(init2>1.1f) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(
                    pw *37/ 600 +dw,dh+ph*108/300,
                    pw *37/ 600 +dw + pw*30/80,ph*108/300+pw*1860/8320+dh);
            if(init2<1.4f) {reused.setAlpha((int) ((init2 - 1.1f) * 255 / 0.3));}
            else{reused.setAlpha(255);}

            reused.draw(canvas);
            reused.setAlpha(255);

        }

        // Drawn after the flag so the frame covers it; swapping the order would put the flag on
        // top.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw,dh, pw+dw,ph+dh);
        reused.draw(canvas);

        paint.setColor(coloursOn[0]);
        paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);

        float init3 = init*2.15f;
        if(init3>1.9f) {
            if (init3 < 2.4f) {
                paint.setAlpha((int) (((init3 - 1.9f) / 0.5f) * 255));
            } else paint.setAlpha(255);
            paint.setTextSize(pw * 10 / 100);
            canvas.drawText(position, pw * 29 / 120 - paint.measureText(position) / 2f + dw, ph * (100) / 300  + dh, paint);
            paint.setAlpha(255);
        }

        float init4 = init*1.35f;
        if(init4>3.1f) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*30/120-pw*15/100+dw,
                    dh+ph*(146)/300,
                    pw*30/120+pw*15/100+dw,
                    ph*(146)/300+pw*15/50+dh);
            if(init4<4.1f) {reused.setAlpha((int) (((init4-3.1f)/1.0f) * 255));}
            else{reused.setAlpha(255);}
            reused.draw(canvas);
            reused.setAlpha(255);

        }

        if(init>2.8f) {
            // scale sets the face size in units of pw/300, so 155 gives a square of pw*155/300 on
            // each side.
            int scale = 155;
            reused = retrieveFace(mcontext);
            reused.setBounds(
                    pw * 157/240 - pw *scale/600 +dw,ph *(215)/600+dh,
                    pw * 157/240 + pw*scale/600 +dw,ph*(215)/600+pw*scale/300+dh);
            if(init<3.2f) reused.setAlpha((int)((init-2.8f)*255/(0.4f)));
            else {reused.setAlpha(255);}
            reused.draw(canvas);
            reused.setAlpha(255);

        }

        // Formation, name, rating and stats
        if(init>4.5f) {
            paint.setColor(coloursOn[1]);
            if(init<4.9f) {paint.setAlpha((int) (((init - 4.5f)) * 255 / (0.4f)));}
            else{paint.setAlpha(255);}

            // The name below starts shrinking from this formation size, since no size is set
            // between them.
            paint.setTextSize(pw * 9 / 110);
            // Right-aligned: the full text width is subtracted so the text ends at 87% of pw.
            canvas.drawText(ListsAndArrays.formations_short[formation], pw * 87 / 100 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph * 16 / 50 + dh, paint);

            // shrink the name until it fits the card
            while (paint.measureText(cardName.toUpperCase()) > pw * 54 / 100) paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(cardName.toUpperCase(), pw * 128/ 200 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 68 / 300 + dh, paint);

            paint.setTextSize(pw * 11 / 55);
            canvas.drawText(String.valueOf(rating), pw*29/120 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph*82/300 + dh, paint);

            // Clears the shadow so the stats are drawn flat. This is only reached when init is
            // above 4.5; otherwise the shadow stays on the shared paint.
            paint.setShadowLayer(0, 0, 0, black);

            paint.setTextSize(pw * 11 / 110);
            canvas.drawText(String.valueOf(rating1), pw*19/100 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph*153/200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw*19/100 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph*169/200  + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw*19/100 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph*185/200  + dh, paint);

            canvas.drawText(String.valueOf(rating4), pw*60/100 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph*153/200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw*60/100 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph*169/200  + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw*60/100 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph*185/200  + dh, paint);

            if (!position.equals("GK")) { // other position card
                canvas.drawText("PAC", pw * 53 / 200 +dw, ph*153/200 + dh, paint);
                canvas.drawText("SHO", pw * 53 / 200 +dw, ph*169/200 + dh, paint);
                canvas.drawText("PAS", pw * 53 / 200 +dw, ph*185/200 + dh, paint);

                canvas.drawText("DRI", pw * 135 / 200 +dw, ph*153/200 + dh, paint);
                canvas.drawText("DEF", pw * 135 / 200 +dw, ph*169/200 + dh, paint);
                canvas.drawText("HEA", pw * 135 / 200 +dw, ph*185/200 + dh, paint);
            }
            else{ // GK card
                canvas.drawText("DIV", pw * 53 / 200 +dw, ph*153/200 + dh, paint);
                canvas.drawText("HAN", pw * 53 / 200 +dw, ph*169/200 + dh, paint);
                canvas.drawText("KIC", pw * 53 / 200 +dw, ph*185/200 + dh, paint);

                canvas.drawText("REF", pw * 135 / 200 +dw, ph*153/200 + dh, paint);
                canvas.drawText("SPE", pw * 135 / 200 +dw, ph*169/200 + dh, paint);
                canvas.drawText("POS", pw * 135 / 200 +dw, ph*185/200 + dh, paint);
            }
            paint.setAlpha(255);
        }
    }

}
