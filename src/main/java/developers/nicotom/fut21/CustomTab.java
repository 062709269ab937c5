package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

/**
 * Home tab drawn by hand: the icon img above the label text, both blue while on is true and white
 * otherwise.
 */
public class CustomTab extends View {
    Context mcontext;
    Paint paint = new Paint();
    String text;
    int img;
    int height;
    int width;
    int white;
    int blue;
    boolean on = false;

    public CustomTab(Context context) {
        super(context);
        mcontext = context;
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        white = ContextCompat.getColor(mcontext, R.color.white);
        blue = ContextCompat.getColor(mcontext, R.color.lightblue21);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int colour = on ? blue : white;
        // The icon is a square of side half the height, centred, its top at a tenth of the height.
        if (img != 0) {
            Drawable icon = ContextCompat.getDrawable(mcontext, img);
            icon.setColorFilter(new PorterDuffColorFilter(colour, PorterDuff.Mode.MULTIPLY));
            icon.setBounds(width / 2 - height / 4, height / 10, width / 2 + height / 4, height * 6 / 10);
            icon.draw(canvas);
            icon.setColorFilter(null);
        }
        if (text != null) {
            paint.setColor(colour);
            paint.setTextSize(Math.min(height / 4, width * 6 / 40));
            canvas.drawText(text, width / 2 - paint.measureText(text) / 2, height * 9 / 10, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
