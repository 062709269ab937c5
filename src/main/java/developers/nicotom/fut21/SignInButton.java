/*
 * Draws the base menu button and then adds a "LOG IN" label with a square logo at its left edge.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt21.R;

public class SignInButton extends BasicMenuButton {
    public SignInButton(Context context) {
        super(context);
    }

    public SignInButton(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        paint.setColor(black);
        paint.setTextSize(mheight/2);
        canvas.drawText("LOG IN", mheight+mwidth/40, mheight*54/80, paint);
        // The logo is an mheight square at the left, and the text starts at mheight + mwidth/40 so
        // it clears the logo.
        Drawable logo = ContextCompat.getDrawable(mcontext, R.drawable.logo);
        logo.setBounds(0, 0, mheight, mheight);

        logo.draw(canvas);
    }
}
