/*
 * Draws the rewards for one rank: a title, a purple-tinted band along the bottom, and a coin
 * amount, a reward pack and a points amount stacked down the centre. setRank stores the rank and
 * redraws. onDraw maps the rank to a row of OnlineDraftObject.rankRewards and reads three values
 * from it, and coinString formats the amounts with comma thousands separators.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class RankRewardsView2 extends BasicView {

    Drawable flavour;
    int rank;

    public RankRewardsView2(Context context) {
        super(context);
    }

    public RankRewardsView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        // flavour is loaded only in this constructor, yet onMeasure and onDraw both use it.
        flavour = ContextCompat.getDrawable(mcontext, R.drawable.flavour21);
        PackStoreActivity.Pack.setHashmap(mcontext);
    }

    public void setRank(int r) {
        rank = r;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(blue1);
        paint.setTextSize(mheight/12);
        canvas.drawText(mcontext.getString(R.string.reward),
                mwidth/2 - paint.measureText(mcontext.getString(R.string.reward))/2, mheight/11,
                paint);
        // The multiply tint is cleared right after drawing so the drawable is left untinted.
        flavour.setColorFilter(new PorterDuffColorFilter(purple, PorterDuff.Mode.MULTIPLY));
        flavour.draw(canvas);
        flavour.setColorFilter(null);

        Drawable coins = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
        // A square icon of side mwidth/3, centered horizontally at height mheight*6/30; its amount
        // is drawn mheight/18 below its bottom edge.
        coins.setBounds(
                (int)mwidth/2 - mwidth/6, (int)mheight*6/30 - mwidth/6,
                mwidth/2 + mwidth/6, mheight*6/30 + mwidth/6);
        coins.draw(canvas);

        paint.setColor(white);
        paint.setTextSize(mheight/16);
        // Each group of five ranks shares a row: ranks 1 to 5 read row 0, and ranks 6 to 10 read
        // row 1. Column 1 is the coin amount, column 2 the pack key and column 0 the amount under
        // the points icon. Rank 0, the default before setRank, also reads row 0, because -1/5
        // truncates to 0 in Java.
        canvas.drawText(coinString(OnlineDraftObject.rankRewards[(rank-1)/5][1]),
                mwidth/2 - paint.measureText(coinString(OnlineDraftObject.rankRewards[(rank-1)/5][1]))/2,
                mheight*6/30 + mwidth/6 + mheight/18, paint);

        // The pack key must exist in Pack.packs. Its drawable_2 image is drawn in a box
        // mwidth*18/84 wide and mwidth/3 tall, with the pack name below it.
        PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(OnlineDraftObject.rankRewards[(rank-1)/5][2]);
        Drawable packDrawable = ContextCompat.getDrawable(mcontext, pack.drawable_2);
        packDrawable.setBounds(mwidth/2 - mwidth*9/84, mheight*12/30, mwidth/2 + mwidth*9/84, mheight*12/30 + mwidth/3);
        packDrawable.draw(canvas);
        paint.setTextSize(mheight/22);
        canvas.drawText(pack.name, mwidth/2 - paint.measureText(pack.name)/2, mheight*12/30 + mwidth/3 + mheight/18, paint);

        Drawable fut_points = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_big);
        fut_points.setBounds(
                (int)mwidth/2 - mwidth/6, (int)mheight*49/60 - mwidth/6,
                mwidth/2 + mwidth/6, mheight*49/60 + mwidth/6);
        fut_points.draw(canvas);
        paint.setTextSize(mheight/16);
        canvas.drawText(coinString(OnlineDraftObject.rankRewards[(rank-1)/5][0]),
                mwidth/2 - paint.measureText(coinString(OnlineDraftObject.rankRewards[(rank-1)/5][0]))/2,
                mheight*49/60 + mwidth/6 + mheight/18, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A full-width band at the bottom, with a height of 27/48 of the width.
        flavour.setBounds(0, mheight - mwidth*27/48, mwidth, mheight);

    }

    /**
     * Inserts a comma before each trailing group of three digits by recursing on the leading part:
     * 1234567 becomes coinString("1234") + ",567", which becomes "1,234,567".
     */
    String coinString(int i) {
        String s = String.valueOf(i);
        if(s.length() < 4)return s;
        else return coinString(s.substring(0, s.length()-3)) + "," + s.substring(s.length()-3);
    }

    String coinString(String s) {
        if(s.length() < 4)return s;
        else return coinString(s.substring(0, s.length()-3)) + "," + s.substring(s.length()-3);
    }
}
