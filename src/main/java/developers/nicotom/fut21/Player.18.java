package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

@SuppressWarnings("ConstantConditions")
public class Player
{
    private static Paint paint = new Paint();
    private static Typeface font19;
    private static Resources resources;
    private static String Package;
    private int pw, dw, dh, ph;
    /**
     * Index 0 is the text colour and index 2 the divider colour, so the array needs at least three
     * entries.
     */
    private int[] coloursOn;
    private Drawable reused;

    Integer rating;
    Integer nation;
    Integer league;
    Integer club;
    /**
     * rating1 to rating3 fill the left stat column top to bottom, and rating4 to rating6 fill the
     * right column.
     */
    Integer rating1;
    Integer rating2;
    Integer rating3;
    Integer rating4;
    Integer rating5;
    Integer rating6;
    String cardType;
    String position;
    String cardName;

    /**
     * Draws one side of a card into the pw by ph rectangle at (dw, dh). Positions are fractions of
     * a 644 by 900 layout (466 wide for some back-side images), scaled with integer division. The
     * shared static paint keeps the typeface, size and colour set by earlier calls, so each block
     * sets what it needs first.
     */
    private void drawBigCard20(Context mcontext, final Canvas canvas, boolean onFront)
    {
        paint.setTypeface(font19);

        if (onFront)
        {

//              Fondo
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            // Resource names can't hold spaces or hyphens, so cardType maps to its background
            // drawable with both turned into underscores.
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

//              Foto jugador
            reused = retrieveFace(mcontext);
            // A square face gets a 330-wide square box. Other faces get a 400-wide box whose
            // height is pw*25600/35420, which is 465 when pw is 644.
            if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) reused.setBounds(dw + (pw * 226) / 644, dh + (ph * 142) / 900, dw + (pw * 556) / 644, dh + ((ph * 142) / 900 + (pw * 330) / 644));
            else reused.setBounds(dw + (pw * 140) / 644, dh + (ph * 142) / 900, dw + (pw * 540) / 644, dh + ((ph * 142) / 900 + (pw * 25600) / 35420));
            reused.draw(canvas);

//              Flag
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Flag height follows pw, not ph, so its shape holds when the card is stretched. With
            // pw 644 it is 82 by 48.
            reused.setBounds(dw + (pw * 140) / 644, dh + (ph * 299) / 900, dw + (pw * 222) / 644, dh + ((ph * 299) / 900 + (pw * 5084) / 66976));
            reused.draw(canvas);

//              Escudo equipo
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (pw * 138) / 644, dh + (ph * 375) / 900, dw + (pw * 224) / 644, dh + ((ph * 375) / 900 + (pw * 86) / 644));
            reused.draw(canvas);

//              Texto
            paint.setTypeface(font19);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 10 / 55);
            canvas.drawText(String.valueOf(rating), dw + (pw * 181) / 644 - paint.measureText(String.valueOf(rating)) / 2, dh + (ph * 220) / 900, paint);
            paint.setTextSize(pw * 9 / 100);
            canvas.drawText(position, dw + (pw * 181) / 644 - paint.measureText(position) / 2, dh + (ph * 272) / 900, paint);

            // Lineas divisoras
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            // setColor resets alpha, so the alpha has to be set after it.
            paint.setAlpha(150);
            canvas.drawLine(dw + (pw * 152) / 644, dh + (ph * 288) / 900, dw + (pw * 210) / 644, dh + (ph * 288) / 900, paint);
            canvas.drawLine(dw + (pw * 152) / 644, dh + (ph * 364) / 900, dw + (pw * 210) / 644, dh + (ph * 364) / 900, paint);
            canvas.drawLine(dw + (pw * 147) / 644, dh + (ph * 549) / 900, dw + (pw * 497) / 644, dh + (ph * 549) / 900, paint);
            // Shifting left by ph/800, half the stroke width, centres the vertical divider on the
            // card's middle.
            canvas.drawLine(dw + (pw / 2) - ph / 800, dh + (ph * 574) / 900, dw + (pw / 2) - ph / 800, dh + (ph * 734) / 900, paint);
            canvas.drawLine(dw + (pw * 282) / 644, dh + (ph * 748) / 900, dw + (pw * 362) / 644, dh + (ph * 748) / 900, paint);

            // Imprimir prints separadores
            paint.setColor(coloursOn[0]);
            // Puts full opacity back after the dividers were drawn at 150.
            paint.setAlpha(255);
            // Goalkeepers show different stat labels in the same six slots.
            if (!position.equals("GK"))
            {
                canvas.drawText("PAC", dw + (pw * 204) / 644, dh + (ph * 617) / 900, paint);
                canvas.drawText("SHO", dw + (pw * 204) / 644, dh + (ph * 675) / 900, paint);
                canvas.drawText("PAS", dw + (pw * 204) / 644, dh + (ph * 733) / 900, paint);
                canvas.drawText("DRI", dw + (pw * 438) / 644, dh + (ph * 617) / 900, paint);
                canvas.drawText("DEF", dw + (pw * 438) / 644, dh + (ph * 675) / 900, paint);
                canvas.drawText("PHY", dw + (pw * 438) / 644, dh + (ph * 733) / 900, paint);
            }
            else
            {
                canvas.drawText("DIV", dw + (pw * 204) / 644, dh + (ph * 617) / 900, paint);
                canvas.drawText("HAN", dw + (pw * 204) / 644, dh + (ph * 675) / 900, paint);
                canvas.drawText("KIC", dw + (pw * 204) / 644, dh + (ph * 733) / 900, paint);
                canvas.drawText("REF", dw + (pw * 438) / 644, dh + (ph * 617) / 900, paint);
                canvas.drawText("SPE", dw + (pw * 438) / 644, dh + (ph * 675) / 900, paint);
                canvas.drawText("POS", dw + (pw * 438) / 644, dh + (ph * 733) / 900, paint);
            }

            // Imprimir prints stats
            paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw + (pw * 162) / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + (ph * 617) / 900, paint);
            canvas.drawText(String.valueOf(rating2), dw + (pw * 162) / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + (ph * 675) / 900, paint);
            canvas.drawText(String.valueOf(rating3), dw + (pw * 162) / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + (ph * 733) / 900, paint);
            canvas.drawText(String.valueOf(rating4), dw + (pw * 398) / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + (ph * 617) / 900, paint);
            canvas.drawText(String.valueOf(rating5), dw + (pw * 398) / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + (ph * 675) / 900, paint);
            canvas.drawText(String.valueOf(rating6), dw + (pw * 398) / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + (ph * 733) / 900, paint);

            // Print nombre jugador
            paint.setTextSize(pw * 10 / 100);
            canvas.drawText(cardName.toUpperCase(), dw + (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2, dh + (ph * 535) / 900, paint);
        }

        else
        {

            //Fondo (parte posterior)
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            // nacionalidad
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + (pw * 78) / 466, dh + (ph * 273) / 900, dw + (pw * 162) / 466, dh + ((ph * 273) / 900 + (pw * 5208) / 48464));
            reused.draw(canvas);

            // liga
            reused = retrieveLeague(mcontext);
            // The league logo sits bottom-aligned at 510/900 and is 82/466 of pw wide, with its
            // height kept to the intrinsic aspect. A 100 by 50 image at pw 466 gets 82 by 41.
            reused.setBounds(dw + (pw * 79) / 466, dh + (ph * 510) / 900 - ((82 * reused.getIntrinsicHeight()) * pw) / (466 * reused.getIntrinsicWidth()), dw + (pw * 161) / 466, dh + (ph * 510) / 900);
            reused.draw(canvas);

            // escudo
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (pw * 80) / 466, dh + (ph * 550) / 900, dw + (pw * 160) / 466, dh + (ph * 550) / 900 + (pw * 80) / 466);
            reused.draw(canvas);

//              Texto
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(pw * 9 / 80);
            canvas.drawText(cardName.toUpperCase(), dw + (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2, dh + (ph * 215) / 900, paint);
            paint.setTextSize(pw * 7 / 80);
            // Subtracting the full measured width right-aligns the text at 532/644.
            canvas.drawText(ListsAndArrays.nationHash.get(nation), dw + (pw * 532) / 644 - paint.measureText(ListsAndArrays.nationHash.get(nation)), dh + (ph * 111) / 300, paint);
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + (pw * 532) / 644 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + (ph * 160) / 300, paint);
            // Shrinks only the club name, by pw/160 per step, until it is narrower than 95/200 of
            // pw. It is drawn last, so the nation and league text keep the larger size.
            while (paint.measureText(ListsAndArrays.clubHash.get(club)) >= ((pw * 95) / 200))
                paint.setTextSize(paint.getTextSize() - pw / 160);
            canvas.drawText(ListsAndArrays.clubHash.get(club), dw + (pw * 532) / 644 - paint.measureText(ListsAndArrays.clubHash.get(club)), dh + (ph * 209) / 300, paint);

            // Lineas divisoras
            paint.setColor(coloursOn[2]);
            canvas.drawLine(dw + (pw * 112) / 644, dh + (ph * 239) / 900, dw + (pw * 532) / 644, dh + (ph * 239) / 900, paint);
            canvas.drawLine(dw + (pw * 112) / 644, dh + (ph * 385) / 900, dw + (pw * 532) / 644, dh + (ph * 385) / 900, paint);
            canvas.drawLine(dw + (pw * 112) / 644, dh + (ph * 532) / 900, dw + (pw * 532) / 644, dh + (ph * 532) / 900, paint);
            canvas.drawLine(dw + (pw * 112) / 644, dh + (ph * 680) / 900, dw + (pw * 532) / 644, dh + (ph * 680) / 900, paint);
        }
    }

}
