/*
 * Runs a retro-player draft on top of the squad screen. A five-card overlay offers players from a
 * local database, and the chosen card fills the empty slot the user tapped; the first pick also
 * decides where the captain goes. The animator set up in the constructor drives the overlay
 * drawing in onDraw. onTouchEvent shares pickOpen, choice, preview and positionOn with a
 * self-reposting runnable that previews a held card in the squad after 400 ms. Outside the
 * overlay, touches drag players between pitch slots 0–10, bench slots 11–17 and reserve slots
 * 18–22, and chemistry is recomputed on each hover and drop. The finish button needs
 * setSummaryViews and setRewardsViews to have been called, because it uses both views.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt21.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RetroDraftView extends SquadView {
    /**
     * Replaced in the constructor by a linear 0–180 animation over 1800 ms, so one unit is about
     * 10 ms. Each frame copies its value into draftAnimValue and redraws.
     */
    private ValueAnimator pickAnimator = new ValueAnimator();
    /**
     * Current animation step, 0 to 180. Up to 60 the five card backs fly into place. After that,
     * card i turns face up once the value reaches i*25+60, and only face-up cards accept touches.
     */
    int draftAnimValue;
    /**
     * True while the pick overlay covers the squad; touches then go to the five card columns
     * instead of the pitch.
     */
    boolean pickOpen = false;
    /**
     * The five players on offer. Card i sits in column i, which spans i*mwidth/5 to
     * (i+1)*mwidth/5.
     */
    Player[] draftPicks = new Player[5];
    /**
     * Time of the press or column change that started the current hold; the runnable compares it
     * with now to detect a 400 ms hold.
     */
    long startTime;
    /**
     * Count of committed picks. At 0 the next pick is the first, which uses the top free pool and
     * places the captain.
     */
    int pickOn = 0;
    /**
     * Highlighted column, 0 to 4, where 5 means none. The runnable does nothing while it is 5, and
     * onDraw draws no pink column.
     */
    int choice = 5;
    /**
     * Set when a held card has been put into the squad as a preview; the next release takes it out
     * again and reopens the overlay.
     */
    boolean preview = false;
    Random rand = new Random();
    PlayerDatabase db;
    DraftSummaryView summaryView;
    DraftRewardsView rewardsView;
    /**
     * Hold timer. It re-posts itself on each looper pass until 400 ms have passed since startTime,
     * then previews the highlighted card. handler.removeCallbacksAndMessages(null) cancels it.
     */
    Runnable runnable;
    Handler handler;
    /**
     * Squad slot that the current or next pick fills. It is set by pressing an empty slot, or by
     * setCaptainPosition on the first pick.
     */
    int positionOn;
    /**
     * Set once finish is accepted; from then on onTouchEvent returns false for every event.
     */
    boolean submitted = false;
    FirebaseAnalytics fba;

    /**
     * Only forwards to the superclass; the draft state, handler and database below are set up by
     * the two-argument constructor alone.
     */
    public RetroDraftView(Context context) {
        super(context);
    }

    public RetroDraftView(Context context, AttributeSet attrs) {
        super(context, attrs);


        db = MyApplication.getRetroPlayersDb();

        // The lambda reads the handler field when it runs, so building it before the handler
        // exists is fine. Example: a press at time T posts it, and each run before T+400 re-posts
        // it. The first run after T+400 puts the highlighted card into positionOn without counting
        // a pick, so pickOn stays the same.
        runnable = () -> {

            if (System.currentTimeMillis() - startTime > 400) {
                // Skips the preview if the highlight was cleared before the hold ran out.
                if (choice == 5) return;

                // For the first pick, the captain's slot comes from the player's own position
                // rather than from a tapped slot.
                if (pickOn == 0) setCaptainPosition(draftPicks[choice]);
                squad[positionOn] = draftPicks[choice];
                years[positionOn] = draftPicks[choice].year;
                // Hiding the overlay shows the squad with the candidate in place; the preview flag
                // tells the next ACTION_UP to undo this.
                pickOpen = false;
                choice = 5;
                getChemistryandRating();
                invalidate();
                preview = true;
            } else
                handler.post(runnable);
        };

        handler = new Handler();

        // "FREE" matches no case in getDraftPick, so it takes the default branch. With pickOn
        // still 0, this draws from the 87–99 free pool with the league filter off.
        draftPicks = getDraftPick("FREE");

        pickAnimator = ValueAnimator.ofInt(0, 180);
        pickAnimator.setInterpolator(new LinearInterpolator());
        pickAnimator.setDuration(1800);
        pickAnimator.addUpdateListener(animation -> {
            draftAnimValue = (int) animation.getAnimatedValue();
            invalidate();
        });
        // The view opens with the overlay already showing, so the first thing the user does is
        // choose the captain card.
        pickOpen = true;
        setBench(true);
        setChemBar(true);
        draft = true;
        draftCardBacks = true;
        // Rates the still-empty squad once, so rating and chemistry hold values before anything is
        // drawn.
        getChemistryandRating();
        pickAnimator.start();
        fba = FirebaseAnalytics.getInstance(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Overlay: a dimming layer over the whole view, then a white band from 16/58 to 48/58 of
        // the height (shifted by dh) that holds the cards. Columns 1 and 3 are painted white2, so
        // the five columns alternate.
        if (pickOpen) {
            paint.setColor(black);
            paint.setAlpha(170);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setAlpha(255);

            paint.setColor(white);
            canvas.drawRect(0, 16 * height / 58 + dh, mwidth, 48 * height / 58 + dh, paint);
            paint.setColor(white2);
            canvas.drawRect(mwidth / 5, 16 * height / 58 + dh, 2 * mwidth / 5, 48 * height / 58 + dh, paint);
            canvas.drawRect(3 * mwidth / 5, 16 * height / 58 + dh, 4 * mwidth / 5, 48 * height / 58 + dh, paint);

            // The highlighted column is painted pink behind its card.
            if (choice != 5) {
                paint.setColor(pink);
                canvas.drawRect(choice * mwidth / 5, 16 * height / 58 + dh, (choice + 1) * mwidth / 5, 48 * height / 58 + dh, paint);
            }
            // Fly-in phase. Card i moves while draftAnimValue is between 6i and 6i+36, with p
            // running from 0 to 36, so start times are 60 ms apart and card 4 lands exactly at 60.
            // At p = 0 a card is 108/900 of mwidth wide, at x = 792/1800 of mwidth, near the
            // centre. At p = 36 it is 180/900 = mwidth/5 wide and 2880/5220 = 32/58 tall, at x =
            // i*mwidth/5 and y = 576/2088 = 16/58 of the height. That matches the resting slot
            // drawn below, so the card does not jump.
            if (this.draftAnimValue <= 60) {
                // The loop counts down, so card 0 is drawn last and sits on top wherever flying
                // cards overlap.
                for (int i = 4; i > -1; i--) {
                    int p = draftAnimValue - (i * 6);

                    if ((draftAnimValue >= (i * 6)) && (draftAnimValue <= (i * 6) + 36)) {
                        Player.drawBigEmptyCard(mcontext, canvas,
                                (108 + p * 2) * mwidth / 900,
                                (1728 + p * 32) * height / 5220,
                                i * p * mwidth / 180 + (36 - p) * 22 * mwidth / 1800,
                                (36 - p) * 13 * height / 2088 + p * 16 * height / 2088 + dh);
                    }
                    // Once its flight is over, a card stays drawn as a back in its resting slot.
                    if (draftAnimValue > (i * 6) + 36) {
                        Player.drawBigEmptyCard(mcontext, canvas,
                                mwidth / 5,
                                32 * height / 58,
                                i * mwidth / 5,
                                16 * height / 58 + dh);
                    }
                }
            } else {
                // Reveal phase. Card i turns face up at i*25+60, so at 10 ms per unit the faces
                // appear 250 ms apart, the last one at 160. The front flag passed to drawBigCard
                // is toggled by taps outside the cards.
                for (int i = 0; i < 5; i++) {
                    if (draftAnimValue < i * 25 + 60) {
                        Player.drawBigEmptyCard(mcontext, canvas,
                                mwidth / 5,
                                32 * height / 58,
                                i * mwidth / 5,
                                16 * height / 58 + dh);
                    } else
                        draftPicks[i].drawBigCard(mcontext, canvas, front, mwidth / 5, 32 * height / 58, i * mwidth / 5, 16 * height / 58 + dh);
                }
            }
        }


    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

             /*disable input when formation animation is playing*/
        if (formationAnim1.isRunning() || formationAnim2.isRunning() || submitted) return false;

        int action = event.getAction();
        dragX = (int) event.getX();
        dragY = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // While the overlay is open, pressing a face-up column highlights it and starts
                // the 400 ms hold timer. A column still face down ignores the press, because
                // draftAnimValue must first reach i*25+60.
                if (pickOpen) {
                    if (dragY > 16 * height / 58 + dh && dragY < 48 * height / 58 + dh) {
                        for (int i = 0; i < 5; i++) {
                            if (dragX > mwidth * i / 5 && dragX < (i + 1) * mwidth / 5
                                    && draftAnimValue >= i * 25 + 60) {

                                choice = i;
                                startTime = System.currentTimeMillis();
                                handler.post(runnable);
                                invalidate();
                                return true;
                            }
                        }
                    } else {
                        // Pressing outside the card band cancels any pending hold, so no preview
                        // appears.
                        handler.removeCallbacksAndMessages(null);
                        choice = 5;
                    }
                }
                //success tap of a card
                else if (dragY >= mheight - benchHeight) {
                    // Bench row: seven slots, 11 to 17, each 3*width/21 = width/7 wide starting at
                    // dw. While the bench is closed benchHeight is 0, so this row only takes a
                    // press at or below mheight.
                    for (int i = 11; i < 18; i++) {
                        if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21) {
                            touchDownonCard(i);
                            return true;
                        }
                    }
                } else if (dragY >= mheight - reserveHeight) {
                    // Reserve row: five slots, 18 to 22, starting one slot in from the left; slot
                    // 18 covers dw+width/7 to dw+2*width/7.
                    for (int i = 18; i < 23; i++) {
                        if (dragX >= dw + (i - 17) * 3 * width / 21 && dragX <= dw + (i - 16) * 3 * width / 21) {
                            touchDownonCard(i);
                            return true;
                        }
                    }
                }
                //success tap of bench
                else if (dragX <= dw + width / 4 && dragY >= mheight - 2 * height / 18 - benchHeight && dragY < mheight - benchHeight) {
                    // Only records the press on the bench tab (the left quarter, 2*height/18 tall,
                    // above the bench). The toggle happens on release, and only if the finger is
                    // still on the tab.
                    benchTouch = true;
                } else if (dragX >= dw + 3 * width / 4 && dragY >= mheight - 2 * height / 18 - reserveHeight && dragY < mheight - reserveHeight) {
                    reservesTouch = true;
                }
                //success tap of finish button
                else if (dragX > left && dragX < right && dragY > bottom - h * 3 / 2 - height / 6 && dragY < bottom - h / 2 - 6 * height / 36) {
                    // Finish needs all 23 slots filled; any null slot shows the choose-subs
                    // message instead.
                    if (!Arrays.asList(squad).contains(null)) {
                        finishTouch = true;
                        invalidate();
                    } else
                        Toast.makeText(mcontext, getContext().getString(R.string.choosesubs), Toast.LENGTH_SHORT).show();
                }
                //touch of ads button
                else if (tinydb.getBoolean("ads")) {
                    // With the ads flag on, the no-ads button above finish is checked before the
                    // pitch slots; otherwise the branch below checks the pitch directly.
                    if (dragX > left && dragX < right && dragY > bottom - h * 6 / 2 - height / 6 && dragY < bottom - h * 4 / 2 - 6 * height / 36) {
                        noAdsTouch = true;
                        invalidate();
                    } else {
                        for (int i = 0; i < 11; i++) {
                            // Pitch slot hitbox: ±3/42 of the width around places[i][0]+dw, and
                            // from 5/18 of the height above places[i][1]+dh down to just below it,
                            // all shifted down by height/100.
                            if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw &&
                                    dragY > places[i][1] - height * 5 / 18 + height / 100 + dh && dragY < places[i][1] + height / 100 + dh) {
                                touchDownonCard(i);
                                return true;
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < 11; i++) {
                        if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw &&
                                dragY > places[i][1] - height * 5 / 18 + height / 100 + dh && dragY < places[i][1] + height / 100 + dh) {
                            touchDownonCard(i);
                            return true;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Sliding onto another face-up column moves the highlight and restarts the 400 ms
                // timer, so a preview needs 400 ms on one card. Sliding off the band cancels the
                // hold and the highlight.
                if (pickOpen) {
                    if (dragY > 16 * height / 58 + dh && dragY < 48 * height / 58 + dh) {
                        for (int i = 0; i < 5; i++) {
                            if (dragX > mwidth * i / 5 && dragX < (i + 1) * mwidth / 5 && draftAnimValue >= i * 25 + 60) {

                                if (i != choice) {
                                    choice = i;
                                    handler.removeCallbacksAndMessages(null);
                                    startTime = System.currentTimeMillis();
                                    handler.post(runnable);
                                    invalidate();
                                }
                            }
                        }
                    } else {
                        if (choice != 5) {
                            handler.removeCallbacksAndMessages(null);
                            choice = 5;
                            invalidate();
                        }
                    }
                } else {
                    //dragging chemistry calculations
                    chemDifference = 0;

                    //dragging
                    if (playerTouched && dragging) {
                        // The dragged player is held in saved while its slot stays empty, so
                        // chemistry and drawing see the squad without it. The release paths below
                        // put it back.
                        squad[on1] = null;

                        //auto draggin out of bench
                        if (benchAdded) {
                            //for draggin out of bench
                            if (benchHeight != 0) {
                                // A finger over the open bench or its tab sets inBench. The close
                                // test below requires it, so the bench only closes by itself after
                                // the finger has been inside it.
                                if (dragY > mheight - benchHeight || (dragX < dw + width / 4 && (dragY >= mheight - 2 * height / 18 - benchHeight && dragY < mheight - benchHeight))) {
                                    inBench = true;
                                }

                                // Hovering a bench slot shows the chemistry change of dropping the
                                // player there.
                                for (int i = 11; i < 18; i++) {
                                    if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21
                                            && dragY > mheight - benchHeight) {
                                        checkChemistry(i);
                                        return true;
                                    }
                                }

                                // Moving up out of the bench closes it with a 200 ms animation.
                                // The isRunning check prevents a second animation starting while
                                // one is still playing.
                                if (((dragY < mheight - benchHeight && dragX > dw + width / 4) || dragY < mheight - benchHeight - 2 * height / 18) && !benchAnimator.isRunning() && inBench) {
                                    benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                                    benchAnimator.setDuration(200);
                                    benchAnimator.addUpdateListener(animation -> {
                                        benchHeight = (int) animation.getAnimatedValue();
                                        invalidate();
                                    });
                                    benchAnimator.start();
                                    inBench = false;
                                    return true;
                                }


                            } else if (reserveHeight == 0) {
                                // With both rows closed, hovering the bench tab during a drag
                                // opens the bench to 5/18 of the height.
                                if (dragX < dw + width / 4 && (dragY >= mheight - 2 * height / 18 - benchHeight && dragY < mheight - benchHeight)
                                        && !benchAnimator.isRunning()) {
                                    benchAnimator = ValueAnimator.ofInt(0, 5 * height / 18);
                                    benchAnimator.setDuration(200);
                                    benchAnimator.addUpdateListener(animation -> {
                                        benchHeight = (int) animation.getAnimatedValue();
                                        invalidate();
                                    });
                                    benchAnimator.start();
                                    inBench = true;
                                    return true;
                                }
                            }

                            if (reserveHeight != 0) {
                                // The reserve row is handled the same way, with its tab in the
                                // right quarter.
                                if (dragY > mheight - reserveHeight || (dragX > mwidth - dw - width / 4 && (dragY >= mheight - 2 * height / 18 - reserveHeight && dragY < mheight - reserveHeight))) {
                                    inBench = true;
                                }
                                for (int i = 18; i < 23; i++) {
                                    if (dragX >= dw + (i - 17) * 3 * width / 21 && dragX <= dw + (i - 16) * 3 * width / 21
                                            && dragY > mheight - reserveHeight) {
                                        checkChemistry(i);
                                        return true;
                                    }
                                }
                                if (((dragY < mheight - reserveHeight && dragX < mwidth - dw - width / 4) || dragY < mheight - reserveHeight - 2 * height / 18) && !benchAnimator.isRunning() && inBench) {
                                    benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
                                    benchAnimator.setDuration(200);
                                    benchAnimator.addUpdateListener(animation -> {
                                        reserveHeight = (int) animation.getAnimatedValue();
                                        invalidate();
                                    });
                                    benchAnimator.start();
                                    inBench = false;
                                    return true;
                                }

                            } else if (benchHeight == 0) {
                                // A drag opens the reserves only while the bench is also closed,
                                // so a drag opens a row only when both rows are shut.
                                if (dragX > mwidth - dw - width / 4 && (dragY >= mheight - 2 * height / 18 - reserveHeight && dragY < mheight - reserveHeight)
                                        && !benchAnimator.isRunning()) {
                                    benchAnimator = ValueAnimator.ofInt(0, 5 * height / 18);
                                    benchAnimator.setDuration(200);
                                    benchAnimator.addUpdateListener(animation -> {
                                        reserveHeight = (int) animation.getAnimatedValue();
                                        invalidate();
                                    });
                                    benchAnimator.start();
                                    inBench = true;
                                    return true;
                                }
                            }

                        }

                        //regular draggin
                        for (int i = 0; i < 11; i++) {
                            // Over a pitch slot, work out the chemistry change for dropping there.
                            if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw &&
                                    dragY > places[i][1] - height * 5 / 18 + height / 100 + dh && dragY < places[i][1] + height / 100 + dh) {
                                checkChemistry(i);
                                return true;
                            }
                        }

                        // Over no slot: redraw using the new dragX and dragY.
                        invalidate();
                    }

                    //change finish and ads button appearance when touched
                    if (dragX > left && dragX < right && dragY > bottom - h * 3 / 2 - height / 6 && dragY < bottom - h / 2 - 6 * height / 36) {
                        // The finish button lights up only when the squad is full and goes dark
                        // when the finger moves off it. invalidate runs only when a flag actually
                        // changes.
                        if (!Arrays.asList(squad).contains(null)) {
                            if (!finishTouch) {
                                finishTouch = true;
                                invalidate();
                            }
                        }
                    } else {
                        if (finishTouch) {
                            finishTouch = false;
                            invalidate();
                        }
                        if (tinydb.getBoolean("ads")) {
                            if (dragX > left && dragX < right && dragY > bottom - h * 6 / 2 - height / 6 && dragY < bottom - h * 4 / 2 - 6 * height / 36) {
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
                break;


            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;

            case MotionEvent.ACTION_UP:
                if (pickOpen) {
                    // Releasing on a face-up column commits the pick at once. This only happens if
                    // the hold had not yet reached 400 ms; after a preview pickOpen is false, so
                    // the release goes to the preview branch instead.
                    if (dragY > 16 * height / 58 + dh && dragY < 48 * height / 58 + dh) {
                        for (int i = 0; i < 5; i++) {
                            if (dragX > mwidth * i / 5 && dragX < (i + 1) * mwidth / 5 && draftAnimValue >= i * 25 + 60) {

                                choice = i;
                                if (pickOn == 0) setCaptainPosition(draftPicks[i]);
                                squad[positionOn] = draftPicks[choice];
                                years[positionOn] = draftPicks[choice].year;
                                pickOpen = false;
                                // Face loading is stopped for the four cards that were not taken.
                                for (int j = 0; j < 5; j++) {
                                    if (j != choice) {
                                        draftPicks[j].cancelFaceLoad();
                                    }
                                }
                                // Clears any queued hold timer so it cannot place a card after the
                                // commit.
                                handler.removeCallbacksAndMessages(null);
                                choice = 5;
                                // pickOn only grows here, so previews and cancelled holds do not
                                // count as picks. From the second pick on, getDraftPick uses
                                // random tiers.
                                pickOn++;
                                getChemistryandRating();
                                invalidate();
                                return true;
                            }
                        }
                    } else {
                        // Releasing outside the band while the overlay is open toggles the front
                        // flag used when drawing the cards.
                        handler.removeCallbacksAndMessages(null);
                        choice = 5;
                        front = !front;
                        invalidate();
                        return true;
                    }

                }
                //comes from last preview
                if (preview) {
                    // Undoes a preview: the candidate leaves the slot and the overlay comes back
                    // with the same five cards and nothing highlighted.
                    pickOpen = true;
                    squad[positionOn] = null;
                    years[positionOn] = 20;
                    getChemistryandRating();
                    invalidate();
                    preview = false;
                    handler.removeCallbacksAndMessages(null);
                } else {
                    inBench = false;

                    if (benchTouch) {
                        //open or close the bench
                        if (dragX <= dw + width / 4 && dragY >= mheight - 2 * height / 18 - benchHeight && dragY < mheight - benchHeight) {
                            if (benchHeight == 0 && !benchAnimator.isRunning()) {
                                benchAnimator = ValueAnimator.ofInt(0, 5 * height / 18);
                                benchAnimator.setDuration(200);
                                benchAnimator.addUpdateListener(animation -> {
                                    benchHeight = (int) animation.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                benchTouch = false;
                                return true;
                            } else if (!benchAnimator.isRunning()) {
                                benchAnimator = ValueAnimator.ofInt(benchHeight + 0, 0);
                                benchAnimator.setDuration(200);
                                benchAnimator.addUpdateListener(animation -> {
                                    benchHeight = (int) animation.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                benchTouch = false;
                                return true;
                            }
                        }
                        benchTouch = false;
                    } else if (reservesTouch) {
                        // The reserves tab works like the bench tab but in the right quarter, and
                        // it animates reserveHeight.
                        if (dragX >= dw + 3 * width / 4 && dragY >= mheight - 2 * height / 18 - reserveHeight && dragY < mheight - reserveHeight) {
                            if (reserveHeight == 0 && !benchAnimator.isRunning()) {
                                benchAnimator = ValueAnimator.ofInt(0, 5 * height / 18);
                                benchAnimator.setDuration(200);
                                benchAnimator.addUpdateListener(animation -> {
                                    reserveHeight = (int) animation.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                reservesTouch = false;
                                return true;
                            } else if (!benchAnimator.isRunning()) {
                                benchAnimator = ValueAnimator.ofInt(reserveHeight + 0, 0);
                                benchAnimator.setDuration(200);
                                benchAnimator.addUpdateListener(animation -> {
                                    reserveHeight = (int) animation.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                reservesTouch = false;
                                return true;
                            }
                        }
                        reservesTouch = false;
                    } else {
                        // Release after a press on a slot. If a drag is in progress, the player
                        // drops onto the slot under the finger. Otherwise touchUpOnCard may open a
                        // draft pick for a tapped empty slot.
                        if (playerTouched) {
                            playerTouched = false;
                            //regular touchup on player
                            if (benchAdded) {
                                // Bench and reserve slots are only tested when benchAdded is set.
                                // A closed row has height 0, so dragY would have to go past
                                // mheight to match it.
                                for (int i = 11; i < 18; i++) {
                                    if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21
                                            && dragY > mheight - benchHeight) {
                                        touchUpOnCard(i);
                                        return true;
                                    }
                                }
                                for (int i = 18; i < 23; i++) {
                                    if (dragX >= dw + (i - 17) * 3 * width / 21 && dragX <= dw + (i - 16) * 3 * width / 21
                                            && dragY > mheight - reserveHeight) {
                                        touchUpOnCard(i);
                                        return true;
                                    }
                                }
                            }
                            for (int i = 0; i < 11; i++) {
                                if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw &&
                                        dragY > places[i][1] - height * 5 / 18 + height / 100 + dh && dragY < places[i][1] + height / 100 + dh) {
                                    touchUpOnCard(i);
                                    return true;
                                }
                            }

                            //touchup not on player at all
                            if (dragging) {
                                // Dropped away from every slot, so the player goes back to the
                                // slot it came from.
                                squad[on1] = saved;
                                getChemistryandRating();
                                chemDifference = 0;
                                dragging = false;
                                invalidate();
                            }
                            return true;
                        }
                        if (finishTouch) {
                            // Submit: logs an analytics event and locks input. Rating plus
                            // chemistry is stored in TinyDB if it beats the best saved score. The
                            // summary view is shown, and the rewards view is parked one view width
                            // to the right.
                            Bundle params = new Bundle();
                            fba.logEvent("RetroDraftCompleted", params);

                            finishTouch = false;
                            submitted = true;

                            TinyDB tinyDB = new TinyDB(mcontext);
                            if (rating + chemistry > tinyDB.getBestRetroDraft()) {
                                tinyDB.putBestRetroDraft(rating + chemistry);
                            }

                            summaryView.setValues(this);
                            summaryView.setVisibility(VISIBLE);
                            rewardsView.setX(mwidth);

                            invalidate();
                            // A new Handler on the current (UI) thread times the reward steps.
                            Handler h = new Handler();
                            //count the daily draft and slide in the rewards
                            h.postDelayed(() -> {
                                // After 4 s the daily count goes up by one while it is below
                                // dailyDrafts; otherwise it is set to dailyDrafts. Then the
                                // summary and rewards views both slide left by one width over 500
                                // ms, which brings the rewards on screen.
                                if (tinyDB.getInt("yourdailyDrafts") < tinyDB.getInt("dailyDrafts"))
                                    tinyDB.putInt("yourdailyDrafts", tinyDB.getInt("yourdailyDrafts") + 1);
                                else if (tinydb.getInt("yourdailyDrafts") >= tinydb.getInt("dailyDrafts")) {
                                    tinydb.putInt("yourdailyDrafts", tinydb.getInt("dailyDrafts"));
                                }

                                summaryView.animate().translationXBy(-mwidth).setDuration(500);
                                rewardsView.animate().translationXBy(-mwidth).setDuration(500);
                                rewardsView.setVisibility(VISIBLE);
                            }, 4000);

                            h.postDelayed(() -> {
                                // The rewards values are filled in once the 500 ms slide has
                                // finished.
                                rewardsView.setValues(this);
                            }, 4000 + 500);

                            h.postDelayed(() -> {
                            }, 4000 + 2500);

                        }
                        // Any release that reaches this point, including the submitting one,
                        // toggles front.
                        front = !front;
                        invalidate();
                    }
                }
                break;
        }

        return true;
    }

    public void setRewardsViews(DraftRewardsView rew) {
        rewardsView = rew;
    }

    public void setSummaryViews(DraftSummaryView sum) {
        summaryView = sum;
    }

    /**
     * Chemistry preview for dropping the dragged player on index. First it puts saved there and
     * moves the current occupant to on1, then rates that squad. Next it returns the occupant and
     * puts saved back in on1 to rate the current squad. chemDifference is new minus current; for
     * example, 92 against 88 gives +4. An empty target works the same way, with null moved to on1.
     * Finally it clears on1 again because the drag is still in progress.
     */
    private void checkChemistry(int index) {
        squad[on1] = squad[index];
        squad[index] = saved;
        getChemistryandRating();
        int chem1 = chemistry;
        squad[index] = squad[on1];
        squad[on1] = saved;
        getChemistryandRating();
        int chem2 = chemistry;
        chemDifference = chem1 - chem2;
        squad[on1] = null;
        invalidate();
    }

    /**
     * During a drag, dropping on an empty slot sends the player back to its origin, so drops only
     * swap two filled slots, carrying their years with them. Without a drag, a release on the
     * empty slot that was pressed loads five candidates for that slot's draftList code and replays
     * the deal-in.
     */
    private void touchUpOnCard(int index) {
        //regular touchup on player
        if (dragging) {
            //touchup on empty place
            if (squad[index] == null) {
                squad[on1] = saved;
                getChemistryandRating();
                chemDifference = 0;
                dragging = false;
                invalidate();
            }
            //swap
            else {
                // Swap: the player in index moves to the drag's origin, and saved takes index
                // along with its own year.
                on2 = index;
                squad[on1] = squad[on2];
                years[on1] = years[on2];
                squad[on2] = saved;
                years[on2] = saved.year;
                getChemistryandRating();
                chemDifference = 0;
                dragging = false;
                invalidate();
            }
        } else if (positionOn == index) {
            // The draft code comes from draftList for the current formation and slot index, bench
            // and reserve slots included.
            draftPicks = getDraftPick(ListsAndArrays.draftList[formation][index]);
            pickOpen = true;
            pickAnimator.start();
        }
    }

    /**
     * Press on a slot. A filled slot starts a drag from it; an empty slot becomes the target of
     * the next pick. Neither case redraws yet.
     */
    private void touchDownonCard(int index) {
        playerTouched = true;

        if (squad[index] != null) {
            on1 = index;
            saved = squad[index];
            dragging = true;
        } else
            positionOn = index;

    }

    /**
     * Chooses the captain's slot from the formation's chemistry tables. It first looks for an
     * exact chem1 match on the player's position, then any chem2 entry, then any chem3 entry. Each
     * scan runs from slot 10 downward, so the highest matching slot wins. If nothing matches, the
     * captain goes to slot 17, the last bench slot.
     */
    public void setCaptainPosition(Player player) {
        for (int i = 10; i > -1; i--) {
            if (ListsAndArrays.chem1List[formation][i].equals(player.position)) {
                positionOn = i;
                return;
            }
        }
        for (int k = 10; k > -1; k--) {
            for (int s = 0; s < ListsAndArrays.chem2List[formation][k].length; s++) {
                if (ListsAndArrays.chem2List[formation][k][s].equals(player.position)) {
                    positionOn = k;
                    return;
                }
            }
        }
        for (int k = 10; k > -1; k--) {
            for (int s = 0; s < ListsAndArrays.chem3List[formation][k].length; s++) {
                if (ListsAndArrays.chem3List[formation][k][s].equals(player.position)) {
                    positionOn = k;
                    return;
                }
            }
        }

        positionOn = 17;
    }

    /**
     * Returns five distinct players for the slot code posOn. Tier odds: proba 0 gives lvl 3, 1
     * gives lvl 2, 2 or 3 give lvl 1, and anything else gives lvl 0, so lvl 0 comes up 8 times in
     * 12. next is true 1 time in 7 and switches off the league filter below.
     */
    public Player[] getDraftPick(String posOn) {
        boolean next = (rand.nextInt(7)) == 6;
        int proba = rand.nextInt(12);
        int lvl = 0;
        if (proba == 0) lvl = 3;
        else if (proba == 1) lvl = 2;
        else if (proba == 2 || proba == 3) lvl = 1;
        // The first pick always uses tier 0 with the league filter off, whatever the draws above
        // gave.
        if(pickOn == 0){
            lvl = 0;
            next = true;
        }
        List<PlayerEntity> playerEntities = null;
        switch (posOn) {
            // "FREE", and any code without its own case, lands in default. In an arrow switch,
            // default's position at the top does not change that.
            default -> {
                        // The free tiers use overlapping overall bands: 87–99, 85–89, 81–86 and
                        // 75–82 for lvl 0 to 3.
                        if (lvl == 0) playerEntities = db.playerDao().draftSelectionFreeRetro(87, 99);
                        else if (lvl == 1) playerEntities = db.playerDao().draftSelectionFreeRetro(85, 89);
                        else if (lvl == 2) playerEntities = db.playerDao().draftSelectionFreeRetro(81, 86);
                        else playerEntities = db.playerDao().draftSelectionFreeRetro(75, 82);
                    }
            // Each position pool takes every 75–99 player for the listed positions, sorts them
            // with playerComparator and keeps quarter lvl. With 10 players, lvl 0 keeps indices
            // 0–1, lvl 1 keeps 2–4, lvl 2 keeps 5–6 and lvl 3 keeps 7–9. The cases below differ
            // only in their position lists.
            case "MID" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"CDM", "CM", "CAM", "LM", "RM"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "DEF" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"LWB", "RWB", "LB", "RB", "CB"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "CB" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"CB"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "LF", "LW" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"LW", "LF"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "LB", "LWB" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"LB", "LWB"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "RF", "RW" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"RW", "RF"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "RB", "RWB" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"RB", "RWB"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "ATT" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"RW", "RF", "LW", "LF", "ST", "CF"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "CM" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"CM"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "CF" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"CF", "CAM", "ST"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "LM" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"LM"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "RM" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"RM"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "GK" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"GK"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "CAM" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"CAM", "CF"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "CDM" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"CDM"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
            case "ST" -> {
                        playerEntities = db.playerDao().draftSelectionRetro(75, 99, new String[]{"ST", "CF"});
                        Collections.sort(playerEntities, PlayerEntity.playerComparator);
                        playerEntities = playerEntities.subList((lvl) * playerEntities.size() / 4, (lvl + 1) * playerEntities.size() / 4);
                    }
        }

        final List<PlayerEntity> finalPlayerEntities = playerEntities;
        final boolean finalProc = next;
        Player[] players = new Player[5];
        int i = 0;

        // Draws at random until five are accepted, so the pool must hold at least five eligible
        // players with distinct names for the loop to finish.
        outer:while (i < 5) {
            PlayerEntity entity = finalPlayerEntities.get(rand.nextInt(finalPlayerEntities.size()));
            if (!finalProc) {
                // Unless next is set, players from these two league codes are rejected and the
                // draw is repeated.
                if ((entity.league == 2118) || (entity.league == 1002118)) continue;
            }
            //check if it was already added to current squad
            for (int f = 0; f < 23; f++) {
                // A name already in any of the 23 squad slots is skipped, and so is a name already
                // drawn for this offer; matching is by fullName.
                if (squad[f] != null) {
                    if (squad[f].fullName.equals(entity.fullName))
                        continue outer;
                }
            }
            //check if was already included in this draft
            for (int f = 0; f < i; f++) {
                if (players[f].fullName.equals(entity.fullName))
                    continue outer;
            }

            players[i] = new Player(entity);
            i++;
        }
        return players;
    }


}
