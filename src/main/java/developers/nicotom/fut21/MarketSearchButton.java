/*
 * Draws a menu tile for searching the transfer market, with a tinted search icon and a status line
 * that show whether the market is connected. All sizes and positions are scaled from the view's
 * width and height. The drawing code reads the connected flag, and setConnected changes that flag
 * and triggers a redraw.
 */
package developers.nicotom.fut21;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import developers.nicotom.nt21.R;

public class MarketSearchButton extends BasicMenuButton {
    int pink2,green,red;
    boolean connected = false;
    TinyDB tinyDB;
    public MarketSearchButton(Context context) {
        super(context);
    }
    public MarketSearchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tinyDB = new TinyDB(mcontext);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        pink2 = ContextCompat.getColor(mcontext,R.color.transferPink);
        green = ContextCompat.getColor(mcontext,R.color.green4);
        red = ContextCompat.getColor(mcontext,R.color.red4);
        Drawable background = ContextCompat.getDrawable(mcontext, R.drawable.flavour_1);
        // The background is centred vertically and its height follows the width, not the height:
        // each half is mwidth*3411/12700, so a width of 1270 gives 341 pixels above and below the
        // middle.
        background.setBounds(mwidth/20,(4*mheight)/8-(mwidth*3411)/12700,(19*mwidth)/20,(4*mheight)/8+(mwidth*3411)/12700);
        background.draw(canvas);
        paint.setColor(pink);
        canvas.drawRect(0,30*mheight/800,mwidth/100,300*mheight/800,paint);
        paint.setTextSize(mheight/5);
        paint.setColor(black);

        canvas.drawText(mcontext.getString(R.string.search_market), mwidth/50, 235*mheight/800, paint);
        Drawable search = ContextCompat.getDrawable(mcontext,R.drawable.search);
        // The icon tint, the text colour and the status string all depend on this flag; the two
        // branches differ only in colour, text and its horizontal start.
        if(!connected){
            search.setColorFilter(red, PorterDuff.Mode.MULTIPLY);
            paint.setColor(red);
            paint.setTextSize(mheight/9);
            canvas.drawText(mcontext.getString(R.string.not_connected), 28*mwidth/40, 35*mheight/40, paint);
        }else{
            search.setColorFilter(green, PorterDuff.Mode.MULTIPLY);
            paint.setColor(green);
            paint.setTextSize(mheight/9);
            canvas.drawText(mcontext.getString(R.string.connected), 30*mwidth/40, 35*mheight/40, paint);
        }
        // The icon is a square of side mheight/2, centred at three quarters of the width and
        // halfway down.
        search.setBounds(3*mwidth/4-mheight/4,mheight/2-mheight/4,3*mwidth/4+mheight/4,mheight/2+mheight/4);
        search.draw(canvas);
        // The filter is cleared after drawing so the tint set above does not stay on the drawable.
        search.setColorFilter(null);
        paint.setTextSize(mheight/8);
        paint.setColor(gray2);
        canvas.drawText(mcontext.getString(R.string.find_players), mwidth/50, 117*mheight/125, paint);
    }
    public void setConnected(boolean connected){
        // Calling invalidate only on a real change avoids redrawing when the same state is
        // reported again.
        if(this.connected!=connected){
            this.connected = connected;
            invalidate();
        }
    }


}
