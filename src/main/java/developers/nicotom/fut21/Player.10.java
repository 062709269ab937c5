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

    private static String Package;

    private static Resources resources;
    private int[] coloursOn;
    String cardType;
    String cardName;
    private int dw, dh, pw, ph;
    private static Typeface font16, font14_2;
    private Drawable reused;
    Integer nation, rating, rating1, rating2, rating3, rating4, rating5, rating6;
    String position;
    /**
     * This paint is shared by every Player. Each draw method sets the typeface, size, colour and
     * alpha it needs before drawing.
     */
    private static Paint paint = new Paint();


    /**
     * Draws the card with its top-left corner at (dw, dh), sized pw by ph. Opacity runs from 0 to
     * 1 and becomes an alpha that is truncated, so 0.5 gives 127. The shared paint and every
     * drawable are left at alpha 255 afterwards.
     */
    private void drawBigPackCardLow16 (Context context, Canvas canvas, float opacity){
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(255*opacity));
        int alpha=(int)(255*opacity);
        paint.setTypeface(font16);
        // Resource names cannot hold spaces or hyphens, so "a b-c" looks up drawable "a_b_c". A
        // name with no matching drawable gives id 0, which getDrawable cannot resolve.
        reused=ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        // Reset the alpha so this drawable is not left faded for its next use.
        reused.setAlpha(255);
        reused=retrieveFace(context);
        // The face is centred at 16/24 of the width and is 2*16/60 of pw wide and 16/30 of pw
        // tall. With pw=600 it spans x 240 to 560 and is 320 high. Multiplying before dividing
        // keeps the integer result from rounding to 0.
        reused.setBounds(dw+pw*16/24-pw*16/60, dh+ph*84/600, dw+pw*16/24+pw*16/60, dh+ph*84/600+pw*16/30);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=ContextCompat.getDrawable(context, resources.getIdentifier("flag_"+nation, "drawable", Package));
        // The flag is pw/5 wide and pw*620/5200 tall, so pw=600 gives 120 by 71.
        reused.setBounds(dw+pw*37/120-pw*10/100, dh+ph*118/300, dw+pw*37/120+pw*10/100, dh+ph*118/300+pw*620/5200);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveBadge(context);
        reused.setBounds(dw+pw*37/120-pw*10/100, dh+ph*75/300, dw+pw*37/120+pw*10/100, dh+ph*75/300+pw*10/50);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setColor(coloursOn[1]);
        // setColor also replaces the alpha, so the fade must be applied again after every colour
        // change.
        paint.setAlpha(alpha);
        paint.setTextSize(pw*11/110);
        // shrink the name until it fits within 80% of the card width
        while (paint.measureText(cardName.toUpperCase())>pw*80/100){
            // Each step is pw/110 pixels, so pw must be at least 110 for the size to shrink at
            // all. An empty name measures 0 and skips the loop.
            paint.setTextSize(paint.getTextSize()-pw/110);
        }
        // Subtracting half the measured width centres the name on the card.
        canvas.drawText(cardName.toUpperCase(), dw+pw/2-paint.measureText(cardName.toUpperCase())/2, dh+ph*56/100, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha(alpha);
        paint.setTextSize(pw*10/100);
        canvas.drawText(position, dw+pw*37/120-paint.measureText(position)/2, dh+ph*69/300, paint);
        paint.setTextSize(pw*9/55);
        canvas.drawText(String.valueOf(rating), dw+pw*37/120-paint.measureText(String.valueOf(rating))/2, dh+ph*50/300, paint);
        paint.setColor(coloursOn[1]);
        paint.setAlpha(alpha);
        paint.setTextSize(pw*11/110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha(alpha);
        canvas.drawText(String.valueOf(rating1), dw+pw*21/100-paint.measureText(String.valueOf(rating1))/2, dh+ph*129/200, paint);
        canvas.drawText(String.valueOf(rating2), dw+pw*21/100-paint.measureText(String.valueOf(rating2))/2, dh+ph*144/200, paint);
        canvas.drawText(String.valueOf(rating3), dw+pw*21/100-paint.measureText(String.valueOf(rating3))/2, dh+ph*159/200, paint);

        canvas.drawText(String.valueOf(rating4), dw+pw*61/100-paint.measureText(String.valueOf(rating4))/2, dh+ph*129/200, paint);
        canvas.drawText(String.valueOf(rating5), dw+pw*61/100-paint.measureText(String.valueOf(rating5))/2, dh+ph*144/200, paint);
        canvas.drawText(String.valueOf(rating6), dw+pw*61/100-paint.measureText(String.valueOf(rating6))/2, dh+ph*159/200, paint);
        // The stat labels use a fixed alpha of 200 whatever the opacity.
        paint.setAlpha(200);
        // Goalkeepers show keeper labels beside the same six rating slots.
        if (!position.equals("GK")){
            canvas.drawText("PAC", dw+pw*59/200, dh+ph*129/200, paint);
            canvas.drawText("SHO", dw+pw*59/200, dh+ph*144/200, paint);
            canvas.drawText("PAS", dw+pw*59/200, dh+ph*159/200, paint);
            canvas.drawText("DRI", dw+pw*139/200, dh+ph*129/200, paint);
            canvas.drawText("DEF", dw+pw*139/200, dh+ph*144/200, paint);
            canvas.drawText("PHY", dw+pw*139/200, dh+ph*159/200, paint);
        }
        else{
            canvas.drawText("DIV", dw+pw*59/200, dh+ph*129/200, paint);
            canvas.drawText("HAN", dw+pw*59/200, dh+ph*144/200, paint);
            canvas.drawText("KIC", dw+pw*59/200, dh+ph*159/200, paint);
            canvas.drawText("REF", dw+pw*139/200, dh+ph*129/200, paint);
            canvas.drawText("SPE", dw+pw*139/200, dh+ph*144/200, paint);
            canvas.drawText("POS", dw+pw*139/200, dh+ph*159/200, paint);
        }
        // "BASIC" is drawn at full alpha because of this reset.
        paint.setAlpha(255);
        reused=ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw+pw*15/48, dh+ph*82/100, dw+pw*15/48+pw/7, dh+ph*82/100+pw/7);
        // MULTIPLY tints the icon with coloursOn[2], and the filter stays set on this drawable.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw+pw*19/40, dh+ph*88/100, paint);
        paint.setAlpha(255);
    }

    /**
     * This is the same card in an older layout using font14_2. The name sits near the top, and HEA
     * replaces PHY. No colour is set after the first line, so all text is in coloursOn[0].
     */
    private void drawBigPackCardLow15 (Context context, Canvas canvas, float opacity){
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(255*opacity));
        int alpha=(int)(255*opacity);
        paint.setTypeface(font14_2);
        reused=ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveFace(context);
        // The left offset is 178/600 and the right is 174/600. With pw=600 the face spans x 232 to
        // 584.
        reused.setBounds(dw+pw*164/240-pw*178/600, dh+ph*96/600, dw+pw*164/240+pw*174/600, dh+ph*96/600+pw*176/300);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=ContextCompat.getDrawable(context, resources.getIdentifier("flag_"+nation, "drawable", Package));
        // The flag is 11/50 of pw wide, so pw=600 gives 132 by 78.
        reused.setBounds(dw+pw*34/120-pw*11/100, dh+ph*132/300, dw+pw*34/120+pw*11/100, dh+ph*132/300+pw*682/5200);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveBadge(context);
        reused.setBounds(dw+pw*34/120-pw*11/100, dh+ph*84/300, dw+pw*34/120+pw*11/100, dh+ph*84/300+pw*11/50);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setTextSize(pw*13/110);
        // shrink the name until it fits within 80% of the card width
        while (paint.measureText(cardName.toUpperCase())>pw*80/100){
            paint.setTextSize(paint.getTextSize()-pw/110);
        }
        canvas.drawText(cardName.toUpperCase(), dw+pw/2-paint.measureText(cardName.toUpperCase())/2, dh+ph*13/100, paint);
        paint.setTextSize(pw*9/55);
        canvas.drawText(String.valueOf(rating), dw+pw*24/120-paint.measureText(String.valueOf(rating))/2, dh+ph*68/300, paint);
        paint.setTextSize(pw*9/100);
        canvas.drawText(position, dw+pw*20/60, dh+ph*66/300, paint);
        paint.setTextSize(pw*11/110);
        canvas.drawText(String.valueOf(rating1), dw+pw*22/100-paint.measureText(String.valueOf(rating1))/2, dh+ph*144/200, paint);
        canvas.drawText(String.valueOf(rating2), dw+pw*22/100-paint.measureText(String.valueOf(rating2))/2, dh+ph*163/200, paint);
        canvas.drawText(String.valueOf(rating3), dw+pw*22/100-paint.measureText(String.valueOf(rating3))/2, dh+ph*182/200, paint);

        canvas.drawText(String.valueOf(rating4), dw+pw*61/100-paint.measureText(String.valueOf(rating4))/2, dh+ph*144/200, paint);
        canvas.drawText(String.valueOf(rating5), dw+pw*61/100-paint.measureText(String.valueOf(rating5))/2, dh+ph*163/200, paint);
        canvas.drawText(String.valueOf(rating6), dw+pw*61/100-paint.measureText(String.valueOf(rating6))/2, dh+ph*182/200, paint);
        paint.setAlpha(200);
        if (!position.equals("GK")){
            canvas.drawText("PAC", dw+pw*59/200, dh+ph*144/200, paint);
            canvas.drawText("SHO", dw+pw*59/200, dh+ph*163/200, paint);
            canvas.drawText("PAS", dw+pw*59/200, dh+ph*182/200, paint);
            canvas.drawText("DRI", dw+pw*137/200, dh+ph*144/200, paint);
            canvas.drawText("DEF", dw+pw*137/200, dh+ph*163/200, paint);
            canvas.drawText("HEA", dw+pw*137/200, dh+ph*182/200, paint);
        }
        else{
            canvas.drawText("DIV", dw+pw*59/200, dh+ph*144/200, paint);
            canvas.drawText("HAN", dw+pw*59/200, dh+ph*163/200, paint);
            canvas.drawText("KIC", dw+pw*59/200, dh+ph*182/200, paint);
            canvas.drawText("REF", dw+pw*137/200, dh+ph*144/200, paint);
            canvas.drawText("SPE", dw+pw*137/200, dh+ph*163/200, paint);
            canvas.drawText("POS", dw+pw*137/200, dh+ph*182/200, paint);
        }
        paint.setAlpha(255);
        reused=ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw+pw*13/48, dh+ph*112/200, dw+pw*13/48+pw*9/70, dh+ph*112/200+pw*9/70);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw+pw*17/40, dh+ph*125/200, paint);
        paint.setAlpha(255);
    }

}
