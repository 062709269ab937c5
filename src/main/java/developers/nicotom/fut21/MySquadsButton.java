/*
 * Draws the my-squads button: the base view first, then a blue title near the top and a white
 * description near the bottom, both left-aligned at a sixtieth of the width, with text sizes
 * scaled to the height.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import developers.nicotom.nt21.R;

public class MySquadsButton extends BasicView {

    public MySquadsButton(Context context){
        super(context);


    }


    public MySquadsButton(Context context, AttributeSet attrs){

        super(context,attrs);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTextSize(mheight * 11 / 40);
        paint.setColor(blue1);
        canvas.drawText(mcontext.getString(R.string.my_squads), mwidth / 60, mheight*10 / 30, paint);

        paint.setTextSize(mheight / 5);
        paint.setColor(white);
        canvas.drawText(mcontext.getString(R.string.my_squads_desc), mwidth / 60, mheight * 114/125, paint);
    }


}
