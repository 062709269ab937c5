package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Card data plus its animated drawing. paint, the fonts, resources and Package are static, so
 * every Player shares them, and each draw method sets the paint state it needs before use.
 */
public class Player {

    private Drawable reused;

    private static Paint paint = new Paint();

    private static Typeface eurofont= null;

    private int ph, pw, dw, dh;

    Integer nation;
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

    private static Typeface font19;

    private static Resources resources;

    private static String Package;

    private int[] coloursOn;

    //FUNCTION THAT DRAWS FUT21 BIG CARD
    void drawBigPackCard21(Context mcontext, Canvas canvas, float val){
        // val is animation progress. The flag, position, badge, face and stats appear in turn,
        // each with its own fade window. coloursOn needs at least three entries and ph, pw, dw, dh
        // give the card bounds.
        paint.setTypeface(font19);
        // Resource names cannot hold spaces or hyphens, so those become underscores. A missing
        // drawable gives identifier 0, and getDrawable then throws.
        reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));
        reused.setBounds(dw,dh,dw+pw,dh+ ph);
        reused.draw(canvas);
        if(val*3.35f>1.1f){
            reused=ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+ nation, "drawable",Package));
            // The flag is 82 of 644 units wide, and its height is that width times 62/104, since
            // 66976 = 644*104 and 5084 = 82*62. Both sides scale by pw, so the aspect ratio holds
            // at any card height.
            reused.setBounds(dw +pw *140/644,dh + ph *299/900,dw +pw *222/644,dh + ph *299/900+pw *5084/66976);
            // Fades in while val*3.35 goes from 1.1 to 1.4, about val 0.33 to 0.42. At val*3.35 =
            // 1.25 the alpha is 0.15*255/0.3 = 127.
            if(val*3.35f<1.4f)reused.setAlpha((int)((val*3.35f-1.1f)*255/0.3));
            else reused.setAlpha(255);
            reused.draw(canvas);
            // Restore full opacity so the drawable does not keep the fade for its next use.
            reused.setAlpha(255);
        }
        paint.setColor(coloursOn[0]);
        if(val*2.15f>1.9f) {
            // Sizes and coordinates use int arithmetic, multiplying before dividing so the 644x900
            // design units scale without truncating to zero.
            paint.setTextSize(9 * pw / 100);
            // Fades in while val*2.15 goes from 1.9 to 2.4, about val 0.88 to 1.12.
            if(val*2.15f<2.4f)paint.setAlpha((int)((255*(val*2.15f-1.9f)/0.5f)));
            else paint.setAlpha(255);
            canvas.drawText(position, dw + pw * 181 / 644 - paint.measureText(position) /2.f, dh + ph * 272 / 900, paint);
            paint.setAlpha(255);
        }
        if(val*1.35f>3.1f){
            reused=retrieveBadge(mcontext);
            // The badge height uses pw, not ph, so the 86-unit badge stays square.
            reused.setBounds(dw +pw *138/644,dh + ph *375/900,dw +pw *224/644,dh + ph *375/900+pw *86/644);
            // Fades in while val*1.35 goes from 3.1 to 4.1, about val 2.30 to 3.04.
            if(val*1.35f<4.1f)reused.setAlpha((int)((255*(val*1.35f-3.1f)/1.0f)));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(val>2.8f) {
            reused=retrieveFace(mcontext);
            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight())reused.setBounds(dw +pw *226/644,dh + ph *142/900,dw +pw *556/644,dh + ph *142/900+pw *330/644);
            else  reused.setBounds(dw +pw *140/644,dh + ph *142/900,dw +pw *540/644,dh + ph *142/900+pw *25600/35420);
            // Fades in over val 2.8 to 3.2.
            if(val<3.2f)reused.setAlpha((int)((255*(val-2.8f)/0.4f)));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(val>4.5f) {
            // This fade reaches only the overall rating. The setColor and setAlpha calls below
            // replace it for the lines, labels, stats and name.
            if(val<4.9f)paint.setAlpha((int)((255*(val-4.5f)/0.4f)));
            else paint.setAlpha(255);
            paint.setTextSize(10 * pw / 55);
            // euro2020 cards use eurofont for the rating and the name. font19 is set again before
            // the labels.
            if(cardType.contains("euro2020"))paint.setTypeface(eurofont);
            // String.valueOf on a null Integer prints "null" rather than throwing.
            canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2.f, dh + ph * 220 / 900, paint);
            paint.setTextSize(9 * pw / 100);
            // Integer division: with ph under 400 the width is 0, which Android draws as a
            // hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(150);
            canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
            canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
            canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
            // Offset by ph/800, half the ph/400 stroke, so the vertical divider sits centred on
            // pw/2.
            canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
            canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(255);
            paint.setTypeface(font19);
            // Goalkeepers get their own six labels. rating1 to rating6 fill the same slots either
            // way.
            if(!position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("SHO", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PAS", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("DRI", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("DEF", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PHY", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            else {
                canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("HAN", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("KIC", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("REF", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("SPE", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("POS", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            paint.setTypeface(Typeface.create(font19,Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw+pw*162/644-paint.measureText(String.valueOf(rating1))/2.f, dh+ph*617/900, paint);
            canvas.drawText(String.valueOf(rating2), dw+pw*162/644-paint.measureText(String.valueOf(rating2))/2.f, dh+ph*675/900, paint);
            canvas.drawText(String.valueOf(rating3), dw+pw*162/644-paint.measureText(String.valueOf(rating3))/2.f, dh+ph*733/900, paint);
            canvas.drawText(String.valueOf(rating4), dw+pw*398/644-paint.measureText(String.valueOf(rating4))/2.f, dh+ph*617/900, paint);
            canvas.drawText(String.valueOf(rating5), dw+pw*398/644-paint.measureText(String.valueOf(rating5))/2.f, dh+ph*675/900, paint);
            canvas.drawText(String.valueOf(rating6), dw+pw*398/644-paint.measureText(String.valueOf(rating6))/2.f, dh+ph*733/900, paint);
            paint.setTextSize(10 * pw / 100);
            paint.setColor(coloursOn[1]);
            if(cardType.contains("euro2020"))paint.setTypeface(eurofont);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2.f, dh + ph * 535 / 900, paint);
            paint.setAlpha(255);
        }
    }

    //FUNCTION THAT DRAWS FUT20 BIG CARD
    void drawBigPackCard20(Context mcontext, Canvas canvas, float val){
        // Same layout and fade timing as drawBigPackCard21, but with no euro2020 font, and with
        // the labels, stats and name all in coloursOn[0].
        paint.setTypeface(font19);

        reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));
        reused.setBounds(dw,dh,dw+pw,dh+ ph);
        reused.draw(canvas);
        if(val*3.35f>1.1f){
            reused=ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+ nation, "drawable",Package));
            reused.setBounds(dw +pw *140/644,dh + ph *299/900,dw +pw *222/644,dh + ph *299/900+pw *5084/66976);
            if(val*3.35f<1.4f)reused.setAlpha((int)((val*3.35f-1.1f)*255/0.3));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        paint.setColor(coloursOn[0]);
        if(val*2.15f>1.9f) {
            paint.setTextSize(9 * pw / 100);
            if(val*2.15f<2.4f)paint.setAlpha((int)((255*(val*2.15f-1.9f)/0.5f)));
            else paint.setAlpha(255);
            canvas.drawText(position, dw + pw * 181 / 644 - paint.measureText(position) /2.f, dh + ph * 272 / 900, paint);
            paint.setAlpha(255);
        }
        if(val*1.35f>3.1f){
            reused=retrieveBadge(mcontext);
            reused.setBounds(dw +pw *138/644,dh + ph *375/900,dw +pw *224/644,dh + ph *375/900+pw *86/644);
            if(val*1.35f<4.1f)reused.setAlpha((int)((255*(val*1.35f-3.1f)/1.0f)));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(val>2.8f) {
            reused=retrieveFace(mcontext);
            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight())reused.setBounds(dw +pw *226/644,dh + ph *142/900,dw +pw *556/644,dh + ph *142/900+pw *330/644);
            else  reused.setBounds(dw +pw *140/644,dh + ph *142/900,dw +pw *540/644,dh + ph *142/900+pw *25600/35420);
            if(val<3.2f)reused.setAlpha((int)((255*(val-2.8f)/0.4f)));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(val>4.5f) {
            if(val<4.9f)paint.setAlpha((int)((255*(val-4.5f)/0.4f)));
            else paint.setAlpha(255);
            paint.setTextSize(10 * pw / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2.f, dh + ph * 220 / 900, paint);
            paint.setTextSize(9 * pw / 100);
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(150);
            canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
            canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
            canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
            canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
            canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
            paint.setColor(coloursOn[0]);
            paint.setAlpha(255);
            if(!position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("SHO", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PAS", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("DRI", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("DEF", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PHY", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            else {
                canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("HAN", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("KIC", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("REF", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("SPE", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("POS", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            paint.setTypeface(Typeface.create(font19,Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw+pw*162/644-paint.measureText(String.valueOf(rating1))/2.f, dh+ph*617/900, paint);
            canvas.drawText(String.valueOf(rating2), dw+pw*162/644-paint.measureText(String.valueOf(rating2))/2.f, dh+ph*675/900, paint);
            canvas.drawText(String.valueOf(rating3), dw+pw*162/644-paint.measureText(String.valueOf(rating3))/2.f, dh+ph*733/900, paint);
            canvas.drawText(String.valueOf(rating4), dw+pw*398/644-paint.measureText(String.valueOf(rating4))/2.f, dh+ph*617/900, paint);
            canvas.drawText(String.valueOf(rating5), dw+pw*398/644-paint.measureText(String.valueOf(rating5))/2.f, dh+ph*675/900, paint);
            canvas.drawText(String.valueOf(rating6), dw+pw*398/644-paint.measureText(String.valueOf(rating6))/2.f, dh+ph*733/900, paint);
            paint.setTextSize(10 * pw / 100);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2.f, dh + ph * 535 / 900, paint);
            paint.setAlpha(255);
        }
    }

}
