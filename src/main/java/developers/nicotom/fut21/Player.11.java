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
    private static Typeface font11;
    private static Typeface font14_2;
    /**
     * This Paint is shared by every Player and every draw call. Each method sets its own typeface,
     * colour, size and alpha, and clears its shadow before returning.
     */
    private static Paint paint = new Paint();
    public static int formation = 0;

    static int black;
    static int gray2;

    private Drawable reused;
    private int coloursOn[];

    private int dw;
    private int dh;
    private int pw;
    private int ph;

    Integer rating;
    Integer rating1;
    Integer rating2;
    Integer rating3;
    Integer rating4;
    Integer rating5;
    Integer rating6;
    String position;
    Integer nation;
    String cardName;
    String cardType;

    /**
     * Draws a whole card inside the box (dw, dh, pw, ph). overlay scales every alpha, so 0.5 gives
     * 127.
     */
    private void drawBigPackCardLow14(Context context, Canvas canvas, float overlay){
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * overlay));
        paint.setTypeface(font14_2);

        // The drawable name is cardType with spaces and hyphens turned into underscores, so "fut14
        // gold non-rare nif" looks up fut14_gold_non_rare_nif. getIdentifier returns 0 when no
        // such drawable exists.
        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        // Drawables loaded from the same resource share state unless mutated. Alpha is put back to
        // 255 so later uses of that resource are not left faded.
        reused.setAlpha(255);

        reused = retrieveFace(context);
        // The multiplication comes before the division so integer maths keeps precision. With
        // pw=240 the face spans x 93..233 around centre 164. Its height is derived from pw, not
        // ph, so the aspect ratio holds whatever ph is.
        reused.setBounds(dw + pw * 164/240 - pw * 178/600, dh + ph * 101/600,
                dw + pw * 164/240 + pw * 174/600, dh + ph * 101/600 + pw * 176/300);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 34/120 - pw * 11/100, dh + ph * 132/300,
                dw + pw * 34/120 + pw * 11/100, dh + ph * 132/300 + pw * 682/5200);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(context);
        reused.setBounds(dw + pw * 34/120 - pw * 10/100, dh + ph * 88/300,
                dw + pw * 34/120 + pw * 10/100, dh + ph * 88/300 + pw * 10/50);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        // Every card type except the non-rare nif one gets a small down-left shadow in gray2.
        if(!cardType.equals("fut14 gold non-rare nif")){
            paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
        }
        else{
            paint.setShadowLayer(0, 0, 0, black);
        }
        paint.setTextSize(pw * 13/110);
        // The text shrinks in steps of pw/110 until the upper-cased name fits in 80% of the card
        // width. With pw=220 it starts at 26, steps by 2, and the limit is 176.
        while(paint.measureText(cardName.toUpperCase()) > pw * 80/100){
            paint.setTextSize(paint.getTextSize() - pw/110);
        }
        canvas.drawText(cardName.toUpperCase(), pw/2 - paint.measureText(cardName.toUpperCase())/2 + dw, ph * 14/100 + dh, paint);

        paint.setTextSize(pw * 9/55);
        canvas.drawText(String.valueOf(rating), pw * 23/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph * 71/300 + dh, paint);
        paint.setTextSize(pw * 9/100);
        // The position is left-aligned at a third of the width, unlike the rating, which is
        // centred.
        canvas.drawText(position, pw * 20 / 60 + dw, ph * 67/300 + dh, paint);

        paint.setTextSize(pw * 11/110);
        canvas.drawText(String.valueOf(rating1), pw * 22/100 - paint.measureText(String.valueOf(rating1))/2 + dw, ph * 143/200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 22/100 - paint.measureText(String.valueOf(rating2))/2 + dw, ph * 161/200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 22/100 - paint.measureText(String.valueOf(rating3))/2 + dw, ph * 179/200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61/100 - paint.measureText(String.valueOf(rating4))/2 + dw, ph * 143/200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61/100 - paint.measureText(String.valueOf(rating5))/2 + dw, ph * 161/200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61/100 - paint.measureText(String.valueOf(rating6))/2 + dw, ph * 179/200 + dh, paint);

        // The labels use a fixed alpha of 200, whatever overlay is.
        paint.setAlpha(200);
        // Each label shares its row with rating1..rating6 in that order. Goalkeepers get their own
        // six names.
        if(!position.equals("GK")) {
            canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
        }
        else{
            canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText("REF", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("POS", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
        }

        paint.setAlpha(255);

        reused = ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw + pw * 14 / 48, ph * 112 / 200 + dh,
                dw + pw * 14 / 48 + pw * 9 / 70, dh + ph * 112 / 200 + pw * 9 / 70);
        // The filter tints the badge icon with the card's main colour.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", pw * 18/40 + dw, ph * 125 /200 + dh, paint);

        // Clear the shadow and alpha so the shared paint does not carry them into the next draw.
        paint.setShadowLayer(0, 0, 0, black);
        paint.setAlpha(255);
    }

    /**
     * Same structure as the fut14 layout, with different positions. It also needs coloursOn[1] for
     * the attribute rows.
     */
    private void drawBigPackCardLow13(Context context, Canvas canvas, float overlay){
        paint.setTypeface(font11);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * overlay));

        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveFace(context);
        reused.setBounds(dw + pw * 157/240 - pw * 160/600, dh + ph * 215/600,
                dw + pw * 157/240 + pw * 160/600, dh + ph * 215/600 + pw * 160/300);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 28/120 - pw * 13/100, dh + ph * 175/300,
                dw + pw * 28/120 + pw * 13/100, dh + ph * 175/300 + pw * 806/5200);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(context);
        reused.setBounds(dw + pw * 28/120 - pw * 13/100, dh + ph * 120/300,
                dw + pw * 28/120 + pw * 13/100, dh + ph * 120/300 + pw * 13/50);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setTextSize(pw * 10/110);
        while(paint.measureText(cardName.toUpperCase()) > pw * 54/100){
            paint.setTextSize(paint.getTextSize() - pw/110);
        }
        canvas.drawText(cardName.toUpperCase(), pw * 135/200 - paint.measureText(cardName.toUpperCase())/2 + dw, ph * 79/300 + dh, paint);

        paint.setTextSize(pw * 9/110);
        // formation is a shared static index and must lie within formations_short.
        canvas.drawText(ListsAndArrays.formations_short[formation], pw * 135/200 + dw - paint.measureText(ListsAndArrays.formations_short[formation])/2, ph * 162/500 + dh, paint);

        paint.setTextSize(pw * 10/55);
        canvas.drawText(String.valueOf(rating), pw * 26/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph * 90/300 + dh, paint);
        paint.setTextSize(pw * 9/100);
        canvas.drawText(position, pw * 26/120 - paint.measureText(position)/2 + dw, ph * 106/300 + dh, paint);

        // Colour changes reset paint alpha, so overlay is applied again.
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (255 * overlay));

        paint.setTextSize(pw * 10/110);
        canvas.drawText(String.valueOf(rating1), pw * 17/100 - paint.measureText(String.valueOf(rating1))/2 + dw, ph * 157/200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 17/100 - paint.measureText(String.valueOf(rating2))/2 + dw, ph * 173/200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 17/100 - paint.measureText(String.valueOf(rating3))/2 + dw, ph * 189/200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61/100 - paint.measureText(String.valueOf(rating4))/2 + dw, ph * 157/200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61/100 - paint.measureText(String.valueOf(rating5))/2 + dw, ph * 173/200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61/100 - paint.measureText(String.valueOf(rating6))/2 + dw, ph * 189/200 + dh, paint);

        if(!position.equals("GK")) {
            canvas.drawText("PAC", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("SHO", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("PAS", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
        }
        else{
            canvas.drawText("DIV", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("HAN", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("KIC", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText("REF", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("POS", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
        }

        paint.setAlpha(255);
    }

}
