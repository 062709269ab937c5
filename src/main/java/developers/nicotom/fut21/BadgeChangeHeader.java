/*
 * Custom view that paints a white header strip with a back chevron and, when a touch is released
 * inside the chevron's area, calls Player.removeReference(null) and finishes the hosting Activity.
 * onMeasure stores the size that both onDraw and onTouchEvent scale every coordinate from, so the
 * drawn chevron and its hit box stay aligned. The touch handler casts the context kept by the
 * attribute-set constructor, so the view is expected to be inflated from a layout inside an
 * Activity.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt21.R;

public class BadgeChangeHeader extends View {

    Paint paint;
    Context mcontext;
    int height;
    int width;
    RectF rect1;
    RectF rect2;
    int animValue;

    int white;
    int black;
    int gray;
    int blue;

    public BadgeChangeHeader(Context context) {
        super(context);
        paint = new Paint();
    }


    public BadgeChangeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        mcontext=context;
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        white= ContextCompat.getColor(mcontext,R.color.white);

        black= ContextCompat.getColor(mcontext,R.color.black);
        gray=ContextCompat.getColor(mcontext,R.color.gray1);
        blue=ContextCompat.getColor(mcontext,R.color.summaryBlue);

        ListsAndArrays.setHashes();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //backbutton
        paint.setColor(white);
        canvas.drawRect(0,0,width,height,paint);
        paint.setColor(black);
        paint.setTextSize(8*height/20);
        paint.setColor(black);
        Path path=new Path();

        // Black triangle with its tip at 22% of the height and its arms at 57%, from 1/5 to 4/5 of
        // the height; with height 100 the points are (57,20), (22,50) and (57,80). The default
        // fill style fills the open path as if it were closed.
        path.moveTo(height*57/100,height/5);
        path.lineTo(height*22/100,height/2);
        path.lineTo(height*57/100,4*height/5);
        canvas.drawPath(path,paint);
        path.reset();

        // The same triangle shifted right by height/8 (12 for height 100) and painted white covers
        // most of the black one, leaving only a left-edge strip that reads as a chevron.
        path.moveTo(height*57/100+height/8,height/5);
        path.lineTo(height*22/100+height/8,height/2);
        path.lineTo(height*57/100+height/8,4*height/5);
        paint.setColor(white);
        canvas.drawPath(path,paint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width= MeasureSpec.getSize(widthMeasureSpec);
        height=MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int)event.getX();
        int y = (int)event.getY();

        if (event.getAction() == MotionEvent.ACTION_UP){
            // Hit box runs from the black tip to the right edge of the white triangle; with height
            // 100 that is x 22 to 69 and y 20 to 80.
            if(x>=22*height/100 && x<=57*height/100+height/8 && y>=height/5 && y<=4*height/5){
                Player.removeReference(null);
                ((Activity)mcontext).finish();

            }
        }
        // Returning true for every event consumes ACTION_DOWN, which Android requires before it
        // delivers the later ACTION_UP of the same gesture.
        return true;
    }

}
