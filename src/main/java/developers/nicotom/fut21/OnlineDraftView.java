/*
 * Intercepts the boost button's press, drag and release before DraftView sees a touch, and hands
 * every other event to DraftView. It shares state with its superclasses: the boost box that
 * SquadView draws, pickOpen, boostUsed, boostDisabled and finishTouch, which doubles as the
 * boost's pressed flag. A release over the button spends a stored boost, adds 30 seconds to the
 * timer and reports it to the match.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The draft of an online draft battle. It drafts as DraftView does, under the activity's timer,
 * and shows the "+30 Seconds" boost SquadView draws for it. There is no submit: the timer ends the
 * draft and locks the view, so DraftView's finish path (summary and rewards views) is never taken.
 */
public class OnlineDraftView extends DraftView {

    /**
     * Must be assigned before the first touch, since every touch reads timer.time.
     */
    TimerView timer;
    /**
     * Once true, every touch returns false unhandled, so neither the boost nor picking reacts.
     */
    boolean locked = false;

    public OnlineDraftView(Context context) {
        super(context);
        // Set in both constructors so a view built in code and one inflated from XML act alike.
        onlinedraft = true;
    }

    public OnlineDraftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onlinedraft = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (locked) return false;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // left, right, bottom and h hold the boost button's box, the last one SquadView.onDraw sets.
        // The button lies under the pick overlay while that is open. In the last five seconds the
        // timer paces its ticks by an animation that a reset would not stop, so the boost is off
        // there, as the timer's disable task turns it off a second later.
        boolean onBoost = !pickOpen && !boostUsed && !boostDisabled && timer.time > 5 && x > left && x < right && y > bottom - h && y < bottom;
        // finishTouch marks the boost as pressed; SquadView draws the button pink while it is set.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onBoost) {
                    finishTouch = true;
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Sliding off the button un-presses it, yet the gesture stays consumed, so
                // DraftView sees none of its moves.
                if (finishTouch) {
                    if (!onBoost) {
                        finishTouch = false;
                        invalidate();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (finishTouch) {
                    finishTouch = false;
                    // Only a release still inside the box spends the boost.
                    if (onBoost) useBoost();
                    invalidate();
                    return true;
                }
                break;
        }
        boolean handled = super.onTouchEvent(motionEvent);
        // DraftView arms its finish button here when the squad is full. Clearing the flag keeps
        // its release from submitting.
        finishTouch = false;
        return handled;
    }

    /**
     * Uses one boost (none are counted while boosts are unlimited): 30 more seconds on the timer,
     * and the match is told so the opponent waits for them.
     */
    private void useBoost() {
        if (!tinydb.unlimitedBoosts()) {
            // With no boosts left nothing changes and boostUsed stays false, so the button can be
            // pressed again.
            if (tinydb.getBoosts() <= 0) return;
            tinydb.addBoosts(-1);
        }
        boostUsed = true;
        timer.setTime(timer.time + 30);
        FirebaseDraft.useExtraTimeBoost();
    }
}
