/*
 * Draws one square tile of a collection grid: a framed background, a ring showing owned out of
 * total, and one emblem with a caption above it. The adapters set one of year, league or club,
 * plus owned and total, and their touch listeners set down to switch the highlight colours.
 * onMeasure builds gap and both ring rectangles, which onDraw reads, so drawing relies on
 * measuring having run first.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

public class MyPlayersGridView extends BasicView {

    int gap;
    RectF rect1, rect2;
    /**
     * onDraw checks league first, then club, then year, so only the first non-zero one is shown;
     * with all three zero no emblem or caption is drawn.
     */
    public int year = 0;
    public int league = 0;
    public int club = 0;
    public int owned = 0;
    public int total = 0;


    public MyPlayersGridView(Context context) {
        super(context);

        // Only this constructor, the one the adapters call, fills the ListsAndArrays tables that
        // the league and club captions read.
        ListsAndArrays.setHashes();

    }

    public MyPlayersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (down) {
            paint.setColor(purple);
        } else {
            paint.setColor(white);
        }
        canvas.drawRect(gap, gap, mwidth-gap, mheight-gap, paint);

        paint.setColor(gray0);
        canvas.drawArc(rect1, 0, 360, true, paint);

        paint.setColor(blue1);
        // The sweep starts at 270 degrees, the top, and runs clockwise; with integer maths, owned
        // 30 and total 120 give 360*30/120 = 90, a quarter ring.
        canvas.drawArc(rect1, 270, 360*owned/total, true, paint);

        if (down) {
            paint.setColor(purple);
        } else {
            paint.setColor(white);
        }
        // Filling the smaller rect2 in the background colour over the pie leaves only a ring of it
        // visible.
        canvas.drawArc(rect2, 0, 360, true, paint);

        // Emblems sit in a square a third of the view wide, centred at half the width and 12/20 of
        // the height, which is also the ring's centre.
        int instrinsicSize = mwidth/3;


        if (league != 0) {

            try {

                Drawable resImg = MyApplication.getLeagueImg(league,this);
                resImg.setBounds(
                        (mwidth / 2) - instrinsicSize / 2,
                        (mheight * 12 / 20) - instrinsicSize / 2,
                        (mwidth / 2) + instrinsicSize / 2,
                        (mheight * 12 / 20) + instrinsicSize / 2);
                resImg.draw(canvas);


                paint.setTextSize(mwidth/8);
                if (down) {
                    paint.setColor(blue0);
                } else {
                    paint.setColor(gray2);
                }
                canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], (mwidth / 2) - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2, mheight / 5, paint);

            } catch (Exception e) {
                System.out.println(league);
            }

        } else if (club != 0) {

            Drawable resImg = MyApplication.getBadgeImg(club, this);
            if (resImg != null) {
                resImg.setBounds(
                        (mwidth / 2) - instrinsicSize / 2,
                        (mheight * 12 / 20) - instrinsicSize / 2,
                        (mwidth / 2) + instrinsicSize / 2,
                        (mheight * 12 / 20) + instrinsicSize / 2);
                resImg.draw(canvas);
            }

            paint.setTextSize(mwidth/8);

            // Shrinks the caption by mwidth/40 per step until it fits inside the frame; at mwidth
            // 200 the size starts at 25 and drops by 5 until the name is narrower than 200-2*4 =
            // 192.
            while (paint.measureText(ListsAndArrays.clubHash.get(club)) >= mwidth-(gap*2)) {
                paint.setTextSize(paint.getTextSize()-(mwidth/40));
            }

            if (down) {
                paint.setColor(blue0);
            } else {
                paint.setColor(gray2);
            }

            canvas.drawText(ListsAndArrays.clubHash.get(club), (mwidth / 2) - paint.measureText(ListsAndArrays.clubHash.get(club)) / 2, (mheight / 5), paint);

        } else if (year != 0) {


            Drawable resImg = ContextCompat.getDrawable(mcontext,(mcontext.getResources().getIdentifier("fut" + year + "_gold_nif_small", "drawable", mcontext.getPackageName())));

            // The width stays a third of the view while the height follows the image's aspect
            // ratio; intrinsic 100x150 with instrinsicSize 90 gives 150*90/200 = 67 above and
            // below the centre.
            resImg.setBounds(
                    (mwidth / 2) - instrinsicSize / 2,
                    (mheight * 12 / 20) - ((resImg.getIntrinsicHeight() * instrinsicSize / (resImg.getIntrinsicWidth() * 2))),
                    (mwidth / 2) + instrinsicSize / 2,
                    (mheight * 12 / 20) + ((resImg.getIntrinsicHeight() * instrinsicSize / (resImg.getIntrinsicWidth() * 2))));
            resImg.draw(canvas);

            paint.setTextSize(mwidth/8);
            if (down) {
                paint.setColor(blue0);
            } else {
                paint.setColor(gray2);
            }
            canvas.drawText("FUT " + year, (mwidth / 2) - paint.measureText("FUT " + year) / 2, mheight / 5, paint);

        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        gap = mwidth/50;

        // Both circles share the emblem centre; the outer radius is mwidth/3 and the inner
        // mwidth*8/30, so the ring is mwidth/15 thick.
        rect1 = new RectF((mwidth / 2) - mwidth / 3, (mheight * 12 / 20) - mwidth / 3, (mwidth / 2) + mwidth / 3, (mheight * 12 / 20) + mwidth / 3);
        rect2 = new RectF((mwidth / 2) - mwidth * 8 / 30, (mheight * 12 / 20) - mwidth * 8 / 30, (mwidth / 2) + mwidth * 8 / 30, (mheight * 12 / 20) + mwidth * 8 / 30);

    }
}
