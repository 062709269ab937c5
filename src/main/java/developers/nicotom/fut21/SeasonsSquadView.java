/*
 * Handles touch input for a squad screen whose squad array holds pitch slots 0–10, bench slots
 * 11–17 and reserve slots 18–22. A press records which slot or control was hit. A move drags the
 * picked card, slides the bench or reserve strip open or shut, previews the chemistry change
 * through checkChemistry, and scrolls the formation list. A release swaps cards through
 * touchDownOnCard, puts the dragged card back, toggles or picks from the formation list, or flips
 * the cards. While a card is dragged its slot stays empty and the card lives in saved, so
 * touchDownOnCard and checkChemistry both depend on on1 and saved having been set on ACTION_DOWN.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Inherits layout, drawing and state fields from SquadView and overrides only touch handling.
 */
public class SeasonsSquadView extends SquadView{

    public SeasonsSquadView(Context context) {
        super(context);
    }

    public SeasonsSquadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Press position, kept for the movement threshold and as the anchor for formation list
     * scrolling.
     */
    int downX;
    int downY;
    /**
     * Becomes true once the finger has travelled far enough from the press point, and stays true
     * until the next press; release logic uses it to tell a tap from a drag.
     */
    boolean moved=false;
    /**
     * Formation list scroll at press time; scrolling during a move is computed relative to it.
     */
    int tempScroll=0;
    /**
     * Set when the press began on the current formation header, so that only a tap that starts and
     * ends there toggles the list.
     */
    boolean formTouch1=false;
    /**
     * Set when the press began inside the open formation list, so that only such a press can
     * scroll the list or pick a row.
     */
    boolean formTouch2=false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false on a press while a formation animation runs tells Android the view does
        // not want this gesture, so it gets no further events until the next press.
        if (formationAnim1.isRunning() || formationAnim2.isRunning()) {
            return false;
        }

        int action = event.getAction();
        dragX = (int) event.getX();
        dragY = (int) event.getY();

        switch (action) {
            // Clears all per-gesture state so that nothing from the previous gesture leaks into
            // this one.
            case MotionEvent.ACTION_DOWN: {
                downX=dragX;
                downY=dragY;
                moved=false;
                playerTouched = false;
                saved = null;
                formTouch2=false;
                formTouch1=false;

                // The bench strip is tested first, and each bench slot is 3*width/21 wide starting
                // at dw. For example, z = 13 covers dw+6*width/21 to dw+9*width/21. An empty slot
                // still sets playerTouched, which lets the release open the player search.
                if (dragY >= mheight- benchHeight){ ///someone pressing bench
                    for (int z=11; z<18; z++) {
                        if (dragX >= dw + (z - 11) * 3 * width / 21 && dragX <= dw + (z - 10) * 3 * width / 21) {
                            playerTouched = true;
                            on1 = z;
                            if (squad[z]!=null) {
                                saved=squad[z];
                                dragging=true;
                            }
                            break;
                        }
                    }
                    // Returning here means a press anywhere on the open strip, even between slots,
                    // never reaches the arrow, formation or pitch checks.
                    return true;
                }
                // Reserve slots are shifted one slot width to the right of the bench slots: z = 18
                // starts at dw+3*width/21, so the strip's first cell holds no reserve slot.
                if (dragY >= mheight- reserveHeight){ ///someone pressing reserves
                    for (int z=18; z<23; z++) {
                        if (dragX >= dw + (z - 17) * 3 * width / 21 && dragX <= dw + (z - 16) * 3 * width / 21) {
                            playerTouched = true;
                            on1 = z;
                            if (squad[z]!=null) {
                                saved=squad[z];
                                dragging=true;
                            }
                            break;
                        }
                    }
                    return true;
                }
                // The two arrows are bands 2/18 of height tall, sitting just above their strips:
                // the bench arrow on the left quarter and the reserve arrow on the right quarter.
                // These branches only set a flag and fall through, because the toggle happens on
                // release.
                if (dragX <= dw + width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight){ ///someone pressing bench arrow
                    benchTouch = true;
                }
                else if (dragX >= dw + width * 3 / 4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight){ ///someone pressing reserve arrow
                    reservesTouch = true;
                }
                else if (dragX >= left && dragX <= right && dragY >= top && dragY <= top2) { //user opening formation menu
                    // formFeedback drives the pressed highlight of the header until the finger
                    // moves or lifts.
                    formTouch1 = true;
                    formFeedback = true;

                    invalidate();
                    return true;
                }
                else if (formSpinnerOpen && dragX >= left && dragX <= right && dragY > top2 && dragY < bottom2) { //user pressing formation menu
                    // The touched row is the offset into the list plus the scroll, divided by h.
                    // For example, an offset of 30 with scroll 100 and h = 50 gives row
                    // (30+100)/50 = 2.
                    tempScroll=formSpinnerScroll;
                    formOn = (dragY - top2 + formSpinnerScroll) / h;
                    formTouch2=true;

                    invalidate();
                    return true;

                }
                else{
                    // Each pitch slot's hit box is 3*width/21 wide, centred on places[x][0]+dw.
                    // Vertically it runs from height/100 below places[x][1]+dh up by 5/18 of
                    // height.
                    for (int x = 0; x < 11; x++) {
                        if (dragX > places[x][0] - width* 3 / 42 + dw && dragX < places[x][0] + width * 3 / 42 + dw && dragY > places[x][1] - height * 5 / 18 + height / 100 + dh && dragY < places[x][1] + height / 100 + dh) {
                            playerTouched = true;
                            on1 = x;
                            if (squad[x]!=null) {
                                saved=squad[x];
                                dragging=true;
                            }
                            break;
                        }
                    }
                }



                break;
            }

            case MotionEvent.ACTION_MOVE: {

                // Reset on every move, so the chemistry preview is non-zero only while
                // checkChemistry has just measured a slot under the finger.
                chemDifference = 0;

                // The threshold is one 150th of the view width. With mwidth = 1080, a travel of
                // more than 7.2 px counts as a move.
                if (Math.sqrt((dragX - downX) * (dragX - downX) + (dragY - downY) * (dragY - downY)) * 150 > mwidth){
                    moved=true;
                }

                if (playerTouched && dragging){ //dragging


                    // The source slot is emptied on each move so the squad is drawn without the
                    // dragged card. The card itself stays in saved and is restored or swapped on
                    // release.
                    squad[on1]=null;

                    if (benchHeight!=0) {
                        // inBench records that the finger is over the open bench or its arrow, so
                        // leaving that area afterwards can trigger the shrink.
                        if (dragY > mheight - benchHeight || (dragX < dw + width/4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight)) {
                            inBench = true;
                        }

                        for (int z = 11; z < 18; z++) {
                            if (dragX >= dw + (z - 11) * 3 * width / 21 && dragX <= dw + (z - 10) * 3 * width / 21 && dragY > mheight - benchHeight) { //drag over any bench slot

                                // Hovering a bench slot previews the chemistry change of swapping
                                // into it and ends this event's handling.
                                checkChemistry(z);
                                return true;

                            }
                        }
                        // "Over the pitch" means above the strip and right of the arrow, or above
                        // the arrow band entirely.
                        if ((dragY < mheight - benchHeight && dragX > dw + width / 4) || dragY < mheight - benchHeight - height * 2 / 18 ) { //dragging over pitch
                            if (!benchAnimator.isRunning()) {
                                // Requiring inBench means the shrink starts once per exit.
                                // Checking the animator first avoids replacing an animation that
                                // is still running.
                                if (inBench) {
                                    //not over bench anymore so shrink
                                    benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                                    benchAnimator.setDuration(300);
                                    benchAnimator.addUpdateListener(
                                            new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                                    // Each frame writes the animated height into the
                                                    // field the layout uses and redraws.
                                                    benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                                    invalidate();
                                                }
                                            }
                                    );
                                    benchAnimator.start();
                                    inBench = false;
                                    return true;
                                }
                            }
                        }

                    }

                    else{
                        // With both strips closed, hovering the bench arrow opens the bench to
                        // 5/18 of height over 300 ms. Setting inBench lets a later exit close it
                        // again.
                        if (reserveHeight==0) {
                            if (dragX < dw + width/4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight) {
                                if (!benchAnimator.isRunning()) {
                                    benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                                    benchAnimator.setDuration(300);
                                    benchAnimator.addUpdateListener(
                                            new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                                    benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                                    invalidate();
                                                }
                                            }
                                    );
                                    benchAnimator.start();
                                    inBench = true;
                                    return true;
                                }
                            }
                        }

                    }

                    // This mirrors the bench logic for the reserve strip with 200 ms animations.
                    // Here the arrow is tested as dragX > mwidth - dw - width/4.
                    if (reserveHeight!=0){
                        if (dragY> mheight - reserveHeight || (dragX > mwidth - dw - width/4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight)){
                            inBench=true;
                        }
                        for (int z = 18; z < 23; z++) {
                            if (dragX >= dw + (z - 17) * 3 * width / 21 && dragX <= dw + (z - 16) * 3 * width / 21 && dragY > mheight - reserveHeight) {
                                checkChemistry(z);
                                return true;

                            }
                        }
                        if ((dragY < mheight - reserveHeight && dragX < mwidth - dw - width/4)|| dragY < mheight - reserveHeight - height*2/18){
                            if (!benchAnimator.isRunning() ) {
                                if (inBench) {
                                    //not over bench anymore so shrink
                                    benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
                                    benchAnimator.setDuration(200);
                                    benchAnimator.addUpdateListener(
                                            new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                                    reserveHeight = (Integer) valueAnimator.getAnimatedValue();
                                                    invalidate();
                                                }
                                            }
                                    );
                                    benchAnimator.start();
                                    inBench = false;
                                    return true;
                                }
                            }
                        }

                    }
                    else{
                        // During a drag, the reserves open only while the bench is closed, so this
                        // path never shows both strips at once.
                        if (benchHeight==0 && dragX > mwidth - dw - width/4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight){
                            if (!benchAnimator.isRunning()) {
                                //over bench so grow
                                benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                                benchAnimator.setDuration(200);
                                benchAnimator.addUpdateListener(
                                        animation -> {
                                            reserveHeight = (Integer) animation.getAnimatedValue();
                                            invalidate();
                                        }
                                );
                                benchAnimator.start();
                                inBench = true;
                                return true;
                            }
                        }

                    }
                    // Over the card's own slot the loop stops without a preview. Over no slot
                    // nothing is previewed. In both cases the following invalidate redraws the
                    // card at the finger.
                    for (int x = 0; x < 11; x++) {
                        if (dragX > places[x][0] - width * 3 / 42 + dw && dragX < places[x][0] + width * 3 / 42 + dw && dragY > places[x][1] - height * 5 / 18 + height / 100 + dh && dragY < places[x][1] + height / 100 + dh) { //drag over any pitch slot

                            if (x==on1){
                                break;
                            }

                            checkChemistry(x);


                            return true;
                        }
                    }
                    invalidate();
                }
                // Once the finger has moved, the header highlight and the pressed row highlight
                // are cleared so a drag does not look like a tap.
                if (formFeedback && moved) {
                    formFeedback = false;
                    invalidate();
                }
                if (formOn!=-1 && moved){
                    formOn=-1;
                    invalidate();
                }

                if (dragX >= left && dragX <= right && formSpinnerOpen && formTouch2 && dragY>top2 && dragY<bottom2){
                    // Dragging up raises the scroll. For example, tempScroll 100, downY 500 and
                    // dragY 440 give 160. The value is then clamped to 0 and to
                    // formations.length*h - totalH.
                    formSpinnerScroll=tempScroll + downY-dragY;

                    if (formSpinnerScroll<0){
                        formSpinnerScroll=0;
                    }
                    if (formSpinnerScroll>ListsAndArrays.formations.length*h-totalH){
                        formSpinnerScroll=ListsAndArrays.formations.length*h-totalH ;
                    }
                    invalidate();
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // An interrupted gesture is handed to cancelDrag instead of being treated as a
                // release.
                cancelDrag();
                break;
            case MotionEvent.ACTION_UP: {
                // Drag and highlight state are reset before any branch runs, so every return below
                // leaves them cleared.
                inBench = false;
                dragging = false;
                formFeedback = false;
                formOn = -1;

                // The arrow toggles the bench only if the finger is released still on the arrow. A
                // closed bench opens to 5/18 of height and an open one closes from its current
                // height. If the animator is busy, nothing changes and only the flag is cleared.
                if (benchTouch){ //bench arrow released
                    if (dragX <= dw + width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight){
                        if (benchHeight==0 && !benchAnimator.isRunning()) {
                            benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                            benchAnimator.setDuration(200);
                            benchAnimator.addUpdateListener(
                                    animation -> {
                                        benchHeight = (Integer) animation.getAnimatedValue();
                                        invalidate();
                                    }
                            );
                            benchAnimator.start();
                            benchTouch = false;
                            return true;
                        }
                        if (!benchAnimator.isRunning()) {
                            benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                            benchAnimator.setDuration(200);
                            benchAnimator.addUpdateListener(
                                    animation -> {
                                        benchHeight = (Integer) animation.getAnimatedValue();
                                        invalidate();
                                    }
                            );
                            benchAnimator.start();
                            benchTouch = false;
                            return true;
                        }
                    }
                    benchTouch = false;
                }
                else if (reservesTouch){ //reserve arrow released
                    // Same toggle as the bench arrow, applied to reserveHeight.
                    if (dragX >= dw + width * 3 / 4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight){
                        if (reserveHeight==0 && !benchAnimator.isRunning()) {
                            benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                            benchAnimator.setDuration(200);
                            benchAnimator.addUpdateListener(
                                    animation -> {
                                        reserveHeight = (Integer) animation.getAnimatedValue();
                                        invalidate();
                                    }
                            );
                            benchAnimator.start();
                            reservesTouch = false;
                            return true;
                        }
                        if (!benchAnimator.isRunning()) {
                            benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
                            benchAnimator.setDuration(200);
                            benchAnimator.addUpdateListener(
                                    animation -> {
                                        reserveHeight = (Integer) animation.getAnimatedValue();
                                        invalidate();
                                    }
                            );
                            benchAnimator.start();
                            reservesTouch = false;
                            return true;
                        }
                    }
                    reservesTouch = false;
                }
                else{
                    // The release target is tested in this order: bench, then reserves, then
                    // pitch. The first matching slot decides the outcome through touchDownOnCard.
                    if (playerTouched){ //card released
                        playerTouched = false;
                        for (int z = 11; z < 18; z++) {
                            if (dragX >= dw + (z - 11) * 3 * width / 21 && dragX <= dw + (z - 10) * 3 * width / 21 && dragY > mheight - benchHeight) {
                                touchDownOnCard(z);
                                return true;
                            }
                        }

                        for (int z = 18; z < 23; z++) {
                            if (dragX >= dw + (z - 17) * 3 * width / 21 && dragX <= dw + (z - 16) * 3 * width / 21 && dragY > mheight - reserveHeight) {
                                touchDownOnCard(z);
                                return true;
                            }
                        }

                        for (int x = 0; x < 11; x++) {
                            if (dragX > places[x][0] - width* 3 / 42 + dw && dragX < places[x][0] + width * 3 / 42 + dw && dragY > places[x][1] - height * 5 / 18 + height / 100 + dh && dragY < places[x][1] + height / 100 + dh) {
                                touchDownOnCard(x);
                                return true;
                            }
                        }

                        //released outside any slot so put the card back
                        if (saved != null) {
                            // The card goes back to its origin and the preview is cleared. If
                            // saved is null (an empty slot was pressed), there is nothing to
                            // restore and handling continues to the formation and flip checks.
                            squad[on1] = saved;
                            chemDifference = 0;
                            invalidate();
                            return true;
                        }
                    }

                    // A formation tap counts only when the press started on the same control and
                    // the finger did not move, so sliding from the header into the list selects
                    // nothing.
                    if (dragX >= left && dragX <= right) {
                        if (dragY >= top && dragY <= top2 && formTouch1 && !moved) { //user pressing on current formation
                            formSpinnerOpen = !formSpinnerOpen;
                            invalidate();
                            return true;
                        }
                        if (formSpinnerOpen && formTouch2 && dragY > top2 && dragY < bottom2 && !moved) { //user pressing on any formation in spinner menu
                            // The row index uses the same formula as the press, with the scroll
                            // current at release.
                            changeFormation((dragY - top2 + formSpinnerScroll) / h);
                            invalidate();
                            return true;
                        }
                    }

                    // Any release not claimed above and not begun on the formation controls flips
                    // the card faces, moved or not. The player detail view is kept on the same
                    // side.
                    if (!formTouch1 && !formTouch2) { //flip the cards
                        front = !front;
                        if (playerSelect != null) {
                            playerSelect.front = front;
                        }
                        invalidate();
                    }
                }
                break;
            }

        }

        // Every other event is consumed so the rest of the gesture keeps arriving.
        return true;
    }

    /**
     * Resolves a card release on slot pos. Releasing on the origin slot after a tap opens the
     * player search for an empty slot, or shows the card's details. Releasing on the origin after
     * a drag just restores the card and recomputes. Releasing on another slot swaps the cards, but
     * only when a card was actually picked up.
     */
    private void touchDownOnCard(int pos){
        if (pos==on1){
            if (!moved){
                if (saved==null){
                    playerSearch.setVisibility(true);

                }
                else {
                    // The card is put back before being shown, because the drag had emptied its
                    // slot.
                    squad[on1] = saved;
                    invalidate();
                    playerSelect.setPlayer(squad[on1]);
                    playerSelect.setVisibility(VISIBLE);

                }
            }
            else {
                // A drag that ends where it began restores the card and recalculates, which also
                // drops the preview.
                squad[on1] = saved;
                getChemistryandRating();
                chemDifference=0;
                invalidate();
            }
        }
        else{
            if (saved!=null){


                on2=pos;

                squad[on1]=squad[on2];
                // The target's card and years entry move to the origin slot.
                years[on1]=years[on2];
                squad[on2]=saved;
                // The dragged card's years entry is taken from saved.year because years[on1] was
                // already overwritten on the line before.
                years[on2]=saved.year;
                getChemistryandRating();
                chemDifference=0;
                invalidate();



            }
        }
    }

    /**
     * Measures the chemistry change of dropping the dragged card on pos. It runs the calculation
     * once with the swap applied and once with the cards in place. For example, 85 after the swap
     * and 80 before gives chemDifference 5.
     */
    private void checkChemistry(int pos){
        // On entry squad[on1] is null because the move handler cleared it, so this temporarily
        // places the target's card in the origin slot.
        squad[on1]=squad[pos];
        squad[pos]=saved;

        getChemistryandRating();
        // The total is read back from the chemistry field right after each recalculation.
        int chemistry1=this.chemistry;

        // Undoes the trial swap so the second calculation sees the original arrangement.
        squad[pos]=squad[on1];
        squad[on1]=saved;

        getChemistryandRating();
        int chemistry2=this.chemistry;
        chemDifference=chemistry1-chemistry2;
        // Empties the origin slot again, because the drag state expects it empty until release.
        squad[on1]=null;
        invalidate();
    }
}
