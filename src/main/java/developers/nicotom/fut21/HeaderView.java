/*
 * Custom view that draws the profile header strip: a grey square holding the club badge, then a
 * darker panel with the club name, club player count, level, an XP progress bar, and coin and
 * points balances with their icons. onMeasure derives the layout sizes from the measured height
 * and width: padding, panelWidth, radius and the two cap rectangles. onDraw reads fresh values
 * from TinyDB on each draw, so an invalidated header shows whatever is stored at that moment.
 * Drawing relies on onMeasure having run first, which the view framework does before onDraw.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class HeaderView extends View
{
    Context mcontext;
    TinyDB tinyDB;
    Paint paint;
    RectF rect1, rect2;

    /**
     * Layout metrics are set in onMeasure; badge, level, xp and xpNeeded are overwritten from
     * storage at the start of every onDraw.
     */
    int height, width, padding, panelWidth, radius, badge, level, xp, xpNeeded;
    int white, black, gray, gray2, gray3, blue, blue2;
    String clubName;

    public HeaderView(Context context)
    {
        super(context);
        paint = new Paint();
    }

    public HeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint = new Paint();
        this.mcontext = context;

        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/font19.otf"));
        paint.setAntiAlias(true);

        white = ContextCompat.getColor(mcontext, R.color.white);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray = ContextCompat.getColor(mcontext, R.color.gray1);
        gray2 = ContextCompat.getColor(mcontext, R.color.popupwhite);
        gray3 = ContextCompat.getColor(mcontext, R.color.gray21_1);
        blue = ContextCompat.getColor(mcontext, R.color.lightblue21);
        blue2 = ContextCompat.getColor(mcontext, R.color.blue21);

        tinyDB = new TinyDB(mcontext);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // These values are reloaded on every draw rather than cached, so a redraw picks up coins,
        // XP or club changes saved elsewhere.
        badge=tinyDB.getBadgeInt();
        clubName=tinyDB.getClubName();
        XPObject xpObject = tinyDB.getXPObject();
        level = xpObject.XPlevel;
        xp = xpObject.xp;
        // xpNeeded is the threshold for the current level and is the denominator of the progress
        // ratio below.
        xpNeeded = XPObject.xpthresholds(level);

        paint.setColor(gray);
        // The left square is height by height for the badge; the panel then runs from x=height to
        // x=panelWidth, so panelWidth acts as an absolute right edge, not a width added to height.
        canvas.drawRect(0, 0, height, height, paint);
        paint.setColor(gray3);
        canvas.drawRect(height, 0, panelWidth, height, paint);

        // A badge value of 0 means none is set, so the square stays plain grey.
        if (badge != 0) {
            Drawable drawable = MyApplication.getBadgeImg(badge,this);
            drawable.setBounds(padding/2, padding/2, height - padding/2,height - padding/2);
            drawable.draw(canvas);
        }

        if (!clubName.equals(""))
        {
            paint.setColor(white);
            paint.setTextSize(height*9/30);
            canvas.drawText(clubName, padding/2 + height, height/3, paint);
        }

        paint.setTextSize(height*8/30);
        paint.setColor(gray2);
        String name1 = mcontext.getString(R.string.level)+" ";
        canvas.drawText(name1, padding/2 + height, height*20/30, paint);

        Drawable coinDrawableS = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        // The coin icon is about 4/60 of panelWidth wide and tall, centred at 43/60 of height;
        // with width 1000 and height 100 it spans x 227–256 and y 57–85.
        coinDrawableS.setBounds(padding+height+panelWidth*16/60,height*43/60-2*panelWidth/60,padding+height+panelWidth*20/60, height*43/60+2*panelWidth/60);
        coinDrawableS.draw(canvas);

        Drawable pointsDrawableS = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_small);
        pointsDrawableS.setBounds(padding+height+panelWidth*34/60,height*43/60-2*panelWidth/60,padding+height+panelWidth*38/60, height*43/60+2*panelWidth/60);
        pointsDrawableS.draw(canvas);

        Drawable fut20_gold_nif_small_back = ContextCompat.getDrawable(mcontext, R.drawable.fut20_gold_nif_small_back);
        fut20_gold_nif_small_back.setBounds(padding+height+panelWidth*34/60,height*15/60-942*panelWidth/24000,padding+height+panelWidth*38/60, height*15/60+942*panelWidth/24000);
        fut20_gold_nif_small_back.draw(canvas);

        // Labels sit at 20/30 of height with their values at 28/30 below them, starting at 21/60
        // and 39/60 of panelWidth, just right of each icon.
        canvas.drawText(mcontext.getString(R.string.coins), padding + height+panelWidth*21/60, height*20/30, paint);
        canvas.drawText("NT "+mcontext.getString(R.string.points), padding+height+panelWidth*39/60, height*20/30, paint);

        paint.setTextSize(height*9/30);
        canvas.drawText(coinString(String.valueOf(tinyDB.getCoins())), padding + height+panelWidth*21/60, height*28/30, paint);
        canvas.drawText(coinString(String.valueOf(tinyDB.getPoints())), padding+height+panelWidth*39/60, height*28/30, paint);

        // The level number is placed right after the label by measuring the label with the current
        // paint, whose text size is now 9/30 of height.
        canvas.drawText(String.valueOf(level), padding / 2 + height + paint.measureText(mcontext.getString(R.string.level) + " "), height*20/30, paint);

        paint.setColor(white);
        // The club player count goes in the top row of the right column and is thousands-separated
        // like the balances.
        canvas.drawText(coinString(String.valueOf(tinyDB.getMyClubPlayers().size())), padding+height+panelWidth*39/60, height/3, paint);

        paint.setColor(blue2);
        // The empty track is two half-discs, the left one sweeping 90–270° and the right one
        // 270–90°, joined by a rectangle 13/60 of panelWidth long at the track centre y =
        // height*25/30.
        canvas.drawArc(rect1, 90,180,true,paint);
        canvas.drawArc(rect2, 270,180,true,paint);
        canvas.drawRect(padding / 2 + height+radius, height*25/30 - radius, padding / 2 + height + panelWidth*13/60 + radius,height*25/30 + radius,paint);

        // XP progress scaled to 0..150: left cap 0-10, bar 10-140, right cap 140-150
        paint.setColor(blue);
        // This uses integer scaling: with xp 300 and xpNeeded 1000, xpT is 45, which falls in the
        // bar case, and the bar extends (45-10)*13*panelWidth/7800; at xpT 140 that gives
        // 130*13/7800 = 13/60 of panelWidth, the full bar.
        int xpT = xp*150/xpNeeded;
        // The left cap fills symmetrically around its 180° point: xpT 5 starts at 135° and sweeps
        // 90°, and xpT 10 sweeps the whole half from 90°; with useCenter false each partial arc is
        // a chord segment.
        if(xpT<=10) canvas.drawArc(rect1, 180-xpT*90/10,xpT*180/10,false,paint);
        if(xpT>10 && xpT<=140)
        {
            canvas.drawArc(rect1,90,180,false,paint);
            canvas.drawRect(padding / 2 + height+radius, height*25/30 - radius, padding / 2 + height + radius + (xpT-10)*13*panelWidth/7800, height*25/30 + radius,paint);
        }
        if(xpT>140)
        {
            canvas.drawArc(rect1,90,180,false,paint);
            canvas.drawRect(padding / 2 + height+radius, height*25/30 - radius, padding / 2 + height + radius + panelWidth*13/60, height*25/30 + radius,paint);
            // The right cap grows from its left edge: xpT 145 starts at 45° and sweeps 270°,
            // leaving only the rightmost segment empty, and xpT 150 starts at 0° and sweeps 360°,
            // a full disc.
            canvas.drawArc(rect2,90-(xpT-140)*90/10,180+(xpT-140)*180/10,false,paint);
        }
    }

    /**
     * Inserts a comma every three digits from the right by recursing on all but the last three
     * characters: "1234567" becomes coinString("1234")+",567", which gives "1,234"+",567" =
     * "1,234,567"; strings under four characters come back unchanged.
     */
    String coinString(String value)
    {
        if (value.length() < 4)
            return value;
        else return(coinString(value.substring(0,value.length()-3))+","+value.substring(value.length()-3));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes are taken straight from the specs whatever their mode, after super has set the
        // measured dimension.
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);

        padding =height/10;
        panelWidth = width*44/100;

        // For example, width 1000 and height 100 give padding 10, panelWidth 440 and radius 7;
        // rect1 is (105,76,119,90) and rect2 runs from 200 to 214, so both caps are centred on y
        // 83.
        radius = panelWidth / 60;
        rect1 = new RectF(padding/2 + height,height*25/30-radius,padding/2 + height+radius*2,height*25/30 + radius);
        rect2 = new RectF(padding/2 + height + panelWidth*13/60,height*25/30 - radius,padding/2 + height+panelWidth*13/60+radius*2,height*25/30 + radius);
    }
}
