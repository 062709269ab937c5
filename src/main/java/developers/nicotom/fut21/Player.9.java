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
 * Holds one card's data and draws it into the rectangle (dw, dh, dw+pw, dh+ph). All positions are
 * fractions of pw or ph, multiplied before dividing so integer division keeps precision.
 */
public class Player {

    private int dw, dh;
    private int[] coloursOn;
    private int pw, ph;

    private static String Package;
    /**
     * Shared by every instance, so each draw step sets the colour, alpha, size and typeface it
     * needs rather than relying on earlier state.
     */
    private static Paint paint=new Paint();
    private static Resources resources;
    private static Typeface font17_1;
    private static Typeface font17_3;
    private static Typeface font18;

    private Drawable reused;

    Integer nation;
    Integer rating,rating1,rating2,rating3,rating4,rating5,rating6;
    String cardName,position;
    String cardType;

    private void drawBigPackCardLow18(Context context, Canvas canvas, float opacity){

        // coloursOn needs at least three entries. Index 1 is the name colour here, 0 is position
        // and rating, and 2 is the stats.
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int)(opacity*255));

        // Card type maps to a drawable name, e.g. "fut18 gold worldcup-icon" becomes
        // "fut18_gold_worldcup_icon". getIdentifier returns 0 for an unknown name, and loading id
        // 0 throws.
        reused = ContextCompat.getDrawable(context,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"),"drawable", Package));
        reused.setBounds(dw,dh,dw+pw,dh+ph);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        // Drawables from the same resource share state, so alpha goes back to 255 to avoid leaving
        // later draws faded.
        reused.setAlpha(255);

        reused = retrieveFace(context);
        // Face height uses pw, not ph, so it stays square. For pw=480: x runs 280±152 (128..432)
        // and the face is 304 high.
        reused.setBounds(dw+pw*28/48-pw*19/60,dh+ph*37/600,dw+pw*28/48+pw*19/60,dh+ph*37/600+pw*19/30);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        if(cardType.equals("fut18 gold worldcup-icon")||cardType.equals("fut18 gold worldcup")) {

            reused = ContextCompat.getDrawable(context,resources.getIdentifier("flag_"+nation+"_wc","drawable", Package));
            reused.setBounds(dw+pw*17/120-pw*9/120,dh+ph*122/300,dw+pw*17/120+pw*9/120,dh+ph*122/300+pw*9/60);
            reused.setAlpha((int)(opacity*255));
            reused.draw(canvas);
            reused.setAlpha(255);

            paint.setTypeface(font18);
        }
        else {

            reused = ContextCompat.getDrawable(context,resources.getIdentifier("flag_"+nation,"drawable", Package));
            // Regular flags are 558:936 (height:width). For pw=480: 72 wide, 42 high. World cup
            // flags use a square pw*9/60 instead.
            reused.setBounds(dw+pw*17/120-pw*9/120,dh+ph*122/300,dw+pw*17/120+pw*9/120,dh+ph*122/300+pw*558/6240);
            reused.setAlpha((int)(opacity*255));
            reused.draw(canvas);
            reused.setAlpha(255);

            paint.setTypeface(font17_1);
        }

        reused = retrieveBadge(context);
        reused.setBounds(dw+pw*17/120-pw*9/120,dh+ph*88/300,dw+pw*17/120+pw*9/120,dh+ph*88/300+pw*9/60);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setTextSize(pw*11/110);
        // Shrinks the name by pw/110 per step until it fits 71% of the card width. For pw below
        // 110 the step is 0, so a name that is too wide never fits.
        while (paint.measureText(cardName.toUpperCase())>pw*71/100)
            paint.setTextSize(paint.getTextSize()-pw/110);
        canvas.drawText(cardName.toUpperCase(),dw+pw*14/24-paint.measureText(cardName.toUpperCase())/2,dh+ph*55/100,paint);

        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(opacity*255));
        paint.setTextSize(pw*8/100);
        paint.setTypeface(font17_1);
        canvas.drawText(position,dw+pw*17/120-paint.measureText(position)/2,dh+ph*83/300,paint);

        paint.setTextSize(pw*9/55);
        // rating is an Integer, so null prints as "null" instead of throwing.
        canvas.drawText(String.valueOf(rating),dw+pw*17/120-paint.measureText(String.valueOf(rating))/2,dh+ph*67/300,paint);

        paint.setTextSize(pw*11/110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int)(opacity*255));
        canvas.drawText(String.valueOf(rating1),dw+pw*33/100-paint.measureText(String.valueOf(rating1))/2,dh+ph*129/200,paint);
        canvas.drawText(String.valueOf(rating2),dw+pw*33/100-paint.measureText(String.valueOf(rating2))/2,dh+ph*145/200,paint);
        canvas.drawText(String.valueOf(rating3),dw+pw*33/100-paint.measureText(String.valueOf(rating3))/2,dh+ph*161/200,paint);
        canvas.drawText(String.valueOf(rating4),dw+pw*64/100-paint.measureText(String.valueOf(rating4))/2,dh+ph*129/200,paint);
        canvas.drawText(String.valueOf(rating5),dw+pw*64/100-paint.measureText(String.valueOf(rating5))/2,dh+ph*145/200,paint);
        canvas.drawText(String.valueOf(rating6),dw+pw*64/100-paint.measureText(String.valueOf(rating6))/2,dh+ph*161/200,paint);

        paint.setTextSize(pw*10/110);

        // Stat labels always use alpha 200, whatever opacity is.
        paint.setAlpha(200);
        // Only the exact string "GK" gets goalkeeper labels. position must be non-null.
        if(!position.equals("GK")){
            canvas.drawText("PAC",dw+pw*79/200,dh+ph*257/400,paint);
            canvas.drawText("SHO",dw+pw*79/200,dh+ph*289/400,paint);
            canvas.drawText("PAS",dw+pw*79/200,dh+ph*321/400,paint);
            canvas.drawText("DRI",dw+pw*142/200,dh+ph*257/400,paint);
            canvas.drawText("DEF",dw+pw*142/200,dh+ph*289/400,paint);
            canvas.drawText("PHY",dw+pw*142/200,dh+ph*321/400,paint);
        }
        else {
            canvas.drawText("DIV",dw+pw*79/200,dh+ph*257/400,paint);
            canvas.drawText("HAN",dw+pw*79/200,dh+ph*289/400,paint);
            canvas.drawText("KIC",dw+pw*79/200,dh+ph*321/400,paint);
            canvas.drawText("REF",dw+pw*142/200,dh+ph*257/400,paint);
            canvas.drawText("SPE",dw+pw*142/200,dh+ph*289/400,paint);
            canvas.drawText("POS",dw+pw*142/200,dh+ph*321/400,paint);
        }

        paint.setAlpha(255);
        paint.setTextSize(pw*8/110);

        reused = ContextCompat.getDrawable(context,R.drawable.basic);
        reused.setBounds(dw+pw*31/96,dh+ph*84/100,dw+pw*31/96+pw/8,dh+ph*84/100+pw/8);
        // MULTIPLY tints the basic icon with the stats colour.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        canvas.drawText("BASIC",dw+pw*19/40,dh+ph*90/100,paint);
        paint.setAlpha(255);
    }

    /**
     * 17-style layout. The name may fill 80% of the width, the rating uses font17_3, and the basic
     * icon is tinted with coloursOn[0].
     */
    private void drawBigPackCardLow17(Context context, Canvas canvas, float opacity){

        reused = ContextCompat.getDrawable(context,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"),"drawable", Package));
        reused.setBounds(dw,dh,dw+pw,dh+ph);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveFace(context);
        reused.setBounds(dw+pw*16/24-pw*16/60,dh+ph*84/600,dw+pw*16/24+pw*16/60,dh+ph*84/600+pw*16/30);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = ContextCompat.getDrawable(context,resources.getIdentifier("flag_"+nation,"drawable", Package));
        // Same 558:936 flag ratio as the 18 style: width pw*18/100, height pw*558/5200.
        reused.setBounds(dw+pw*35/120-pw*9/100,dh+ph*121/300,dw+pw*35/120+pw*9/100,dh+ph*121/300+pw*558/5200);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(context);
        reused.setBounds(dw+pw*35/120-pw*9/100,dh+ph*81/300,dw+pw*35/120+pw*9/100,dh+ph*81/300+pw*9/50);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setColor(coloursOn[1]);
        paint.setAlpha((int)(opacity*255));

        paint.setTextSize(pw*11/110);
        paint.setTypeface(font17_1);
        while (paint.measureText(cardName.toUpperCase())>pw*80/100)
            paint.setTextSize(paint.getTextSize()-pw/110);
        canvas.drawText(cardName.toUpperCase(),dw+pw/2-paint.measureText(cardName.toUpperCase())/2,dh+ph*225/400,paint);

        paint.setTextSize(pw*12/100);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(opacity*255));
        canvas.drawText(position,dw+pw*35/120-paint.measureText(position)/2,dh+ph*77/300,paint);

        paint.setTextSize(pw*9/55);
        paint.setTypeface(font17_3);
        canvas.drawText(String.valueOf(rating),dw+pw*35/120-paint.measureText(String.valueOf(rating))/2,dh+ph*55/300,paint);

        paint.setTextSize(pw*11/110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int)(opacity*255));
        canvas.drawText(String.valueOf(rating1),dw+pw*21/100-paint.measureText(String.valueOf(rating1))/2,dh+ph*129/200,paint);
        canvas.drawText(String.valueOf(rating2),dw+pw*21/100-paint.measureText(String.valueOf(rating2))/2,dh+ph*144/200,paint);
        canvas.drawText(String.valueOf(rating3),dw+pw*21/100-paint.measureText(String.valueOf(rating3))/2,dh+ph*159/200,paint);
        canvas.drawText(String.valueOf(rating4),dw+pw*61/100-paint.measureText(String.valueOf(rating4))/2,dh+ph*129/200,paint);
        canvas.drawText(String.valueOf(rating5),dw+pw*61/100-paint.measureText(String.valueOf(rating5))/2,dh+ph*144/200,paint);
        canvas.drawText(String.valueOf(rating6),dw+pw*61/100-paint.measureText(String.valueOf(rating6))/2,dh+ph*159/200,paint);

        paint.setTextSize(pw*11/110);
        paint.setTypeface(font17_1);

        paint.setAlpha(200);
        if(!position.equals("GK")){
            canvas.drawText("PAC",dw+pw*59/200,dh+ph*129/200,paint);
            canvas.drawText("SHO",dw+pw*59/200,dh+ph*144/200,paint);
            canvas.drawText("PAS",dw+pw*59/200,dh+ph*159/200,paint);
            canvas.drawText("DRI",dw+pw*141/200,dh+ph*129/200,paint);
            canvas.drawText("DEF",dw+pw*141/200,dh+ph*144/200,paint);
            canvas.drawText("PHY",dw+pw*141/200,dh+ph*159/200,paint);
        }
        else {
            canvas.drawText("DIV",dw+pw*59/200,dh+ph*129/200,paint);
            canvas.drawText("HAN",dw+pw*59/200,dh+ph*144/200,paint);
            canvas.drawText("KIC",dw+pw*59/200,dh+ph*159/200,paint);
            canvas.drawText("REF",dw+pw*141/200,dh+ph*129/200,paint);
            canvas.drawText("SPE",dw+pw*141/200,dh+ph*144/200,paint);
            canvas.drawText("POS",dw+pw*141/200,dh+ph*159/200,paint);
        }

        paint.setAlpha(255);
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int)(opacity*255));
        paint.setTextSize(pw*12/110);

        reused = ContextCompat.getDrawable(context,R.drawable.basic);
        reused.setBounds(dw+pw*15/48,dh+ph*83/100,dw+pw*15/48+pw/9,dh+ph*83/100+pw/9);
        // The icon here takes the position colour, unlike the stats colour in the 18 style.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        canvas.drawText("BASIC",dw+pw*18/40,dh+ph*89/100,paint);
        paint.setAlpha(255);
    }

}
