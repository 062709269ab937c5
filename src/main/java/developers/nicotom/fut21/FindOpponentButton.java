/*
 * Draws a fixed button face from string resources: a blue1 title near the top, a white description
 * near the bottom and an earth icon in the centre, all sized from the view's height.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class FindOpponentButton extends BasicView {

    TinyDB tinydb;
    Drawable earth;

    public FindOpponentButton(Context context) {
        super(context);
    }
    /**
     * Loads the earth drawable once, so onDraw only sets its bounds.
     */
    public FindOpponentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinydb=new TinyDB(context);
        earth=ContextCompat.getDrawable(mcontext,R.drawable.earth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The title uses text size mheight/6 with its baseline at mheight/5; the description's
        // baseline sits at 117/125 of the height.
        paint.setTextSize(mheight/6);
        paint.setColor(blue1);
        canvas.drawText(getContext().getString(R.string.find_opp),
                mwidth/50,mheight/5,paint);
        paint.setTextSize(mheight/8);
        paint.setColor(white);
        canvas.drawText(getContext().getString(R.string.find_opp_desc),
                mwidth/50,mheight*117/125,paint);
        // The icon is a square of side mheight/2 centred in the view; a 400 by 200 view gives
        // bounds 150, 50, 250, 150.
        earth.setBounds(mwidth/2-mheight/4,
                mheight/2-mheight/4,
                mwidth/2+mheight/4,
                mheight/2+mheight/4);
        earth.draw(canvas);
    }
}
