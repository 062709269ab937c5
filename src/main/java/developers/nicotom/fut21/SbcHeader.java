/*
 * Draws a white header bar with a centred title and a back arrow on its left, and closes the
 * hosting activity when a tap is released on the arrow. onMeasure captures the layout size, and
 * that size drives every coordinate in onDraw and onTouchEvent, so all positions scale with the
 * bar's height.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class SbcHeader extends View{

    int width,height;
    Context mcontext;
    int white, black;
    Paint paint = new Paint();
    int blue;
    String text;

    public SbcHeader(Context context) {
        super(context);
    }

    public SbcHeader(Context context, AttributeSet attrs){
        super(context,attrs);
        // The font and colours are loaded here. The stored context is later cast to Activity on
        // tap, so the view must sit inside an Activity.
        mcontext = context;
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        white = ContextCompat.getColor(mcontext, R.color.white);
        black = ContextCompat.getColor(mcontext, R.color.black);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Hit box around the arrow, scaled by height: for a 100 px bar, x runs from 22 to
                // 69 (12 + 57) and y from 20 to 80.
                if(x >= height*22/100 && x <= height/8+height*57/100 && y >= height/5 && y <= height*4/5) {
                    Player.removeReference(null);
                    ((Activity) mcontext).finish();
                }
                break;
        }

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(white);
        canvas.drawRect(0,0,width,height, paint);

        paint.setColor(black);
        // The text is 40% of the bar height. It is centred horizontally by subtracting half its
        // measured width, with the baseline at two thirds of the height.
        paint.setTextSize(height*8/20);
        if(text != null) canvas.drawText(text, (width*10/20)-(paint.measureText((text))/2f), height*2/3, paint);

        paint.setColor(black);
        Path pathBack = new Path();
        pathBack.moveTo(height*57/100,height/5);
        pathBack.lineTo(height*22/100,height/2);
        pathBack.lineTo(height*57/100,height*4/5);
        // The paint's default fill style fills this triangle. The white copy, shifted right by
        // height/8, then covers most of it and leaves a black chevron.
        canvas.drawPath(pathBack,paint);
        pathBack.reset();
        pathBack.moveTo(height*57/100+height/8,height/5);
        pathBack.lineTo(height*22/100+height/8,height/2);
        pathBack.lineTo(height*57/100+height/8,height*4/5);
        paint.setColor(white);
        canvas.drawPath(pathBack,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

}
