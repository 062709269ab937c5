/*
 * Custom panel that draws the player's draft rank progress: a bar filling toward the wins needed,
 * a text line with the wins still needed, coloured boxes for recent results, the win streak, the
 * overall record, and the boost count. setValues copies the numbers from an OnlineDraftObject;
 * onMeasure builds the fixed track and cap shapes and places the separate RankView badge; onDraw
 * builds the progress shape and paints everything. Layout uses the view size in integer fractions,
 * so positions scale with mwidth and mheight.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class OnlineDraftRankView extends BasicView {
    Path trackPath;
    Path progressPath;
    Path capPath;

    String record;
    String form;
    int streak;
    int wins;
    int winsNeeded;
    int rank;
    int prestige;

    RankView rankView;

    TinyDB tinydb;

    int green;
    int red;

    public OnlineDraftRankView(Context context) {
        super(context);
    }
    /**
     * Layout-inflation constructor; colours, tinydb and the gray background are set only here.
     */
    public OnlineDraftRankView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        this.green = ContextCompat.getColor(mcontext,R.color.green2);
        this.red = ContextCompat.getColor(mcontext,R.color.red4);

        tinydb = new TinyDB(mcontext);

        background = gray2;
    }

    /**
     * Must run before the first draw, since onDraw divides by winsNeeded and reads form. The host
     * calls invalidate afterwards to repaint.
     */
    public void setValues(OnlineDraftObject onlineDraftObject){

        this.rank = onlineDraftObject.rank;
        this.prestige = onlineDraftObject.prestige;
        this.wins = onlineDraftObject.currentRankWins;
        this.winsNeeded = onlineDraftObject.winsNeeded();
        this.record = onlineDraftObject.record();
        this.form = onlineDraftObject.getForm();
        this.streak = onlineDraftObject.getStreak();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        paint.setColor(blue1);
        paint.setTextSize(mheight/10);

        canvas.drawText(getContext().getString(R.string.RANK)+":",mwidth/30,mheight/5,paint);

        int pathHeight = mheight/3;

        progressPath = new Path();

        progressPath.moveTo(mwidth/30,mheight/2-pathHeight/2);

        // Bar length is wins/winsNeeded of 28/30 of the width, multiplied before dividing to keep
        // integer precision. With mwidth 300, wins 2, winsNeeded 4: 10 + 2·28·300/120 = 150, and a
        // full bar ends at 290, matching the track's right edge at mwidth·29/30.
        progressPath.lineTo(mwidth/30+ wins *28*mwidth/(winsNeeded*30),mheight/2-pathHeight/2);

        progressPath.lineTo(mwidth/30+ wins *28*mwidth/(winsNeeded*30),mheight/2+pathHeight/2);

        progressPath.lineTo(mwidth/30,mheight/2+pathHeight/2);

        progressPath.lineTo(mwidth/30,mheight/2-pathHeight/2);


        // Paint order matters: gray track, purple progress on top, then the cap triangle in the
        // background colour over the right end, giving the bar a slanted tip.
        paint.setColor(gray1);
        canvas.drawPath(trackPath,paint);
        paint.setColor(purple);
        canvas.drawPath(progressPath,paint);
        paint.setColor(gray2);
        canvas.drawPath(capPath,paint);

        paint.setTextSize(mwidth/12);
        paint.setColor(white);

        if(wins == 1) {
            canvas.drawText(wins+" "+getContext().getString(R.string.WIN), mwidth*3/60, mheight/2+mwidth/24, paint);
        }
        else{
            canvas.drawText(wins+" "+getContext().getString(R.string.WINS), mwidth*3/60, mheight/2+mwidth/24, paint);
        }

        // Remaining wins are drawn as winsNeeded minus wins.
        String winsNeededString = getContext().getString(R.string.winsneeded) + ": " + String.valueOf(winsNeeded-wins);

        paint.setColor(white);
        paint.setTextSize(mwidth/18);
        canvas.drawText(winsNeededString,mwidth/30,mheight/2+pathHeight/2+mheight/10,paint);

        String formString = getContext().getString(R.string.form);

        canvas.drawText(formString,mwidth/30,mheight/2+pathHeight/2+mheight*2/10,paint);

        String streakString = getContext().getString(R.string.WINStreak) + " ";
        canvas.drawText(streakString,mwidth/30,mheight/2+pathHeight/2+mheight*3/10,paint);
        canvas.drawText(String.valueOf(streak),mwidth/30+paint.measureText(getContext().getString(R.string.WINStreak)),mheight/2+pathHeight/2+mheight*3/10,paint);

        // Form boxes start after the "form" label plus a space; box i sits at formStartX + i·(size
        // + gap). With mwidth 400 that is size 20 and gap 4, so boxes start 24 px apart.
        int formStartX = (int) (mwidth/30+paint.measureText(getContext().getString(R.string.form)+" "));
        int formSquareSize = mwidth/20;
        int gap = mwidth/100;

        paint.setTextSize(mwidth/20);
        for(int i=0;i<form.length();i++){

            String res = form.substring(i,i+1);

            // W is green, D gray and L red; each letter is drawn in white, centred in its box.
            if(res.equals("W")){paint.setColor(green);}
            if(res.equals("D")){paint.setColor(gray1);}
            if(res.equals("L")){paint.setColor(red);}

            canvas.drawRect(formStartX+i*(formSquareSize+gap),mheight/2+pathHeight/2+mheight*2/10-formSquareSize*9/10,formStartX+i*(formSquareSize+gap)+formSquareSize,mheight/2+pathHeight/2+mheight*2/10+formSquareSize/10,paint);
            paint.setColor(white);
            canvas.drawText(res,(formStartX+i*(formSquareSize+gap))+formSquareSize/2-paint.measureText(res)/2, mheight/2+pathHeight/2+mheight*2/10 ,paint);

        }

        Drawable drawable = ContextCompat.getDrawable(mcontext,R.drawable.record);
        drawable.setBounds(mwidth-mwidth*30/100,mheight*22/125-mwidth*7/100,mwidth-mwidth*30/100+mwidth*7/100,mheight*22/125);
        drawable.draw(canvas);

        paint.setTextSize(mheight/15);
        paint.setColor(white);
        canvas.drawText(getContext().getString(R.string.record), mwidth-mwidth*22/100, mheight*14/125,paint);

        paint.setColor(white);
        paint.setTextSize(mheight/13);
        canvas.drawText(record,mwidth-mwidth*22/100,mheight*23/125,paint);

        Drawable drawable2 = ContextCompat.getDrawable(mcontext,R.drawable.plus30);
        drawable2.setBounds(mwidth-mwidth*53/100,mheight*22/125-mwidth*8/100,mwidth-mwidth*53/100+mwidth*9/100,mheight*22/125+mwidth*1/100);
        drawable2.draw(canvas);

        paint.setColor(white);

        paint.setTextSize(mheight/10);

        // Shows ∞ for unlimited boosts, otherwise the stored count.
        if(tinydb.unlimitedBoosts()){
            paint.setTextSize(mheight/8);
            canvas.drawText("∞",mwidth-mwidth*43/100,mheight*20/125,paint);
        }
        else {
            canvas.drawText(String.valueOf(tinydb.getBoosts()), mwidth - mwidth * 43 / 100, mheight * 20 / 125, paint);
        }
    }

    @Override
    protected void onMeasure (int widthMeasureSpec, int   heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Track and cap depend only on the view size, so they are built here rather than on every
        // draw; onDraw needs both paths.
        int pathHeight = mheight/3;

        trackPath = new Path();

        trackPath.moveTo(mwidth/30,mheight/2-pathHeight/2);

        trackPath.lineTo(mwidth*29/30,mheight/2-pathHeight/2);

        trackPath.lineTo(mwidth*29/30,mheight/2+pathHeight/2);

        trackPath.lineTo(mwidth/30,mheight/2+pathHeight/2);

        trackPath.lineTo(mwidth/30,mheight/2-pathHeight/2);

        capPath = new Path();

        // Right-angled triangle on the track's right edge, pathHeight/2 wide at the bottom and
        // narrowing to a point at the top.
        capPath.moveTo(mwidth*29/30,mheight/2-pathHeight/2);

        capPath.lineTo(mwidth*29/30,mheight/2+pathHeight/2);

        capPath.lineTo(mwidth*29/30-pathHeight/2,mheight/2+pathHeight/2);

        capPath.lineTo(mwidth*29/30,mheight/2-pathHeight/2);

        // Sizes the badge to 9/30 of the height and offsets it by 6/30 of the width; rankView must
        // be assigned before measurement.
        rankView.setWidth(mheight*9/30);
        rankView.setOffset(mwidth*6/30,mheight/60);


    }
}
