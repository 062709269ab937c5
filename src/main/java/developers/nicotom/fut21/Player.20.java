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
 * Draws a player card into a pw by ph box whose top-left corner is (dw, dh). All positions are
 * integer fractions of pw and ph, with multiplication done before division.
 */
public class Player {

    private static Resources resources;
    private static String Package;
    private static Typeface font17_1;
    private static Typeface font17_3;
    private static Typeface font18;
    private int pw;
    private int ph;
    private int dw;
    private int dh;
    private Drawable reused;
    Integer club;
    Integer nation;
    Integer league;
    String cardName;
    Integer rating;
    String position;
    Integer rating1;
    Integer rating2;
    Integer rating3;
    Integer rating4;
    Integer rating5;
    Integer rating6;
    String cardType;

    private int[] coloursOn;

    /**
     * One Paint is shared by every Player and both layouts, so colour, alpha, typeface and size
     * carry over between draws; each section sets what it relies on.
     */
    private static Paint paint = new Paint();

    private void drawBigCard18(final Context mcontext, final Canvas canvas, boolean front) {


        //background of card

        paint.setColor(coloursOn[1]);
        // Spaces and hyphens become underscores to form a drawable name, e.g. "fut18 gold
        // worldcup-icon" gives "fut18_gold_worldcup_icon". An unknown name yields id 0 and no
        // drawable.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        //face

        reused = retrieveFace(mcontext);
        // Square face box, pw*19/30 on each side, centred at pw*28/48. With pw=480 it spans x 128
        // to 432 and is 304 high.
        reused.setBounds(pw*28/48-pw*19/60+dw,
                ph*37/600+dh,
                pw*28/48+pw*19/60+dw,
                ph*37/600+pw*19/30+dh);
        reused.draw(canvas);

        //nation
        if(cardType.equals("fut18 gold worldcup-icon") ||cardType.equals("fut18 gold worldcup")) {
            // World-cup flags are square: their height pw*9/60 equals the width pw*18/120.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package));
            reused.setBounds(  pw*17/120-pw*9/120+dw,
                    (ph*122/300+dh),
                    (pw*17/120+pw*9/120+dw),
                    (ph*122/300+pw*9/60+dh));
            reused.draw(canvas);
            // This typeface is used only by the name; the position line switches back to font17_1.
            paint.setTypeface(font18);
        }
        else
        {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Regular flags are pw*9/60 wide and pw*558/6240 high. With pw=480 that is 72 by 42.
            reused.setBounds(  pw*17/120-pw*9/120+dw,
                    (ph*122/300+dh),
                    (pw*17/120+pw*9/120+dw),
                    (ph*122/300+pw*558/6240+dh));
            reused.draw(canvas);
            paint.setTypeface(font17_1);
        }

        //club

        reused = retrieveBadge(mcontext);
        reused.setBounds(  pw*17/120-pw*9/120+dw,
                (ph*88/300+dh),
                (pw*17/120+pw*9/120+dw),
                (ph*88/300+pw*9/60+dh));
        reused.draw(canvas);

        //name
        paint.setTextSize(pw * 11 / 110);
        // Shrinks the name by pw/110 per step until it is no wider than 71% of the card.
        while(paint.measureText(cardName.toUpperCase()) >  pw * 71 / 100)
            paint.setTextSize(paint.getTextSize() - pw / 110);
        canvas.drawText(cardName.toUpperCase(), pw * 14 / 24 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 55 / 100 + dh, paint);

        // coloursOn[0] colours position and rating, [1] the name, [2] the stats and back-side
        // text.
        paint.setColor(coloursOn[0]);

        //position
        paint.setTextSize(pw * 8 / 100);
        paint.setTypeface(font17_1);
        canvas.drawText(position, pw * 17 / 120 - paint.measureText(position) / 2 + dw, ph * 83 / 300 + dh, paint);

        //rating
        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), pw * 17 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 67 / 300 + dh, paint);

        // The front shows the six stats; the back shows league, nation and club names.
        if (front) {

            //six ratings
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), pw * 33 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 33 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 145 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 33 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 64 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 64 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 145 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 64 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 161 / 200 + dh, paint);

            //six words
            paint.setTextSize(pw * 10 / 110);
            paint.setAlpha(200);

            // Only an exact "GK" gets goalkeeper labels.
            if (!position.equals("GK")) {
                canvas.drawText("PAC", pw * 79 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("SHO", pw * 79 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("PAS", pw * 79 / 200 + dw, ph * 321 / 400 + dh, paint);
                canvas.drawText("DRI", pw * 142 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("DEF", pw * 142 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("PHY", pw * 142 / 200 + dw, ph * 321 / 400 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 79 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("HAN", pw * 79 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("KIC", pw * 79 / 200 + dw, ph * 321 / 400 + dh, paint);
                canvas.drawText("REF", pw * 142 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("SPE", pw * 142 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("POS", pw * 142 / 200 + dw, ph * 321 / 400 + dh, paint);
            }
            // Restores full opacity so the next text drawn with the shared paint is not faded.
            paint.setAlpha(255);

            //"BASIC" icon and label

            paint.setTextSize(pw * 8 / 110);

            reused=ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
                reused.setBounds(pw * 31 / 96 + dw,
                        ph * 84 / 100 + dh,
                        pw * 31 / 96 + pw / 8  + dw,
                        ph * 84 / 100 + pw /8  + dh);
                // MULTIPLY tints the icon toward coloursOn[2].
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
                canvas.drawText("BASIC", pw * 19 / 40 + dw, ph * 90 / 100 + dh, paint);


        } else {

            paint.setColor(coloursOn[2]);
            // Paint.setColor also replaces alpha, so the 200 alpha has to be set after the colour,
            // not before.
            paint.setAlpha(200);
            paint.setTextSize(pw * 7 / 80);
            // league, nation and club must be keys of these maps; a missing key gives null, and
            // measureText or drawText then fails.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw *26/80 + dw, ph *144/200 + dh, paint);

            // Text size is not reset here, so the club name below starts at the size the nation
            // shrink reached.
            while(paint.measureText(ListsAndArrays.nationHash.get(nation)) >  pw * 64 / 100)
                paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw *26/80 + dw, ph*176/200 + dh, paint);

            while(paint.measureText(ListsAndArrays.clubHash.get(club)) >  pw * 64 / 100)
                paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw *26/80 + dw, ph*160/200 + dh, paint);
        }

    }

    /**
     * Same card drawn with the fut17 layout: flag, badge, position and rating sit in a column at
     * pw*35/120, and the name is centred at pw/2.
     */
    private void drawBigCard17(final Context mcontext, final Canvas canvas, boolean front) {


        //background of card
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        //face
        reused = retrieveFace(mcontext);
        reused.setBounds(pw*16/24-pw*16/60+dw,
                ph*84/600+dh,
                pw*16/24+pw*16/60+dw,
                ph*84/600+pw*16/30+dh);
        reused.draw(canvas);

        //nation
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // Flag is pw*18/100 wide and pw*558/5200 high. With pw=520 that is 92 by 55.
        reused.setBounds(  pw*35/120-pw*9/100+dw,
                (ph*121/300+dh),
                (pw*35/120+pw*9/100+dw),
                (ph*121/300+pw*558/5200+dh));
        reused.draw(canvas);

        //club

        reused = retrieveBadge(mcontext);
        reused.setBounds(  pw*35/120-pw*9/100+dw,
                (ph*81/300+dh),
                (pw*35/120+pw*9/100+dw),
                (ph*81/300+pw*9/50+dh));
        reused.draw(canvas);

        //name
        paint.setColor(coloursOn[1]);
        paint.setTextSize(pw * 11 / 110);
        paint.setTypeface(font17_1);
        while(paint.measureText(cardName.toUpperCase()) >  pw * 80 / 100)
            paint.setTextSize(paint.getTextSize() - pw / 110);
        canvas.drawText(cardName.toUpperCase(), pw/2 -paint.measureText(cardName.toUpperCase())/2+dw, ph * 225 / 400 + dh, paint);

        paint.setTextSize(pw * 12 / 100);

        paint.setColor(coloursOn[0]);

        //position
        canvas.drawText(position, pw * 35 / 120 - paint.measureText(position) / 2 + dw, ph * 77 / 300 + dh, paint);

        //rating
        paint.setTextSize(pw * 9 / 55);
        // font17_3 is used only for the rating; the labels and the back side set font17_1 again.
        paint.setTypeface(font17_3);
        canvas.drawText(String.valueOf(rating), pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 55 / 300 + dh, paint);

        if (front) {

            //six ratings
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), pw *21/100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw *21/100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw *21/100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);

            //six words
            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            paint.setAlpha(200);
            if (!position.equals("GK")) {
                // In this layout the labels share a baseline with the rating numbers beside them.
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PHY", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("REF", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("POS", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            }

            paint.setAlpha(255);

            //"BASIC" icon and label
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw*12/110);

                reused=ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
                reused.setBounds(pw * 15 / 48 + dw,
                        ph * 83 / 100 + dh,
                        pw * 15 / 48 + pw / 9 + dw,
                        ph * 83 / 100 + pw /9  + dh);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);

                canvas.drawText("BASIC", pw * 18 / 40 + dw, ph * 89 / 100 + dh, paint);



        } else {
            paint.setTypeface(font17_1);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*12/110);
            // The league entry is an array, and element 1 is the text shown.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw/2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1])/2 + dw, ph*175/200 + dh, paint);
            paint.setColor(coloursOn[2]);
            while(paint.measureText(ListsAndArrays.nationHash.get(nation)) >  pw * 85 / 100)
                paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw/2 - paint.measureText(ListsAndArrays.nationHash.get(nation))/2 + dw, ph*141/200 + dh, paint);


            // Resets the size so the club name does not start from wherever the nation name's
            // shrinking stopped.
            paint.setTextSize(pw*12/110);
            while(paint.measureText(ListsAndArrays.clubHash.get(club)) >  pw * 85 / 100)
                paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw/2 - paint.measureText(ListsAndArrays.clubHash.get(club))/2 + dw, ph*158/200 + dh, paint);
        }

    }

}
