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
 * Draws the small card faces. Every x coordinate adds dw and every y adds dh; sizes are fractions
 * of pw or ph. Paint is static and shared by all instances, so typeface, colour, stroke width and
 * alpha stay set between calls.
 */
public class Player {
    private int[] coloursOn;
    private Drawable reused;
    static int goldIconSmall18;
    private static Paint paint = new Paint();
    private static Resources resources;
    /**
     * Coordinates use integer maths and multiply before dividing to keep precision, e.g. pw = 240
     * gives (pw * 11) / 60 = 44.
     */
    private int pw, dh, dw, ph;
    private static Typeface font19, font17_1;
    private static String Package;
    Integer league;
    Integer club;
    Integer nation;
    Integer rating;
    String position;
    String cardType;

    /**
     * Draws the small card in the 19 layout. The back reads coloursOn[0] and [2], so coloursOn
     * needs at least three entries; [3] is optional.
     */
    private void drawSmallCard19(Context context, Canvas canvas, boolean front) {
        paint.setTypeface(font19);
        if (front) {
            // The drawable name comes from cardType with spaces and hyphens turned into
            // underscores, e.g. "fut18 gold worldcup-icon" becomes
            // "fut18_gold_worldcup_icon_small".
            reused = ContextCompat.getDrawable(context, resources.getIdentifier((String) cardType
                    .replaceAll(" ", "_").replaceAll("-", "_")
                    + "_small", "drawable", Package));
            reused.setBounds(pw * 0 / 1000 + dw, 0 + dh,
                    pw + dw, ph + dh);
            reused.draw(canvas);

            // The band is drawn only when a fourth colour exists, and it is tinted by multiplying
            // with that colour.
            if (coloursOn.length > 3) {

                reused = ContextCompat.getDrawable(context, R.drawable.band);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
                // The band is 29/100 of pw wide, and its height is scaled by the drawable's
                // intrinsic height/width so the aspect ratio is kept.
                reused.setBounds(pw / 25 + dw, 0 + dh,
                        pw * 29 / 100 + +pw / 25 + dw, reused.getIntrinsicHeight() * 29 * pw / (100 * reused.getIntrinsicWidth()) + dh);
                reused.draw(canvas);
            }

            reused = (retrieveFace(context));
            // A non-square face is 50/60 of pw wide, and its height is that width times intrinsic
            // height/width. A square face uses a fixed 42/60 of pw box that sits higher.
            if ((reused).getIntrinsicWidth() != (reused).getIntrinsicHeight())
                reused.setBounds((pw * 13) / 24
                        - (pw * 26) / 60 + dw, ph * 66/300 + dh,
                        (pw * 13) / 24
                                + (pw * 24) / 60 + dw, ph * 66/300 + reused.getIntrinsicHeight() * 25 * pw / (reused.getIntrinsicWidth() * 30) + dh);
            else
                reused.setBounds((pw * 7) / 12
                        - (pw * 21) / 60 + dw, ph * 52/300 + dh,
                        (pw * 7) / 12
                                + (pw * 21) / 60 + dw, ph * 52/300 + (pw * 21) / 30 + dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is pw/6 wide and (pw * 62) / 624 tall, e.g. pw = 240 gives 40 x 23.
            reused.setBounds((pw * 11) / 60 - (pw / 12) + dw, ph * 138/300 + dh,
                    (pw * 11) / 60 + (pw / 12) + dw, ph * 138/300 + (pw * 62) / 624 + dh);
            reused.draw(canvas);
            // A badge that fails to load is logged with the club id, and the rest of the card
            // still draws.
            try {
                reused = (retrieveBadge(context));
                reused.setBounds((pw * 11) / 60 - (pw / 12) + dw, ph * 169/300 + dh,
                        (pw * 11) / 60 + dw + (pw / 12), (ph * 169)/300 + (pw / 6) + dh);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setColor(coloursOn[0]);
            paint.setTextSize((pw * 12) / 55);
            // Centres the rating on x = pw * 11 / 60 by moving half its measured width to the
            // left.
            canvas.drawText(
                    String.valueOf(rating),
                    (pw * 11) / 60
                            - paint.measureText(String.valueOf(rating)) / 2 + dw,
                    (ph * 101)/300 + dh, paint);

            paint.setTextSize((pw * 12) / 100);
            canvas.drawText(position,
                    (pw * 11) / 60 - paint.measureText(position) / 2 + dw,
                    (ph * 129)/300 + dh, paint);

            reused = ContextCompat.getDrawable(context, R.drawable.basic);
            reused.setBounds( (pw * 5) / 12 + dw, (ph * 38)/50 + dh,
                    (pw * 5) / 12 + pw / 6 + dw,  (ph * 38)/50 + pw / 6 + dh);
            // Multiply tint so the icon takes the card's main text colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

        } else {

            reused = ContextCompat.getDrawable(context, resources.getIdentifier((String) cardType
                    .replaceAll(" ", "_").replaceAll("-", "_")
                    + "_small_back", "drawable", Package));
            reused.setBounds(pw * 0 / 1000 + dw, 0 + dh,
                    pw + dw, ph + dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(context,
                    resources.getIdentifier("flag_"
                            + nation, "drawable", Package));
            (reused).setBounds(
                    (pw * 8) / 80 + dw,
                    (ph * 75)/300 + dh,
                    (pw * 8) / 80 + pw / 5 + dw, (ph * 75)/300
                            + dh + (pw * 62) / 520);
            (reused).draw(canvas);

            // The league logo is centred vertically on ph * 146 / 300. The half-height is
            // intrinsic height/width times pw/10, so the full logo keeps its aspect ratio at width
            // pw/5.
            reused = (retrieveLeague(context));
            (reused).setBounds((pw * 8) / 80 + dw,
                    (ph * 146)/300 + dh - (reused).getIntrinsicHeight() * 1 * pw / (10 * reused.getIntrinsicWidth()),
                    (pw * 8) / 80 + pw / 5 + dw, (ph * 146)/300 + dh
                            + (reused).getIntrinsicHeight() * 1 * pw / (10 * reused.getIntrinsicWidth()));
            (reused).draw(canvas);

            reused = (retrieveBadge(context));
            (reused).setBounds((pw * 8) / 80 + dw,
                    (ph * 177)/300 + dh,
                    (pw * 8) / 80 + pw / 5 + dw, (ph *177)/300
                            + dh + pw / 5);
            (reused).draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTextSize((pw * 11) / 80);
            // Texts on the back are right-aligned: x is the right edge minus the measured text
            // width.
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(),
                    (pw * 72) / 80 + dw - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()),
                    (ph * 104)/300 + dh, paint);

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1],
                    (pw * 72) / 80 + dw - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]),
                    (ph * 157)/300 + dh, paint);

            // substring(0, 3) throws when the club name is shorter than three characters. The
            // fallback then draws the whole name.
            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(),
                        (pw * 72) / 80 + dw - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()),
                        (ph * 210)/300 + dh, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(),
                        (pw * 72) / 80 + dw - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()),
                        (ph * 210)/300 + dh, paint);
            }
            // Integer division makes the width 0 when ph is below 400, and Android draws width 0
            // as a hairline.
            paint.setStrokeWidth((ph / 400));
            paint.setColor(coloursOn[2]);

            canvas.drawLine((pw * 9) / 80 + dw, (ph * 62)/300 + dh, (pw * 71 )/80 + dw, (ph * 62)/300 + dh, paint);
            canvas.drawLine((pw * 9) / 80 + dw, (ph * 117)/300 + dh, (pw * 71 )/80 + dw, (ph * 117)/300 + dh, paint);
            canvas.drawLine((pw * 9) / 80 + dw, (ph * 172)/300 + dh, (pw * 71 )/80 + dw, (ph * 172)/300 + dh, paint);
            canvas.drawLine((pw * 9) / 80 + dw, (ph * 227)/300 + dh, (pw * 71 )/80 + dw, (ph * 227)/300 + dh, paint);
        }
    }

    /**
     * Draws the small card in the 18 layout. Both sides use the "_small" background, and coloursOn
     * needs at least two entries.
     */
    private void drawSmallCard18(Context context, Canvas canvas, boolean front) {

        paint.setColor(coloursOn[0]);
        paint.setTypeface(font17_1);

        reused = ContextCompat.getDrawable(context, resources.getIdentifier((String) cardType
                .replaceAll(" ", "_").replaceAll("-", "_")
                + "_small", "drawable", Package));
        reused.setBounds(pw * 0 / 1000 + dw, 0 + dh,
                pw + dw, ph + dh);
        (reused).draw(canvas);

        if (front) {

            reused = retrieveFace(context);
            reused.setBounds((pw * 15) / 24
                    - (pw * 20) / 60 + dw, (ph * 56)/300 + dh,
                    (pw * 15) / 24
                            + (pw * 20) / 60 + dw, (ph * 56)/300 + (pw * 20) / 30 + dh);
            (reused).draw(canvas);

            // The two worldcup card types use the "_wc" flag variant, which is square (pw/5 tall).
            // The normal flag is (pw * 620) / 5200 tall, and the badge is placed higher for the
            // worldcup types.
            if (!cardType.equals("fut18 gold worldcup-icon") && !cardType.equals("fut18 gold worldcup")) {
                reused = ContextCompat.getDrawable(context,
                        resources.getIdentifier("flag_"
                                + nation, "drawable", Package));
                (reused).setBounds(
                        (pw * 11) / 60 - pw * 10 / 100 + dw,
                        (ph * 176)/300 + dh,
                        (pw * 11) / 60 + pw * 10 / 100 + dw, (ph *176)/300
                                + dh + (pw * 620) / 5200);
                (reused).draw(canvas);

                try {
                    reused = retrieveBadge(context);
                    (reused).setBounds(
                            (pw * 11) / 60 - pw * 10 / 100 + dw,
                            (ph * 124)/300 + dh,
                            (pw * 11) / 60 + pw * 10 / 100 + dw, (ph * 124)/300
                                    + dh + pw * 10 / 50);
                    (reused).draw(canvas);
                } catch (Exception e) {
                    System.out.println("FIND ME " + club);
                }
            } else {
                reused = ContextCompat.getDrawable(context,
                        resources.getIdentifier("flag_"
                                + nation + "_wc", "drawable", Package));
                (reused).setBounds(
                        (pw * 11) / 60 - pw * 10 / 100 + dw,
                        (ph * 167)/300 + dh,
                        (pw * 11) / 60 + pw * 10 / 100 + dw, (ph * 167)/300
                                + dh + pw * 10 / 50);
                (reused).draw(canvas);

                try {
                    reused = retrieveBadge(context);
                    (reused).setBounds(
                            (pw * 11) / 60 - pw * 10 / 100 + dw,
                            (ph * 118)/300 + dh,
                            (pw * 11) / 60 + pw * 10 / 100 + dw, (ph * 118)/300
                                    + dh + pw * 10 / 50);
                    (reused).draw(canvas);
                } catch (Exception e) {
                    System.out.println("FIND ME " + club);
                }
            }

            // "fut18 gold icon" uses the static goldIconSmall18 colour for rating and position
            // instead of coloursOn[1].
            if (cardType.equals("fut18 gold icon"))
                paint.setColor(goldIconSmall18);
            else paint.setColor(coloursOn[1]);
            paint.setTextSize((pw * 11) / 55);
            canvas.drawText(String.valueOf(rating), (pw * 11) / 60 - paint.measureText(String.valueOf(rating)) / 2 + dw, (ph * 95)/300 + dh, paint);

            paint.setTextSize((pw * 11) / 100);
            canvas.drawText(position, (pw * 11) / 60 - paint.measureText(position) / 2 + dw, (ph * 118)/300 + dh, paint);

            reused = ContextCompat.getDrawable(context, R.drawable.basic);
            reused.setBounds( (pw * 7) / 24 + dw, (ph * 37)/50 + dh,
                    (pw * 7) / 24 + pw * 10 / 60 + dw,  (ph * 37)/50 + pw * 10 / 60 + dh);

            // Multiply tint so the icon matches coloursOn[0], which is also used for the text
            // drawn next.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            (reused).draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTextSize((pw * 13) / 100);
            canvas.drawText("BAS", (pw * 95) / 200 + dw, (ph * 42)/50 + dh, paint);

        } else {

            // The league logo is centred vertically on ph * 125 / 300. Its half-height is the
            // aspect-scaled 19/200 of pw.
            reused = (retrieveLeague(context));
            (reused).setBounds((pw * 14) / 80 + pw / 100 + dw,
                    (ph * 125)/300 + dh - (reused).getIntrinsicHeight() * 19 * pw / (200 * reused.getIntrinsicWidth()),
                    (pw * 14) / 80 + (pw * 20) / 100 + dw, (ph * 125)/300 + dh
                            + (reused).getIntrinsicHeight() * 19 * pw / (200 * reused.getIntrinsicWidth()));
            (reused).draw(canvas);

            if (!cardType.equals("fut18 gold worldcup-icon") && !cardType.equals("fut18 gold worldcup")) {
                reused = ContextCompat.getDrawable(context,
                        resources.getIdentifier("flag_"
                                + nation, "drawable", Package));
                (reused).setBounds(
                        (pw * 14) / 80 + dw,
                        (ph * 220)/300 + dh,
                        (pw * 14) / 80 + pw * 10 / 50 + dw, (ph * 220)/300
                                + dh + (pw * 620) / 5200);
                (reused).draw(canvas);
            } else {
                reused = ContextCompat.getDrawable(context,
                        resources.getIdentifier("flag_"
                                + nation + "_wc", "drawable", Package));
                (reused).setBounds(
                        (pw * 14) / 80 + dw,
                        (ph * 215)/300 + dh,
                        (pw * 14) / 80 + pw * 10 / 50 + dw, (ph * 215)/300
                                + dh + pw * 10 / 50);
                (reused).draw(canvas);
            }

            // A badge that fails to load is logged, and the league and club text are still drawn.
            try {
                reused = retrieveBadge(context);
                (reused).setBounds(
                        (pw * 14) / 80 + pw / 100 + dw,
                        (ph * 160)/300 + dh,
                        (pw * 14) / 80 + pw * 10 / 50 + dw, (ph * 160)/300
                                + dh + pw * 19 / 100);
                (reused).draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            if (cardType.equals("fut18 gold icon"))
                paint.setColor(goldIconSmall18);
            else paint.setColor(coloursOn[1]);

            paint.setTextSize((pw * 12) / 80);
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], (pw * 63) / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) + dw, (ph * 140)/300 + dh, paint);

            // A club name shorter than three characters makes substring throw, so the full name is
            // drawn instead.
            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), (pw * 63) / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, (ph * 195)/300 + dh, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), (pw * 63) / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()) + dw, (ph * 195)/300 + dh, paint);
            }
            paint.setStrokeWidth((ph / 150));
            // Dims the divider lines. Alpha is kept on the shared paint, so it must be reset
            // afterwards.
            paint.setAlpha(100);
            canvas.drawLine((pw * 19) / 80 + dw, (ph * 95)/300 + dh, (pw * 61 )/80 + dw, (ph * 95)/300 + dh, paint);
            canvas.drawLine((pw * 17) / 80 + dw, (ph * 155)/300 + dh, (pw * 63 )/80 + dw, (ph * 155)/300 + dh, paint);
            // Restores full opacity so later text on this card, and cards drawn after it, are not
            // left translucent.
            paint.setAlpha(255);

            // The nation text uses coloursOn[0], while the league and club text above use the icon
            // or coloursOn[1] colour.
            paint.setColor(coloursOn[0]);
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), (pw * 63) / 80
                    - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, (ph * 245)/300 + dh, paint);

        }

    }
}
