/*
 * Shows five rank slots in a vertical column, five ranks apart, with the stored draft rank's slot
 * centred, and a track on the left that turns blue from the top down to the slot showing obj.rank.
 * Tapping the up or down triangle starts a 200 ms animator that slides and resizes every slot by
 * one position. When that animator ends, the slots snap back to their resting layout and setRankAt
 * shifts rankAt by five, so the reset lands on the shifted ranks. onMeasure sets the resting
 * layout and setRankAt decides which slot shows which rank. onDraw reads rankAt and the animators'
 * progress fields to paint the slots, track, circles, arrows and the range label.
 */
package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

/**
 * The slots are RankView objects painted by this view's onDraw through drawToCanvas, not child
 * views, so all of their layout is done here with setWidth and setOffset.
 */
public class RankRewardsView extends BasicView {

    /**
     * Slots from top to bottom. rank3 is the large centre slot showing rankAt, and each neighbour
     * shows a rank five further away, e.g. rankAt 50 gives 40, 45, 50, 55, 60.
     */
    RankView rank1,rank2,rank3,rank4,rank5;
    /**
     * Rank in the centre slot. Only setRankAt writes it, and within this view it changes after
     * construction only through the end listeners, by exactly five.
     */
    int rankAt;
    Drawable up,down;
    /**
     * Saved draft state read once in the constructor. obj.rank sets the starting rankAt and
     * decides how far down the blue track reaches.
     */
    OnlineDraftObject obj;
    /**
     * Track markers: blue for slots at or above the slot showing obj.rank, gray for the rest.
     */
    Drawable circleBlue,circleGray;
    /**
     * Receives rankAt after each finished step.
     */
    RankRewardsView2 view2;

    public RankRewardsView(Context context) {
        super(context);
    }

    public RankRewardsView(Context context,AttributeSet attr){
        super(context,attr);
        background = gray2;
        obj=new TinyDB(mcontext).getOnlineDraftObject();

        // Each slot hides its numbers and is handed this view through setSuperView. Only its size
        // and offset are managed here.
        rank1 = new RankView(mcontext);
        rank1.hideNumbers();
        rank1.setSuperView(this);
        rank2 = new RankView(mcontext);
        rank2.hideNumbers();
        rank2.setSuperView(this);
        rank3 = new RankView(mcontext);
        rank3.hideNumbers();
        rank3.setSuperView(this);
        rank4 = new RankView(mcontext);
        rank4.hideNumbers();
        rank4.setSuperView(this);
        rank5 = new RankView(mcontext);
        rank5.hideNumbers();
        rank5.setSuperView(this);

        // Must run after all five slots exist, since it sets or cancels every one of them.
        setRankAt(obj.rank);

        up = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);
        // MULTIPLY tints both triangle drawables with purple21.
        up.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.purple21), PorterDuff.Mode.MULTIPLY));
        down = ContextCompat.getDrawable(mcontext, R.drawable.down_triangle);
        down.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.purple21), PorterDuff.Mode.MULTIPLY));

        circleBlue = ContextCompat.getDrawable(mcontext,R.drawable.circle_blue);
        circleGray = ContextCompat.getDrawable(mcontext,R.drawable.circle_gray);

        // Up step: progress runs 0 to 100 and moves each slot one position down. rank1 grows into
        // rank2's place, rank2 into the centre, rank3 and rank4 shrink downward, and rank5 shrinks
        // to width 0. Values are multiplied before dividing by 100 to keep integer precision; with
        // mwidth 1200, rank2's width is 150 + 1.5*value, reaching the centre's 300 at 100.
        animUp = ValueAnimator.ofInt(0,100);
        animUp.setDuration(200);
        animUp.setInterpolator(new LinearInterpolator());
        animUp.addUpdateListener(animation -> {
            animValueUp = (int)animUp.getAnimatedValue();
            rank1.setWidth(mwidth/12 - animValueUp*(mwidth/12 - mwidth/8)/100);
            // Offsets subtract half of givenW, read after setWidth, so each slot stays centred on
            // its interpolated point just as in the resting layout.
            rank1.setOffset(mwidth/6-rank1.givenW/2,mheight/8 - animValueUp*(mheight/8 - mheight*17/50)/100-rank1.givenW/2);
            rank2.setWidth(mwidth/8 - animValueUp*(mwidth/8 - mwidth/4)/100);
            rank2.setOffset(mwidth/6 - animValueUp*(mwidth/6 - mwidth*11/30)/100-rank2.givenW/2,mheight*17/50 - animValueUp*(mheight*17/50 - mheight/2)/100-rank2.givenW/2);
            rank3.setWidth(mwidth/4 - animValueUp*(mwidth/4 - mwidth/8)/100);
            rank3.setOffset(mwidth*11/30 - animValueUp*(mwidth*11/30 - mwidth/6)/100-rank3.givenW/2,mheight/2 - animValueUp*(mheight/2 - mheight*33/50)/100-rank3.givenW/2);
            rank4.setWidth(mwidth/8 - animValueUp*(mwidth/8 - mwidth/12)/100);
            rank4.setOffset(mwidth/6-rank4.givenW/2,mheight*33/50 - animValueUp*(mheight*33/50 - mheight*7/8)/100-rank4.givenW/2);
            rank5.setWidth(mwidth/12 - animValueUp*(mwidth/12)/100);
            // rank5's target y lies past mheight, so it leaves through the bottom edge while
            // shrinking.
            rank5.setOffset(mwidth/6-rank5.givenW/2,mheight*7/8 - animValueUp*(mheight*7/8 - mheight-rank5.givenW*3/2)/100-rank5.givenW/2);
            invalidate();
        });
        // Down step mirrors the up step: slots move one position up and rank5 grows into rank4's
        // place. rank1 loses mwidth/1200 per percent, which is mwidth/12 over 100, so it reaches
        // width 0 while rising past the top.
        animDown = ValueAnimator.ofInt(0,100);
        animDown.setDuration(200);
        animDown.setInterpolator(new LinearInterpolator());
        animDown.addUpdateListener(animation -> {
            animValueDown = (int)animDown.getAnimatedValue();
            rank1.setWidth(mwidth/12 - animValueDown*mwidth/1200);
            rank1.setOffset(mwidth/6-rank1.givenW/2,mheight/8 - animValueDown*(mheight/8 + rank1.givenW/2)/100-rank1.givenW/2);
            rank2.setWidth(mwidth/8 - animValueDown*(mwidth/8 - mwidth/12)/100);
            rank2.setOffset(mwidth/6-rank2.givenW/2,mheight*17/50 - animValueDown*(mheight*17/50 - mheight/8)/100-rank2.givenW/2);
            rank3.setWidth(mwidth/4 - animValueDown*(mwidth/4 - mwidth/8)/100);
            rank3.setOffset(mwidth*11/30 - animValueDown*(mwidth*11/30 - mwidth/6)/100-rank3.givenW/2,mheight/2 - animValueDown*(mheight/2 - mheight*17/50)/100-rank3.givenW/2);
            rank4.setWidth(mwidth/8 - animValueDown*(mwidth/8 - mwidth/4)/100);
            rank4.setOffset(mwidth/6 - animValueDown*(mwidth/6 - mwidth*11/30)/100-rank4.givenW/2,mheight*33/50 - animValueDown*(mheight*33/50 - mheight/2)/100-rank4.givenW/2);
            rank5.setWidth(mwidth/12 - animValueDown*(mwidth/12 - mwidth/8)/100);
            rank5.setOffset(mwidth/6-rank5.givenW/2,mheight*7/8 - animValueDown*(mheight*7/8 - mheight*33/50)/100-rank5.givenW/2);
            invalidate();
        });
        // On finish the slots return to the resting layout, and setRankAt(rankAt+5) gives the
        // centre the rank that had just slid into it from below. animValueDown is zeroed first so
        // the next onDraw puts the blue track back at rest; view2 then receives the new rankAt.
        animDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animValueDown = 0;
                rank1.setWidth(mwidth/12);
                rank1.setOffset(mwidth/6-mwidth/24,mheight/8 - mwidth/24);
                rank2.setWidth(mwidth/8);
                rank2.setOffset(mwidth/6-mwidth/16,mheight*17/50 - mwidth/16);
                rank3.setWidth(mwidth/4);
                rank3.setOffset(mwidth*11/30-mwidth/8,mheight/2 - mwidth/8);
                rank4.setWidth(mwidth/8);
                rank4.setOffset(mwidth/6-mwidth/16,mheight*33/50 - mwidth/16);
                rank5.setWidth(mwidth/12);
                rank5.setOffset(mwidth/6-mwidth/24,mheight*7/8 - mwidth/24);
                setRankAt(rankAt+5);
                invalidate();
                view2.setRank(rankAt);
            }
        });

        // Same reset for the up step, stepping rankAt down by five to match the slot that slid
        // into the centre from above.
        animUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animValueUp = 0;
                rank1.setWidth(mwidth/12);
                rank1.setOffset(mwidth/6-mwidth/24,mheight/8 - mwidth/24);
                rank2.setWidth(mwidth/8);
                rank2.setOffset(mwidth/6-mwidth/16,mheight*17/50 - mwidth/16);
                rank3.setWidth(mwidth/4);
                rank3.setOffset(mwidth*11/30-mwidth/8,mheight/2 - mwidth/8);
                rank4.setWidth(mwidth/8);
                rank4.setOffset(mwidth/6-mwidth/16,mheight*33/50 - mwidth/16);
                rank5.setWidth(mwidth/12);
                rank5.setOffset(mwidth/6-mwidth/24,mheight*7/8 - mwidth/24);
                setRankAt(rankAt-5);
                invalidate();
                view2.setRank(rankAt);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // rank3 is painted first, so slots sliding over the centre during a step are drawn on top
        // of it.
        rank3.drawToCanvas(canvas);
        // Each side slot is drawn only if its rank lies in 1 to 100. rank1 shows rankAt-10, so it
        // needs rankAt above 10; rank5 shows rankAt+10, so it needs rankAt below 91.
        if(rankAt>10)
            rank1.drawToCanvas(canvas);
        if(rankAt>5)
            rank2.drawToCanvas(canvas);
        if(rankAt<96)
            rank4.drawToCanvas(canvas);
        if(rankAt<91)
            rank5.drawToCanvas(canvas);

        // Gray track along the full height at x = mwidth/15. The blue segment drawn next covers it
        // from the top.
        paint.setStrokeWidth(mwidth/150);
        paint.setColor(gray1);
        canvas.drawLine(mwidth/15,0,mwidth/15,mheight,paint);

        paint.setColor(blue1);
        // The branch is chosen by which slot shows obj.rank. The blue segment runs from the top to
        // that slot, its circle and every circle above are blue, and those below are gray. The
        // centre circle uses half-size mwidth/36 against mwidth/48 for the others, and all circles
        // stay at the resting y values during a step.
        if(obj.rank==rank3.rank){
            // The segment end follows the slot while it slides. During a down step with mheight
            // 1000 and progress 50 it is 500 - 50*(500-340)/100 = 420, halfway to rank2's resting
            // y.
            canvas.drawLine(mwidth/15,0,mwidth/15,mheight/2 - animValueDown*(mheight/2 - mheight*17/50)/100 - animValueUp*(mheight/2 - mheight*33/50)/100,paint);
            if(rankAt>10) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight / 8 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            if(rankAt>5) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 17 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 17 / 50 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            circleBlue.setBounds(mwidth / 15 - mwidth / 36, mheight / 2 - mwidth / 36, mwidth / 15 + mwidth / 36, mheight / 2 + mwidth / 36);
            circleBlue.draw(canvas);
            if(rankAt<96) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 33 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 33 / 50 + mwidth / 48);
                circleGray.draw(canvas);
            }
            if(rankAt<91) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 7 / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 7 / 8 + mwidth / 48);
                circleGray.draw(canvas);
            }

        }
        else if(obj.rank==rank2.rank){
            canvas.drawLine(mwidth/15,0,mwidth/15,mheight*17/50 - animValueDown*(mheight*17/50 - mheight/8)/100 - animValueUp*(mheight*17/50 - mheight/2)/100,paint);
            if(rankAt>10) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight / 8 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            if(rankAt>5) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 17 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 17 / 50 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            circleGray.setBounds(mwidth / 15 - mwidth / 36, mheight / 2 - mwidth / 36, mwidth / 15 + mwidth / 36, mheight / 2 + mwidth / 36);
            circleGray.draw(canvas);
            if(rankAt<96) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 33 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 33 / 50 + mwidth / 48);
                circleGray.draw(canvas);
            }
            if(rankAt<91) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 7 / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 7 / 8 + mwidth / 48);
                circleGray.draw(canvas);
            }
        }
        else if(obj.rank==rank1.rank){
            // A down step moves rank1 out through the top, so the segment shrinks to 0; an up step
            // extends it to rank2's y.
            canvas.drawLine(mwidth/15,0,mwidth/15,mheight/8 - animValueDown*(mheight/8)/100 - animValueUp*(mheight/8 - mheight*17/50)/100,paint);
            if(rankAt>10) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight / 8 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            if(rankAt>5) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 17 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 17 / 50 + mwidth / 48);
                circleGray.draw(canvas);
            }
            circleGray.setBounds(mwidth / 15 - mwidth / 36, mheight / 2 - mwidth / 36, mwidth / 15 + mwidth / 36, mheight / 2 + mwidth / 36);
            circleGray.draw(canvas);
            if(rankAt<96) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 33 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 33 / 50 + mwidth / 48);
                circleGray.draw(canvas);
            }
            if(rankAt<91) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 7 / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 7 / 8 + mwidth / 48);
                circleGray.draw(canvas);
            }
        }
        else if(obj.rank==rank4.rank){
            canvas.drawLine(mwidth/15,0,mwidth/15,mheight*33/50 - animValueDown*(mheight*33/50 - mheight/2)/100 - animValueUp*(mheight*33/50 - mheight*7/8)/100,paint);
            if(rankAt>10) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight / 8 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            if(rankAt>5) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 17 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 17 / 50 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            circleBlue.setBounds(mwidth / 15 - mwidth / 36, mheight / 2 - mwidth / 36, mwidth / 15 + mwidth / 36, mheight / 2 + mwidth / 36);
            circleBlue.draw(canvas);
            if(rankAt<96) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 33 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 33 / 50 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            if(rankAt<91) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 7 / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 7 / 8 + mwidth / 48);
                circleGray.draw(canvas);
            }
        }
        else if(obj.rank==rank5.rank){
            // An up step pushes rank5 off the bottom, so the segment ends at mheight.
            canvas.drawLine(mwidth/15,0,mwidth/15,mheight*7/8 - animValueDown*(mheight*7/8 - mheight*33/50)/100 - animValueUp*(mheight*7/8 - mheight)/100,paint);
            if(rankAt>10) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight / 8 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            if(rankAt>5) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 17 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 17 / 50 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            circleBlue.setBounds(mwidth / 15 - mwidth / 36, mheight / 2 - mwidth / 36, mwidth / 15 + mwidth / 36, mheight / 2 + mwidth / 36);
            circleBlue.draw(canvas);
            if(rankAt<96) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 33 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 33 / 50 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            if(rankAt<91) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 7 / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 7 / 8 + mwidth / 48);
                circleBlue.draw(canvas);
            }
        }
        else if(obj.rank>rank5.rank){
            canvas.drawLine(mwidth/15,0,mwidth/15,mheight,paint);
            if(rankAt>10) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight / 8 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            if(rankAt>5) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 17 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 17 / 50 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            circleBlue.setBounds(mwidth / 15 - mwidth / 36, mheight / 2 - mwidth / 36, mwidth / 15 + mwidth / 36, mheight / 2 + mwidth / 36);
            circleBlue.draw(canvas);
            if(rankAt<96) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 33 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 33 / 50 + mwidth / 48);
                circleBlue.draw(canvas);
            }
            if(rankAt<91) {
                circleBlue.setBounds(mwidth / 15 - mwidth / 48, mheight * 7 / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 7 / 8 + mwidth / 48);
                circleBlue.draw(canvas);
            }
        }
        else {
            if(rankAt>10) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight / 8 + mwidth / 48);
                circleGray.draw(canvas);
            }
            if(rankAt>5) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 17 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 17 / 50 + mwidth / 48);
                circleGray.draw(canvas);
            }
            circleGray.setBounds(mwidth / 15 - mwidth / 36, mheight / 2 - mwidth / 36, mwidth / 15 + mwidth / 36, mheight / 2 + mwidth / 36);
            circleGray.draw(canvas);
            if(rankAt<96) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 33 / 50 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 33 / 50 + mwidth / 48);
                circleGray.draw(canvas);
            }
            if(rankAt<91) {
                circleGray.setBounds(mwidth / 15 - mwidth / 48, mheight * 7 / 8 - mwidth / 48, mwidth / 15 + mwidth / 48, mheight * 7 / 8 + mwidth / 48);
                circleGray.draw(canvas);
            }
        }

        // Arrows appear only where a step of five stays within 1 to 100, matching the guards in
        // onTouchEvent.
        if(rankAt>5)
            up.draw(canvas);
        if(rankAt<96)
            down.draw(canvas);

        paint.setColor(blue1);
        paint.setTextSize(mheight/8);
        // Integer division snaps rankAt to its block of five, so rankAt 12 and 15 give "RANK 11-15".
        // The text starts just right of the centre slot, whose right edge is mwidth*11/30 + mwidth/8.
        canvas.drawText("RANK "+((rankAt-1)/5*5 + 1)+"-"+((rankAt-1)/5*5 + 5),mwidth*11/30+mwidth/8+mwidth/50,mheight/2 + mheight/32,paint);
    }

    /**
     * Steps start on ACTION_UP inside padded boxes around the triangles. Returning true for every
     * event, ACTION_DOWN included, is what makes Android deliver the rest of the gesture,
     * including its ACTION_UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int)event.getX();
        int y = (int)event.getY();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // Up-arrow hit box. The triangle spans mwidth/40 either side of mwidth*11/30 and
                // ends at mheight/4; the box pads it by mwidth/40 on every side. With mwidth 1200
                // it covers x 380 to 500 and y from mheight/4-90 to mheight/4+30.
                if(x>=mwidth*11/30-mwidth/20 && x<=mwidth*11/30+mwidth/20 && y>=mheight/4-mwidth*3/40 && y<=mheight/4+mwidth/40){
                    // Ignored while either animator runs; otherwise both end listeners would fire,
                    // each applying its own step and layout reset.
                    if(rankAt>5 && !animUp.isRunning() && !animDown.isRunning())
                        animUp.start();
                }
                 // Down-arrow box, mirrored around the down triangle, which starts at mheight*3/4.
                 if(x>=mwidth*11/30-mwidth/20 && x<=mwidth*11/30+mwidth/20 && y>=mheight*3/4-mwidth/40 && y<=mheight*3/4+mwidth*3/40){
                     if(rankAt<96 && !animUp.isRunning() && !animDown.isRunning())
                         animDown.start();
                 }
                break;
        }
        return true;
    }

    /**
     * Resting layout: each slot of width w is centred at x mwidth/6, or mwidth*11/30 for the
     * centre slot, and at y mheight/8, 17/50, 1/2, 33/50 and 7/8 of the height, offset by w/2 on
     * both axes. The end listeners repeat these exact values.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rank1.setWidth(mwidth/12);
        rank1.setOffset(mwidth/6-mwidth/24,mheight/8 - mwidth/24);
        rank2.setWidth(mwidth/8);
        rank2.setOffset(mwidth/6-mwidth/16,mheight*17/50 - mwidth/16);
        rank3.setWidth(mwidth/4);
        rank3.setOffset(mwidth*11/30-mwidth/8,mheight/2 - mwidth/8);
        rank4.setWidth(mwidth/8);
        rank4.setOffset(mwidth/6-mwidth/16,mheight*33/50 - mwidth/16);
        rank5.setWidth(mwidth/12);
        rank5.setOffset(mwidth/6-mwidth/24,mheight*7/8 - mwidth/24);
        // Triangles are mwidth/20 wide and tall, centred on the centre slot's x. The up triangle
        // ends at mheight/4 and the down triangle starts at mheight*3/4.
        up.setBounds(mwidth*11/30-mwidth/40,mheight/4-mwidth/20,mwidth*11/30+mwidth/40,mheight/4);
        down.setBounds(mwidth*11/30-mwidth/40,mheight*3/4,mwidth*11/30+mwidth/40,mheight*3/4+mwidth/20);
    }

    /**
     * Sets ranks around r in steps of five. For r in 1 to 100, each slot whose rank would fall
     * outside that range is cancelled; e.g. r 8 cancels rank1 and sets 3, 8, 13, 18, and r 93
     * cancels rank5 and sets 83, 88, 93, 98. The bands are disjoint and cover every int, so
     * exactly one branch runs, and any r below 6, zero or negative included, takes the first.
     */
    public void setRankAt(int r){
        rankAt = r;
        rank3.setRank(rankAt);
        if(rankAt<6){
            rank1.cancelDrawing();
            rank2.cancelDrawing();
            rank4.setRank(rankAt+5);
            rank5.setRank(rankAt+10);
        }
        if(rankAt>5 && rankAt<11){
            rank1.cancelDrawing();
            rank2.setRank(rankAt-5);
            rank4.setRank(rankAt+5);
            rank5.setRank(rankAt+10);
        }
        if(rankAt>10 && rankAt<91){
            rank1.setRank(rankAt-10);
            rank2.setRank(rankAt-5);
            rank4.setRank(rankAt+5);
            rank5.setRank(rankAt+10);
        }
        if(rankAt>90 && rankAt<96){
            rank1.setRank(rankAt-10);
            rank2.setRank(rankAt-5);
            rank4.setRank(rankAt+5);
            rank5.cancelDrawing();
        }
        if(rankAt>95){
            rank1.setRank(rankAt-10);
            rank2.setRank(rankAt-5);
            rank4.cancelDrawing();
            rank5.cancelDrawing();
        }
    }

    /**
     * Step progress 0 to 100, zero while idle. The end listeners reset them so onDraw's track
     * formulas return to the resting positions.
     */
    int animValueUp,animValueDown;
    /**
     * Built in the constructor. onTouchEvent checks their running state so only one step runs at a
     * time.
     */
    ValueAnimator animUp,animDown;

}
