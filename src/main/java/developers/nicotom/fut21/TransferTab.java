/*
 * Tab label that paints its own text in the app font, centred horizontally with the baseline at
 * two-thirds of the height. The text is blue when on is set and white otherwise.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabItem;

import developers.nicotom.nt21.R;

public class TransferTab extends TabItem {
    Context mcontext;
    Paint paint=new Paint();
    String text;
    int height;
    int width;
    int white;
    int blue;
    boolean on=false;
    public TransferTab(Context context) {
        this(context, null);
    }

    public TransferTab(Context context, AttributeSet attrs) {
        super(context,attrs);
        mcontext=context;
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/font19.otf"));
        paint.setAntiAlias(true);
        white= ContextCompat.getColor(mcontext,R.color.white);
        blue=ContextCompat.getColor(mcontext,R.color.lightblue21);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text size is 15% of the tab width, for example 60 px on a 400 px tab.
        paint.setTextSize(width*6/40);
        // Nothing is drawn until text is set.
        if(text!=null) {
            if (on)
                paint.setColor(blue);
            else
                paint.setColor(white);
            canvas.drawText(text,width/2-paint.measureText(text)/2,height*20/30,paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement is replaced by the exact spec sizes, whatever the spec mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width=MeasureSpec.getSize(widthMeasureSpec);
        height=MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);
    }
}
