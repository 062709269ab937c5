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

import developers.nicotom.nt21.R;

public class Player {

    private static Resources resources;
    private static String Package;

    Integer rating;
    Integer rating1;
    Integer rating2;
    Integer rating3;
    Integer rating4;
    Integer rating5;
    Integer  rating6;
    String cardName;
    Integer nation;
    Integer club;
    Integer league;

    private static Typeface font19;

    String position;
    String cardType;

    private int[] coloursOn;

    private static Paint paint = new Paint();
    private Drawable reused;
    private int dw;
    private int dh;
    private int pw;
    private int ph;

    /**
     * Draws a full-size card into the box at (dw, dh), pw wide and ph tall, either front or back.
     * Every coordinate is a fraction of pw or ph, so the card scales with the box. Integer
     * division applies per term, so bounds can be off by a pixel.
     */
    private void drawBigCard19(Context mcontext, Canvas canvas,boolean frontSide) {

        paint.setTypeface(font19);

        if (frontSide) {

            // Android resource names allow only letters, digits and underscores, so spaces and
            // hyphens in the card type become underscores before the drawable lookup.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            // The band is drawn only when a fourth colour is given, and it is tinted with that
            // colour.
            if (coloursOn.length > 3) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.band2);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
                // The band is 36% of pw wide and keeps its aspect ratio. With pw=300 and a 50x100
                // drawable it is 108 wide and 300*36*100/(100*50) = 216 tall. Multiplying before
                // dividing keeps integer precision.
                reused.setBounds(dw + pw / 23, dh, dw + pw / 23 + pw * 36 / 100, dh + pw * 36 * reused.getIntrinsicHeight() / (100 * reused.getIntrinsicWidth()));
                reused.draw(canvas);
            }

            reused = retrieveFace(mcontext);

            // A face image that is not square gets a height scaled by its own aspect ratio. A
            // square one gets a fixed box.
            if (reused.getIntrinsicWidth() != reused.getIntrinsicHeight()) {
                reused.setBounds(dw + pw * 6 / 12 - pw * 23 / 60, dh + ph * 43 / 300, dw + pw * 6 / 12 + pw * 25 / 60, dh + pw * 43 / 300 + pw * 24 * reused.getIntrinsicHeight() / (30 * reused.getIntrinsicWidth()));
            } else {
                reused.setBounds(dw + pw * 16 / 24 - pw * 21 / 60, dh + ph * 167 / 1200, dw + pw * 16 / 24 + pw * 17 / 60, dh + ph * 167 / 1200 + pw * 18 / 30);
            }
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 14 / 60 - pw / 14, dh + ph * 101 / 300, dw + pw * 14 / 60 + pw / 14, dh + ph * 101 / 300 + pw * 62 / 728);
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 14 / 60 - pw / 14, dh + ph * 127 / 300, dw + pw * 14 / 60 + pw / 14, dh + ph * 127 / 300 + pw / 7);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw * 11 / 55);
            // Subtracting half the measured width centres the text on x = pw*14/60.
            canvas.drawText(String.valueOf(rating), dw + pw * 14 / 60 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 70 / 300, paint);

            paint.setTextSize(pw * 10 / 100);
            canvas.drawText(position, dw + pw * 14 / 60 - paint.measureText(position) / 2, dh + ph * 89 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 16, dh + ph * 87 / 100, dw + pw * 7 / 16 + pw / 8, dh + ph * 87 / 100 + pw /8);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            // The stroke width is an integer. Below ph=400 it is 0, which Android draws as a
            // one-pixel hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setAlpha(150);
            canvas.drawLine(dw + pw*15/80,dh + ph*95/300,dw + pw*23/80,dh + ph*95/300,paint);
            canvas.drawLine(dw + pw*15/80,dh + ph*122/300,dw + pw*23/80,dh + ph*122/300,paint);
            canvas.drawLine(dw + pw*15/80,dh + ph*187/300,dw + pw*66/80,dh + ph*187/300,paint);

            // ph/800 is half the stroke width, so the vertical divider is centred on pw/2.
            canvas.drawLine(dw + pw/2 - ph/800,dh + ph*195/300,dw + pw/2 - ph/800,dh + ph*252/300,paint);
            canvas.drawLine(dw + pw*34/80,dh + ph*260/300,dw + pw*46/80,dh + ph*260/300,paint);

            // The paint is static and shared, so alpha must go back to opaque before the text, and
            // before later draws.
            paint.setAlpha(255);

            // Goalkeepers get different labels. The six values below keep the same slots either
            // way.
            if (!position.equals("GK")) {

                canvas.drawText("PAC", dw + pw * 27 / 100, dh + ph * 139 / 200, paint);
                canvas.drawText("SHO", dw + pw * 27 / 100, dh + ph * 154 / 200, paint);
                canvas.drawText("PAS", dw + pw * 27 / 100, dh + ph * 169 / 200, paint);
                canvas.drawText("DRI", dw + pw * 72 / 100, dh + ph * 139 / 200, paint);
                canvas.drawText("DEF", dw + pw * 72 / 100, dh + ph * 154 / 200, paint);
                canvas.drawText("PHY", dw + pw * 72 / 100, dh + ph * 169 / 200, paint);

            } else {

                canvas.drawText("DIV", dw + pw * 27 / 100, dh + ph * 139 / 200, paint);
                canvas.drawText("HAN", dw + pw * 27 / 100, dh + ph * 154 / 200, paint);
                canvas.drawText("KIC", dw + pw * 27 / 100, dh + ph * 169 / 200, paint);
                canvas.drawText("REF", dw + pw * 72 / 100, dh + ph * 139 / 200, paint);
                canvas.drawText("SPE", dw + pw * 72 / 100, dh + ph * 154 / 200, paint);
                canvas.drawText("POS", dw + pw * 72 / 100, dh + ph * 169 / 200, paint);

            }

            // String.valueOf on a null Integer prints "null".
            canvas.drawText(String.valueOf(rating1), dw + pw*19/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph*139/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw*19/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph*154/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw*19/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph*169/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw*64/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph*139/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw*64/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph*154/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw*64/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph*169/200, paint);

            paint.setTextSize(pw*11/100);
            canvas.drawText(cardName.toUpperCase(), dw + pw/2 - paint.measureText(cardName.toUpperCase())/2, dh + ph*122/200, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw*8/80, dh + ph*97/300, dw + pw*8/80 + pw/6, dh + ph*97/300 + pw*62/624);
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            // The league image is centred vertically on ph*153/300, with width pw/6 and its aspect
            // ratio kept. With pw=240 and a square image, the half-height is 20 and the full
            // height is 40.
            reused.setBounds(dw + pw*8/80, dh + ph*153/300 - pw*reused.getIntrinsicHeight()/(reused.getIntrinsicWidth()*12),dw + pw*8/80 + pw/6, dh + ph*153/300 + pw*reused.getIntrinsicHeight()/(reused.getIntrinsicWidth()*12));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw*8/80, dh + ph*185/300,dw + pw*8/80 + pw/6, dh + ph*185/300 + pw/6);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw*10/80);

            // This shrinks the name by pw/160 per step until it fits in 85% of the width. For
            // pw=320 the step is 2px.
            while (paint.measureText(cardName.toUpperCase()) >= pw*85/100)
                paint.setTextSize(paint.getTextSize()-pw/160);

            canvas.drawText(cardName.toUpperCase(), dw + pw/2 - paint.measureText(cardName.toUpperCase())/2, dh + ph*13/60, paint);

            paint.setTextSize(pw*7/80);

            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) >= pw*60/100)
                paint.setTextSize(paint.getTextSize()-pw/160);

            // Subtracting the full width right-aligns the text at pw*72/80.
            canvas.drawText(ListsAndArrays.nationHash.get(nation), dw + pw*72/80 - paint.measureText(ListsAndArrays.nationHash.get(nation)), dh + ph*115/300, paint);
            // The league text is reset to the base size and is never shrunk. The club loop then
            // starts from this size.
            paint.setTextSize(pw*7/80);
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw*72/80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + ph*162/300, paint);

            while (paint.measureText(ListsAndArrays.clubHash.get(club)) >= pw*60/100)
                paint.setTextSize(paint.getTextSize()-pw/160);

            canvas.drawText(ListsAndArrays.clubHash.get(club), dw + pw*72/80 - paint.measureText(ListsAndArrays.clubHash.get(club)), dh + ph*209/300, paint);


            paint.setColor(coloursOn[2]);
            canvas.drawLine(dw + pw*8/80, dh + ph*84/300, dw + pw*72/80, dh + ph * 84 / 300, paint);
            canvas.drawLine(dw + pw*8/80, dh + ph*131/300, dw + pw*72/80, dh + ph * 131 / 300, paint);
            canvas.drawLine(dw + pw*8/80, dh + ph*178/300, dw + pw*72/80, dh + ph * 178 / 300, paint);
            canvas.drawLine(dw + pw*8/80, dh + ph*225/300, dw + pw*72/80, dh + ph * 225 / 300, paint);

        }

    }

}
