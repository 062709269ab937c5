/*
 * Draws, on top of what BasicMenuButton paints, a pink edge bar, the squad name, a rounded
 * chemistry track filled in blue in three stages, and a row of five stars. Every size and position
 * is a fraction of mwidth and mheight, so the whole layout scales with the view. Chemistry picks
 * one of three fill stages, and rating picks exactly one of six star bands.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt21.R;

/**
 * Menu button showing the active squad's name, a chemistry bar and a five-star rating row. Name,
 * rating and chemistry are read from TinyDB on every draw.
 */
public class ActiveSquadButton extends BasicMenuButton {

    /**
     * Set by the attribute constructor below, together with the three star drawables.
     */
    TinyDB tinyDB;
    Drawable starOutline, starHalf, star;

    public ActiveSquadButton(Context context) {
        super(context);
    }
    /**
     * The star drawables are loaded once here and shared by all five slots. Each draw below
     * therefore sets bounds first.
     */
    public ActiveSquadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinyDB = new TinyDB(context);
        starHalf = ContextCompat.getDrawable(mcontext, R.drawable.star_half);
        star = ContextCompat.getDrawable(mcontext, R.drawable.star);
        starOutline = ContextCompat.getDrawable(mcontext, R.drawable.star_outline);
    }
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // Replaces the inherited text on every draw with the squad name at the active index, so
        // the button shows squad changes on its next redraw.
        text = tinyDB.getSquadList().get(tinyDB.getActiveNum());

        paint.setColor(pink);
        // Integer sizes multiply before dividing, so small fractions of the view don't truncate to
        // zero.
        c.drawRect(0, mheight * 60/800, mwidth/80, mheight * 740/800, paint);
        // Text is 60% of the height tall, with its baseline at 580/800 of the height and its start
        // 1/40 of the width in.
        paint.setTextSize(mheight * 6/10);
        paint.setColor(black);
        if(text != null) {
            c.drawText(text, mwidth / 40, mheight * 580/800, paint);
        }
        int rating = tinyDB.getInt("rating");
        int chemistry = tinyDB.getInt("chemistry");
        // chemistry bar
        paint.setColor(gray1);

        // The track runs from 83/120 to 115/120 of the width, with round caps of radius 3/120.
        // rect2 and rect3 bound those caps.
        RectF rect4 = new RectF(mwidth * 83/120, mheight * 45/60-mwidth*3/120, mwidth * 115/120, mheight * 45/60+mwidth*3/120);
        RectF rect2 = new RectF(mwidth * 80/120, mheight * 45/60-mwidth*3/120, mwidth * 86/120, mheight * 45/60+mwidth*3/120);
        RectF rect3 = new RectF(mwidth * 112/120, mheight * 45/60-mwidth*3/120, mwidth * 118/120, mheight * 45/60+mwidth*3/120);


        // Gray background: round caps of radius 3/120 of the width centred at 83/120 and 115/120,
        // joined by rect4. Its centre sits at 3/4 of the height, which 45/60 also gives.
        c.drawCircle(mwidth * 83/120, mheight*3/4, mwidth*3/120, paint);
        c.drawRect(rect4, paint);
        c.drawCircle(mwidth * 115/120, mheight*3/4, mwidth*3/120, paint);
        paint.setColor(blue);
        // Chemistry 0 to 7 fills only the left cap, as an arc symmetric about 180 degrees. At 7, x
        // is 1 and the sweep is about 151 degrees.
        if (chemistry < 8) {
            double x = ((double)chemistry)/7;
            // At 3, x is 3/7 and sin x is about 0.416, so the arc starts near 142.6 degrees and
            // sweeps about 74.8. At 0 the sweep is 0 and nothing shows.
            c.drawArc(rect2, 180 - (float) Math.sin(x)*90, (float) Math.sin(x)*180, false, paint);
        }
        if (chemistry > 7 && chemistry < 94){
            // From 8 on, the left cap is filled as its full left half, angles 90 to 270, and a bar
            // grows from the cap's centre. At 50 with mwidth 1200, 43 * 32 * 1200 / 10320 is 160,
            // so the bar runs from 830 to 990 of the 1150 where the track ends.
            c.drawArc(rect2, 90, 180, false, paint );
            // (chemistry - 7) * 32 / 10320 is (chemistry - 7) / 86 of 32/120 of the width. So 93
            // ends exactly at 115/120, the right cap's centre.
            c.drawRect(mwidth * 83/120, mheight * 45/60 - mwidth*3/120, (mwidth * 83/120) + (((chemistry - 7)*32*mwidth)/10320), mheight * 45/60 + mwidth*3/120, paint);
        }
        if (chemistry > 93) {
            c.drawArc(rect2, 90, 180, false, paint);
            // The left half and the whole track are full; only the right cap still varies.
            c.drawRect(rect4, paint);
            // Above 93 the right cap's arc widens from its left half toward a full circle,
            // reaching start 0 and sweep 360 only when x is pi/2.
            double x = ((double)(chemistry - 93))/7;
            // At 100, x is 1 and sin x is about 0.841, so the arc starts near 14.3 degrees and
            // sweeps about 331.5, almost closing the right cap.
            c.drawArc(rect3, 90 - (float) Math.sin(x)*90, 180 + (float) Math.sin(x)*180, false, paint);
        }
        paint.setColor(white);
        paint.setTextSize(mheight/4);
        // The number is white, a quarter of the height tall, drawn from 83/120 of the width at a
        // baseline of 51/60 of the height, below the track.
        c.drawText(String.valueOf(chemistry), mwidth * 83/120, mheight * 51/60, paint);

        // star rating row
        int s1 = (mwidth*19/300);
        int s = (mwidth*2/3);
        // The top edge centres the stars on a quarter of the height.
        int y = mheight/4 - (s1/2);
        // The bands are contiguous, so exactly one runs: 1-61 half a star, 62 one, 63-64 one and a
        // half, 65-66 two, 67-68 two and a half, 69-70 three, 71-74 three and a half, 75-78 four,
        // 79-82 four and a half, 83 up five. Zero or below shows five outlines.
        if (rating < 62) {
            // In this band slot 0 is half a star from 1 to 61 and an outline otherwise; slots 1 to
            // 4 are always outlines.
            if (rating > 0) {
                starHalf.setBounds(s, y, s + s1, y + s1);
                starHalf.draw(c);
            } else {
                starOutline.setBounds(s, y, s + s1, y + s1);
                starOutline.draw(c);
            }
            starOutline.setBounds(s + s1, y, s + s1 * 2, y + s1);
            starOutline.draw(c);
            starOutline.setBounds(s + s1 * 2, y, s + s1 * 3, y + s1);
            starOutline.draw(c);
            starOutline.setBounds(s + s1 * 3, y, s + s1 * 4, y + s1);
            starOutline.draw(c);
            starOutline.setBounds(s + s1 * 4, y, s + s1 * 5, y + s1);
            starOutline.draw(c);

        }
        // Slot 0 is full, slot 1 is an outline at 62 and half at 63 and 64, and slots 2 to 4 are
        // outlines.
        if (rating > 61 && rating < 65) {
            star.setBounds(s, y, s + s1, y + s1);
            star.draw(c);
            if (rating == 62) {
                starOutline.setBounds(s + s1, y, s + s1 * 2, y + s1);
                starOutline.draw(c);
            } else {
                starHalf.setBounds(s + s1, y, s + s1 * 2, y + s1);
                starHalf.draw(c);
            }
            starOutline.setBounds(s + s1 * 2, y, s + s1 * 3, y + s1);
            starOutline.draw(c);
            starOutline.setBounds(s + s1 * 3, y, s + s1 * 4, y + s1);
            starOutline.draw(c);
            starOutline.setBounds(s + s1 * 4, y, s + s1 * 5, y + s1);
            starOutline.draw(c);

        }
        // Slots 0 and 1 are full, and slot 2 is half at 67 and 68 but an outline at 65 and 66.
        if (rating > 64 && rating < 69) {
            star.setBounds(s, y, s + s1, y + s1);
            star.draw(c);
            star.setBounds(s + s1, y, s + s1 * 2, y + s1);
            star.draw(c);
            if (rating > 66) {
                starHalf.setBounds(s + s1 * 2, y, s + s1 * 3, y + s1);
                starHalf.draw(c);
            } else {
                starOutline.setBounds(s + s1 * 2, y, s + s1 * 3, y + s1);
                starOutline.draw(c);
            }
            starOutline.setBounds(s + s1 * 3, y, s + s1 * 4, y + s1);
            starOutline.draw(c);
            starOutline.setBounds(s + s1 * 4, y, s + s1 * 5, y + s1);
            starOutline.draw(c);
        }
        // Three full stars; slot 3 is half above 70 and an outline at 69 and 70.
        if (rating > 68 && rating < 75) {
            star.setBounds(s, y, s + s1, y + s1);
            star.draw(c);
            star.setBounds(s + s1, y, s + s1 * 2, y + s1);
            star.draw(c);
            star.setBounds(s + s1 * 2, y, s + s1 * 3, y + s1);
            star.draw(c);
            if (rating > 70) {
                starHalf.setBounds(s + s1 * 3, y, s + s1 * 4, y + s1);
                starHalf.draw(c);
            } else {
                starOutline.setBounds(s + s1 * 3, y, s + s1 * 4, y + s1);
                starOutline.draw(c);
            }
            starOutline.setBounds(s + s1 * 4, y, s + s1 * 5, y + s1);
            starOutline.draw(c);
        }
        // Four full stars; slot 4 is half from 79.
        if (rating > 74 && rating < 83) {
            star.setBounds(s, y, s + s1, y + s1);
            star.draw(c);
            star.setBounds(s + s1, y, s + s1 * 2, y + s1);
            star.draw(c);
            star.setBounds(s + s1 * 2, y, s + s1 * 3, y + s1);
            star.draw(c);
            star.setBounds(s + s1 * 3, y, s + s1 * 4, y + s1);
            star.draw(c);
            if (rating > 78) {
                starHalf.setBounds(s + s1 * 4, y, s + s1 * 5, y + s1);
                starHalf.draw(c);
            } else {
                starOutline.setBounds(s + s1 * 4, y, s + s1 * 5, y + s1);
                starOutline.draw(c);
            }

        }
        // All five slots are drawn full.
        if (rating > 82) {
            star.setBounds(s, y, s + s1, y + s1);
            star.draw(c);
            star.setBounds(s + s1, y, s + s1 * 2, y + s1);
            star.draw(c);
            star.setBounds(s + s1 * 2, y, s + s1 * 3, y + s1);
            star.draw(c);
            star.setBounds(s + s1 * 3, y, s + s1 * 4, y + s1);
            star.draw(c);
            star.setBounds(s + s1 * 4, y, s + s1 * 5, y + s1);
            star.draw(c);
        }
    }
}
