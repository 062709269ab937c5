/*
 * Paints a white strip with the stored coin and points balances from TinyDB. Each number gets
 * comma grouping and a small icon to its left. onMeasure saves the width and height in w and h,
 * and onDraw takes every coordinate from them, so a measure pass must run before drawing. Colours,
 * font and TinyDB are set up only in the two-argument constructor.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class PackCoinHeader extends View {
    /**
     * w and h hold the size from the last onMeasure. They stay 0 until measuring happens.
     */
    int white, gray, black, w ,h;
    Paint paint = new Paint();
    TinyDB tinyDB;
    Context mcontext;
    public PackCoinHeader(Context context) {
        super(context);
    }
    public PackCoinHeader(Context context, AttributeSet attr){
        super (context, attr);
        tinyDB = new TinyDB(context);
        mcontext = context;
        white = ContextCompat.getColor(context, R.color.white);
        gray = ContextCompat.getColor(mcontext, R.color.gray1);
        black = ContextCompat.getColor(mcontext, R.color.black);
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        //Background
        paint.setColor(white);
        canvas.drawRect(0,0,w,h, paint);

        // The text size is half the strip height, and the baselines at h*2/3 put the digits in the
        // lower part of the strip.
        paint.setTextSize(h/2);
        paint.setColor(black);
        //Coins and points
        String coins, points;
        coins = coinString(String.valueOf(tinyDB.getCoins()));
        points = coinString(String.valueOf(tinyDB.getPoints()));
        //Draw Coins
        canvas.drawText(coins, w*54/100,h*2/3, paint);
        Drawable coin_small = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        // The coin icon spans 48% to 52% of the width and w/50 above and below the vertical
        // centre, so it is a square of side w/25. The coin text begins just right of it, at 54%.
        coin_small.setBounds(w*48/100,h/2-w/50,w*52/100,h/2+w/50);
        coin_small.draw(canvas);
        //Draw Points
        canvas.drawText(points, w*83/100,h*2/3, paint);
        Drawable points_small = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_small);
        points_small.setBounds(w*77/100,h/2-w/50,w*81/100,h/2+w/50);
        points_small.draw(canvas);

    }

    /**
     * Recursively puts a comma before each group of three digits, counting from the right.
     * Example: "1234567" becomes coinString("1234") + ",567", which is "1,234" + ",567", giving
     * "1,234,567". A string shorter than four characters comes back unchanged.
     */
    String coinString(String coins){
        if (coins.length()<4) return coins;
        return coinString(coins.substring(0,coins.length()-3))+","+coins.substring(coins.length()-3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the spec sizes directly, whatever the spec mode. super.onMeasure then sets the
        // measured dimensions.
        w = MeasureSpec.getSize(widthMeasureSpec);
        h = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
