/*
 * Replaces TransferTab's drawing with a tinted icon and a centred label, both coloured by the on
 * flag.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Home tab drawn by hand: a TransferTab with the icon img above the label text, both blue while on
 * is true and white otherwise.
 */
public class CustomTab extends TransferTab {
    /**
     * A drawable resource id; 0 draws no icon.
     */
    int img;

    public CustomTab(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int colour = on ? blue : white;
        // The icon is a square of side half the height, centred, its top at a tenth of the height.
        if (img != 0) {
            Drawable icon = ContextCompat.getDrawable(mcontext, img);
            // MULTIPLY scales each pixel's colour by the tint, so a white icon takes the tint
            // exactly.
            icon.setColorFilter(new PorterDuffColorFilter(colour, PorterDuff.Mode.MULTIPLY));
            icon.setBounds(width / 2 - height / 4, height / 10, width / 2 + height / 4, height * 6 / 10);
            icon.draw(canvas);
            // Cleared after drawing, since the drawable may share state with other uses of the
            // same resource.
            icon.setColorFilter(null);
        }
        if (text != null) {
            paint.setColor(colour);
            // The smaller of a quarter of the height and 6/40 of the width: 200 wide by 160 high
            // gives min(40, 30) = 30.
            paint.setTextSize(Math.min(height / 4, width * 6 / 40));
            // Centred horizontally on the measured text width, with its baseline at 9/10 of the
            // height.
            canvas.drawText(text, width / 2 - paint.measureText(text) / 2, height * 9 / 10, paint);
        }
    }
}
