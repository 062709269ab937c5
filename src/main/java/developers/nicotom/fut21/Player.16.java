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
     * One shared index into formations_short, used for every card's back side.
     */
    public static int formation = 0;

    static int goldPG18_2, gray2;
    private Drawable reused;

    private static Resources resources;


    private static Typeface font11, font14_2;

    private int[] coloursOn;

    /**
     * Shared across all instances. Each draw method sets typeface, size and colour itself, because
     * earlier calls leave their state here.
     */
    private static Paint paint = new Paint();


    static int black;

    /**
     * dw and dh are the card's top-left offset on the canvas, and pw and ph its width and height.
     * Every position below is a fraction of pw or ph plus that offset, multiplied before dividing
     * to keep integer precision.
     */
    private int dw, dh, pw, ph;


    String position, cardType;
    Integer rating, club, nation, league;


    private static String Package;


    private void drawSmallCard14(Context mcontext, Canvas canvas, boolean front) {


        paint.setTypeface(font14_2);
        paint.setColor(coloursOn[0]);

        // Every card type except this one gets a text shadow.
        if (!cardType.equals("fut14 gold non-rare nif")) {
            // Integer division, so any pw below 100 gives a zero radius and no shadow. With pw=300
            // the radius is 3, shifted 3 left and 3 down.
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        }

        if (front) {

            // A resource name is built from cardType with spaces and hyphens turned into
            // underscores, plus "_small". If no such drawable exists, getIdentifier returns 0 and
            // getDrawable throws.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);

            // The face is a square of side pw*39/60, centred horizontally at pw*31/48. With pw=240
            // that is left 77, right 233 and height 156.
            reused.setBounds(pw *31/48 - pw*39/120 + dw, ph *74/300 + dh,
                    pw *31/48 + pw*39/120 + dw,
                    ph *74/300 +  dh + pw*39/60);
            reused.draw(canvas);


            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Width is twice pw*11/80 and height is pw*682/4160. With pw=240 the flag is 66 by 39.
            reused.setBounds(pw *14/60-pw*11/80 + dw, ph *168/300 + dh,
                    pw *14/60 + pw*11/80 + dw,
                    ph *168/300 +pw*682/4160 + dh);
            reused.draw(canvas);

            // Any failure to load or draw the badge is logged with the club id and the badge is
            // skipped. The rest of the card is still drawn.
            try{
                reused =  retrieveBadge(mcontext);
                reused.setBounds(pw *14/60-pw*9/80 + dw, ph *105/300 + dh,
                        pw *14/60 + pw*9/80 + dw,
                        ph *105/300 +pw*9/40 + dh);
                reused.draw(canvas);}

            catch (Exception e){
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 13 / 55);
            // The rating is centred on pw*27/120 by subtracting half its measured width.
            canvas.drawText(String.valueOf(rating), pw * 27 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,  ph * 72 / 300 + dh, paint);


            // pw/150 is 0 for pw below 150, which Android draws as a one-pixel hairline.
            paint.setStrokeWidth(pw / 150);
            // A vertical divider sits between the rating and the position text.
            canvas.drawLine(pw * 23 / 60 + dw, ph * 39 / 300 + dh, pw * 23 / 60 + dw, ph * 67 / 300 + dh, paint);


            paint.setTextSize(pw * 14 / 100);
            canvas.drawText(position, pw * 25 / 60 + dw, ph * 70 / 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
            reused.setBounds(pw * 7 / 24 + dw,
                    ph * 39 / 50 + dh, pw * 7 / 24 + pw / 5 + dw,
                    ph * 39 / 50 + pw / 5 + dh);

            // MULTIPLY tints the icon with the same colour as the text.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            canvas.drawText("BAS", pw * 21 / 40 + dw, ph * 44 / 50+ dh, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *19/80-pw*11/100 + dw, ph *120/300 + dh,
                    pw *19/80 + pw*11/100 + dw,
                    ph *120/300 +pw*682/5200 + dh);
            reused.draw(canvas);


            try{
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw * 19 / 80 - pw * 10 / 100 + dw, ph * 176 / 300 + dh,
                        pw * 19 / 80 + pw * 10 / 100 + dw,
                        ph * 176 / 300 + pw * 10 / 50 + dh);
                reused.draw(canvas);
            }
            catch (Exception ex){
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 11 / 80);
            // Right-aligned at pw*68/80. substring(0, 3) needs a nation name of at least three
            // characters, and unlike the club below there is no fallback here.
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 68 / 80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 149 / 300 + dh, paint);

            try{
                // Club names shorter than three characters make substring throw, so the catch
                // draws the full name instead.
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 68 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 211 / 300 + dh, paint);
            }
            catch (Exception ex){
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), pw * 68 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()) + dw, ph * 211 / 300 + dh, paint);
            }

            // Element 1 of the league entry is drawn as stored, without upper-casing.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw * 68 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) + dw, ph * 263 / 300 + dh, paint);
        }
        // The Paint is static and shared by every card, so the shadow must be cleared here or the
        // next card drawn would inherit it.
        paint.setShadowLayer(0,0,0, black);
    }

    private void drawSmallCard13(Context mcontext, Canvas canvas, boolean front) {


        paint.setTypeface(font11);
        if (front) {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);

            reused.setBounds(pw *29/48 - pw*36/120 + dw, ph *79/300 + dh,
                    pw *29/48 + pw*36/120 + dw,
                    ph *79/300 +  dh + pw*36/60);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *15/60-pw*10/80 + dw, ph *168/300 + dh,
                    pw *15/60 + pw*10/80 + dw,
                    ph *168/300 +pw*620/4160 + dh);
            reused.draw(canvas);


            try{
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw *15/60-pw*10/80 + dw, ph *102/300 + dh,
                        pw *15/60 + pw*10/80 + dw,
                        ph *102/300 +pw*10/40 + dh);
                reused.draw(canvas);}

            catch (Exception ex){
                System.out.println("FIND ME " + club);
            }

            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), pw * 31 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,  ph * 73 / 300 + dh, paint);

            paint.setTextSize(pw * 16 / 100);
            // Centred on pw*42/60. The other card styles left-align or right-align the position
            // instead.
            canvas.drawText(position, pw * 42 / 60 - paint.measureText(position) / 2 + dw, ph * 51 / 300 + dh, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), pw * 31 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 73 / 300 + dh, paint);

            paint.setTextSize(pw * 16 / 100);
            canvas.drawText(position, pw * 42 / 60 - paint.measureText(position) / 2 + dw, ph * 51 / 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *19/80-pw*11/100 + dw, ph *153/300 + dh,
                    pw *19/80 + pw*11/100 + dw,
                    ph *153/300 +pw*682/5200 + dh);
            reused.draw(canvas);


            try{
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw *19/80-pw*9/100 + dw, ph *195/300 + dh,
                        pw *19/80 + pw*9/100 + dw,
                        ph *195/300 +pw*9/50 + dh);
                reused.draw(canvas);}

            catch (Exception ex){
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 11 / 80);
            // The formation is drawn in its own colour, so coloursOn[1] must be set again before
            // the remaining back-side text.
            paint.setColor(goldPG18_2);
            // The formation index is static and shared by all cards, so it must stay a valid index
            // into formations_short.
            canvas.drawText(ListsAndArrays.formations_short[formation],  pw * 69/80 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph * 131 / 300 + dh, paint);


            paint.setColor(coloursOn[1]);
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 69/80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 179 / 300 + dh, paint);


            try{
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 69/80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 227 / 300 + dh, paint);
            }
            catch (Exception ex){
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), pw * 69/80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()) + dw, ph * 227 / 300 + dh, paint);
            }

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw * 69 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) + dw, ph * 275 / 300 + dh, paint);


        }
    }

    private void drawSmallCard12(Context mcontext, Canvas canvas, boolean front) {


        paint.setTypeface(font11);
        if (front) {

            // The flag is drawn before the card art, so the card image is painted over it and
            // covers whatever part of the flag its art overlaps.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *62/600  + dw, ph *82/300 + dh,
                    pw *262/600 + dw, ph *130/300 +dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);
            // The face is square. The pw/60 added to the top makes the height pw*34/60, which
            // matches the width of twice pw*34/120. With pw=240 both are 136.
            reused.setBounds(pw *29/48 - pw*34/120 + dw, ph *84/300 + pw/60 + dh,
                    pw *29/48 + pw*34/120 + dw,
                    ph *84/300 +  dh + pw*35/60);
            reused.draw(canvas);

            try {
                reused = retrieveBadge(mcontext);
                // The right edge is the left edge plus pw*12/40, which makes the badge square.
                reused.setBounds(pw * 17 / 60 - pw * 12 / 80 + dw, ph * 143/300 + dh,
                        pw * 17 / 60 - pw * 12 / 80 + pw*12/40 + dw,
                        ph * 143/300 +  dh + pw*12/40);
                reused.draw(canvas);}
            catch (Exception e){
                System.out.println("FIND ME " + club);
            }

            paint.setColor(coloursOn[0]);
            // The shadow is set only after the images, so in this layout it applies only to the
            // rating and position.
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
            paint.setTextSize(pw * 12 / 55);
            canvas.drawText(String.valueOf(rating), pw * 34 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,  ph * 64 / 300 + dh, paint);
            paint.setTextSize(pw * 17 / 100);
            canvas.drawText(position, pw * 50 / 60 - paint.measureText(position) + dw, ph * 57 / 300 + dh, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
            paint.setTextSize(pw * 12 / 55);
            canvas.drawText(String.valueOf(rating), pw * 34 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,  ph * 64 / 300 + dh, paint);


            paint.setTextSize(pw * 17 / 100);
            canvas.drawText(position, pw * 50 / 60 - paint.measureText(position) + dw, ph * 57 / 300 + dh, paint);


            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *22/80-pw*12/100 + dw, ph *143/300 + dh,
                    pw *22/80 + pw*12/100 + dw,
                    ph *143/300 +pw*744/5200 + dh);
            reused.draw(canvas);



            try{
                reused =  retrieveBadge(mcontext);
                reused.setBounds(pw *22/80-pw*9/100 + dw, ph *186/300 + dh,
                        pw *22/80 + pw*9/100 + dw,
                        ph *186/300 +pw*9/50 + dh);
                reused.draw(canvas);}

            catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            
            
            paint.setTextSize(pw * 12 / 80);
            paint.setColor(coloursOn[1]);
            canvas.drawText(ListsAndArrays.formations_short[formation],  pw * 67/80 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph * 123 / 300 + dh, paint);

            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 67/80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 171 / 300 + dh, paint);

            try{
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 67/80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 219 / 300 + dh, paint);
            }
            catch (Exception ex){
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), pw * 67/80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()) + dw, ph * 219 / 300 + dh, paint);
            }

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw * 67 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) + dw, ph * 267 / 300 + dh, paint);


        }
        // Clears the shadow set for the rating and position, because the shared Paint carries it
        // into every later draw.
        paint.setShadowLayer(0,0,0, black);
    }

}
