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
 * Holds one card's data and draws it as an animated pack card in the box (dw, dh)–(dw+pw, dh+ph).
 * Every coordinate is a fraction of pw or ph, multiplied before dividing so integer truncation
 * stays small. For example, with pw=300, pw*14/60 is 70.
 */
public class Player {

    //Init Resources
    private static Resources resources;

    /**
     * One Paint is shared by every Player, so typeface, size, colour and alpha carry over between
     * calls. Each draw step sets what it needs first.
     */
    private static Paint paint=new Paint();
    /**
     * The draw methods read index 0 (overall and position), 1 (name on the 18 card), 2 (stat
     * values and the basic tint) and, when present, 3 (stripe tint). At least three entries are
     * needed.
     */
    private int[] coloursOn;

    //Font styles
    private static Typeface font17_1,font18,font19;

    //Card Descriptors
    Integer rating,rating1,rating2,rating3,rating4,rating5,rating6,nation;
    String cardType,cardName,position;

    //Card size
    private int pw;
    private int ph;

    //Card offset
    private int dw;
    private int dh;

    private Drawable reused;

    /**
     * Used as the defPackage argument of getIdentifier for drawables looked up by name.
     */
    private static String Package;

    /**
     * Stages appear as valueAnimator grows: flag about 0.33–0.42, position about 0.88–1.12, badge
     * about 2.30–3.04, face 2.8–3.2, then stats and name 4.5–4.9. Each fades in across its window.
     * The background is named after cardType with spaces and hyphens turned into underscores, e.g.
     * "fut18 gold worldcup" -> "fut18_gold_worldcup". A name with no matching drawable gives id 0,
     * and getDrawable throws. cardType, position and cardName must be non-null.
     */
    void drawBigPackCard19(Context mcontext,Canvas canvas, float valueAnimator) {

        paint.setTypeface(font19);

        //card background
        reused = ContextCompat.getDrawable(mcontext,      resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));

        reused.setBounds(dw,dh, dw+ pw, dh+ ph);
        reused.draw(canvas);

        //Stripes
        if(coloursOn.length>3) {
            reused = ContextCompat.getDrawable(mcontext, R.drawable.band2);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
            // The stripe is 36% of pw wide, and its height keeps the image's aspect ratio. For
            // example, pw=300 with a 100x200 image gives 108 wide and 200*36*300/(100*100) = 216
            // high.
            reused.setBounds((pw / 23)+dw, dh, (pw * 36 / 100) + (pw / 23)+dw, dh + (reused.getIntrinsicHeight() * 36 * pw / (reused.getIntrinsicWidth() * 100)) );

            reused.draw(canvas);
        }

        //Flag draw
        if((valueAnimator*3.35F)>1.1F) {

            // nation is appended as is, so nation 14 looks up "flag_14".
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw+(pw * 14 / 60) - (pw / 14), dh+(ph * 101 / 300), (pw * 14 / 60) + (pw / 14)+dw, dh+(ph * 101 / 300) + (pw * 62 / 728));

            // Only reached inside the fade window, so the alpha stays within 0..255. At
            // valueAnimator=0.4: (1.34-1.1)*255/0.3 = 204.
            if ((valueAnimator * 3.35F) < 1.4F)
                reused.setAlpha((int) ((valueAnimator * 3.35F - 1.1F) * 255.0F / 0.3));
            else
                reused.setAlpha(255);
            reused.draw(canvas);
            // Drawables from the same resource can share state, so alpha goes back to 255 and
            // later draws of that resource are not left faded.
            reused.setAlpha(255);
        }

        //Position draw
        paint.setColor(coloursOn[0]);

        // The position text fades in while valueAnimator*2.15 runs from 1.9 to 2.4.
        if((valueAnimator*2.15F)>1.9F ) {

            paint.setColor(coloursOn[0]);
            paint.setTextSize((pw * 10 / 100));

            if ((valueAnimator * 2.15F) < 2.4F)
                paint.setAlpha((int) ((valueAnimator * 2.15F - 1.9F) / 0.5F * 255.0F));
            else
                paint.setAlpha(255);
            canvas.drawText(position, dw+(pw * 14 / 60) - (paint.measureText(position) / 2), dh+(ph * 89 / 300), paint);
            paint.setAlpha(255);
        }

        //Badge
        if(valueAnimator*1.35F>3.1F) {

            //club badge
            reused =  retrieveBadge(mcontext);

            // The badge fades in while valueAnimator*1.35 runs from 3.1 to 4.1, i.e. 1.0 on that
            // scale maps to full alpha.
            reused.setBounds(dw+(pw * 14 / 60) - (pw / 14), dh+(ph * 127 / 300), (pw * 14 / 60) + (pw / 14)+dw, dh+(ph * 127 / 300) + (pw / 7));

            if ((valueAnimator * 1.35F) < 4.1F)
                reused.setAlpha((int) ((valueAnimator * 1.35F - 3.1F) / 1.0F * 255.0F));
            else
                reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if(valueAnimator>2.8F) {

            reused =  retrieveFace(mcontext);

            // A non-square face image is laid out 48/60 of pw wide, with its height following the
            // image's ratio. A square image gets a fixed box.
            if (reused.getIntrinsicWidth()!=reused.getIntrinsicHeight()) {
                //disegna scudo
                reused.setBounds(dw+(pw * 6 / 12) - (pw* 23 / 60), dh+(ph * 43 / 300), (pw * 6 / 12) + (pw * 25 / 60)+dw, dh+(ph * 43 / 300) + (reused.getIntrinsicHeight()*24 * pw / (reused.getIntrinsicWidth() * 30)));
            }
            else {
                //disegna cerchio
                reused.setBounds(dw+(pw * 16 / 24) - (pw * 21 / 60), dh+(ph * 167 / 1200), (pw * 16 / 24) + (pw * 17 / 60)+dw, dh+(ph * 167 / 1200)+ (pw * 18 / 30));
            }

            if(valueAnimator<3.2F) {
                reused.setAlpha((int) ((valueAnimator - 2.8F) * 255.0F / 0.4F));
            } else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // Stats, labels and name all appear together and share one fade, from 4.5 to 4.9.
        if(valueAnimator >4.5F) {

            if (valueAnimator < 4.9F) {
                paint.setAlpha((int) ((valueAnimator - 4.5F) * 255.0F / 0.4F));
            }
            else
                paint.setAlpha(255);

            //OVERALL VALUE

            paint.setColor(coloursOn[0]);

            paint.setTextSize((pw * 11 / 55));
            // Subtracting half the measured width centres the text on x, given the Paint's default
            // left alignment. A null rating prints as "null".
            canvas.drawText(String.valueOf(rating), dw+(pw * 14 / 60) - (paint.measureText(String.valueOf(rating)) / 2), dh+(ph * 70 / 300), paint);

            //basic base
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw+(pw * 7 / 16) , dh+(ph * 87 / 100) , dw+(pw * 7 / 16) + (pw / 8), dh+(ph * 87 / 100) + (pw / 8));
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));

            reused.draw(canvas);

            paint.setTextSize((pw * 10 / 100));
            // Integer division: with ph below 400 the width is 0, which Android draws as a
            // hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setAlpha(150);

                canvas.drawLine(dw + (pw * 15 / 80),dh+ (ph * 95 / 300), dw+(pw * 23 / 80),dh+ (ph * 95 / 300), paint);
                canvas.drawLine(dw+ (pw * 15 / 80),dh+ (ph * 122 / 300), dw+(pw * 23 / 80),dh+ (ph * 122 / 300), paint);
                canvas.drawLine(dw+ (pw * 15 / 80),dh+ (ph * 187 / 300), dw+(pw * 66 / 80),dh+ (ph * 187 / 300), paint);
                // Shifted left by half the stroke width (ph/400) relative to pw/2.
                canvas.drawLine(dw+ (pw / 2) - (ph / 800),dh+ (ph * 195 / 300), dw+(pw / 2) - (ph / 800),dh+ (ph * 252 / 300), paint);
                canvas.drawLine(dw+ (pw * 34 / 80),dh+ (ph * 260 / 300), dw+(pw * 46 / 80), dh+ (ph * 260 / 300),paint);

            paint.setAlpha(255);

                //Rating labels
                if(!position.equals("GK")) {
                    // Goalkeepers get a different set of six labels. The values below are drawn
                    // the same way for both.
                    canvas.drawText("PAC", dw+(pw * 27 / 100), dh+(ph * 139 / 200), paint);
                    canvas.drawText("SHO", dw+(pw * 27 / 100), dh+(ph * 154 / 200), paint);
                    canvas.drawText("PAS", dw+(pw * 27 / 100), dh+(ph * 169 / 200), paint);

                    canvas.drawText("DRI", dw+(pw * 72 / 100), dh+(ph * 139 / 200), paint);
                    canvas.drawText("DEF", dw+(pw * 72 / 100), dh+(ph * 154 / 200), paint);
                    canvas.drawText("PHY", dw+(pw * 72 / 100), dh+(ph * 169 / 200), paint);
                } else {
                    canvas.drawText("DIV", dw+(pw * 27 / 100), dh+(ph * 139 / 200), paint);
                    canvas.drawText("HAN", dw+(pw * 27 / 100), dh+(ph * 154 / 200), paint);
                    canvas.drawText("KIC", dw+(pw * 27 / 100), dh+(ph * 169 / 200), paint);

                    canvas.drawText("REF", dw+(pw * 72 / 100), dh+(ph * 139 / 200), paint);
                    canvas.drawText("SPE", dw+(pw * 72 / 100), dh + (ph * 154 / 200), paint);
                    canvas.drawText("POS", dw+(pw * 72 / 100), dh + (ph * 169 / 200), paint);
                }

                canvas.drawText(String.valueOf(rating1), dw+(pw * 19 / 100) - (paint.measureText(String.valueOf(rating1)) / 2), dh+(ph * 139 / 200), paint);
                canvas.drawText(String.valueOf(rating2), dw+(pw * 19 / 100) - (paint.measureText(String.valueOf(rating2)) / 2), dh+(ph * 154 / 200), paint);
                canvas.drawText(String.valueOf(rating3), dw+(pw * 19 / 100) - (paint.measureText(String.valueOf(rating3)) / 2), dh+(ph * 169 / 200), paint);

                canvas.drawText(String.valueOf(rating4), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating4)) / 2), dh+(ph * 139 / 200), paint);
                canvas.drawText(String.valueOf(rating5), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating5)) / 2), dh+(ph * 154 / 200), paint);
                canvas.drawText(String.valueOf(rating6), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating6)) / 2), dh+(ph * 169 / 200), paint);


                //Name write
                paint.setTextSize(pw * 11 / 100);
                canvas.drawText(cardName.toUpperCase(), dw+(pw / 2) - (paint.measureText(cardName.toUpperCase()) / 2), dh+(ph * 122 / 200), paint);

            paint.setAlpha(255);

        }
    }

    /**
     * Same reveal timeline as the 19 card, with 18 layout fractions. Here the position text always
     * uses font17_1, and the face box is fixed rather than depending on the image shape.
     */
    void drawBigPackCard18(Context mcontext,Canvas canvas, float valueAnimator) {

        //card background
        reused = ContextCompat.getDrawable(mcontext,      resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));

        reused.setBounds(dw,dh, dw+ pw, dh+ ph);
        reused.draw(canvas);

        //Flag draw
        if((valueAnimator*3.35F)>1.1F) {

            // These two card types use the "_wc" flag variant and a taller box. With pw=312, the
            // height is pw*9/60 = 46, against pw*558/6240 = 27 for the normal flag.
            if(cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {

                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable",Package));
                reused.setBounds(dw+(pw * 17 / 120) - (pw * 9 / 120), dh+(ph * 122 / 300), (pw * 17 / 120) + (pw * 9 / 120)+dw, dh+(ph * 122 / 300) + (pw * 9 / 60));
                paint.setTypeface(font18);
            }
            else {
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable",Package));
                reused.setBounds(dw+(pw * 17 / 120) - (pw * 9 / 120), dh+(ph * 122 / 300), (pw * 17 / 120) + (pw * 9 / 120)+dw, dh+(ph * 122 / 300) + (pw * 558 / 6240));
                paint.setTypeface(font17_1);
            }

            if ((valueAnimator * 3.35F) < 1.4F)
                reused.setAlpha((int) ((valueAnimator * 3.35F - 1.1F) * 255.0F / 0.3));
            else
                reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        //Position draw
        paint.setColor(coloursOn[0]);

        if((valueAnimator*2.15F)>1.9F ) {

            paint.setTextSize((pw * 8 / 100));

            if ((valueAnimator * 2.15F) < 2.4F)
                paint.setAlpha((int) ((valueAnimator * 2.15F - 1.9F) / 0.5F * 255.0F));
            else
                paint.setAlpha(255);

                paint.setTypeface(font17_1);
                canvas.drawText(position, dw+(pw * 17 / 120) - (paint.measureText(position) / 2) , dh+(ph * 83 / 300), paint);

            paint.setAlpha(255);
        }

        //Badge
        if(valueAnimator*1.35F>3.1F) {

            //club badge
            reused = retrieveBadge(mcontext);

            reused.setBounds(dw+(pw * 17 / 120) - (pw * 9 / 120), dh+(ph * 88 / 300), (pw * 17 / 120) + (pw * 9 / 120)+dw, dh+(ph * 88 / 300) + (pw * 9 / 60));

            if ((valueAnimator * 1.35F) < 4.1F)
                reused.setAlpha((int) ((valueAnimator * 1.35F - 3.1F) / 1.0F * 255.0F));
            else
                reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if(valueAnimator>2.8F) {

            reused = retrieveFace(mcontext);

            reused.setBounds(dw+(pw * 28 / 48) - (pw * 19 / 60), dh+(ph * 37 / 600), (pw * 28 / 48) + (pw * 19 / 60)+dw, dh+(ph * 37 / 600) + (pw * 19 / 30));

            if(valueAnimator<3.2F) {
                reused.setAlpha((int) ((valueAnimator - 2.8F) * 255.0F / 0.4F));
            } else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if(valueAnimator >4.5F) {

            //Name write
            paint.setColor(coloursOn[1]);

            if (valueAnimator < 4.9F) {
                paint.setAlpha((int) ((valueAnimator - 4.5F) * 255.0F / 0.4F));
            }
            else
                paint.setAlpha(255);

            paint.setTextSize(pw * 11 / 110);

            // shrink the name until it fits the card
            while(paint.measureText(cardName.toUpperCase())>pw*71/100) {
                // Each pass reduces the size by pw/110 until the upper-cased name is no wider than
                // 71% of pw. For example, pw=330 starts at 33 and steps down by 3.
                paint.setTextSize(paint.getTextSize()-pw/110 );
            }
            canvas.drawText(cardName.toUpperCase(), dw+(pw * 14 / 24) - (paint.measureText(cardName.toUpperCase()) / 2), dh+(ph * 55 / 100), paint);

            //OVERALL VALUE


            paint.setColor(coloursOn[0]);

            paint.setTextSize((pw * 9 / 55));
            canvas.drawText(String.valueOf(rating), dw+(pw * 17 / 120) - (paint.measureText(String.valueOf(rating)) / 2) , dh+(ph * 67 / 300), paint);

            //Rating values

            paint.setTextSize((pw * 11 / 110));
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), dw+(pw * 33 / 100) - (paint.measureText(String.valueOf(rating1)) / 2), dh+(ph * 129 / 200), paint);
            canvas.drawText(String.valueOf(rating2), dw+(pw * 33 / 100) - (paint.measureText(String.valueOf(rating2)) / 2), dh+(ph * 145 / 200), paint);
            canvas.drawText(String.valueOf(rating3), dw+(pw * 33 / 100) - (paint.measureText(String.valueOf(rating3)) / 2), dh+(ph * 161 / 200), paint);

            canvas.drawText(String.valueOf(rating4), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating4)) / 2), dh+(ph * 129 / 200), paint);
            canvas.drawText(String.valueOf(rating5), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating5)) / 2), dh+(ph * 145 / 200), paint);
            canvas.drawText(String.valueOf(rating6), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating6)) / 2), dh+(ph * 161 / 200), paint);

            paint.setTextSize(pw * 10 / 110);
            paint.setAlpha(200);

                //Rating labels
                if(!position.equals("GK")) {
                    canvas.drawText("PAC", dw+(pw * 79 / 200), dh+(ph * 257 / 400), paint);
                    canvas.drawText("SHO", dw+(pw * 79 / 200), dh+(ph * 289 / 400), paint);
                    canvas.drawText("PAS", dw+(pw * 79 / 200), dh+(ph * 321 / 400), paint);

                    canvas.drawText("DRI", dw+(pw * 142 / 200), dh+(ph * 257 / 400), paint);
                    canvas.drawText("DEF", dw+(pw * 142 / 200), dh+(ph * 289 / 400), paint);
                    canvas.drawText("PHY", dw+(pw * 142 / 200), dh+(ph * 321 / 400), paint);
                } else {
                    canvas.drawText("DIV", dw+(pw * 79 / 200), dh+(ph * 257 / 400), paint);
                    canvas.drawText("HAN", dw+(pw * 79 / 200), dh+(ph * 289 / 400), paint);
                    canvas.drawText("KIC", dw+(pw * 79 / 200), dh+(ph * 321 / 400), paint);

                    canvas.drawText("REF", dw+(pw * 142 / 200), dh+(ph * 257 / 400), paint);
                    canvas.drawText("SPE", dw+(pw * 142 / 200), dh + (ph * 289 / 400), paint);
                    canvas.drawText("POS", dw+(pw * 142 / 200), dh + (ph * 321 / 400), paint);
                }




            paint.setAlpha(255);

            //basic base

                paint.setTextSize((pw * 8 / 110));
                reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
                reused.setBounds(dw+(pw * 31 / 96), dh+(ph * 84 / 100), dw+(pw * 31 / 96) + (pw / 8), dh+(ph * 84 / 100) + (pw / 8));
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
                canvas.drawText("BASIC", dw+(pw * 19 / 40), dh+(ph * 90 / 100), paint);


                paint.setAlpha(255);

        }
    }
}
