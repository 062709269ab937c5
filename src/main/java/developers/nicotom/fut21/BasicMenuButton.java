/*
 * Base menu-button view that fills its measured area pink while the pressed flag is set and white
 * otherwise. Subclasses call this onDraw first and then draw on top, reusing the shared paint,
 * context and colour fields loaded by the attribute-set constructor, and the mwidth and mheight
 * saved by onMeasure.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt21.R;

public class BasicMenuButton extends View {

    Paint paint;
    /**
     * Pressed state; it starts false and is read on every draw to pick the background colour.
     */
    boolean down;
    Context mcontext;
    String text;
    int mwidth;
    int mheight;

    int white;
    int black;
    int gray1;
    int gray2;
    int blue;
    int pink;


    /**
     * This constructor sets no context, font or colours, so the colour fields stay 0, which
     * Android treats as fully transparent.
     */
    public BasicMenuButton(Context context) {
        super(context);
        paint = new Paint();
        down=false;

    }

    public BasicMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        down=false;
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                "fonts/font19.otf"));
        paint.setAntiAlias(true);
        mcontext=context;
        white= ContextCompat.getColor(context,R.color.white);

        black= ContextCompat.getColor(mcontext,R.color.black);
        gray1=ContextCompat.getColor(mcontext,R.color.grayButton);
        gray2=ContextCompat.getColor(mcontext,R.color.gray2);
        blue=ContextCompat.getColor(mcontext,R.color.summaryBlue);
        pink=ContextCompat.getColor(mcontext,R.color.popuppink);


    }
    /**
     * Only stores the text; it does not request a redraw.
     */
    public void setText(String text){
        this.text=text;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if(down){paint.setColor(pink);}
        else{paint.setColor(white);}
        canvas.drawRect(0,0,mwidth, mheight,paint);



    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are taken as-is whatever the measure mode, and every drawing coordinate
        // scales from them.
        mwidth= MeasureSpec.getSize(widthMeasureSpec);
        mheight=MeasureSpec.getSize(heightMeasureSpec);
    }


}
