/*
 * Draws the online draft menu button. The parts are a purple-tinted decoration at the lower right
 * and a half-disc gauge in the top-right corner whose blue sweep tracks the best online draft
 * score stored in TinyDB. A smaller concentric disc shows that score under a label, followed by a
 * title and, if it fits, a description. The inner disc turns purple while down is set, and
 * onMeasure sizes and centres rankView from the measured dimensions.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class OnlineDraftButton extends BasicView {

    RankView rankView;
    TinyDB tinydb;

    public OnlineDraftButton(Context context) {
        super(context);
    }

    /**
     * Only this inflation constructor sets the gray background and creates tinydb, which onDraw
     * reads on every pass.
     */
    public OnlineDraftButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = gray2;
        tinydb = new TinyDB(mcontext);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable lines = ContextCompat.getDrawable(mcontext,R.drawable.flavour21);
        lines.setColorFilter(new PorterDuffColorFilter(purple, PorterDuff.Mode.MULTIPLY));
        lines.setBounds(mwidth/3,mheight-18*mwidth/48,mwidth,mheight);
        lines.draw(canvas);
        // The filter is reset after drawing so the purple tint is not left on the drawable.
        lines.setColorFilter(null);

        // Both rectangles are squares in width units, mwidth/5 and 3mwidth/20 across, and share a
        // centre at 35/40 of the width, so the score disc sits inside the gauge.
        RectF rankOval = new RectF(mwidth*31/40,mheight/40,mwidth*39/40,mheight/40+mwidth/5);
        RectF best = new RectF(mwidth*32/40,mheight/40 + mwidth/40,mwidth*38/40,mheight/40+mwidth*7/40);

        paint.setColor(gray1);
        // Start angle 180 with a positive sweep runs clockwise from the left through the top, so
        // the gray background is the upper half-disc.
        canvas.drawArc(rankOval,180,180,true,paint);

        paint.setColor(blue1);
        // Scores from 100 upward fill the gauge proportionally with integer maths: 150 gives 90
        // degrees (half the gauge), 155 gives 99, and 200 fills all 180. Below 100 the sweep is
        // zero.
        if(tinydb.getBestOnlineDraft() >= 100) {
            canvas.drawArc(rankOval,180,(tinydb.getBestOnlineDraft()-100)*180/100, true,paint);
        } else {
            canvas.drawArc(rankOval,180,0, true,paint);
        }

        if(down) {
            paint.setColor(purple);
        } else {
            paint.setColor(gray2);
        }
        canvas.drawArc(best,0,360,true,paint);

        paint.setColor(white);
        paint.setTextSize(mheight / 17);
        canvas.drawText(getContext().getString(R.string.top_draft),
                mwidth*35/40 - paint.measureText(getContext().getString(R.string.top_draft))/2,
                mheight/40 + mwidth/10 + mwidth / 24, paint);
        paint.setTextSize(mheight / 10);
        canvas.drawText(String.valueOf(tinydb.getBestOnlineDraft()),mwidth*35/40 - paint.measureText(String.valueOf(tinydb.getBestOnlineDraft()))/2,mwidth/10+mheight/40,paint);

        paint.setTextSize(mheight / 8);
        paint.setColor(blue1);
        canvas.drawText("DRAFT BATTLES",mwidth/50,mheight*20/125,paint);

        paint.setTextSize(mheight / 15);
        paint.setColor(white);
        // The description is skipped entirely rather than clipped when its measured width reaches
        // the view width.
        if(paint.measureText(getContext().getString(R.string.onlinedraftdesc)) < mwidth)
            canvas.drawText(getContext().getString(R.string.onlinedraftdesc), mwidth/50, mheight*120/125, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // rankView must already be assigned when measuring happens. It is given a width of half
        // the height and offset by mwidth/2 minus a quarter of the height, which centres it
        // horizontally.
        rankView.setWidth(mheight/2);
        rankView.setOffset(mwidth/2 - mheight/4,mheight/4);
    }
}
