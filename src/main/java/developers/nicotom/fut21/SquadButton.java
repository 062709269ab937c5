/*
 * Draws a button over whatever BasicView draws: a blue-tinted image anchored to the lower-right
 * area and the text label in blue near the top-left. The constructor that takes attributes also
 * creates a TinyDB and loads three star drawables.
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

public class SquadButton extends BasicView {
    public SquadButton(Context context) {
        super(context);
    }

    /**
     * The star drawables and TinyDB are set up only when the view is built with attributes, as
     * when it is inflated from XML.
     */
    public SquadButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        tinyDB=new TinyDB(context);
        starHalf = ContextCompat.getDrawable(this.mcontext, R.drawable.star_half);
        star = ContextCompat.getDrawable(this.mcontext, R.drawable.star);
        starOutline = ContextCompat.getDrawable(this.mcontext, R.drawable.star_outline);



        }

    TinyDB tinyDB;
    Drawable starHalf, star, starOutline;
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        // The drawable is fetched on every draw. The tint is removed after drawing so the drawable
        // is not left in its tinted state.
        Drawable show = ContextCompat.getDrawable(this.mcontext, R.drawable.flavour21_2);
        show.setColorFilter(new PorterDuffColorFilter(blue1, PorterDuff.Mode.MULTIPLY));
        // The image spans from a third of the width to the right edge and rises mwidth*18/48 above
        // the bottom. For example, mwidth 480 and mheight 300 give the box 160,120 to 480,300.
        show.setBounds(mwidth/3, mheight -mwidth*18/48, mwidth, mheight);
        show.draw(canvas);
        show.setColorFilter(null);

        // The text size is an eighth of the height, and the baseline sits at 20/125 of it. For
        // example, mheight 250 gives size 31 and baseline 40, with x at mwidth/60.
        paint.setTextSize(mheight/8);
        paint.setColor(blue1);

        canvas.drawText(text, mwidth/60, mheight*20/125, paint);

    }
}
