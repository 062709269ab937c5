/*
 * Draws a draft-mode tile on a canvas. A half-circle gauge in the top-right corner fills according
 * to the stored best draft score, and a knob inside it turns purple while pressed and gray
 * otherwise. The best score, labels, a draft image and a description are drawn around it. Every
 * position and size is a fraction of the inherited mwidth and mheight, so the tile scales with the
 * view.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class DraftButton extends BasicView {

    TinyDB tinydb;

    public DraftButton(Context context) {
        super(context);
    }

    public DraftButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinydb = new TinyDB(mcontext);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gauge box runs from 31/40 to 39/40 of the width and is width/5 tall, so it is a
        // square width/5 on each side; sweeping 180 degrees from angle 180 gives its upper half
        // circle.
        RectF fullrect = new RectF(mwidth*31/40, mheight/40, mwidth*39/40, mheight/40+mwidth/5);
        // The knob box is inset by width/40 on every side of the gauge box, leaving a square 6/40
        // of the width across that shares the gauge's centre.
        RectF knobrect = new RectF(mwidth*32/40, (mheight/40)+(mwidth/40), mwidth*38/40, (mheight/40)+(mwidth*7/40));

        paint.setColor(gray2);
       canvas.drawArc(fullrect,  180, 180, true, paint);
        paint.setColor(blue1);
        // Scores below 100 leave the gauge empty. From 100 upward the integer sweep is
        // (score-100)*180/100 degrees, so 150 gives 90 degrees (half the arc) and 200 fills it.
        if (tinydb.getBestDraft() >= 100) {
            canvas.drawArc(fullrect, 180, (tinydb.getBestDraft()-100) * 180 / 100, true, paint);
        }else {
            canvas.drawArc(fullrect, 180,0, true, paint);
        }
        if (down){
            paint.setColor(purple);}
        else{paint.setColor(gray1);}
        canvas.drawArc(knobrect,  0, 360, true, paint);

        paint.setColor(white);
        paint.setTextSize(mheight/14);
        // Text is centred on x = 35/40 of the width, which is the gauge's centre column, by
        // subtracting half its measured width.
        canvas.drawText(getContext().getString(R.string.top_draft), mwidth*35/40 - paint.measureText(getContext().getString(R.string.top_draft))/2, (mheight/40)+(mwidth/10)+(mwidth/21), paint);

        paint.setTextSize((mheight*11/90));
        canvas.drawText(String.valueOf(tinydb.getBestDraft()), mwidth*35/40 - paint.measureText(String.valueOf(tinydb.getBestDraft()))/2, mwidth/10+(mheight/40), paint);

        paint.setTextSize((mheight*11/70));
        paint.setColor(blue1);
        canvas.drawText(getContext().getString(R.string.offlinedraft), mwidth/50, mheight*20/125, paint);
        Drawable d = ContextCompat.getDrawable(mcontext,R.drawable.draft_img);
        // The image spans 1/7 to 6/7 of the width and is 5/14 of the width tall, starting just
        // below the title.
        d.setBounds(mwidth/7, mheight*10/50, mwidth*6/7, mheight*10/50+mwidth*5/14);
        d.draw(canvas);

        paint.setTextSize((mheight/11));
        paint.setColor(white);
        canvas.drawText(getContext().getString(R.string.draft_desc), mwidth/50, mheight*120/125, paint);

    }
}
