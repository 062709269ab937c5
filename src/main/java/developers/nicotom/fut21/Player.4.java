package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Holds one card's data and draws it. The resources, Package, fonts and paint are static, so every
 * Player shares one Paint. Each draw step therefore sets the colour, size, typeface and alpha it
 * needs rather than relying on what an earlier step left.
 */
public class Player {

    String cardType, position, cardName;
    Integer rating, nation;
    Integer rating1, rating2, rating3, rating4, rating5, rating6;

    private static Resources resources;
    private static String Package;
    private int pw, ph;
    private int[] coloursOn;
    private int dw, dh;
    private Drawable reused;
    private static Typeface font16;
    private static Typeface font17_1, font17_3;
    private static Paint paint = new Paint();


    // Card parts fade in one after another as aFloat grows.
    void drawBigPackCard17(Context mcontext, Canvas mcanvas, float aFloat) {

        // Fade windows in aFloat units: flag about 0.33 to 0.42, position 0.88 to 1.12, badge 2.30
        // to 3.04, face 2.8 to 3.2, name and stats 4.5 to 4.9. After its window each part stays
        // fully opaque.
        paint.setTypeface(font17_1);

        // Resource names allow only lowercase letters, digits and underscores, so spaces and
        // hyphens in cardType become underscores. A cardType with no matching drawable yields id
        // 0, which getDrawable rejects with an exception.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        // The background fills pw by ph at offset dw, dh. Every other bound is a fraction of pw or
        // ph added to these offsets.
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(mcanvas);

        if (aFloat * 3.35f > 1.1f) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is centred on pw*35/120, and its height comes from pw, so its shape does
            // not depend on ph. With pw 520 it spans x 105 to 197 and is 55 high. Multiplying
            // before dividing keeps precision in integer arithmetic.
            reused.setBounds(pw * 35 / 120 - pw * 9 / 100 + dw, ph * 121 / 300 + dh, pw * 35 / 120 + pw * 9 / 100 + dw, ph * 121 / 300 + pw * 558 / 5200 + dh);
            // Maps 1.1 to 1.4 linearly onto alpha 0 to 255. At aFloat*3.35 = 1.25, alpha is 127.
            if(aFloat*3.35f<1.4f) reused.setAlpha((int)((aFloat*3.35f-1.1f)*255f/0.3));
            else reused.setAlpha(255);
            reused.draw(mcanvas);

            // Drawables loaded from one resource can share state, so alpha goes back to full and
            // later uses of this image are not left faded.
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);
        if (aFloat * 2.15f > 1.9f) {
            paint.setTextSize(pw * 12 / 100);
            paint.setColor(coloursOn[0]);
            // Alpha is set after setColor because setColor replaces the alpha with the colour's
            // own.
            if(aFloat*2.15f<2.4f) paint.setAlpha((int)((aFloat*2.15f-1.9f)/0.5f*255f));
            else paint.setAlpha(255);
            // Subtracting half the measured width centres the text on the flag's column. Alpha is
            // then restored, since the shared paint is reused.
            mcanvas.drawText(position, pw * 35 / 120 - paint.measureText(position) / 2 + dw, ph * 77 / 300 + dh, paint);paint.setAlpha(255);
        }

        if (aFloat * 1.35f > 3.1f) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw * 35 / 120 - pw * 9 / 100 + dw, ph * 81 / 300 + dh, pw * 35 / 120 + pw * 9 / 100 + dw, ph * 81 / 300 + pw * 9/50 + dh);
            if(aFloat*1.35f<4.1f) reused.setAlpha((int)((aFloat*1.35f-3.1f)/1.0f*255f));
            else reused.setAlpha(255);
            reused.draw(mcanvas);
            reused.setAlpha(255);
        }

        if (aFloat > 2.8f) {
            reused = retrieveFace(mcontext);
            // The face is square, because its height pw*16/30 equals its width, and it is centred
            // at two thirds of pw.
            reused.setBounds(pw * 16 / 24 - pw * 16 / 60 + dw, ph * 84 / 600 + dh, pw * 16 / 24 + pw * 16 / 60 + dw, ph * 84 / 600 + pw * 16 / 30 + dh);
            if(aFloat<3.2f) reused.setAlpha((int)((aFloat-2.8f)*255f/0.4f));
            else reused.setAlpha(255);
            reused.draw(mcanvas);
            reused.setAlpha(255);
        }

        if (aFloat > 4.5f) {

            paint.setColor(coloursOn[1]);

            // Set after setColor for the same reason as the position fade.
            if(aFloat<4.9f) paint.setAlpha((int)((aFloat-4.5f)*255f/0.4f));
            else paint.setAlpha(255);

            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            // Shrinks the name in steps of pw / 110 until it fits within 80% of the card width.
            // With pw 330 it starts at 33 and steps down by 3.
            while (paint.measureText(cardName.toUpperCase())>pw*80/100){
                paint.setTextSize(paint.getTextSize()-pw / 110);
            }
            mcanvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 225 / 400 + dh, paint);

            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 9 / 55);
            paint.setTypeface(font17_3);
            mcanvas.drawText(String.valueOf(rating), pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 55 / 300 + dh, paint);


            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);

            // Values are centred at 21% and 61% of pw. Labels start at 59/200 and 141/200, so each
            // label sits to the right of its value.
            mcanvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);

            mcanvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);



            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            // Labels are drawn slightly translucent against the fully opaque values.
            paint.setAlpha(200);
            // Goalkeepers get their own six labels in the same slots.
            if (!position.equals("GK")) {

                mcanvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                mcanvas.drawText("DRI", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("DEF", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("PHY", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);

            } else {

                mcanvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                mcanvas.drawText("REF", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("SPE", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("POS", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            paint.setAlpha(255);

            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw*12/110);
            reused = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
            reused.setBounds(pw * 15 / 48 + dw, ph * 83 / 100 + dh, pw * 15 / 48 + pw / 9 + dw, ph * 83 / 100 + pw / 9 + dh);
            // MULTIPLY tints the basic icon with the card's first colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(mcanvas);

            mcanvas.drawText("BASIC",pw*18/40+dw,ph*89/100+dh,paint);
            paint.setAlpha(255);
        }
    }


    /**
     * Uses the same staged fade-in and thresholds as drawBigPackCard17, with font16 and slightly
     * shifted positions.
     */
    void drawBigPackCard16(Context mcontext, Canvas mcanvas, float aFloat) {

        paint.setColor(coloursOn[0]);
        paint.setTypeface(font16);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(mcanvas);

        if (aFloat * 3.35f > 1.1f) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag here is 20% of pw wide, with its height derived from pw, so it keeps its
            // shape.
            reused.setBounds(pw * 37 / 120 - pw * 10 / 100 + dw, ph * 118 / 300 + dh, pw * 37 / 120 + pw * 10 / 100 + dw, ph * 118 / 300 + pw * 620 / 5200 + dh);
            if(aFloat*3.35f<1.4f) reused.setAlpha((int)((aFloat*3.35f-1.1f)*255f/0.3));
            else reused.setAlpha(255);
            reused.draw(mcanvas);

            reused.setAlpha(255);
        }


        paint.setColor(coloursOn[0]);
        if (aFloat * 2.15f > 1.9f) {
            if(aFloat*2.15f<2.4f) paint.setAlpha((int)((aFloat*2.15f-1.9f)/0.5f*255f));
            else paint.setAlpha(255);
            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw * 10 / 100);
            mcanvas.drawText(position, pw * 37 / 120 - paint.measureText(position) / 2 + dw, ph * 69 / 300 + dh, paint);
            paint.setAlpha(255);
        }

        if (aFloat * 1.35f > 3.1f) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw * 37 / 120 - pw * 10 / 100 + dw, ph * 75 / 300 + dh, pw * 37 / 120 + pw * 10 / 100 + dw, ph * 75 / 300 + pw * 10/50 + dh);
            if(aFloat*1.35f<4.1f) reused.setAlpha((int)((aFloat*1.35f-3.1f)/1.0f*255f));
            else reused.setAlpha(255);
            reused.draw(mcanvas);
            reused.setAlpha(255);
        }

        if (aFloat > 2.8f) {
            reused = retrieveFace(mcontext);
            reused.setBounds(pw * 16 / 24 - pw * 16 / 60 + dw, ph * 84 / 600 + dh, pw * 16 / 24 + pw * 16 / 60 + dw, ph * 84 / 600 + pw * 16 / 30 + dh);
            if(aFloat<3.2f) reused.setAlpha((int)((aFloat-2.8f)*255f/0.4f));
            else reused.setAlpha(255);
            reused.draw(mcanvas);
            reused.setAlpha(255);
        }

        if (aFloat > 4.5f) {

            if(aFloat<4.9f) paint.setAlpha((int)((aFloat-4.5f)*255f/0.4f));
            else paint.setAlpha(255);
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 9 / 55);
            mcanvas.drawText(String.valueOf(rating), pw * 37 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 50 / 300 + dh, paint);

            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11 / 110);
            while (paint.measureText(cardName.toUpperCase())>pw*80/100){
                paint.setTextSize(paint.getTextSize()-pw / 110);
            }
            mcanvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 56 / 100 + dh, paint);

            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);

            mcanvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);

            mcanvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);

            paint.setAlpha(200);
            if (!position.equals("GK")) {

                mcanvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                mcanvas.drawText("DRI", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("DEF", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("PHY", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);

            } else {

                mcanvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                mcanvas.drawText("REF", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("SPE", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("POS", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
            reused.setBounds(pw * 15 / 48 + dw, ph * 82 / 100 + dh, pw * 15 / 48 + pw / 7 + dw, ph * 82 / 100 + pw / 7 + dh);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(mcanvas);

            mcanvas.drawText("BASIC",pw*19/40+dw,ph*88/100+dh,paint);
            paint.setAlpha(255);
        }

    }

}
