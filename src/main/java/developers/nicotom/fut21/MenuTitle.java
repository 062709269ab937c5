/*
 * Title bar view that draws its text in blue on a gray2 background, which only the XML constructor
 * sets.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class MenuTitle extends BasicView {

    public MenuTitle(Context context) {
        super(context);
    }

    public MenuTitle(Context context, AttributeSet attributeset ) {
        super(context,attributeset);
        background=gray2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(mheight*6/10);
        paint.setColor(blue1);
        // Text is 60% of the height, with its baseline at 72.5% of the height and a left inset of
        // 1/40 of the width.
        if(text!=null) canvas.drawText(text,mwidth/40,580*mheight/800,paint);
    }


}
