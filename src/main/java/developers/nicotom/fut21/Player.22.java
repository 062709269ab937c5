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

public class Player {
    /**
     * Card size in pixels. Every position and size below is a fraction of these two values.
     */
    private int ph, pw; //height and width of card
    /**
     * Top-left corner of the card on the canvas. This is added to every x and y drawn.
     */
    private int dw, dh; //offset of card on canvas
    Integer rating, rating1, rating2, rating3, rating4, rating5, rating6, league, club, nation;
    String position, cardName, cardType;
    /**
     * Index 0 is the main text colour and index 1 the secondary one, so at least two entries are
     * needed.
     */
    private int[] coloursOn; //text colours decided by card

    /**
     * All players share this paint, so typeface, colour, alpha and shadow set in one draw carry
     * into the next unless reset.
     */
    private static Paint paint = new Paint();
    private static Typeface font14_2, font11;
    static int gray2, black;

    private Drawable reused; //reused for every drawable drawn on the card
    /**
     * This is static, so every player's card shows the same formation. It must stay within the
     * bounds of formations_short.
     */
    public static int formation = 0; //index into ListsAndArrays.formations_short

    private static Resources resources;
    private static String Package;

    /**
     * Draws the whole card into the rectangle at (dw, dh) of size pw by ph. With front it shows
     * stat numbers and labels; otherwise it shows league, nation and club names.
     */
    private void drawBigCard14(Context mcontext, final Canvas canvas, boolean front) {
        Typeface myFont;
        paint.setColor(coloursOn[0]); //colour for stats

        myFont = font14_2;
        paint.setTypeface(myFont);
//DRAWING BACKGROUND CARD
        reused =  ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);

//DRAWING FACE
        reused = retrieveFace(mcontext);
        // Multiplying before dividing keeps integer precision. The height uses pw, not ph, so the
        // face stays square: with pw = 600 it is 178 + 174 = 352 wide and 352 high.
        reused.setBounds(pw * 164 / 240 - pw * 178 / 600 + dw, ph * 101 / 600 + dh,
                pw * 164 / 240 + pw * 174 / 600 + dw, ph * 101 / 600 + pw * 176 / 300 + dh);
        reused.draw(canvas);

//DRAWING FLAG (NATION)
        reused = ContextCompat.getDrawable(mcontext,  resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is 22/100 of pw wide and 682/5200 of pw high. With pw = 400 that is 88 by 52.
        reused.setBounds(pw * 34 / 120 - pw * 11 / 100 + dw, ph * 132 / 300 + dh,
                pw * 34 / 120 + pw * 11 / 100 + dw, ph * 132 / 300 + pw * 682 / 5200 + dh);
        reused.draw(canvas);

//DRAWING BADGE
        reused = retrieveBadge(mcontext);
        // Width 2 * pw / 10 equals height pw * 10 / 50, so the badge is square.
        reused.setBounds(pw * 34 / 120 - pw * 10 / 100 + dw, ph * 88 / 300 + dh,
                pw * 34 / 120 + pw * 10 / 100 + dw, ph * 88 / 300 + pw * 10 / 50 + dh);
        reused.draw(canvas);

//SHADOW FOR ALL CARDS EXCEPT THE GOLD NON-RARE NIF
        if (!cardType.equals("fut14 gold non-rare nif"))
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2); //offset of shadow from text
        else
            paint.setShadowLayer(0f, 0f, 0f, black); //no shadow

//DRAWING NAME
        paint.setTextSize(pw * 13 / 110); //size of text
        // Each step shrinks the size by pw / 110 in integer math, so the loop only makes progress
        // when pw is at least 110.
        for (; paint.measureText(cardName.toUpperCase()) > pw * 80 / 100; ) { //shrink text until it fits within 80% of card width
            paint.setTextSize(paint.getTextSize() - (pw / 110));
        }
        // Subtracting half the measured width centres the name on pw / 2.
        canvas.drawText(cardName.toUpperCase(), pw / 2 - (paint.measureText(cardName.toUpperCase()) / 2) + dw, ph * 14 / 100 + dh, paint);

//DRAWING STATS, FIRST MAIN TEXT
        paint.setTextSize(pw * 9 / 55);
        // The rating is centred on x = 23/120 of pw. The position below is left-aligned instead.
        canvas.drawText(String.valueOf(rating), pw * 23 / 120 - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph * 71 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(position, pw * 20 / 60 + dw, ph * 67 / 300 + dh, paint);

//STATS LOWER DOWN
        if (front) { //if it is front, write out stat numbers and labels. Otherwise, write nation, club, etc.
            paint.setTextSize(pw * 11 / 110);
            // Stat numbers are centred in two columns at 22% and 61% of pw, on rows at 143, 161
            // and 179 two-hundredths of ph.
            canvas.drawText(String.valueOf(rating1), pw * 22 / 100 - (paint.measureText(String.valueOf(rating1)) / 2) + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 22 / 100 - (paint.measureText(String.valueOf(rating2)) / 2) + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 22 / 100 - (paint.measureText(String.valueOf(rating3)) / 2) + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - (paint.measureText(String.valueOf(rating4)) / 2) + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - (paint.measureText(String.valueOf(rating5)) / 2) + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - (paint.measureText(String.valueOf(rating6)) / 2) + dw, ph * 179 / 200 + dh, paint);

//STAT LABELS
            paint.setAlpha(200);
            // The comparison is exact and case-sensitive, so only "GK" gets the goalkeeper labels.
            if (!position.equals("GK")) { //not gk so write out pac, sho, as normal
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
                canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
            } else { //gk, write out gk rated skills
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
                canvas.drawText("REF", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
                canvas.drawText("POS", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
            }
            // The paint is shared, so full opacity is restored for the text that follows.
            paint.setAlpha(255);

//BASIC CARD VISUALS
            reused = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
            reused.setBounds(pw * 14 / 48 + dw, ph * 112 / 200 + dh, pw * 14 / 48 + (pw * 9 / 70) + dw, ph * 112 / 200 + (pw * 9 / 70) + dh);
            // Multiply tints the icon with the stat colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 18 / 40 + dw, ph * 125 / 200 + dh, paint);

        } else { //write out LEAGUE, NATION AND CLUB
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[1]);
            // The league is drawn at the base size before the nation loop shrinks the paint.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw / 2 - (paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2) + dw, ph * 179 / 200 + dh, paint);

            for (; paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 85 / 100; ) { //shrink text until it fits within 85% of card width
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw / 2 - (paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2) + dw, ph * 143 / 200 + dh, paint);

            // The nation loop may have shrunk the size, so the club starts again from the base
            // size.
            paint.setTextSize(pw * 11 / 110);
            for (; paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 85 / 100; ) { //shrink text until it fits within 85% of card width
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw / 2 - (paint.measureText(ListsAndArrays.clubHash.get(club)) / 2) + dw, ph * 161 / 200 + dh, paint);
        }
        // Clears the shadow so the shared paint does not carry it into later draws.
        paint.setShadowLayer(0f, 0f, 0f, black);
    }

    /**
     * Same layout idea as the other card method, but it also draws the shared formation. On the
     * front side the lower stats use the secondary colour.
     */
    private void drawBigCard13(Context mcontext, final Canvas canvas, boolean front) {
        Typeface myFont;

        myFont = font11;
        paint.setTypeface(myFont);
        paint.setColor(coloursOn[0]); //colour for stats
//DRAWING BACKGROUND CARD
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);

//DRAWING FACE
        reused = retrieveFace(mcontext);

        // The height equals the width, pw * 320 / 600, so the face is square. With pw = 600 it is
        // 320 by 320.
        reused.setBounds(pw * 157 / 240 - pw * 160 / 600 + dw, ph * 215 / 600 + dh,
                pw * 157 / 240 + pw * 160 / 600 + dw, ph * 215 / 600 + pw * 160 / 300 + dh);
        reused.draw(canvas);

//DRAWING FLAG (NATION)
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // 806/5200 is 682/5200 scaled by 13/11, so the flag keeps the same aspect ratio as in the
        // other layout.
        reused.setBounds(pw * 28 / 120 - pw * 13 / 100 + dw, ph * 175 / 300 + dh,
                pw * 28 / 120 + pw * 13 / 100 + dw, ph * 175 / 300 + pw * 806 / 5200 + dh);
        reused.draw(canvas);

//DRAWING BADGE
        reused = retrieveBadge(mcontext);
        // Width and height are both 26/100 of pw, so the badge is square.
        reused.setBounds(pw * 28 / 120 - pw * 13 / 100 + dw, ph * 120 / 300 + dh,
                pw * 28 / 120 + pw * 13 / 100 + dw, ph * 120 / 300 + pw * 13 / 50 + dh);
        reused.draw(canvas);

//DRAWING NAME
        paint.setTextSize(pw * 10 / 110); //size of text
        for (; paint.measureText(cardName.toUpperCase()) > pw * 54 / 100; ) { //shrink text until it fits within 54% of card width
            paint.setTextSize(paint.getTextSize() - (pw / 110));
        }
        canvas.drawText(cardName.toUpperCase(), pw * 135 / 200 - (paint.measureText(cardName.toUpperCase()) / 2) + dw, ph * 79 / 300 + dh, paint);

//DRAWING FORMATION
        paint.setTextSize(pw * 9 / 110); //size of text
        // This reads the static formation index, which is the same for every player.
        canvas.drawText(ListsAndArrays.formations_short[formation], pw * 135 / 200 + dw - (paint.measureText(ListsAndArrays.formations_short[formation]) / 2), ph * 162 / 500 + dh, paint);

//DRAWING STATS, FIRST MAIN TEXT
        paint.setTextSize(pw * 10 / 55);
        canvas.drawText(String.valueOf(rating), pw * 26 / 120 - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph * 90 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(position, pw * 26 / 120 - (paint.measureText(position) / 2) + dw, ph * 106 / 300 + dh, paint);

//STATS LOWER DOWN
        if (front) { //if it is front, write out stat numbers and labels. Otherwise, write nation, club, etc.

            paint.setColor(coloursOn[1]); //text colour depending on card colour
            paint.setTextSize(pw * 10 / 110);
            canvas.drawText(String.valueOf(rating1), pw * 17 / 100 - (paint.measureText(String.valueOf(rating1)) / 2) + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 17 / 100 - (paint.measureText(String.valueOf(rating2)) / 2) + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 17 / 100 - (paint.measureText(String.valueOf(rating3)) / 2) + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - (paint.measureText(String.valueOf(rating4)) / 2) + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - (paint.measureText(String.valueOf(rating5)) / 2) + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - (paint.measureText(String.valueOf(rating6)) / 2) + dw, ph * 189 / 200 + dh, paint);

//STAT LABELS

            if (!position.equals("GK")) { //not gk so write out pac, sho, as normal
                canvas.drawText("PAC", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
                canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
            } else { //gk, write out gk rated skills
                canvas.drawText("DIV", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
                canvas.drawText("REF", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
                canvas.drawText("POS", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
            }
        } else { //write out LEAGUE, NATION AND CLUB
            paint.setTextSize(pw * 10 / 110);
            paint.setColor(coloursOn[1]);

            // The league is drawn at the base size, before the nation loop shrinks it.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw / 2 - (paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2) + dw, ph * 189 / 200 + dh, paint);

            for (; paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 80 / 100; ) { //shrink text until it fits within 80% of card width
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }

            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw / 2 - (paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2) + dw, ph * 157 / 200 + dh, paint);

            // The club restarts from its own size instead of the nation's shrunken one.
            paint.setTextSize(pw * 11 / 110);
            for (; paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 80 / 100; ) { //shrink text until it fits within 80% of card width
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw / 2 - (paint.measureText(ListsAndArrays.clubHash.get(club)) / 2) + dw, ph * 173 / 200 + dh, paint);
        }
    }
}
