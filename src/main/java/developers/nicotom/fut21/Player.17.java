package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class Player{
    private static String Package;
    private static Typeface eurofont;
    private static Typeface font11;
    private static Typeface font19;
    private static Resources resources;
    /**
     * This paint is shared by every Player, so its typeface, size, colour, alpha and stroke width
     * carry over between draws. Each method sets what it needs before drawing.
     */
    private static Paint paint = new Paint();
    private int[] coloursOn;
    private int dh;
    private int dw;
    private int ph;
    private int pw;
    private Drawable reused;
    Integer league;
    Integer club;
    Integer nation;
    /**
     * String.valueOf on a null Integer draws the text "null".
     */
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

    /**
     * All boxes are fractions of the card width pw and height ph, offset by dw and dh, using
     * truncating integer maths. The front flag is not read here.
     */
    private void drawSmallCard11(Context mcontext, Canvas canvas, boolean front) {
        paint.setTypeface(font11);

        //Flag
        this.reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The height is taken from pw, not ph, so the flag keeps a 25:17 shape. For pw=400, the
        // box is 125x85.
        this.reused.setBounds(this.dw + this.pw*64/600, this.dh + this.ph*89/300, this.dw + this.pw*64/600 + this.pw*25/80, this.dh + this.ph*89/300 + this.pw*17/80);
        this.reused.draw(canvas);

        // background image
        this.reused = ContextCompat.getDrawable(mcontext,(resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable",  Package)));
        this.reused.setBounds(this.dw, this.dh, this.dw + this.pw, this.dh + this.ph);
        this.reused.draw(canvas);

        // draw PLAYER picture
        this.reused = this.retrieveFace(mcontext);
        this.reused.setBounds(this.dw + this.pw*59/96 - this.pw*40/120, this.dh + this.ph*67/300 + this.pw*3/120, this.dw + this.pw*59/96 + this.pw*34/120, this.dh + this.ph*67/300 + this.pw*40/60);
        this.reused.draw(canvas);

        // BADGE IMg
        try {
            this.reused = retrieveBadge(mcontext);
            this.reused.setBounds(this.dw + this.pw*32/120 - this.pw*12/80, this.dh + this.ph*143/300, this.dw + this.pw*32/120 - this.pw*12/80 + this.pw*12/40, this.dh + this.ph*143/300 + this.pw*12/40);
            this.reused.draw(canvas);
        } catch (Exception e) {
            System.out.println("FIND ME " + club);
        }

        // Text info
        paint.setColor(this.coloursOn[0]);
        paint.setTextSize(this.pw * 13 / 55);
        canvas.drawText(String.valueOf(this.rating),this.pw * 33/120 - paint.measureText(String.valueOf(this.rating))/2f + this.dw,this.ph * 66/300 + this.dh, paint);
        paint.setTextSize(this.pw * 17 / 100);
        // The position is right-aligned so that it ends at pw*52/60.
        canvas.drawText(this.position,this.pw * 52/60 - paint.measureText(this.position) + this.dw, this.ph * 57/300 + this.dh, paint);
    }

    private void drawBigCard21(Context mcontext, final Canvas canvas, boolean front) {
        paint.setTypeface(font19);

        if (front) {

            this.reused = ContextCompat.getDrawable(mcontext,(resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable",  Package)));
            reused.setBounds(this.dw, this.dh, this.dw + this.pw, this.dh + this.ph);

            // background image
            this.reused.draw(canvas);



            // draw PLAYER picture
            // square faces get a narrower box than the other faces
            this.reused = this.retrieveFace(mcontext);
            int faceHit = this.reused.getIntrinsicHeight();
            int faceWidth = this.reused.getIntrinsicWidth();
            if (faceWidth == faceHit) {
                this.reused.setBounds(this.dw + this.pw*226/644, this.dh + this.ph*142/900, this.dw + this.pw*556/644, this.dh + this.ph*142/900  + this.pw*330/644);

            }else {
                // For pw=644, the height is 644*25600/35420 = 465. All products here are int, so
                // pw*25600 overflows above 83886.
                this.reused.setBounds(this.dw + this.pw*140/644, this.dh + this.ph*142/900, this.dw + this.pw*540/644, this.dh + this.ph*142/900  + this.pw*25600/35420);

            }
            this.reused.draw(canvas);

            //Flag
            this.reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // For pw=644, the flag is 82 wide and 644*5084/66976 = 48 high.
            this.reused.setBounds(this.dw + this.pw*140/644, this.dh + this.ph*299/900, this.dw + this.pw*222/644, this.dh + this.ph*299/900  + this.pw*5084/66976);
            this.reused.draw(canvas);

            // BADGE IMg
            this.reused = retrieveBadge(mcontext);
            this.reused.setBounds(this.dw + this.pw*138/644, this.dh + this.ph*375/900, this.dw + this.pw*224/644, this.dh + this.ph*375/900 + this.pw*86/644);
            this.reused.draw(canvas);


            // Text info
            paint.setTypeface(font19);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            paint.setColor(this.coloursOn[0]);
            paint.setTextSize(this.pw * 10 / 55);

            // The rating is centred on pw*181/644 by subtracting half its measured width.
            canvas.drawText(String.valueOf(this.rating),this.pw * 181/644 - paint.measureText(String.valueOf(this.rating))/2f + this.dw,this.ph * 220/900 + this.dh, paint);
            paint.setTextSize(this.pw * 9 / 100);
            // The euro2020 font is used for the rating only; the position goes back to font19.
            paint.setTypeface(font19);
            canvas.drawText(this.position,this.pw * 181/644 - paint.measureText(this.position)/2.0f +this.dw, this.ph * 272/900 + this.dh, paint);
            // The width is integer-divided, so any ph under 400 gives 0, which Android draws as a
            // one-pixel hairline.
            paint.setStrokeWidth(this.ph/400);
            paint.setColor(coloursOn[2]);
            // setColor also replaces the alpha, so setAlpha has to come after it. These dividers
            // are drawn at 150 alpha.
            paint.setAlpha(150);
            canvas.drawLine(this.dw + this.pw * 152/644, this.dh + this.ph*288/900,this.dw + this.pw * 210/644, this.dh + this.ph*288/900, paint);
            canvas.drawLine(this.dw + this.pw * 152/644, this.dh + this.ph*364/900,this.dw + this.pw * 210/644, this.dh + this.ph*364/900, paint);
            canvas.drawLine(this.dw + this.pw * 147/644, this.dh + this.ph*549/900,this.dw + this.pw * 497/644, this.dh + this.ph*549/900, paint);
            // The vertical divider is shifted left by ph/800, half the stroke width, so it centres
            // on pw/2.
            canvas.drawLine(this.dw + this.pw/2 - this.ph/800, this.dh + this.ph*574/900,this.dw + this.pw/2 - this.ph/800, this.dh + this.ph*734/900, paint);
            canvas.drawLine(this.dw + this.pw * 282/644, this.dh + this.ph*748/900,this.dw + this.pw * 362/644, this.dh + this.ph*748/900, paint);
            paint.setColor(coloursOn[2]);
            // This restores full opacity; otherwise the labels would inherit the dividers' 150
            // alpha.
            paint.setAlpha(255);
            // Goalkeepers get different labels, but rating1 to rating6 fill the same six slots
            // either way.
            if (!this.position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("SHO", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
                canvas.drawText("PAS", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);

                canvas.drawText("DRI", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("DEF", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
                canvas.drawText("PHY", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);

            } else {
                canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("HAN", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
                canvas.drawText("KIC", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);

                canvas.drawText("REF", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("SPE", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
                canvas.drawText("POS", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);

            }
            paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
            canvas.drawText(String.valueOf(this.rating1),this.pw * 162/644 - paint.measureText(String.valueOf(this.rating1))/2f + this.dw,this.ph * 617/900 + this.dh, paint);
            canvas.drawText(String.valueOf(this.rating2),this.pw * 162/644 - paint.measureText(String.valueOf(this.rating2))/2f + this.dw,this.ph * 675/900 + this.dh, paint);
            canvas.drawText(String.valueOf(this.rating3),this.pw * 162/644 - paint.measureText(String.valueOf(this.rating3))/2f + this.dw,this.ph * 733/900 + this.dh, paint);

            canvas.drawText(String.valueOf(this.rating4),this.pw * 398/644 - paint.measureText(String.valueOf(this.rating4))/2f + this.dw,this.ph * 617/900 + this.dh, paint);
            canvas.drawText(String.valueOf(this.rating5),this.pw * 398/644 - paint.measureText(String.valueOf(this.rating5))/2f + this.dw,this.ph * 675/900 + this.dh, paint);
            canvas.drawText(String.valueOf(this.rating6),this.pw * 398/644 - paint.measureText(String.valueOf(this.rating6))/2f + this.dw,this.ph * 733/900 + this.dh, paint);


            paint.setTextSize(this.pw * 10 / 100);

            paint.setColor(coloursOn[1]);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            canvas.drawText(this.cardName.toUpperCase(),this.pw/2 - paint.measureText(this.cardName.toUpperCase())/2 + this.dw,this.ph * 535/900 + this.dh, paint);

        }else{
            // The back face uses the same resource name with a "_back" suffix.
            this.reused = ContextCompat.getDrawable(mcontext,(resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_back", "drawable",  Package)));
            reused.setBounds(dw, dh, dw + pw, dh + ph);

            // background image
            this.reused.draw(canvas);


            //Flag
            this.reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // For pw=466, the flag is 84 wide and 50 high.
            this.reused.setBounds(this.dw + this.pw*78/466, this.dh + this.ph*273/900, this.dw + this.pw*162/466, this.dh + this.ph*273/900  + this.pw*5208/48464);
            this.reused.draw(canvas);
            this.reused = retrieveLeague(mcontext);

            // league logo keeps its aspect ratio, bottom-aligned
            this.reused.setBounds(pw*79/466 + this.dw, ph*510/900 + this.dh - 82 * this.reused.getIntrinsicHeight()*pw/(466* this.reused.getIntrinsicWidth()), pw*161/466+this.dw, ph*510/900+this.dh);
            this.reused.draw(canvas);

            // BADGE IMg
            this.reused = retrieveBadge(mcontext);

            this.reused.setBounds(this.dw + this.pw*80/466, this.dh + this.ph*550/900, this.dw + this.pw*160/466, this.dh + this.ph*550/900 + this.pw*80/466);
            this.reused.draw(canvas);

            // draw card name
            paint.setColor(this.coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(this.pw * 9 / 80);

            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            canvas.drawText(this.cardName.toUpperCase(),this.pw/2 - paint.measureText(this.cardName.toUpperCase())/2.0f + this.dw, this.ph * 215/900 + this.dh, paint);
            paint.setTextSize(this.pw * 7 / 80);
            paint.setTypeface(font19);

            canvas.drawText(ListsAndArrays.nationHash.get(this.nation),this.pw * 532/644 - paint.measureText(ListsAndArrays.nationHash.get(this.nation)) + this.dw, this.ph * 111/300 + this.dh, paint);
            // Index 1 of the league entry is the text drawn here.
            canvas.drawText(ListsAndArrays.leagueHash.get(this.league)[1],this.pw * 532/644 - paint.measureText(ListsAndArrays.leagueHash.get(this.league)[1]) + this.dw, this.ph * 160/300 + this.dh, paint);
            // shrink the club name until it fits
            while (paint.measureText(ListsAndArrays.clubHash.get(this.club)) >= this.pw*95/200){
                paint.setTextSize(paint.getTextSize() - this.pw / 160);

            }
            canvas.drawText(ListsAndArrays.clubHash.get(this.club),this.pw * 532/644 - paint.measureText(ListsAndArrays.clubHash.get(this.club)) + this.dw, this.ph * 209/300 + this.dh, paint);

            paint.setColor(coloursOn[2]);

            // No stroke width is set on this side, so these lines use whatever width the shared
            // paint was last given.
            canvas.drawLine(this.dw + this.pw * 112/644, this.dh + this.ph*239/900,this.dw + this.pw * 532/644, this.dh + this.ph*239/900, paint);
            canvas.drawLine(this.dw + this.pw * 112/644, this.dh + this.ph*385/900,this.dw + this.pw * 532/644, this.dh + this.ph*385/900, paint);
            canvas.drawLine(this.dw + this.pw * 112/644, this.dh + this.ph*532/900,this.dw + this.pw * 532/644, this.dh + this.ph*532/900, paint);
            canvas.drawLine(this.dw + this.pw * 112/644, this.dh + this.ph*680/900,this.dw + this.pw * 532/644, this.dh + this.ph*680/900, paint);
        }

    }
}
