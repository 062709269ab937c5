/*
 * Base custom view that loads the shared font and the app colour palette in init, stores its
 * measured size and fills its whole area with one colour. Subclasses draw on top of this fill
 * using paint, mwidth, mheight and the colour fields.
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

public class BasicView extends View {
    Context mcontext;
    Paint paint = new Paint();
    int mwidth;
    int mheight;
    String text;
    /**
     * Pressed state: when true, onDraw fills with purple instead of background. BasicView itself
     * never sets it.
     */
    boolean down = false;
    /**
     * Fill colour for the idle state; init sets it to gray1.
     */
    int background;
    int white, white2, white3, black, gray0, gray1, gray2, blue0, blue1, blue2, blue3, blue4, purple, purple2, pink, pink2;

    public BasicView(Context context) {
        super(context);
        init(context);
    }

    public BasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this, so every instance has the font, anti-aliasing and all colours
     * set before its first draw.
     */
    public void init(Context context) {
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        mcontext = context;
        white = ContextCompat.getColor(context, R.color.white);
        white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
        white3 = ContextCompat.getColor(mcontext, R.color.whiteBar);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray0 = ContextCompat.getColor(mcontext, R.color.gray1);
        gray1 = ContextCompat.getColor(mcontext, R.color.gray21_1);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray21_2);
        blue0 = ContextCompat.getColor(mcontext, R.color.skyblue21);
        blue1 = ContextCompat.getColor(mcontext, R.color.lightblue21);
        blue2 = ContextCompat.getColor(mcontext, R.color.blue21);
        blue3 = ContextCompat.getColor(mcontext, R.color.darkblue21);
        blue4 = ContextCompat.getColor(mcontext, R.color.darkblue21_2);
        purple = ContextCompat.getColor(mcontext, R.color.purple21);
        purple2 = ContextCompat.getColor(mcontext, R.color.purple21_2);
        pink = ContextCompat.getColor(mcontext, R.color.pink21);
        pink2 = ContextCompat.getColor(mcontext, R.color.pink21_2);
        background = gray1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (down)
            paint.setColor(purple);
        else paint.setColor(background);
        canvas.drawRect(0, 0, mwidth, mheight, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are stored as given, whatever the measure mode, and onDraw uses them as
        // the fill bounds.
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mheight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Only stores the text; BasicView draws no text itself.
     */
    public void setText(String txt){
        text = txt;
    }
}
