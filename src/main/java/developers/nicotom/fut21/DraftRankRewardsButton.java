/*
 * Draws a rank-rewards tile on top of whatever BasicView draws: a blue title near the top, a white
 * description near the bottom and a pack image in the middle. All sizes and positions scale with
 * the view's mwidth and mheight.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class DraftRankRewardsButton  extends BasicView {
    Drawable pack;
    public DraftRankRewardsButton(Context context){
        super(context);
    }
    public DraftRankRewardsButton(Context context, AttributeSet attrs){
        super(context, attrs);
        // The pack drawable is loaded only in this two-argument constructor, and onDraw uses it on
        // every draw.
        pack = ContextCompat.getDrawable(mcontext, R.drawable.gold_pack);
    }
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        paint.setTextSize(mheight / 6);
        paint.setColor(blue1);
        canvas.drawText(getContext().getString(R.string.rank_rewards), mwidth / 50, mheight / 5, paint);

        paint.setTextSize(mheight / 8);
        paint.setColor(white);
        canvas.drawText(getContext().getString(R.string.rank_rewards_desc), mwidth / 50, 117 * mheight / 125, paint);


        // The pack box is centred on the view, mheight/2 tall and 18*mheight/56 wide, so it scales
        // with height only; for example, mheight 112 gives a box 36 wide and 56 tall around the
        // centre.
        pack.setBounds(mwidth / 2 - 9 * mheight / 56, mheight / 2 - mheight / 4, mwidth/ 2 + 9 * mheight / 56, mheight/ 2 + mheight / 4);
        pack.draw(canvas);
    }
}
