/*
 * Runs a squad draft on top of SquadView: for each slot the user picks one of five randomly drawn
 * cards, and once all slots hold a card the finished squad is scored against the draft challenges.
 * A five-column pick overlay, drawn in onDraw while pickOpen is set, deals out empty cards and
 * then turns them face up one by one as pickAnimator advances draftAnimValue. onTouchEvent sends
 * touches either to that overlay or to the pitch, bench and reserve rows. On the overlay, a press
 * held 400 ms previews a card on the pitch and a release commits it. On the rows, cards are
 * dragged and swapped, and tapping an empty slot opens a new pick for it through getDraftPick. The
 * Finish press logs analytics, runs checkRequirements to award packs, stores the best
 * rating-plus-chemistry total and slides the summary and rewards views in on timers.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import developers.nicotom.nt21.R;
import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class DraftView extends SquadView {


    /**
     * Runs from 0 to 180 linearly over 1800 ms, so one unit of draftAnimValue is 10 ms; it is
     * started again from zero for every new set of picks.
     */
    private ValueAnimator pickAnimator = new ValueAnimator();
    /**
     * True while the five-card pick overlay is shown; it switches onDraw and every touch case over
     * to overlay handling instead of squad editing.
     */
    boolean pickOpen = false;
    /**
     * The five candidates on offer, filled by getDraftPick and indexed by overlay column 0 to 4.
     */
    Player[] draftPicks = new Player[5];
    /**
     * Count of committed picks; zero means the first pick, which gets its slot from
     * setCaptainPosition and a forced rating tier in getDraftPick.
     */
    int pickOn = 0;
    /**
     * Highlighted overlay column 0 to 4, with 5 as the no-selection value tested in onDraw, the
     * hold runnable and the touch cases.
     */
    int choice = 5;
    /**
     * Set when a held card has been put on the pitch for a look; the next ACTION_UP takes it out
     * again and reopens the overlay.
     */
    boolean preview = false;
    Random rand = new Random();
    /**
     * Once true after Finish, onTouchEvent returns false for every event.
     */
    boolean submitted = false;
    /**
     * Player database queried by getDraftPick; the Finish branch declares a local TinyDB also
     * named db that hides this field there.
     */
    PlayerDatabase db;
    /**
     * Hold detector posted to handler: it reposts itself until startTime is more than 400 ms old,
     * then previews draftPicks[choice] in slot positionOn.
     */
    Runnable runnable;
    Handler handler;
    long startTime;
    /**
     * Current pickAnimator value 0 to 180; 0 to 60 deals the empty cards out, 60 to 180 turns them
     * face up 25 units apart.
     */
    int draftAnimValue;
    DraftRewardsView rewardsView;
    DraftSummaryView summaryView;
    KonfettiView confetti;
    /**
     * Squad index the next pick fills: set by setCaptainPosition for the first pick, otherwise by
     * pressing an empty slot.
     */
    int positionOn;
    FirebaseAnalytics fba;


    /**
     * Only SquadView construction runs here; the database, handler, hold runnable, first picks and
     * animator are set up in the two-argument constructor alone.
     */
    public DraftView(Context context) {
        super(context);
    }


    public DraftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        db = MyApplication.get21PlayersDb();
        // After the hold time, a first pick also fixes its slot through setCaptainPosition; the
        // card goes into the squad and the overlay is hidden, but pickOn is not advanced and no
        // face loads are cancelled, because this preview is undone on ACTION_UP.
        runnable = () -> {
            if (System.currentTimeMillis() - startTime > 400) {
                // A column change or release sets choice to 5; returning here without reposting
                // ends the polling loop.
                if (choice == 5) return;
                if (pickOn == 0) setCaptainPosition(draftPicks[choice]);
                squad[positionOn] = draftPicks[choice];
                years[positionOn] = draftPicks[choice].year;
                pickOpen = false;
                choice = 5;
                getChemistryandRating();
                invalidate();
                preview = true;
            } else {
                handler.post(runnable); //keep polling until the card has been held long enough
            }
        };
        handler = new Handler();
        // The first set is drawn with FREE, which falls to getDraftPick's default branch and
        // offers cards of any position.
        draftPicks = getDraftPick("FREE");
        pickAnimator = ValueAnimator.ofInt(0, 180);
        pickAnimator.setInterpolator(new LinearInterpolator());
        pickAnimator.setDuration(1800);
        // Each tick stores the value and redraws, so onDraw follows the deal-out and reveal steps
        // frame by frame.
        pickAnimator.addUpdateListener(animation -> {
            draftAnimValue = (int) animation.getAnimatedValue();
            invalidate();
        });
        // The overlay opens at once with the first picks; setBench, setChemBar, draft and
        // draftCardBacks are SquadView state set before the first chemistry and rating pass.
        pickOpen = true;
        setBench(true);
        setChemBar(true);
        draft = true;
        draftCardBacks = true;
        getChemistryandRating();
        pickAnimator.start();
        fba = FirebaseAnalytics.getInstance(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // SquadView draws the squad first so the overlay lies on top of it.
        super.onDraw(canvas);
        if (pickOpen) {
            // Dims the whole view with black at alpha 170 of 255, then restores full alpha for the
            // band drawn next.
            paint.setColor(black);
            paint.setAlpha(170);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setAlpha(255);
            paint.setColor(white);
            // The pick band spans height*16/58 to height*48/58 below dh; every overlay touch case
            // hit-tests these same bounds, and columns 1 and 3 get white2 so the five columns
            // alternate.
            canvas.drawRect(0, height * 16 / 58 + dh, mwidth, height * 48 / 58 + dh, paint);
            paint.setColor(white2);
            canvas.drawRect(mwidth / 5, height * 16 / 58 + dh, mwidth * 2 / 5, height * 48 / 58 + dh, paint);
            canvas.drawRect(mwidth * 3 / 5, height * 16 / 58 + dh, mwidth * 4 / 5, height * 48 / 58 + dh, paint);
            // The chosen column is painted pink over the background so the held card stands out.
            if (choice != 5) {
                paint.setColor(pink);
                canvas.drawRect(mwidth * choice / 5, height * 16 / 58 + dh, mwidth * (choice + 1) / 5, height * 48 / 58 + dh, paint);
            }

            if (draftAnimValue <= 60) {
                // Card i starts moving at draftAnimValue 6*i and travels for 36 units, so card 0
                // leaves first and card 4 lands at 60; looping from 4 down draws card 0 last, on
                // top.
                for (int i = 4; i > -1; i--) {
                    if (draftAnimValue >= (6 * (i)) && draftAnimValue <= (6 * (i)) + 36) {
                        // With t the card's own progress 0 to 36, width grows from 108/900 to
                        // 180/900 (one fifth) of mwidth, height from 1728/5220 to 2880/5220
                        // (32/58) of height, x moves from 0.44*mwidth to i*mwidth/5 and y from
                        // 468/2088 to 576/2088 (16/58) of height, so at t = 36 the card fits its
                        // column exactly.
                        Player.drawBigEmptyCard(mcontext, canvas, (2 * (draftAnimValue - (6 * i)) + 108) * mwidth / 900, (32 * (draftAnimValue - (6 * i)) + 1728) * height / 5220, (mwidth * i * (draftAnimValue - (6 * i))) / 180 + (mwidth * (36 - (draftAnimValue - (6 * i))) * 22 / 1800), height * 16 * (draftAnimValue - (6 * i)) / 2088 + height * 13 * (36 - (draftAnimValue - (6 * i))) / 2088 + dh);
                    }
                    // A card that has landed stays drawn at its column's final size until the
                    // deal-out ends.
                    if (draftAnimValue > (((6) * i) + 36)) {
                        Player.drawBigEmptyCard(mcontext, canvas, mwidth / 5, height * 32 / 58, mwidth * i / 5, height * 16 / 58 + dh);
                    }
                }
            } else {
                // Card i turns face up once draftAnimValue reaches 25*i+60: card 0 at 60, card 4
                // at 160, 250 ms apart; the touch cases use the same threshold so a hidden card
                // cannot be picked.
                for (int i = 0; i < 5; i++) {
                    if (draftAnimValue < (25 * i) + 60) {
                        Player.drawBigEmptyCard(mcontext, canvas, mwidth / 5, height * 32 / 58, mwidth * i / 5, height * 16 / 58 + dh);
                    } else {
                        // front selects which face drawBigCard shows; releases outside the band
                        // toggle it.
                        draftPicks[i].drawBigCard(mcontext, canvas, front, mwidth / 5, height * 32 / 58, mwidth * i / 5, height * 16 / 58 + dh);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // All input is refused while either formation animation runs or after Finish; returning
        // false leaves the event unhandled by this view.
        if (!formationAnim1.isRunning() && !formationAnim2.isRunning() && !submitted) {
            int action = motionEvent.getAction();
            // dragX and dragY are SquadView state that every hit test below and the drag drawing
            // read.
            dragX = (int) motionEvent.getX();
            dragY = (int) motionEvent.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A press on a revealed column selects it and starts the hold timer; a press
                    // elsewhere in the band is consumed without a choice.
                    if (pickOpen) {
                        if (dragY > height * 16 / 58 + dh && dragY < height * 48 / 58 + dh) {
                            for (int i = 0; i < 5; i++) {
                                if (dragX > mwidth * i / 5 && dragX < mwidth * (i + 1) / 5 && draftAnimValue >= (25 * i) + 60) {
                                    choice = i;
                                    startTime = System.currentTimeMillis();
                                    handler.post(runnable);
                                    invalidate();
                                    return true;
                                }
                            }
                            return true;
                        }
                        // A press outside the band clears the selection.
                        choice = 5;
                    } else {
                        // Bench row holds slots 11 to 17, each 3*width/21 wide starting at dw.
                        if (dragY >= mheight - benchHeight) {
                            for (int i = 11; i < 18; i++) {
                                if (dragX >= dw + 3 * width * (i - 11) / 21 && dragX <= dw + 3 * width * (i - 10) / 21) {
                                    touchDownonCard(i);
                                    return true;
                                }
                            }
                            return true;
                        }
                        // Reserve slots 18 to 22 use offset i-17, so the first reserve sits one
                        // slot width right of the first bench slot.
                        if (dragY >= mheight - reserveHeight) {
                            for (int i = 18; i < 23; i++) {
                                if (dragX >= dw + 3 * width * (i - 17) / 21 && dragX <= dw + 3 * width * (i - 16) / 21) {
                                    touchDownonCard(i);
                                    return true;
                                }
                            }
                            return true;
                        }
                        // The lower-left quarter strip just above the bench is its tab, and the
                        // right quarter above the reserves is theirs; a press only arms benchTouch
                        // or reservesTouch, and the toggle happens on ACTION_UP.
                        if (dragX <= dw + width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight) {
                            benchTouch = true;
                        } else if (dragX >= dw + width * 3 / 4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight) {
                            reservesTouch = true;
                        } else if (dragX > left && dragX < right && dragY > bottom - h * 3 / 2 - height / 6 && dragY < bottom - h / 2 - (height * 6 / 36)) {
                            if (!Arrays.asList(squad).contains(null)) {
                                finishTouch = true;
                                invalidate();
                            } else {
                                Toast.makeText(mcontext, getContext().getString(R.string.choosesubs), Toast.LENGTH_SHORT).show();
                            }
                        } else if (tinydb.getBoolean("ads") && dragX > left && dragX < right && dragY > bottom - h * 6 / 2 - height / 6 && dragY < bottom - h * 4 / 2 - (height * 6 / 36)) {
                            noAdsTouch = true;
                            invalidate();
                        } else {
                            // Pitch slots 0 to 10 are hit-tested around places[i], a box 3/42 of
                            // width either side and 5/18 of height tall, shifted by dw and dh.
                            for (int i = 0; i < 11; i++) {
                                if (dragX > places[i][0] - (width * 3 / 42) + (dw) && dragX < places[i][0] + (width * 3 / 42) + (dw) && dragY > places[i][1] - (height * 5 / 18) + (height / 100) + (dh) && dragY < places[i][1] + (height / 100) + (dh)) {
                                    touchDownonCard(i);
                                    return true;
                                }
                            }
                        }
                    }
                    // Presses that hit nothing are still consumed so the later MOVE and UP events
                    // reach this view.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Sliding onto another revealed column drops the pending hold and restarts it,
                    // so the 400 ms always counts from the latest column.
                    if (pickOpen) {
                        if (dragY > height * 16 / 58 + dh && dragY < height * 48 / 58 + dh) {
                            for (int i = 0; i < 5; i++) {
                                if (dragX > mwidth * i / 5 && dragX < mwidth * (i + 1) / 5 && draftAnimValue >= (25 * i) + 60) {
                                    if (i != choice) {
                                        // removeCallbacksAndMessages(null) drops every pending
                                        // post on this handler, the hold runnable included.
                                        handler.removeCallbacksAndMessages(null);
                                        choice = i;
                                        startTime = System.currentTimeMillis();
                                        handler.post(runnable);
                                        invalidate();
                                    }
                                }
                            }
                        } else if (choice != 5) {
                            handler.removeCallbacksAndMessages(null);
                            choice = 5;
                            invalidate();
                        }
                    } else {
                        // Any hover preview is cleared; checkChemistry sets it again if the finger
                        // is over a slot.
                        chemDifference = 0;
                        if (playerTouched) {
                            if (dragging) {
                                // The dragged card's slot is emptied while it moves; saved keeps
                                // the card, and a drop or cancel writes it back.
                                squad[on1] = null;
                                if (benchAdded) {
                                    // With the bench open, being over the row or its tab marks
                                    // inBench, hovering a bench slot previews the chemistry
                                    // change, and leaving both collapses the bench over 200 ms.
                                    if (benchHeight != 0) {
                                        if (dragY > mheight - benchHeight || (dragX < dw + (width / 4) && dragY >= (mheight - (height * 2 / 18) - benchHeight) && dragY < mheight - benchHeight))
                                            inBench = true;
                                        for (int i = 11; i < 18; i++) {
                                            if (dragX >= dw + 3 * width * (i - 11) / 21 && dragX <= dw + 3 * width * (i - 10) / 21) {
                                                if (dragY > mheight - benchHeight) {
                                                    checkChemistry(i);
                                                    return true;
                                                }
                                            }
                                        }
                                        // inBench gates the collapse so it starts once per exit,
                                        // and the isRunning test keeps a second animation from
                                        // replacing one in progress.
                                        if (((dragY < (mheight - benchHeight) && dragX > dw + (width / 4)) || dragY < (mheight - benchHeight) - (height * 2 / 18)) && !benchAnimator.isRunning() && inBench) {
                                            benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                                            benchAnimator.setDuration(200);
                                            benchAnimator.addUpdateListener(valueAnimator -> {
                                                benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                                invalidate();
                                            });
                                            benchAnimator.start();
                                            inBench = false;
                                            return true;
                                        }
                                    } else if (reserveHeight == 0) {
                                        // With both rows closed, dragging onto the bench tab opens
                                        // the bench to 5/18 of height.
                                        if (dragX < dw + (width / 4) && dragY >= (mheight - (height * 2 / 18) - benchHeight) && dragY < mheight - benchHeight && !benchAnimator.isRunning()) {
                                            benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                                            benchAnimator.setDuration(200);
                                            benchAnimator.addUpdateListener(valueAnimator -> {
                                                benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                                invalidate();
                                            });
                                            benchAnimator.start();
                                            inBench = true;
                                            return true;
                                        }
                                    }
                                    // The reserve row repeats the bench logic with its tab on the
                                    // right quarter and its slots 18 to 22.
                                    if (reserveHeight != 0) {
                                        if (dragY > mheight - reserveHeight || (dragX > mwidth - dw - (width / 4) && dragY >= (mheight - (height * 2 / 18) - reserveHeight) && dragY < mheight - reserveHeight))
                                            inBench = true;
                                        for (int i = 18; i < 23; i++) {
                                            if (dragX >= dw + 3 * width * (i - 17) / 21 && dragX <= dw + 3 * width * (i - 16) / 21) {
                                                if (dragY > mheight - reserveHeight) {
                                                    checkChemistry(i);
                                                    return true;
                                                }
                                            }
                                        }
                                        if (((dragY < (mheight - reserveHeight) && dragX < mwidth - dw - (width / 4)) || dragY < (mheight - reserveHeight) - (height * 2 / 18)) && !benchAnimator.isRunning() && inBench) {
                                            benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
                                            benchAnimator.setDuration(200);
                                            benchAnimator.addUpdateListener(valueAnimator -> {
                                                reserveHeight = (Integer) valueAnimator.getAnimatedValue();
                                                invalidate();
                                            });
                                            benchAnimator.start();
                                            inBench = false;
                                            return true;
                                        }
                                    } else if (benchHeight == 0) {
                                        if (dragX > mwidth - dw - (width / 4) && dragY >= (mheight - (height * 2 / 18) - reserveHeight) && dragY < mheight - reserveHeight && !benchAnimator.isRunning()) {
                                            benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                                            benchAnimator.setDuration(200);
                                            benchAnimator.addUpdateListener(valueAnimator -> {
                                                reserveHeight = (Integer) valueAnimator.getAnimatedValue();
                                                invalidate();
                                            });
                                            benchAnimator.start();
                                            inBench = true;
                                            return true;
                                        }
                                    }
                                }
                                // Hovering a pitch slot previews the chemistry of swapping into
                                // it.
                                for (int i = 0; i < 11; i++) {
                                    if (dragX > places[i][0] - (width * 3 / 42) + (dw) && dragX < places[i][0] + (width * 3 / 42) + (dw) && dragY > places[i][1] - ((height * 5 / 18)) + (height / 100) + (dh) && dragY < places[i][1] + (height / 100) + (dh)) {
                                        checkChemistry(i);
                                        return true;
                                    }
                                }
                                invalidate();
                            }
                        }
                        //Finish
                        if (dragX > left && dragX < right && dragY > bottom - h * 3 / 2 - height / 6 && dragY < bottom - h / 2 - (height * 6 / 36)) {
                            // While moving, the Finish highlight follows the finger on and off the
                            // button, so lifting elsewhere does not submit; the no-ads highlight
                            // is tracked the same way.
                            if (!Arrays.asList(squad).contains(null) && !finishTouch) {
                                finishTouch = true;
                                invalidate();
                            }
                        } else {
                            if (finishTouch) {
                                finishTouch = false;
                                invalidate();
                            }
                            if (tinydb.getBoolean("ads")) {
                                if (dragX > left && dragX < right && dragY > bottom - h * 6 / 2 - height / 6 && dragY < bottom - h * 4 / 2 - (height * 6 / 36)) {
                                    if (!noAdsTouch) {
                                        noAdsTouch = true;
                                        invalidate();
                                    }
                                } else {
                                    if (noAdsTouch) {
                                        noAdsTouch = false;
                                        invalidate();
                                    }
                                }
                            }
                        }
                    }
                    return true;
                // cancelDrag is SquadView's handling for an interrupted gesture.
                case MotionEvent.ACTION_CANCEL:
                    cancelDrag();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Releasing on a revealed column commits it at once without waiting for the
                    // hold: the other four cards stop loading faces, any pending hold is dropped
                    // and pickOn advances.
                    if (pickOpen) {
                        if (dragY > height * 16 / 58 + dh && dragY < height * 48 / 58 + dh) {
                            for (int i = 0; i < 5; i++) {
                                if (dragX > mwidth * i / 5 && dragX < mwidth * (i + 1) / 5 && draftAnimValue >= (25 * i) + 60) {
                                    choice = i;
                                    // setCaptainPosition must run before the squad write because
                                    // it sets positionOn.
                                    if (pickOn == 0) setCaptainPosition(draftPicks[i]);
                                    squad[positionOn] = draftPicks[choice];
                                    years[positionOn] = draftPicks[choice].year;
                                    pickOpen = false;
                                    for (int j = 0; j < 5; j++) {
                                        if (j != choice) draftPicks[j].cancelFaceLoad();
                                    }
                                    handler.removeCallbacksAndMessages(null);
                                    choice = 5;
                                    pickOn += 1;
                                    getChemistryandRating();
                                    invalidate();
                                    return true;
                                }
                            }
                        } else {
                            // Releasing outside the band clears the selection and toggles front.
                            handler.removeCallbacksAndMessages(null);
                            choice = 5;
                            front = !front;
                            invalidate();
                            return true;
                        }
                    }
                    // After a held preview, lifting the finger undoes it: the slot is emptied, its
                    // year set to 20 and the overlay shown again with the same five picks.
                    if (preview) {
                        pickOpen = true;
                        squad[positionOn] = null;
                        years[positionOn] = 20;
                        getChemistryandRating();
                        invalidate();
                        preview = false;
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        inBench = false;
                        // A bench-tab press toggles the bench only if also released on the tab:
                        // opened to 5/18 of height when closed, collapsed otherwise; benchTouch
                        // ends false on every path.
                        if (benchTouch) {
                            if (dragX <= dw + (width / 4) && dragY >= (mheight - (height * 2 / 18) - benchHeight) && dragY < mheight - benchHeight) {
                                if (benchHeight == 0 && !benchAnimator.isRunning()) {
                                    benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                                    benchAnimator.setDuration(200);
                                    benchAnimator.addUpdateListener(valueAnimator -> {
                                        benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                        invalidate();
                                    });
                                    benchAnimator.start();
                                    benchTouch = !benchTouch;
                                    return true;
                                } else if (!benchAnimator.isRunning()) {
                                    benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                                    benchAnimator.setDuration(200);
                                    benchAnimator.addUpdateListener(valueAnimator -> {
                                        benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                        invalidate();
                                    });
                                    benchAnimator.start();
                                    benchTouch = !benchTouch;
                                    return true;
                                }
                            }
                            benchTouch = !benchTouch;
                        } else if (reservesTouch) {
                            if (dragX >= dw + (width * 3 / 4) && dragY >= (mheight - (height * 2 / 18) - reserveHeight) && dragY < mheight - reserveHeight) {
                                if (reserveHeight == 0 && !benchAnimator.isRunning()) {
                                    benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                                    benchAnimator.setDuration(200);
                                    benchAnimator.addUpdateListener(valueAnimator -> {
                                        reserveHeight = (Integer) valueAnimator.getAnimatedValue();
                                        invalidate();
                                    });
                                    benchAnimator.start();
                                    reservesTouch = !reservesTouch;
                                    return true;
                                } else if (!benchAnimator.isRunning()) {
                                    benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
                                    benchAnimator.setDuration(200);
                                    benchAnimator.addUpdateListener(valueAnimator -> {
                                        reserveHeight = (Integer) valueAnimator.getAnimatedValue();
                                        invalidate();
                                    });
                                    benchAnimator.start();
                                    reservesTouch = !reservesTouch;
                                    return true;
                                }
                            }
                            reservesTouch = !reservesTouch;
                        } else {
                            // A drop is tried on bench and reserve slots first, only when
                            // benchAdded, then on pitch slots; with no hit a dragged card returns
                            // to slot on1.
                            if (playerTouched) {
                                playerTouched = false;
                                if (benchAdded) {
                                    for (int i = 11; i < 18; i++) {
                                        if (dragX >= dw + 3 * width * (i - 11) / 21 && dragX <= dw + 3 * width * (i - 10) / 21) {
                                            if (dragY > mheight - benchHeight) {
                                                touchUpOnCard(i);
                                                return true;
                                            }
                                        }
                                    }
                                    for (int i = 18; i < 23; i++) {
                                        if (dragX >= dw + 3 * width * (i - 17) / 21 && dragX <= dw + 3 * width * (i - 16) / 21) {
                                            if (dragY > mheight - reserveHeight) {
                                                touchUpOnCard(i);
                                                return true;
                                            }
                                        }
                                    }
                                }
                                for (int i = 0; i < 11; i++) {
                                    if (dragX > places[i][0] - (width * 3 / 42) + (dw) && dragX < places[i][0] + (width * 3 / 42) + (dw) && dragY > places[i][1] - ((height * 5 / 18)) + (height / 100) + (dh) && dragY < places[i][1] + (height / 100) + (dh)) {
                                        touchUpOnCard(i);
                                        return true;
                                    }
                                }
                                if (dragging) {
                                    squad[on1] = saved;
                                    getChemistryandRating();
                                    chemDifference = 0;
                                    dragging = false;
                                    invalidate();
                                }
                                return true;
                            }
                            // Finish was armed on press and kept only while the finger stayed on
                            // the button, so reaching here submits the draft.
                            if (finishTouch) {
                                Bundle bundle = new Bundle();
                                fba.logEvent("draftCompleted", bundle);
                                finishTouch = false;
                                submitted = true;
                                // This local db is a TinyDB store and hides the PlayerDatabase
                                // field of the same name for the rest of the block.
                                TinyDB db = new TinyDB(mcontext);

                                // Challenges are checked before the best score is saved; the score
                                // is rating plus chemistry, so rating 85 and chemistry 100 store
                                // 185 if that beats the stored best.
                                checkRequirements();
                                if (rating + chemistry > db.getBestDraft())
                                    db.putBestDraft(rating + chemistry);

                                summaryView.setValues(this);
                                summaryView.setVisibility(VISIBLE);
                                // The rewards view is parked one view width to the right so the
                                // later translation by -mwidth brings it in as the summary slides
                                // out.
                                rewardsView.setX(mwidth);
                                invalidate();
                                // Local handler hiding the field; its posts run 4 s, 4.5 s and 7.5
                                // s after Finish.
                                Handler handler = new Handler();
                                handler.postDelayed(() -> {
                                    // The daily draft counter goes up by one while below
                                    // dailyDrafts, otherwise it is clamped to dailyDrafts.
                                    if (db.getInt("yourdailyDrafts") < db.getInt("dailyDrafts"))
                                        db.putInt("yourdailyDrafts", (db.getInt("yourdailyDrafts") + 1));
                                    else if (tinydb.getInt("yourdailyDrafts") >= tinydb.getInt("dailyDrafts"))
                                        tinydb.putInt("yourdailyDrafts", tinydb.getInt("dailyDrafts"));
                                    summaryView.animate().translationXBy(-mwidth).setDuration(500);
                                    rewardsView.animate().translationXBy(-mwidth).setDuration(500);
                                    rewardsView.setVisibility(VISIBLE);
                                }, 4000);
                                handler.postDelayed(() -> {

                                    // Filled half a second after both views start sliding.
                                    rewardsView.setValues(this); //Rewards
                                }, 4500);
                                handler.postDelayed(() -> {
                                }, 7500);
                            }
                            // Every release that gets this far flips front, Finish included.
                            front = !front;
                            invalidate();
                        }
                    }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Previews what dropping the dragged card (saved, from slot on1) onto slot i would do to
     * chemistry: it swaps, rates, swaps back, rates again and keeps the difference. Example: 92
     * after the swap and 88 now gives chemDifference 4. Slot on1 is set null again because the
     * drag goes on, while chemistry and rating keep the unswapped values.
     */
    private void checkChemistry(int i) {
        squad[on1] = squad[i];
        squad[i] = saved;
        getChemistryandRating();
        int oldChem = chemistry;
        squad[i] = squad[on1];
        squad[on1] = saved;
        getChemistryandRating();
        chemDifference = oldChem - chemistry;
        squad[on1] = null;
        invalidate();
    }

    /**
     * Ends a touch on slot i. A drag dropped on an empty slot sends the card back to on1, so cards
     * only trade places with occupied slots, years included. Without a drag, releasing on slot
     * positionOn, which a press on an empty slot sets, opens a new set of picks for that slot's
     * position from draftList and restarts the deal-out animation.
     */
    private void touchUpOnCard(int i) {
        if (dragging) {
            if (squad[i] == null) {
                squad[on1] = saved;
                getChemistryandRating();
                chemDifference = 0;
                dragging = false;
                invalidate();
            } else {
                on2 = i;
                squad[on1] = squad[on2];
                years[on1] = years[on2];
                squad[on2] = saved;
                years[on2] = saved.year;
                getChemistryandRating();
                chemDifference = 0;
                dragging = false;
                invalidate();
            }
        } else if (positionOn == i) {
            //View Options
            draftPicks = getDraftPick(ListsAndArrays.draftList[formation][i]);
            pickOpen = true;
            pickAnimator.start();
        }
    }

    /**
     * A press on a card starts a drag and remembers the card in saved; a press on an empty slot
     * only records it as positionOn for touchUpOnCard.
     */
    private void touchDownonCard(int i) {
        playerTouched = true;
        if (squad[i] != null) {
            on1 = i;
            saved = squad[i];
            dragging = true;
        } else positionOn = i;
    }

    /**
     * Picks the slot for the first pick from pl.position: chem1List entries are compared first,
     * then each chem2List and then each chem3List entry, scanning slots 10 down to 0 so the
     * highest matching index wins within each list. If nothing matches, positionOn becomes 17, the
     * last index of the bench range 11 to 17.
     */
    public void setCaptainPosition(Player pl) {
        for (int i = 10; i > -1; i--) {
            if (ListsAndArrays.chem1List[formation][i].equals(pl.position)) {
                positionOn = i;
                return;
            }
        }
        for (int i = 10; i > -1; i--) {
            for (int j = 0; j < ListsAndArrays.chem2List[formation][i].length; j++) {
                if (ListsAndArrays.chem2List[formation][i][j].equals(pl.position)) {
                    positionOn = i;
                    return;
                }
            }
        }
        for (int i = 10; i > -1; i--) {
            for (int j = 0; j < ListsAndArrays.chem3List[formation][i].length; j++) {
                if (ListsAndArrays.chem3List[formation][i][j].equals(pl.position)) {
                    positionOn = i;
                    return;
                }
            }
        }
        positionOn = 17;
    }

    /**
     * Builds five distinct candidates for a position key: the key selects a DAO query over ratings
     * 75 to 99, the result is sorted with playerComparator and cut to one quarter chosen by a
     * random tier, and cards are drawn at random from that quarter.
     */
    public Player[] getDraftPick(String position) {
        // worstpick is true one time in seven; it is passed to the query and also lifts the league
        // filter below.
        boolean worstpick = rand.nextInt(7) == 0;
        List<PlayerEntity> picks;
        // win is uniform on 0 to 22, giving tier 3 with odds 1/23, tier 2 with 2/23, tier 1 with
        // 4/23 and tier 0 with 16/23.
        int win = rand.nextInt(23);
        int rating;
        switch (win) {
            case 0:
                rating = 3;
                break;
            case 1:
            case 2:
                rating = 2;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                rating = 1;
                break;
            // default cannot be reached, since nextInt(23) stays within 0 to 22.
            default:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                rating = 0;
                break;
        }

        // The first pick always uses tier 0 and makes worstpick a coin flip.
        if (pickOn == 0) {
            rating = 0;
            worstpick = rand.nextInt(2) == 0;
        }
        // Some keys widen the pool: LB and LWB share one list, CAM also admits CF, CF admits CAM
        // and ST, ST admits CF, and DEF, MID and ATT take whole lines; FREE or any other key uses
        // the all-position query.
        switch (position) {
            case "GK":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"GK"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "DEF":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"LWB", "RWB", "LB", "RB", "CB"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "CB":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"CB"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "LWB":
            case "LB":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"LB", "LWB"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "RWB":
            case "RB":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"RB", "RWB"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "MID":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"CDM", "CM", "CAM", "LM", "RM"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "CDM":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"CDM"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "CM":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"CM"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "CAM":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"CAM", "CF"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "LM":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"LM"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "RM":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"RM"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "ATT":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"RW", "RF", "LW", "LF", "ST", "CF"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "ST":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"ST", "CF"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "CF":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"CF", "CAM", "ST"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "LW":
            case "LF":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"LW", "LF"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            case "RW":
            case "RF":
                picks = db.playerDao().draftSelection21(75, 99, new String[]{"RW", "RF"}, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
            default:
                picks = db.playerDao().draftSelectionFree21(75, 99, worstpick);
                Collections.sort(picks, PlayerEntity.playerComparator);
                break;
        }
        // Quarter bounds use integer division: with 100 players tier 2 keeps indices 50 to 74,
        // with 10 players tier 3 keeps 7 to 9 (bounds 7 and 10).
        picks = picks.subList(rating * picks.size() / 4, (rating + 1) * picks.size() / 4);
        boolean playerFound = false;
        Player[] draft = new Player[5];
        // Each of the five slots keeps drawing until a card passes: outside leagues 2118 and
        // 1002118 unless worstpick, with a full name not in any of the 23 squad slots and not
        // among earlier picks of this set.
        for (int i = 0; i < 5; i++) {
            while (!playerFound) {
                PlayerEntity pick = picks.get(rand.nextInt(picks.size()));
                if (worstpick || !(pick.league == 2118) && !(pick.league == 1002118)) {
                    playerFound = true;
                    for (int j = 0; j < 23; j++) {
                        if (squad[j] != null)
                            if (squad[j].fullName.equals(pick.fullName)) {
                                playerFound = false;
                            }
                    }
                    for (int j = 0; j < i; j++) {
                        if (draft[j].fullName.equals(pick.fullName)) {
                            playerFound = false;
                        }
                    }
                    if (playerFound) {
                        draft[i] = new Player(pick);
                    }
                }
            }
            // Cleared so the next slot starts a fresh search.
            playerFound = false;
        }
        return draft;
    }

    /**
     * Tests the squad against every stored and live draft challenge; each one that passes records
     * a completion, may award a pack, and shows a toast and a confetti burst. Counts come from the
     * starting eleven only, indices 0 to 10.
     */
    public void checkRequirements() {
        List<DraftChallengeEntity> entities = MyApplication.getDraftChallengeDb().draftChallengeDao().getAll();
        // Live challenges are appended to the list the DAO returned.
        entities.addAll(tinydb.getLiveDraftChallenges());
        for (DraftChallengeEntity entity : entities) {
            HashMap<Integer, Integer> leaguesMap = new HashMap<>();
            HashMap<Integer, Integer> clubsMap = new HashMap<>();
            HashMap<Integer, Integer> nationsMap = new HashMap<>();
            HashMap<String, Integer> cardTypeMap = new HashMap<>();
            //Add each card to hashmaps to count numbers.
            for (int i = 0; i < 11; i++) {
                if (squad[i] != null) {
                    if (!cardTypeMap.containsKey(squad[i].cardType)) {
                        cardTypeMap.put(squad[i].cardType, 1);
                    } else
                        cardTypeMap.put(squad[i].cardType, cardTypeMap.get(squad[i].cardType) + 1);
                    if (!leaguesMap.containsKey(squad[i].league)) {
                        leaguesMap.put(squad[i].league, 1);
                    } else leaguesMap.put(squad[i].league, leaguesMap.get(squad[i].league) + 1);
                    if (!clubsMap.containsKey(squad[i].club)) {
                        clubsMap.put(squad[i].club, 1);
                    } else clubsMap.put(squad[i].club, clubsMap.get(squad[i].club) + 1);
                    if (!nationsMap.containsKey(squad[i].nation)) {
                        nationsMap.put(squad[i].nation, 1);
                    } else nationsMap.put(squad[i].nation, nationsMap.get(squad[i].nation) + 1);
                }
            }
            //Check requirements, every set requirement must be met
            if (entity.chemistry != null && chemistry < entity.chemistry)
                continue;
            // Any set requirement that fails skips to the next challenge, so a challenge completes
            // only if all its set fields are met.
            if (entity.rating != null && rating < entity.rating)
                continue;
            if (entity.cardTypes != null && cardTypeMap.size() < entity.cardTypes)
                continue;

            // fromOneLeague is a ceiling: the largest count from any single league must not exceed
            // it, so counts 4 and 3 with a limit of 3 fail. leagues, by contrast, is a floor on
            // distinct leagues.
            if (entity.fromOneLeague != null) {
                int max = 0; //get the maximum number of anything
                // The values are read through values().toArray() in map iteration order to find
                // the largest count.
                for (int i = 0; i < leaguesMap.size(); i++) {
                    if ((int) leaguesMap.values().toArray()[i] > max)
                        max = (int) leaguesMap.values().toArray()[i];
                }
                if (max > entity.fromOneLeague) continue;
            }
            if (entity.leagues != null && leaguesMap.size() < entity.leagues)
                continue;
            // A specific league must be present with at least specificLeagueNum cards.
            if (entity.specificLeague != null) {
                if (!leaguesMap.containsKey(entity.specificLeague))
                    continue;
                if (leaguesMap.get(entity.specificLeague) < entity.specificLeagueNum)
                    continue;
            }
            // To one club, clubs, specific club
            if (entity.fromOneClub != null) {
                int max = 0; //get the maximum number of anything
                for (int i = 0; i < clubsMap.size(); i++) {
                    if ((int) clubsMap.values().toArray()[i] > max)
                        max = (int) clubsMap.values().toArray()[i];
                }
                // Clubs and nations repeat the league rules in full: a ceiling on one group, a
                // floor on distinct groups and a minimum for a named one.
                if (max > entity.fromOneClub) continue;
            }
            if (entity.clubs != null && clubsMap.size() < entity.clubs)
                continue;
            if (entity.specificClub != null) {
                if (!clubsMap.containsKey(entity.specificClub))
                    continue;
                if (clubsMap.get(entity.specificClub) < entity.specificClubNum)
                    continue;
            }
            //From one nation, nations, specific nation
            if (entity.fromOneNation != null) {
                int max = 0; //get the maximum number of anything
                for (int i = 0; i < nationsMap.size(); i++) {
                    if ((int) nationsMap.values().toArray()[i] > max)
                        max = (int) nationsMap.values().toArray()[i];
                }
                if (max > entity.fromOneNation) continue;
            }
            if (entity.nations != null && nationsMap.size() < entity.nations)
                continue;
            if (entity.specificNation != null) {
                if (!nationsMap.containsKey(entity.specificNation))
                    continue;
                if (nationsMap.get(entity.specificNation) < entity.specificNationNum)
                    continue;
            }
            //Card types
            if (entity.cardtypeOne != null) {
                // Each named card type needs at least its own count; a type absent from the eleven
                // fails.
                if (!cardTypeMap.containsKey(entity.cardtypeOne) || cardTypeMap.get(entity.cardtypeOne) < entity.cardtypeOneNum)
                    continue;
            }
            if (entity.cardtypeTwo != null) {
                if (!cardTypeMap.containsKey(entity.cardtypeTwo) || cardTypeMap.get(entity.cardtypeTwo) < entity.cardtypeTwoNum)
                    continue;
            }
            // The completion is stored before the count is read back into draftNum.
            tinydb.putDraftChallengeCompleted(entity.id);
            //Award pack
            int draftNum = tinydb.getDraftChallengeNumber(entity.id);

            // Exact level counts give their own rewards; past levelFour the test (d - levelFour)
            // == ((d - levelFour) / levelThree) * levelThree holds only for multiples of
            // levelThree, so levelFour 10 and levelThree 5 reward at 15, 20 and 25 but not at 12.
            if (draftNum == entity.levelOne) tinydb.putPack(entity.rewardOne);
            else if (draftNum == entity.levelTwo) tinydb.putPack(entity.rewardTwo);
            else if (draftNum == entity.levelThree) tinydb.putPack(entity.rewardThree);
            else if (draftNum == entity.levelFour) tinydb.putPack(entity.rewardFour);
            else if (draftNum > entity.levelFour) {
                //Past level four, award the level three reward every levelThree completions
                if ((draftNum - entity.levelFour) ==
                        (((draftNum - entity.levelFour) / entity.levelThree) * entity.levelThree)) {
                    tinydb.putPack(entity.rewardThree);
                }
            }
            // Builds a custom toast from draft_challenge_toast with a rounded toastcolor
            // background and the font19 asset font.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.draft_challenge_toast,
                    (ViewGroup) findViewById(R.id.draft_toast_layout_id));
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(50);
            shape.setColor(getResources().getColor(R.color.toastcolor));
            TextView text = layout.findViewById(R.id.text);
            text.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
            text.setText(entity.name + " Draft Challenge Completed");
            ImageView image = layout.findViewById(R.id.image);
            Drawable drawable;
            // The toast icon depends on category: NATIONS looks up a drawable named flag_ plus the
            // nation id, LEAGUES and CLUBS come from MyApplication, and anything else uses
            // draft_img_small.
            switch (entity.category) {
                default:
                    drawable = ContextCompat.getDrawable(mcontext, R.drawable.draft_img_small);
                    break;
                case "NATIONS":
                    int resID = mcontext.getResources().getIdentifier("flag_" + entity.specificNation, "drawable", mcontext.getPackageName());
                    drawable = ContextCompat.getDrawable(mcontext, resID);
                    break;
                case "LEAGUES":
                    drawable = MyApplication.getLeagueImg(entity.specificLeague, this);
                    break;
                case "CLUBS":
                    drawable = MyApplication.getBadgeImg(entity.specificClub, this);
                    break;
            }
            image.setImageDrawable(drawable);
            layout.setBackground(shape);
            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 30, 30);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();



            int[] colours = {ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.summaryBlue), ContextCompat.getColor(mcontext, R.color.white)};
            confetti.build()
                    .addColors(colours)
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 3f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(2000L)
                    .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                    .addSizes(new Size(12, 5f))
                    .setPosition(-50f, confetti.getWidth() + 50f, -50f, -50f)
                    .streamFor(200, 3000L);
        }
    }

    /**
     * Finish positions, animates and fills this view, so it must be set before the draft is
     * submitted.
     */
    public void setRewardsViews(DraftRewardsView view) {
        rewardsView = view;
    }

    /**
     * Finish fills this view and makes it visible, so it must be set before the draft is
     * submitted.
     */
    public void setSummaryViews(DraftSummaryView view) {
        summaryView = view;
    }
}
