/*
 * Draws the retro draft menu button: a title, an image and a description, plus a top-right gauge
 * whose blue arc shows the best retro draft score stored in TinyDB.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class RetroDraftButton extends BasicView {

    TinyDB tinydb;

    public RetroDraftButton(Context context) {
        super(context);
    }

    public RetroDraftButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        tinydb = new TinyDB(mcontext);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // arc is a square of side mwidth/5 in the top-right corner. circle is inset by mwidth/40,
        // so it covers the middle of the arc and leaves a ring.
        RectF arc = new RectF(mwidth * 31 / 40, mheight / 40, mwidth * 39 / 40, mheight / 40 + mwidth / 5);
        RectF circle = new RectF(mwidth * 32 / 40, mheight / 40 + mwidth / 40, mwidth * 38 / 40, mheight / 40 + mwidth * 7 / 40);

        paint.setColor(gray2);
        // Angles run clockwise from three o'clock, so a start of 180 and a sweep of 180 give the
        // upper half.
        canvas.drawArc(arc, 180, 180, true, paint);

        paint.setColor(blue1);

        // Scores from 100 up fill the gauge proportionally with a sweep of (best-100)*180/100, so
        // 150 gives 90 degrees. Below 100 the sweep is 0.
        if (tinydb.getBestRetroDraft() >= 100)
            canvas.drawArc(arc, 180, (tinydb.getBestRetroDraft() - 100) * 180 / 100, true, paint);
        else
            canvas.drawArc(arc, 180, 0, true, paint);

        // The inner disc turns purple while pressed.
        if (down) paint.setColor(purple);
        else paint.setColor(gray1);
        canvas.drawArc(circle, 0, 360, true, paint);

        paint.setColor(white);
        paint.setTextSize(mheight / 14);
        // The label and the score are centred on 35/40 of the width, the middle of the gauge.
        canvas.drawText(getContext().getString(R.string.top_draft), mwidth * 35 / 40 - paint.measureText(getContext().getString(R.string.top_draft)) / 2, mheight / 40 + mwidth / 10 + mwidth / 21, paint);

        paint.setTextSize(mheight * 11 / 90);
        canvas.drawText(String.valueOf(tinydb.getBestRetroDraft()), mwidth * 35 / 40 - paint.measureText(String.valueOf(tinydb.getBestRetroDraft())) / 2, mwidth / 10 + mheight / 40, paint);

        paint.setTextSize(mheight * 11 / 70);
        paint.setColor(blue1);
        canvas.drawText(getContext().getString(R.string.retrodraft), mwidth / 50, mheight * 20 / 125, paint);

        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.retrodraft_img);
        image.setBounds(mwidth / 7, mheight * 10 / 50, mwidth * 6 / 7, mheight * 10 / 50 + mwidth * 5 / 14);
        image.draw(canvas);

        paint.setTextSize(mheight / 11);
        paint.setColor(white);
        canvas.drawText(getContext().getString(R.string.retrodraftdesc), mwidth / 50, mheight * 120 / 125, paint);
    }
}
