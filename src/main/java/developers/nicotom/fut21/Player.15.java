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
 * Draws a player card into a pw by ph box whose top-left corner is dw, dh. All offsets are integer
 * fractions of pw or ph, multiplied before dividing so the truncation happens only once.
 */
public class Player {

    /**
     * This Paint is shared by every Player, so colour, typeface, size and shadow carry over
     * between calls unless a method sets them again.
     */
    private static Paint paint = new Paint();
    private static Typeface font17_1;
    private static Typeface font17_3;
    private static Typeface font16;
    private static Typeface font14_2;

    private static String Package;
    private static Resources resources;

    Integer rating;
    Integer club;
    Integer league;
    Integer nation;
    String position;
    static int gray2;
    static int black;
    String cardType;

    private int[] coloursOn;

    private int pw, ph;
    private int dw, dh;
    private Drawable reused;

    /**
     * Draws a fut17-style card. Later draws paint over earlier ones, so the background must come
     * first.
     */
    private void drawSmallCard17(Context mcontext, Canvas canvas, boolean front) {

        paint.setColor(coloursOn[0]);

        // The drawable name is cardType with spaces and hyphens turned into underscores, plus
        // "_small". For example, "fut15 gold non-rare nif" becomes
        // "fut15_gold_non_rare_nif_small". getIdentifier returns 0 when no drawable has that name.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        if (front) {
            reused = retrieveFace(mcontext);
            // The face is square and sized from pw alone. With pw = 240 it spans x 90..226 and is
            // 136 high.
            reused.setBounds(dw + pw * 17 / 24 - pw * 20 / 60, dh + ph * 69 / 300, dw + pw * 17 / 24 + pw * 14 / 60, dh + ph * 69 / 300 + pw * 17 / 30);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is 2 * pw * 11/100 wide and pw * 682/5200 high. With pw = 240 that is 52 by
            // 31.
            reused.setBounds(dw + pw * 17 / 60 - pw * 11 / 100, dh + ph * 163 / 300, dw + pw * 17 / 60 + pw * 11 / 100, dh + ph * 163 / 300 + pw * 682 / 5200);
            reused.draw(canvas);

            // A badge failure only skips the badge and logs the club id. Unlike the flag above, it
            // does not stop the rest of the card.
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 17 / 60 - pw * 10 / 100, dh + ph * 111 / 300, dw + pw * 17 / 60 + pw * 10 / 100, dh + ph * 111 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }


            paint.setTextSize(pw * 11 / 55);
            paint.setTypeface(font17_3);
            // Subtracting half the measured width centres the text on x; the y value is the text
            // baseline.
            canvas.drawText(rating + "", dw + pw * 17 / 60 - paint.measureText(rating + "") / 2, dh + ph * 74 / 300, paint);

            paint.setTypeface(font17_1);
            paint.setTextSize(pw * 13 / 100);
            canvas.drawText(position, dw + pw * 17 / 60 - paint.measureText(position) / 2, dh + ph * 101 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 6 / 24, dh + ph * 36 / 50, dw + pw * 6 / 24 + pw * 11 / 60, dh + ph * 36 / 50 + pw * 11 / 60);
            // MULTIPLY tints the drawable with the accent colour coloursOn[1].
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[1], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            paint.setTextSize(pw * 16 / 100);
            // From here on text uses coloursOn[1]. The next card call resets the colour to
            // coloursOn[0].
            paint.setColor(coloursOn[1]);
            canvas.drawText("BAS", dw + pw * 92 / 200, dh + ph * 42 / 50, paint);

        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 25 / 80 - pw * 12 / 120, dh + ph * 95 / 300, dw + pw * 25 / 80 + pw * 12 / 120, dh + ph * 95 / 300 + pw * 744 / 6240);
            reused.draw(canvas);


            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 25 / 80 - pw * 12 / 120, dh + ph * 145 / 300, dw + pw * 25 / 80 + pw * 12 / 120, dh + ph * 145 / 300 + pw * 12 / 60);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 12 / 80);
            paint.setTypeface(font17_1);

            // Subtracting the full measured width right-aligns the text at pw * 61/80. The nation
            // name must be at least 3 characters, or substring throws here.
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 123 / 300, paint);

            // Club names shorter than 3 characters make substring throw, and the catch draws the
            // whole name instead.
            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 183 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()), dh + ph * 183 / 300, paint);
            }

            paint.setColor(coloursOn[1]);
            // Element [1] of the league entry is the text drawn for the league.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + ph * 243 / 300, paint);
        }
    }


    /**
     * Draws a fut16-style card. The layout matches drawSmallCard17, but the column is shifted to
     * pw * 15/60 and one typeface is used for all text.
     */
    private void drawSmallCard16(Context mcontext, Canvas canvas, boolean front) {

        paint.setTypeface(font16);
        paint.setColor(coloursOn[0]);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);


        if (front) {
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 17 / 24 - pw * 20 / 60, dh + ph * 71 / 300, dw + pw * 17 / 24 + pw * 14 / 60, dh + ph * 71 / 300 + pw * 17 / 30);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 15 / 60 - pw * 11 / 100, dh + ph * 167 / 300, dw + pw * 15 / 60 + pw * 11 / 100, dh + ph * 167 / 300 + pw * 682 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 15 / 60 - pw * 10 / 100, dh + ph * 114 / 300, dw + pw * 15 / 60 + pw * 10 / 100, dh + ph * 114 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 12 / 55);
            canvas.drawText(rating + "", dw + pw * 15 / 60 - paint.measureText(rating + "") / 2, dh + ph * 78 / 300, paint);

            paint.setTextSize(pw * 12 / 100);
            canvas.drawText(position, dw + pw * 15 / 60 - paint.measureText(position) / 2, dh + ph * 105 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 36 / 50, dw + pw * 7 / 24 + pw * 11 / 60, dh + ph * 36 / 50 + pw * 11 / 60);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[1], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            paint.setTextSize(pw * 14 / 100);
            paint.setColor(coloursOn[1]);
            canvas.drawText("BAS", dw + pw / 2, dh + ph * 42 / 50, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 20 / 80 - pw * 10 / 100, dh + ph * 112 / 300, dw + pw * 20 / 80 + pw * 10 / 100, dh + ph * 112 / 300 + pw * 620 / 5200);
            reused.draw(canvas);

            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 20 / 80 - pw * 10 / 100, dh + ph * 154 / 300, dw + pw * 20 / 80 + pw * 10 / 100, dh + ph * 154 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 139 / 300, paint);

            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 191 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()), dh + ph * 191 / 300, paint);
            }

            paint.setColor(coloursOn[1]);
            // The league label is right-aligned at pw * 61/80, while the nation and club above use
            // pw * 63/80.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + ph * 243 / 300, paint);

        }
    }

    /**
     * Draws a fut15-style card. Unlike the other two styles, the back has its own "_small_back"
     * background.
     */
    private void drawSmallCard15(Context mcontext, Canvas canvas, boolean front) {

        paint.setTypeface(font14_2);
        paint.setColor(coloursOn[0]);

        // Every fut15 card except "fut15 gold non-rare nif" gets a gray2 drop shadow on its text.
        // Because the Paint is shared, the shadow must be cleared at the end.
        if (!cardType.equals("fut15 gold non-rare nif")) {
            // The radius is pw / 100 in integer maths, so any pw under 100 gives radius 0 and no
            // shadow.
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        }

        if (front) {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 16 / 24 - pw * 39 / 120, dh + ph * 69 / 300, dw + pw * 16 / 24 + pw * 39 / 120, dh + ph * 69 / 300 + pw * 39 / 60);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 15 / 60 - pw * 11 / 80, dh + ph * 168 / 300, dw + pw * 15 / 60 + pw * 11 / 80, dh + ph * 168 / 300 + pw * 682 / 4160);
            reused.draw(canvas);

            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 15 / 60 - pw * 9 / 80, dh + ph * 105 / 300, dw + pw * 15 / 60 + pw * 9 / 80, dh + ph * 105 / 300 + pw * 9 / 40);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(rating + "", dw + pw * 27 / 120 - paint.measureText(rating + "") / 2, dh + ph * 72 / 300, paint);

            paint.setTextSize(pw * 14 / 100);
            // The position is left-aligned at pw * 24/60, not centred like the rating.
            canvas.drawText(position, dw + pw * 24 / 60, dh + ph * 66 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 38 / 50, dw + pw * 7 / 24 + pw / 5, dh + ph * 38 / 50 + pw / 5);
            // In this style the icon and "BAS" both use coloursOn[0] rather than coloursOn[1].
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            canvas.drawText("BAS", dw + pw * 21 / 40, dh + ph * 44 / 50, paint);
        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 19 / 80 - pw * 11 / 100, dh + ph * 120 / 300, dw + pw * 19 / 80 + pw * 11 / 100, dh + ph * 120 / 300 + pw * 682 / 5200);
            reused.draw(canvas);

            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 19 / 80 - pw * 10 / 100, dh + ph * 174 / 300, dw + pw * 19 / 80 + pw * 10 / 100, dh + ph * 174 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 149 / 300, paint);

            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 208 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()), dh + ph * 208 / 300, paint);
            }

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw * 68 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + ph * 263 / 300, paint);

        }

        // Radius 0 removes the shadow layer so later users of the shared Paint draw without it.
        paint.setShadowLayer(0, 0, 0, black);

    }

}
