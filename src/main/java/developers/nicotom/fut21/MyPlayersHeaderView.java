/*
 * Draws the title bar of the collection screens: a back arrow, a centred title, and a ring at the
 * right showing owned out of all players, which fills in over 700 ms after the view is created.
 * Activities set club, league, year or text for the title and numOwned and numOfPlayers for the
 * ring, then invalidate. Tapping the arrow area finishes the hosting activity.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

public class MyPlayersHeaderView extends BasicView {

    int numOfPlayers, numOwned;
    int club, league;
    int animValue;
    String text;
    int year = 21;

    RectF rect1, rect2;

    public MyPlayersHeaderView(Context context) {
        super(context);

    }


    public MyPlayersHeaderView(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Only this constructor, which layout inflation uses, fills the lookup tables and starts
        // the ring animation.
        ListsAndArrays.setHashes();

        ValueAnimator animator = ValueAnimator.ofInt(0, 20);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(700);
        animator.addUpdateListener(animation -> {

            animValue = (int) animation.getAnimatedValue();

            // Each tick redraws, so the ring grows in 20 linear steps.
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        // tapping the back arrow closes the screen
        if (event.getAction() == MotionEvent.ACTION_UP)

            if (x >= mheight*22/100 && x <= mheight*57/100+ mheight/8 && y >= mheight/5 && y <= mheight*4/5) {
                // The hit box covers the arrow: x from 22/100 of the height to 57/100 plus 1/8 of
                // it, y between 1/5 and 4/5 of the height.
                Player.removeReference(null);
                ((Activity)mcontext).finish();
            }

        // Every event is consumed, so a touch that ends outside the arrow does nothing.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {


        //BACKGROUND
        paint.setColor(white);
        canvas.drawRect(0, 0, mwidth, mheight, paint);



        paint.setColor(black);
        paint.setTextSize(mheight * 8 / 20);
        // For the title, club takes priority over league, and league over the plain text.
        if (club != 0) {
            canvas.drawText(ListsAndArrays.clubHash.get(club) + " " + year, (mwidth * 10 / 20) - paint.measureText(ListsAndArrays.clubHash.get(club) + " " + year) / 2, (int) (mheight * 2 / 3), paint);
        } else if (league != 0) {
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1] + " " + year, (mwidth * 10 / 20)-paint.measureText(ListsAndArrays.leagueHash.get(league)[1] + " " + year) / 2, (int) (mheight * 2 / 3), paint);
        } else if (text != null) {
            canvas.drawText(text, (mwidth * 10 / 20) - paint.measureText(text)/2 , (int) (mheight * 2 / 3), paint);
        }

        paint.setColor(black);

        Path borderPath = new Path();
        borderPath.moveTo(mheight*57/100, mheight/5);
        borderPath.lineTo(mheight*22/100, mheight/2);
        borderPath.lineTo(mheight*57/100, mheight*4/5);

        canvas.drawPath(borderPath, paint);
        borderPath.reset();

        // A copy of the chevron, shifted right by mheight/8, is drawn in white over the black one.
        borderPath.moveTo(mheight*57/100 + mheight/8, mheight/5);
        borderPath.lineTo(mheight*22/100+mheight/8, mheight/2);
        borderPath.lineTo(mheight*57/100 + mheight/8, mheight*4/5);

        paint.setColor(white);

        canvas.drawPath(borderPath, paint);


        rect1 = new RectF((mwidth * 9 / 10) - mheight*8/20, mheight / 10, (mwidth * 9 / 10) + mheight*8/20, mheight * 9 / 10);
        rect2 = new RectF((mwidth * 9 / 10) - mheight*3/10, mheight / 5, (mwidth * 9 / 10) + mheight*3/10, mheight * 4 / 5);

        paint.setColor(gray0);
        canvas.drawArc(rect1, 0, 360, true, paint);

        paint.setColor(blue1);
        // With numOwned 50 of numOfPlayers 200, animValue 10 gives 10*18*50/200 = 45 degrees and
        // the final value 20 gives 90.
        canvas.drawArc(rect1, 270, animValue * 18 * numOwned / numOfPlayers, true, paint);

        paint.setColor(white);
        canvas.drawArc(rect2, 0, 360, true, paint);

        if (club != 0) {

            Drawable badge = MyApplication.getBadgeImg(club,this);
            badge.setBounds((int) ((mwidth * 9 / 10) - mheight*11/50), mheight*14/50, (int) (mwidth * 9 / 10) + mheight*11/50, mheight * 36 / 50);
            badge.draw(canvas);

        }

        // This is checked separately from club, so when both are set the league emblem is drawn
        // over the badge.
        if (league != 0) {

            Drawable resImg = MyApplication.getLeagueImg(league,this);
            resImg.setBounds((int) ((mwidth * 9 / 10) - mheight*11/50), mheight*14/50, (int) (mwidth * 9 / 10) + mheight*11/50, mheight * 36 / 50);
            resImg.draw(canvas);

        }

        if (club == 0 && league == 0) {
            paint.setTextSize(mheight * 6 / 20);
            paint.setColor(black);

            // An integer percentage, truncated: 37 owned of 200 gives 3700/200 = 18%.
            canvas.drawText((numOwned * 100 / numOfPlayers) + "%", (mwidth * 9 / 10) - paint.measureText((numOwned * 100 / numOfPlayers) + "%") / 2, mheight * 18 / 30, paint);

        }
    }
}
