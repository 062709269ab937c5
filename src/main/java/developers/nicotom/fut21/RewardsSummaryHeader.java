/*
 * Draws a header bar that fills its measured size with white, centres the xpRewards title, and
 * draws two chevron paths sized from the view's height. Lifting a finger inside the chevrons' box
 * finishes the hosting activity, which requires the view's context to be an Activity. onMeasure
 * records width and height, and the drawing and the hit test both read those values.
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

public class RewardsSummaryHeader extends View {
    Paint paint= new Paint();
    int width, height;
    int white, black, gray, blue;

    Context mcontext;

    public RewardsSummaryHeader(Context context) {
        super(context);

    }

    /**
     * This is the only constructor that stores mcontext, loads the font, resolves the colours and
     * calls ListsAndArrays.setHashes(); inflating from XML uses this two-argument form.
     */
    public RewardsSummaryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext= context;
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),  "fonts/font19.otf"));
        paint.setAntiAlias(true);
        white = ContextCompat.getColor(mcontext, R.color.white);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray = ContextCompat.getColor(mcontext, R.color.gray1);
        blue = ContextCompat.getColor(mcontext, R.color.summaryBlue);

        ListsAndArrays.setHashes();


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // hit is the x coordinate. The tappable box matches the arrows' extent, so a height of 100
        // gives x from 22 to 69 and y from 20 to 80.
        int hit= (int) event.getX();
        int y= (int) event.getY();

        // FINGER HAS BEEN LIFTED FROM SCREEN
        if(event.getAction() == MotionEvent.ACTION_UP) {

            // tap on the back arrows closes the activity
            if (hit >= height*22/100 && hit <= height*57/100 + height/8 && y>=height/5 && y<= height*4/5) {

                ((Activity)mcontext).finish();

            }

        }

        // Consumes every event, so the ACTION_UP of a gesture reaches this view.
        return true;
    }

    @Override
    protected void onDraw(final Canvas canvas) {


        paint.setColor(white);

        canvas.drawRect(0,0, width, height, paint);




        paint.setColor(black);
        // The title is 40% of the height, with its baseline at two-thirds of the height, and is
        // centred by subtracting half its measured width from the middle.
        paint.setTextSize(height*8/20);


        canvas.drawText(getContext().getString(R.string.xpRewards), width*10/20-paint.measureText(getContext().getString(R.string.xpRewards))/2, height*2/3, paint);

        paint.setColor(black);

        // With the paint's default fill style, each three-point path fills as a triangle pointing
        // left; the second triangle sits height/8 further right and is drawn in white.
        Path path= new Path();
        path.moveTo(height*57/100,height/5);
        path.lineTo(height*22/100,height/2);
        path.lineTo(height*57/100,height*4/5);

        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(height*57/100+height/8,height/5);
        path.lineTo(height*22/100+height/8,height/2);
        path.lineTo(height*57/100+height/8,height*4/5);
        paint.setColor(white);
        canvas.drawPath(path, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sizes are taken straight from the measure specs as given by the parent.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }
}
