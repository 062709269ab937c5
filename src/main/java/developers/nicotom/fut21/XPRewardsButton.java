/*
 * Draws a fixed tile whose text sizes and positions are fractions of BasicView's mwidth and
 * mheight, so it scales with the view. The bar's fill is scaled against the threshold of the level
 * read on that draw.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

/**
 * Club tile for the XP rewards: title, description, the XP image, the current level and a bar of
 * the XP gained towards the next level. The XP object is read from TinyDB on every draw.
 */
public class XPRewardsButton extends BasicView {
    TinyDB tinyDB;
    Drawable img;

    public XPRewardsButton(Context context) {
        super(context);
    }

    public XPRewardsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, the one used when inflating from XML, prepares tinyDB, img and
        // the background; onDraw reads the first two.
        tinyDB = new TinyDB(mcontext);
        img = ContextCompat.getDrawable(mcontext, R.drawable.xp_image);
        background = gray2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read on each draw, so any redraw shows the stored XP without a listener.
        XPObject xpObject = tinyDB.getXPObject();

        paint.setTextSize(mheight * 9 / 50);
        paint.setColor(blue1);
        canvas.drawText(mcontext.getString(R.string.xplevelrewards), mwidth / 50, mheight * 25 / 125, paint);
        paint.setTextSize(mheight / 10);
        paint.setColor(white);
        canvas.drawText(mcontext.getString(R.string.xpRewards_desc), mwidth / 50, mheight * 118 / 125, paint);

        // The image is a square of side half the height, centred at three quarters of the width.
        img.setBounds(mwidth * 3 / 4 - mheight / 4, mheight / 4, mwidth * 3 / 4 + mheight / 4, mheight * 3 / 4);
        img.draw(canvas);

        paint.setTextSize(mheight / 6);
        canvas.drawText(mcontext.getString(R.string.xprewards_level) + " " + xpObject.XPlevel, mwidth / 50, mheight / 2, paint);

        // The bar runs from 1/50 to 25/50 of the width; its filled part is capped at full.
        int needed = XPObject.xpthresholds(xpObject.XPlevel);
        // Multiplies before dividing to keep precision: a 500-wide view has a 240-long bar, and
        // 1500 of 2000 XP fills 1500·240/2000 = 180 of it. XP past the threshold fills it to 240.
        int filled = Math.min(xpObject.xp, needed) * (mwidth * 24 / 50) / needed;
        paint.setColor(blue3);
        // The full-length track is drawn first and the fill over it.
        canvas.drawRect(mwidth / 50, mheight * 60 / 100, mwidth * 25 / 50, mheight * 68 / 100, paint);
        paint.setColor(blue0);
        canvas.drawRect(mwidth / 50, mheight * 60 / 100, mwidth / 50 + filled, mheight * 68 / 100, paint);
        paint.setTextSize(mheight / 12);
        paint.setColor(white);
        // Shows the raw xp, which can exceed the threshold once the reward table is used up.
        canvas.drawText(xpObject.xp + " / " + needed + " XP", mwidth / 50, mheight * 78 / 100, paint);
    }
}
