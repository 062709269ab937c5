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

/**
 * Holds one player's card data and draws it onto a Canvas.
 */
public class Player {
    private static String Package;
    private static Typeface font19;
    private static Resources resources;
    /**
     * Shared by every Player and by both draw methods, so each draw sets typeface, size, colour
     * and alpha before use instead of relying on the previous call.
     */
    private static Paint paint = new Paint();
    /**
     * Indexes 0 and 2 are always read. A fourth entry makes drawBigPackCardLow19 add a band tinted
     * with coloursOn[3].
     */
    private int[] coloursOn;

    //Card offset and size
    private int dh;
    private int dw;
    private int ph;
    private int pw;
    private Drawable reused;

    Integer nation;

    //Main rating and in depth attributes
    Integer rating;
    Integer rating1;
    Integer rating2;
    Integer rating3;
    Integer rating4;
    Integer rating5;
    Integer rating6;
    String cardName;
    String position;
    String cardType;

    /**
     * Draws the whole card at offset dw, dh with size pw by ph, scaling every element from a 644
     * by 900 layout. alph from 0 to 1 maps to alpha 0 to 255.
     */
    private void drawBigPackCardLow20(Context context, Canvas canvas, float alph){
        // Reset here because the bold typeface set near the end of the previous draw stays on the
        // shared paint.
        paint.setTypeface(font19);
        // The drawable name is cardType with spaces and hyphens turned into underscores, so "a
        // b-c" becomes "a_b_c". An unknown name makes getIdentifier return 0, and the drawable
        // lookup then fails.
        reused=ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+ pw, dh+ ph);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        // Alpha goes back to 255 after each draw because drawables loaded from one resource can
        // share state, and a faded copy would carry over into later draws.
        reused.setAlpha(255);
        //Face
        reused=retrieveFace(context);
        // Square faces get a 330-unit box on the 644 by 900 layout and other faces a 400-unit wide
        // box. Both heights scale with pw, not ph, so the face keeps its shape even if the card is
        // stretched.
        if (reused.getIntrinsicWidth()==reused.getIntrinsicHeight())
            reused.setBounds(dw+226* pw /644, dh+142* ph /900, dw+556* pw /644, dh+142* ph /900+330* pw /644);
        else
            reused.setBounds(dw+140* pw /644, dh+142* ph /900, dw+540* pw /644, dh+142* ph /900+25600* pw /35420);

        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);
        //flag
        reused=ContextCompat.getDrawable(context, resources.getIdentifier("flag_"+nation, "drawable", Package));
        reused.setBounds(dw+ 140* pw /644, dh+ 299* ph /900, dw+ 222* pw /644, dh+ 299* ph /900+5084* pw /66976);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveBadge(context);
        reused.setBounds(dw+ 138* pw /644, dh+ 375* ph /900, dw+ 224* pw /644, dh+ 375* ph /900+ 86* pw /644);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setTypeface(font19);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(alph*255));
        paint.setTextSize( 10* pw /55);
        // Integer math multiplies before dividing. With pw 322, pw*181/644 is 90, while pw/644*181
        // would be 0. Text is centred by subtracting half its measured width.
        canvas.drawText(String.valueOf(rating), dw+ pw *181/644-paint.measureText(String.valueOf(rating))/2, dh+ ph *220/900, paint);
        paint.setTextSize(9* pw /100);
        canvas.drawText(position, dw+ pw *181/644-paint.measureText(position)/2, dh+ ph *272/900, paint);
        // ph/400 is integer division, so cards under 400 px tall get stroke width 0, which Android
        // draws as a hairline.
        paint.setStrokeWidth(ph/400);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int)(alph*255));
        paint.setAlpha(150);
        canvas.drawLine(dw+ pw *152/644, dh+ ph *288/900, dw+ pw *210/644, dh+ ph *288/900, paint);
        canvas.drawLine(dw+ pw *152/644, dh+ ph *364/900, dw+ pw *210/644, dh+ ph *364/900, paint);
        canvas.drawLine(dw+ pw *147/644, dh+ ph *549/900, dw+ pw *497/644, dh+ ph *549/900, paint);
        // Shifting by ph/800, half the stroke width, centres the divider on the card's middle.
        canvas.drawLine(dw+ pw /2-ph/800, dh+ ph *574/900, dw+ pw /2-ph/800, dh+ ph *734/900, paint);
        canvas.drawLine(dw+ pw *282/644, dh+ ph *748/900, dw+ pw *362/644, dh+ ph *748/900, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(alph*255));
        paint.setAlpha(255);
        // Only the exact string "GK" selects goalkeeper labels; the six ratings below are drawn
        // the same way in either case.
        if (!position.equals("GK")){
            paint.setAlpha((int)(alph*255));
            canvas.drawText("PAC", dw+ pw *204/644, dh+ ph *617/900, paint);
            canvas.drawText("SHO", dw+ pw *204/644, dh+ ph *675/900, paint);
            canvas.drawText("PAS", dw+ pw *204/644, dh+ ph *733/900, paint);
            canvas.drawText("DRI", dw+ pw *438/644, dh+ ph *617/900, paint);
            canvas.drawText("DEF", dw+ pw *438/644, dh+ ph *675/900, paint);
            canvas.drawText("PHY", dw+ pw *438/644, dh+ ph *733/900, paint);
        }else{
            canvas.drawText("DIV", dw+ pw *204/644, dh+ ph *617/900, paint);
            canvas.drawText("HAN", dw+ pw *204/644, dh+ ph *675/900, paint);
            canvas.drawText("KIC", dw+ pw *204/644, dh+ ph *733/900, paint);
            canvas.drawText("REF", dw+ pw *438/644, dh+ ph *617/900, paint);
            canvas.drawText("SPE", dw+ pw *438/644, dh+ ph *675/900, paint);
            canvas.drawText("POS", dw+ pw *438/644, dh+ ph *733/900, paint);
        }

        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        // String.valueOf on a null Integer draws the text "null".
        canvas.drawText(String.valueOf(rating1), dw+ pw *162/644-paint.measureText(String.valueOf(rating1))/2, dh+ ph *617/900, paint);
        canvas.drawText(String.valueOf(rating2), dw+ pw *162/644-paint.measureText(String.valueOf(rating2))/2, dh+ ph *675/900, paint);
        canvas.drawText(String.valueOf(rating3), dw+ pw *162/644-paint.measureText(String.valueOf(rating3))/2, dh+ ph *733/900, paint);
        canvas.drawText(String.valueOf(rating4), dw+ pw *398/644-paint.measureText(String.valueOf(rating4))/2, dh+ ph *617/900, paint);
        canvas.drawText(String.valueOf(rating5), dw+ pw *398/644-paint.measureText(String.valueOf(rating5))/2, dh+ ph *675/900, paint);
        canvas.drawText(String.valueOf(rating6), dw+ pw *398/644-paint.measureText(String.valueOf(rating6))/2, dh+ ph *733/900, paint);
        paint.setTextSize(10* pw /100);
        canvas.drawText(cardName.toUpperCase(), dw+ pw /2-paint.measureText(cardName.toUpperCase())/2, dh+ ph *535/900, paint);

        paint.setAlpha(255);

    }
    /**
     * Draws the same card from a layout given as fractions of pw and ph, with an optional colour
     * band and a tinted basic drawable near the bottom.
     */
    private void drawBigPackCardLow19(Context context, Canvas canvas, float alph){
        paint.setTypeface(font19);
        reused=ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+ pw, dh+ ph);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        //Bandas
        if(coloursOn.length>3) {
            reused=ContextCompat.getDrawable(context, R.drawable.band2);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
            int dimension = 36*pw/100;
            reused.setBounds(dw + pw /23, dh, dw + pw /23+dimension, dh+reused.getIntrinsicHeight()*36*pw/(reused.getIntrinsicWidth()*100));
            reused.setAlpha((int)(alph*255));
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        //Face
        reused=retrieveFace(context);
        // Non-square faces are 48/60 of pw wide, and their height follows the image's intrinsic
        // aspect ratio at that width, since 24/30 equals 48/60.
        if (reused.getIntrinsicWidth()!=reused.getIntrinsicHeight())
            reused.setBounds(dw+ 6* pw /12-23* pw /60, dh+ 43* ph /300, dw+ 6* pw /12+25* pw /60, dh+43* ph /300+reused.getIntrinsicHeight()*24*pw/(reused.getIntrinsicWidth()*30));
        else
            reused.setBounds(dw+ 16* pw /24-21* pw /60, dh+ 167* ph /1200, dw+ 16* pw /24+17* pw /60, dh+167* ph /1200+18* pw /30);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        //flag
        reused=ContextCompat.getDrawable(context, resources.getIdentifier("flag_"+nation, "drawable", Package));
        reused.setBounds(dw+ 14* pw /60-pw/14, dh+ 101* ph /300, dw+ 14* pw /60+ pw /14, dh+101* ph /300+62* pw /728);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveBadge(context);
        reused.setBounds(dw+ 14* pw /60-pw/14, dh+ 127* ph /300, dw+ 14* pw /60+ pw /14, dh+127* ph /300+ pw /7);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(alph*255));
        paint.setTextSize( 11* pw /55);
        canvas.drawText(String.valueOf(rating), dw+ 14* pw /60-paint.measureText(String.valueOf(rating))/2, dh+ 70* ph /300, paint);
        paint.setTextSize(10* pw /100);
        canvas.drawText(position, dw+ 14* pw /60-paint.measureText(position)/2, dh+ 89* ph /300, paint);

        reused=ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw+ 7* pw /16, dh+ 87* ph /100, dw+7* pw /16+ pw /8, dh+ 87* ph /100+ pw /8);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2],PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setStrokeWidth(ph/400);
        paint.setAlpha(150);
        canvas.drawLine(dw+ 15* pw /80, dh+ 95* ph /300, dw+ 23* pw /80, dh+ 95* ph /300, paint);
        canvas.drawLine(dw+ 15* pw /80, dh+ 122* ph /300, dw+ 23* pw /80, dh+ 122* ph /300, paint);
        canvas.drawLine(dw+ 15* pw /80, dh+ 187* ph /300, dw+ 66* pw /80, dh+ 187* ph /300, paint);
        canvas.drawLine(dw+ pw /2-ph/800, dh+ 195* ph /300, dw+ pw /2-ph/800, dh+ 252* ph /300, paint);
        canvas.drawLine(dw+ 34* pw /80, dh+ 260* ph /300, dw+ 46* pw /80, dh+ 260* ph /300, paint);

        paint.setAlpha(255);
        if (!position.equals("GK")){
            canvas.drawText("PAC", dw+ 27* pw /100, dh+ 139* ph /200, paint);
            canvas.drawText("SHO", dw+ 27* pw /100, dh+ 154* ph /200, paint);
            canvas.drawText("PAS", dw+ 27* pw /100, dh+ 169* ph /200, paint);
            canvas.drawText("DRI", dw+ 72* pw /100, dh+ 139* ph /200, paint);
            canvas.drawText("DEF", dw+ 72* pw /100, dh+ 154* ph /200, paint);
            canvas.drawText("PHY", dw+ 72* pw /100, dh+ 169* ph /200, paint);
        }else{  //If GK
            canvas.drawText("DIV", dw+ 27* pw /100, dh+ 139* ph /200, paint);
            canvas.drawText("HAN", dw+ 27* pw /100, dh+ 154* ph /200, paint);
            canvas.drawText("KIC", dw+ 27* pw /100, dh+ 169* ph /200, paint);
            canvas.drawText("REF", dw+ 72* pw /100, dh+ 139* ph /200, paint);
            canvas.drawText("SPE", dw+ 72* pw /100, dh+ 154* ph /200, paint);
            canvas.drawText("POS", dw+ 72* pw /100, dh+ 169* ph /200, paint);
        }

        canvas.drawText(String.valueOf(rating1), dw+ 19* pw /100-paint.measureText(String.valueOf(rating1))/2, dh+ 139* ph /200, paint);
        canvas.drawText(String.valueOf(rating2), dw+ 19* pw /100-paint.measureText(String.valueOf(rating2))/2, dh+ 154* ph /200, paint);
        canvas.drawText(String.valueOf(rating3), dw+ 19* pw /100-paint.measureText(String.valueOf(rating3))/2, dh+ 169* ph /200, paint);
        canvas.drawText(String.valueOf(rating4), dw+ 64* pw /100-paint.measureText(String.valueOf(rating4))/2, dh+ 139* ph /200, paint);
        canvas.drawText(String.valueOf(rating5), dw+ 64* pw /100-paint.measureText(String.valueOf(rating5))/2, dh+ 154* ph /200, paint);
        canvas.drawText(String.valueOf(rating6), dw+ 64* pw /100-paint.measureText(String.valueOf(rating6))/2, dh+ 169* ph /200, paint);
        paint.setTextSize(11* pw /100);
        canvas.drawText(cardName.toUpperCase(), dw+ pw /2-paint.measureText(cardName.toUpperCase())/2, dh+ 122* ph /200, paint);

        paint.setAlpha(255);

    }

}
