/*
 * Draws the seasons menu tile from the saved season, which it reads through TinyDB on every
 * onDraw. The tile shows the division title, a record icon and text, games remaining, a row of
 * coloured result squares for recent form, and a points bar with promotion, relegation and
 * projected-points markers. All sizes are fractions of mwidth and mheight, so the layout scales
 * with the view. Only the two-argument constructor sets up tinyDb and the colours that onDraw
 * uses.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class SeasonsButton extends BasicView{
    int red, green;
    SeasonObject sObj;
    TinyDB tinyDb;
    public SeasonsButton(Context context) {
        super(context);
    }

    public SeasonsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinyDb = new TinyDB(mcontext);
        background = gray2;
        green = ContextCompat.getColor(mcontext, R.color.green2);
        red = ContextCompat.getColor(mcontext, R.color.red4);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The season is reread on each draw, so the tile shows whatever TinyDB currently stores.
        sObj = tinyDb.getSeason();
        paint.setTextSize(mheight/9);
        paint.setColor(blue1);
        canvas.drawText(mcontext.getString(R.string.division) + " " + sObj.division, mwidth/30, mheight*21/125, paint);
        Drawable img = ContextCompat.getDrawable(mcontext, R.drawable.record);
        // The icon is a square mwidth*7/100 on a side, and its bottom edge sits at mheight*22/125,
        // just below the division text baseline at 21/125.
        img.setBounds(mwidth*72/100, mheight*22/125 - mwidth*7/100, mwidth*72/100 + mwidth*7/100, mheight*22/125 + 0);
        img.draw(canvas);
        paint.setTextSize(mheight/17);
        paint.setColor(white);
        canvas.drawText(mcontext.getString(R.string.record), mwidth*80/100, mheight*14/125, paint);
        String record = tinyDb.getRecord();
        paint.setColor(white);
        paint.setTextSize(mheight/15);
        canvas.drawText(record, mwidth*80/100, mheight*23/125, paint);
        paint.setColor(white);
        paint.setTextSize(mheight/13);
        canvas.drawText(mcontext.getString(R.string.form), mwidth/30, mheight*47/50, paint);
        canvas.drawText(mcontext.getString(R.string.games_remaining), mwidth/30, mheight*40/50, paint);
        paint.setColor(white);
        // The count starts after the measured width of the label plus a space, so it follows the
        // label whatever its translated length.
        canvas.drawText(String.valueOf(sObj.gamesLeft), mwidth/30 + paint.measureText(mcontext.getString(R.string.games_remaining) + " "), mheight*40/50, paint);
        String f = sObj.getForm();
        // Form squares start after the measured form label, and each is size wide with margin
        // between, so square i begins at x + (size+margin)*i. With mwidth 1700, size is 100 and
        // margin is 8, so square 2 starts at x+216.
        int x = mwidth/30 + (int)paint.measureText(mcontext.getString(R.string.form) +" ");
        int margin = mwidth/200;
        int size = mwidth/17;
        paint.setTextSize(mheight/13-0);
        for (int i=0; i<f.length(); i++) {
            // A letter other than W, D or L leaves the paint white from the previous step, which
            // gives a white square.
            if (f.substring(i,i+1).equals("W")) paint.setColor(green);
            if (f.substring(i,i+1).equals("D")) paint.setColor(gray1);
            if (f.substring(i,i+1).equals("L")) paint.setColor(red);
            canvas.drawRect(x + (size+margin)*i, mheight*47/50-size+mheight/100, x + (size+margin)*i+size, mheight*47/50+mheight/100, paint);
            paint.setColor(white);
            // Centres the letter in its square by subtracting half its measured width from the
            // square's midpoint.
            canvas.drawText(f.substring(i,i+1), x + (size+margin)*i + size/2 - paint.measureText(f.substring(i,i+1))/2, mheight*47/50, paint);
        }
        // division points bar
        paint.setColor(gray1);
        canvas.drawRect(mwidth/30, mheight/2-mheight/8, mwidth*29/30, mheight/2+mheight/8, paint);
        paint.setColor(purple);
        // Points map to x as mwidth/30 + points*28*mwidth/900, so 30 points reach the bar's end at
        // mwidth*29/30. With mwidth 900, the bar spans 30 to 870, and 15 points fill it up to 450.
        canvas.drawRect(mwidth/30, mheight/2-mheight/8, mwidth/30 + sObj.divisionPoints*28*mwidth/900, mheight/2+mheight/8, paint);
        // The dash pattern of 10 on and 20 off is set on the shared paint and applies to the
        // threshold and projected lines that follow.
        paint.setPathEffect(new DashPathEffect(new float[] {10, 20}, 0));
        paint.setStrokeWidth(mwidth/150);
        paint.setTextSize(mheight/16);
            // The relegation line from divisionThresholds[division][1] is drawn only for divisions
            // below 10, while the promotion line from index [0] is always drawn.
            if (sObj.division<10) {
                paint.setColor(red);
                canvas.drawLine(mwidth/30 + sObj.divisionThresholds[sObj.division][1]*28*mwidth/900, mheight/2-mheight*14/80, mwidth/30 + sObj.divisionThresholds[sObj.division][1]*28*mwidth/900, mheight/2+mheight*12/80, paint);
                img = ContextCompat.getDrawable(mcontext, R.drawable.down_triangle);
                img.setColorFilter(new PorterDuffColorFilter(red, PorterDuff.Mode.MULTIPLY));
                img.setBounds(mwidth/30 + sObj.divisionThresholds[sObj.division][1]*28*mwidth/900 - mwidth/50, mheight/2-mheight*15/80 - mwidth/25, mwidth/30 + sObj.divisionThresholds[sObj.division][1]*28*mwidth/900 + mwidth/50, mheight/2-mheight*15/80);
                img.draw(canvas);
            }
            paint.setColor(green);
            canvas.drawLine(mwidth/30 + sObj.divisionThresholds[sObj.division][0]*28*mwidth/900, mheight/2-mheight*14/80, mwidth/30 + sObj.divisionThresholds[sObj.division][0]*28*mwidth/900, mheight/2+mheight*12/80, paint);
            img = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);
            img.setColorFilter(new PorterDuffColorFilter(green, PorterDuff.Mode.MULTIPLY));
            img.setBounds(mwidth/30 + sObj.divisionThresholds[sObj.division][0]*28*mwidth/900 - mwidth/50, mheight/2-mheight*15/80 - mwidth/25, mwidth/30 + sObj.divisionThresholds[sObj.division][0]*28*mwidth/900 + mwidth/50, mheight/2-mheight*15/80);
            img.draw(canvas);
        //projected points
            if (sObj.gamesPlayed > 0) {
                int projectedPts = sObj.getProjectedPoints();
                paint.setColor(gray0);
                canvas.drawLine(mwidth / 30 + projectedPts * 28 * mwidth / 900, mheight / 2 - mheight * 14 / 80, mwidth / 30 + projectedPts * 28 * mwidth / 900, mheight / 2 + mheight * 12 / 80, paint);
            }
        // points
        paint.setTextSize(mheight/12);
        paint.setColor(white);
        canvas.drawText(sObj.divisionPoints + " pts", mwidth/30 + mwidth/60, mheight/2 + mheight/26, paint);
    }
}
