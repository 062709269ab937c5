/*
 * Tile view built on BasicView that draws a tinted background graphic, a title, a description and
 * the badge stored in TinyDB. The stored badge is read on every draw, so invalidating the view is
 * enough to show a new choice.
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

public class ChangeBadgeButton extends BasicView{
    PlayerDatabase db;
    TinyDB tinyDB;
    RectF rect;

    public ChangeBadgeButton(Context context) {
        super(context);
    }

    public ChangeBadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.db = MyApplication.get21PlayersDb();
        tinyDB = new TinyDB(mcontext);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable flavour = ContextCompat.getDrawable(mcontext, R.drawable.flavour21_2);
        // The drawable is tinted only for this draw, and the filter is cleared afterwards.
        flavour.setColorFilter(new PorterDuffColorFilter(blue1, PorterDuff.Mode.MULTIPLY));
        // Lower-right area: for a 480x250 view it spans x 160 to 480 and y 70 to 250.
        flavour.setBounds(mwidth/3, mheight - 18*mwidth/48, mwidth, mheight);
        flavour.draw(canvas);
        flavour.setColorFilter(null);

        paint.setTextSize(mheight*9/50);
        paint.setColor(blue1);
        canvas.drawText(mcontext.getString(R.string.change_badge), mwidth/50, mheight*25/125, paint);
        paint.setTextSize(mheight/10);
        paint.setColor(white);
        canvas.drawText(mcontext.getString(R.string.changelogodesc), mwidth/50, 118*mheight/125, paint);
        int bInt = tinyDB.getBadgeInt();
        // A stored id of 0 draws no badge.
        if(bInt!=0){
            Drawable ivLogoMask = MyApplication.getBadgeImg(bInt, this);
            // Square with side 80*mheight/125, centred at three quarters of the width and half the
            // height; for 480x250 it is 160 px across, centred on (360, 125).
            ivLogoMask.setBounds(3*mwidth/4- 40*mheight/125, mheight/2 - 40*mheight/125, 3*mwidth/4+ 40*mheight/125, mheight/2 + 40*mheight/125);
            ivLogoMask.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes become the measured size directly, without calling super.
        mwidth= MeasureSpec.getSize(widthMeasureSpec);
        mheight= MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(mwidth, mheight);
    }
}
