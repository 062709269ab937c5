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
    private static Paint paint = new Paint();
    private static Typeface font16;
    private static Typeface font14_2;
    Integer rating;
    Integer nation;
    Integer league;
    Integer club;
    String position;
    Integer rating1;
    Integer rating2;
    Integer rating3;
    Integer rating4;
    Integer rating5;
    Integer rating6;
    String cardName;
    String cardType;
    private int[] coloursOn;
    private int ph;
    private int pw;
    private int dw;
    private int dh;
    private Drawable reused;
    private static Resources resources;
    private static String Package;

    private void drawBigCard16(Context mcontext, final Canvas canvas, boolean front) {


        paint.setColor(coloursOn[0]);
        paint.setTypeface(font16);

        // The card background is drawn first so everything after paints over it. Spaces and
        // hyphens in cardType become underscores because resource names can't contain them. A type
        // with no matching drawable gives id 0, which getDrawable rejects.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        // The background fills the whole pw by ph rectangle offset by dw, dh. Every later position
        // uses this same offset.
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);


        reused = retrieveFace(mcontext);
        // The face is a square of side pw*16/30 centred on x = pw*16/24. At pw=240 it runs from 96
        // to 224, 128 wide, matching its 128 height.
        reused.setBounds(
                pw * 16 / 24 - pw * 16 / 60 + dw,
                ph * 84 / 600 + dh,
                pw * 16 / 24 + pw * 16 / 60 + dw,
                ph * 84 / 600 + pw * 16 / 30 + dh);
        reused.draw(canvas);

        // The Integer is concatenated into the name, so nation 14 looks up "flag_14".
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is 0.2·pw wide and pw*620/5200 tall, e.g. 48 by 28 at pw=240. It is centred on
        // the same column as the badge, position and rating.
        reused.setBounds(
                pw * 37 / 120 - pw * 10 / 100 + dw,
                ph * 118 / 300 + dh,
                pw * 37 / 120 + pw * 10 / 100 + dw,
                ph * 118 / 300 + pw * 620 / 5200 + dh);
        reused.draw(canvas);

        reused = retrieveBadge(mcontext);
        // The badge is a square of side pw/5 sitting above the flag, which starts at ph*118/300.
        reused.setBounds(
                pw * 37 / 120 - pw * 10 / 100 + dw,
                ph * 75 / 300 + dh,
                pw * 37 / 120 + pw * 10 / 100 + dw,
                ph * 75 / 300 + pw * 10 / 50 + dh);

        reused.draw(canvas);




        paint.setColor(coloursOn[1]);
        // Integer division floors the size, so pw=240 starts at 24. Each shrink step is pw/110,
        // which is 2 there.
        paint.setTextSize(pw * 11 / 110);
        // Shrink the name until it fits the card width
        while (paint.measureText(cardName.toUpperCase()) > pw * 80 / 100) {
            paint.setTextSize(paint.getTextSize() - pw / 110);
        }
        // drawText takes the baseline. Subtracting half the measured width centres the name on
        // pw/2, using the size left by the loop.
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 56 / 100 + dh, paint);

        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(position, pw * 37 / 120 - paint.measureText(position) / 2 + dw, ph * 69 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), pw * 37 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 50 / 300 + dh, paint);

        paint.setColor(coloursOn[1]);
        if (front) {
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            // Stat values are centred on pw*21/100 and pw*61/100. Their labels are left-aligned
            // from pw*59/200 and pw*139/200, on rows 15/200 of the height apart.
            canvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);
            // The labels are drawn slightly translucent beside the opaque values.
            paint.setAlpha(200);
            // Only the exact string "GK" switches to the goalkeeper labels.
            if (!position.equals("GK")) {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PHY", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("REF", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("POS", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            // This restores full opacity on the shared static paint before "BASIC" and any later
            // drawing.
            paint.setAlpha(255);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(
                    pw * 15 / 48 + dw,
                    ph * 82 / 100 + dh,
                    pw * 15 / 48 + pw / 7 + dw,
                    ph * 82 / 100 + pw / 7 + dh);
            // MULTIPLY tints the basic icon with the same colour as the stat text.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 19 / 40 + dw, ph * 88 / 100 + dh, paint);
        } else {
            paint.setColor(coloursOn[2]);
            paint.setTextSize(pw * 11 / 110);
            // The league line keeps the size set just above and is not shrunk. Element 1 of the
            // league entry is the text drawn.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw / 2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2 + dw, ph * 175 / 200 + dh, paint);
            // This loop starts from the league's text size. The club line resets to pw*11/110
            // before its own loop.
            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 85 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw / 2 - paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2 + dw, ph * 141 / 200 + dh, paint);
            paint.setTextSize(pw * 11 / 110);
            while (paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 85 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw / 2 - paint.measureText(ListsAndArrays.clubHash.get(club)) / 2 + dw, ph * 158 / 200 + dh, paint);
        }
    }


    private void drawBigCard15(Context mcontext, final Canvas canvas, boolean front) {

        paint.setColor(coloursOn[0]);
        // Colour and typeface are set on every call because paint is static and shared with
        // drawBigCard16.
        paint.setTypeface(font14_2);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);


        reused = retrieveFace(mcontext);
        // The face offsets differ left and right, so the box is not centred on pw*164/240. At
        // pw=240 the left is 164-71=93 and the right 164+69=233, giving 140 wide by pw*176/300=140
        // tall.
        reused.setBounds(
                pw * 164 / 240 - pw * 178 / 600 + dw,
                ph * 96 / 600 + dh,
                pw * 164 / 240 + pw * 174 / 600 + dw,
                ph * 96 / 600 + pw * 176 / 300 + dh);
        reused.draw(canvas);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(
                pw * 34 / 120 - pw * 11 / 100 + dw,
                ph * 132 / 300 + dh,
                pw * 34 / 120 + pw * 11 / 100 + dw,
                ph * 132 / 300 + pw * 682 / 5200 + dh);
        reused.draw(canvas);

        reused = retrieveBadge(mcontext);
        reused.setBounds(
                pw * 34 / 120 - pw * 11 / 100 + dw,
                ph * 84 / 300 + dh,
                pw * 34 / 120 + pw * 11 / 100 + dw,
                ph * 84 / 300 + pw * 11 / 50 + dh);

        reused.draw(canvas);




        paint.setTextSize(pw * 13 / 110);
        // Shrink the name until it fits the card width
        while (paint.measureText(cardName.toUpperCase()) > pw * 80 / 100) {
            paint.setTextSize(paint.getTextSize() - pw / 110);
        }
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 13 / 100 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        // The rating is centred on pw/5. The position is left-aligned from pw/3 instead.
        canvas.drawText(String.valueOf(rating), pw * 24 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 68 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(position, pw * 20 / 60 + dw, ph * 66 / 300 + dh, paint);


        if (front) {
            paint.setTextSize(pw * 11 / 110);
            // Rows here are 19/200 of the height apart, lower than in drawBigCard16.
            canvas.drawText(String.valueOf(rating1), pw * 22 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 22 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 163 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 22 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 182 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 163 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 182 / 200 + dh, paint);
            paint.setAlpha(200);
            if (!position.equals("GK")) {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 182 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 182 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 182 / 200 + dh, paint);
                canvas.drawText("REF", pw * 137 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("POS", pw * 137 / 200 + dw, ph * 182 / 200 + dh, paint);
            }
            paint.setAlpha(255);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(
                    pw * 13 / 48 + dw,
                    ph * 112 / 200 + dh,
                    pw * 13 / 48 + pw * 9 / 70 + dw,
                    ph * 112 / 200 + pw * 9 / 70 + dh);
            // Unlike drawBigCard16, the icon is tinted with coloursOn[0], the only colour this
            // method uses.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 17 / 40 + dw, ph * 125 / 200 + dh, paint);
        } else {
            paint.setTextSize(pw * 11 / 110);
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw / 2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2 + dw, ph * 182 / 200 + dh, paint);
            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 85 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw / 2 - paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2 + dw, ph * 144 / 200 + dh, paint);
            paint.setTextSize(pw * 11 / 110);
            while (paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 85 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw / 2 - paint.measureText(ListsAndArrays.clubHash.get(club)) / 2 + dw, ph * 163 / 200 + dh, paint);
        }
    }


}
