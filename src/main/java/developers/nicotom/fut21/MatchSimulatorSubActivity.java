/*
 * Lets the user make in-match substitutions. The activity reads up to 18 player ids and a
 * substitution allowance from its launching intent, and fills a SubsSquadView whose slots 0 to 10
 * are on the pitch and 11 to 17 on the bench. On back it returns the edited ids and the remaining
 * allowance. The view handles dragging cards between pitch and bench slots, previews the chemistry
 * change while dragging, and counts one substitution for each pitch slot held by a player outside
 * the opening eleven. A player select panel is shared with the view: tapping a card shows it
 * there, and the panel's arrow buttons step through the filled slots.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import developers.nicotom.nt21.R;

public class MatchSimulatorSubActivity extends AppCompatActivity {
    SubsSquadView squad;
    PlayerSelectView pselect;
    PlayerDatabase db;
    TinyDB tinyDB;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_simulator_sub);
        
        tinyDB=new TinyDB(this);
        squad=findViewById(R.id.squad);
        squad.setChemBar(true);
        squad.benchAdded=true;
        pselect=findViewById(R.id.playerSelectView);
        pselect.alwaysShow=true;
        // The view opens this panel when a card is tapped without dragging, so it must be linked
        // before any touch arrives.
        squad.playerSelect=pselect;
        // Flips the shared front flag on both views so the squad and the panel always show the
        // same side of the cards.
        pselect.setToggleListener(toggleListener -> {
            squad.front=!squad.front;
            pselect.front=squad.front;
            pselect.invalidate();
            squad.invalidate();
        });
        pselect.setListener(0,getApplicationContext().getString(R.string.close),"close",onCloseListener -> {
            pselect.setVisibility(View.INVISIBLE);
            pselect.invalidate();
        });
        // Steps forward through slots 0 to 22, wrapping after 22, and skips empty slots; from slot
        // 17 with slots 18 to 22 empty, it passes 18 to 22, wraps, and stops at slot 0 if that
        // slot is filled.
        pselect.setListener(1,getApplicationContext().getString(R.string.nextplayer),"arrowright",nextListener -> {
            squad.on1++;
            if(squad.on1>=23){
                squad.on1=0;
            }
            while(squad.squad[squad.on1]==null){
                squad.on1++;
                if(squad.on1>=23){
                    squad.on1=0;
                }
            }
            pselect.setPlayer(squad.squad[squad.on1]);
            pselect.invalidate();
        });

        // Mirror of the next-player button: steps backward, wraps from below 0 to 22, and skips
        // empty slots.
        pselect.setListener(6,getApplicationContext().getString(R.string.lastplayer),"arrowleft",lastListener -> {
            squad.on1--;
            if(squad.on1<0){
                squad.on1=22;
            }
            while(squad.squad[squad.on1]==null){
                squad.on1--;
                if(squad.on1<0){
                    squad.on1=22;
                }
            }
            pselect.setPlayer(squad.squad[squad.on1]);
            pselect.invalidate();
        });
        
        db=MyApplication.get21PlayersDb();
        // Indices 0 to 17 of this array are read, and its first 11 entries are the opening eleven;
        // an id of 0 marks an empty slot.
        int[] ids=getIntent().getIntArrayExtra("squad");
        // Defaults to 3 when the extra is absent; subsLeft starts full and is recounted from the
        // pitch after each swap.
        squad.numOfSubs=getIntent().getIntExtra("numOfSubs",3);
        squad.subsLeft=squad.numOfSubs;
        // Position overrides are keyed by player id and replace the position loaded from the
        // database.
        HashMap<Integer,String> positionChanges=tinyDB.getPositionChanges();
        
        for(int i=0;i<18;i++){
            if(ids[i]!=0){
                Player p=new Player(db.playerDao().findByID(ids[i]));
                if(positionChanges.containsKey(p.id)){
                    p.position=positionChanges.get(p.id);
                }
                squad.squad[i]=p;
                
            }
        }
        squad.setFormation(tinyDB.getFormation());
        // Only the first 11 ids count as starters, and this 11-element array replaces the field's
        // 18-element default; a pitch slot that holds an id not in this array uses up one
        // substitution.
        squad.initialIds=new int[11];
        System.arraycopy(ids,0,squad.initialIds,0,11);
    }
    
    @Override
    public void onBackPressed() {
        // Empty slots are written back as 0, the same marker onCreate reads, and subsLeft is
        // returned under the numOfSubs key that onCreate reads, with result code 1234.
        int[] ids=new int[18];
        for(int i=0;i<18;i++){
            if(squad.squad[i]!=null){
                ids[i]=squad.squad[i].id;
            }
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("squad",ids);
        returnIntent.putExtra("numOfSubs",squad.subsLeft);
        setResult(1234,returnIntent);
        super.onBackPressed();
    }

    /**
     * Linear scan; returns false for an empty array.
     */
    static boolean contains(int[] arr,int x){
        for (int el:arr){
            if(el==x){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Squad view whose touch handling limits pitch and bench swaps to the allowance; moved records
     * whether the finger left its down point, initialIds holds the starters' ids, and numOfSubs
     * and subsLeft hold the allowance and what remains of it.
     */
    public static class SubsSquadView extends SquadView{
        boolean moved=false;
        int downX,downY,numOfSubs,subsLeft;
        int[] initialIds=new int[18];

        public SubsSquadView(Context context) {
            super(context);
        }

        public SubsSquadView(Context context, AttributeSet attributeset) {
            super(context, attributeset);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false while a formation animation runs keeps any gesture from starting.
            if (formationAnim1.isRunning()||formationAnim2.isRunning()){
                return false;
            }
            int action=event.getAction();
            dragX=(int)event.getX();
            dragY=(int)event.getY();
            int i;
            switch (action){
                case MotionEvent.ACTION_DOWN:
                    downX=dragX;
                    downY=dragY;
                    moved=false;
                    playerTouched=false;
                    saved=null;
                    // Bench strip hit test: seven slots, each 3*width/21 wide, starting at dw;
                    // with width 700 and dw 0, x 250 gives (i-11)*100 <= 250 <= (i-10)*100, so i
                    // is 13.
                    if(dragY>=mheight-benchHeight){
                        for(i=11;i<18;i++){
                            if(dragX>=dw+(i-11)*3*width/21&&dragX<=dw+(i-10)*3*width/21){
                                playerTouched=true;
                                on1=i;
                                // A touched empty slot still sets on1 but not dragging, so nothing
                                // is lifted from it.
                                if(squad[i]!=null){
                                    saved=squad[i];
                                    dragging=true;
                                }
                                break;
                            }}
                    }else if (dragX<=dw+width/4&&dragY>=mheight-height*2/18-benchHeight&&dragY<mheight-benchHeight){
                        benchTouch=true;
                    }else {
                        // A pitch card's box spans width*3/42 either side of places[i][0] and is
                        // height*5/18 tall, ending height/100 below places[i][1], all offset by dw
                        // and dh.
                        for (i = 0; i < 11; i++) {
                            if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw
                                    && dragY > places[i][1] - height * 5 / 18 + (height / 100) + dh && dragY < places[i][1] + (height / 100) + dh) {
                                playerTouched = true;
                                on1 = i;
                                if (squad[i] != null) {
                                    saved = squad[i];
                                    dragging = true;
                                }
                                break;
                            }
                        }
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    chemDifference=0;
                    // The drag counts as moved once it goes farther than mwidth/150 from the down
                    // point; with mwidth 1500 that is more than 10 px.
                    if(Math.sqrt(Math.pow(dragX-downX,2)+Math.pow(dragY-downY,2))*150.0>mwidth){
                        moved=true;
                    }
                    if(playerTouched&&dragging) {
                        // The dragged card's slot stays empty during the drag, and saved holds the
                        // player so the release can place or restore it.
                        squad[on1] = null;
                        if (benchHeight != 0) {
                            // inBench records that the drag entered the bench area, which lets
                            // leaving that area later close the bench.
                            if (dragY > mheight - benchHeight || dragX < dw + width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight) {
                                inBench = true;
                            }
                            // Hovering over a bench slot previews the chemistry change of swapping
                            // with that slot.
                            for (i = 11; i < 18; i++) {
                                if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21 && dragY > mheight - benchHeight) {
                                    checkChemistry(i);
                                    return true;
                                }
                            }
                            // Leaving the bench area after being in it closes the bench over 300
                            // ms; the isRunning check keeps a running animation from being
                            // restarted.
                            if (((dragY < mheight - benchHeight && dragX > dw + width / 4) || dragY < mheight - benchHeight - height * 2 / 18) && !benchAnimator.isRunning() && inBench) {
                                benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                                benchAnimator.setDuration(300);
                                benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                        benchHeight = (int) valueAnimator.getAnimatedValue();
                                        invalidate();
                                    }
                                });
                                benchAnimator.start();
                                inBench=false;
                                return true;
                            }
                        }else if(reserveHeight==0&&dragX<dw+width/4&&dragY>=mheight-height*2/18-benchHeight&&dragY<mheight-benchHeight && !benchAnimator.isRunning()){
                            benchAnimator=ValueAnimator.ofInt(0,height*5/18);
                            benchAnimator.setDuration(300);
                            benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    benchHeight=(int)valueAnimator.getAnimatedValue();
                                    invalidate();
                                }
                            });
                            benchAnimator.start();
                            inBench=true;
                            return true;
                        }

                        // Hovering over another pitch card previews the swap; over the card's own
                        // slot the search stops and the view only redraws.
                        for (i = 0; i < 11; i++) {
                            if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw
                                    && dragY > places[i][1] - height * 5 / 18 + (height / 100) + dh && dragY < places[i][1] + (height / 100 )+ dh) {
                                if (i != on1) {
                                    checkChemistry(i);
                                    return true;
                                }
                                else break;
                            }
                        }
                        invalidate();
                    }

                    return true;
                case MotionEvent.ACTION_CANCEL:
                    cancelDrag();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Drag and highlight state is cleared on every release, whatever the outcome.
                    inBench=false;
                    dragging=false;
                    formFeedback=false;
                    formOn=-1;
                    // A tap on the bench button opens the bench from 0 to height*5/18, or closes
                    // it from its current height, over 200 ms; a release outside the button or
                    // during an animation only clears benchTouch.
                    if(benchTouch){
                        if(dragX<=dw+width/4&&dragY>=mheight-height*2/18-benchHeight&&dragY<mheight-benchHeight) {
                            if(benchHeight==0&& !benchAnimator.isRunning()){
                                benchAnimator=ValueAnimator.ofInt(0,height*5/18);
                                benchAnimator.setDuration(200);
                                benchAnimator.addUpdateListener(valueAnimator -> {
                                    benchHeight=(int)valueAnimator.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                benchTouch=false;
                                return true;
                            }else if(!benchAnimator.isRunning()){
                                benchAnimator=ValueAnimator.ofInt(benchHeight,0);
                                benchAnimator.setDuration(200);
                                benchAnimator.addUpdateListener(valueAnimator -> {
                                    benchHeight=(int)valueAnimator.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                benchTouch=false;
                                return true;
                            }
                        }
                        benchTouch=false;
                    }else{
                        if(playerTouched) {
                            playerTouched=false;

                            // The drop target is looked up in bench slots first and then pitch
                            // cards; either way touchDownOnCard decides the outcome.
                            for (i = 11; i < 18; i++) {
                                if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21 && dragY > mheight - benchHeight) {
                                    touchDownOnCard(i);
                                    return true;
                                }
                            }
                            for (i = 0; i < 11; i++) {
                                if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw
                                        && dragY > places[i][1] - height * 5 / 18 + (height / 100) + dh && dragY < places[i][1] + (height / 100) + dh) {
                                    touchDownOnCard(i);
                                    return true;
                                }
                            }

                            // Dropped outside every slot, the lifted player goes back to its own
                            // slot.
                            if (saved != null) {
                                squad[on1] = saved;
                                chemDifference = 0;
                                invalidate();
                                return true;
                            }
                        }
                        // Reached when no card was picked up, or when an empty slot was touched
                        // and released outside every slot; it flips the same front flag that the
                        // toggle button flips.
                        front = !front;
                        invalidate();
                    }
                    return true;
            }
            return true;
        }



        private void touchDownOnCard(int i){
            // Released on its own slot: a tap without movement restores the card and opens the
            // panel on it, while a drag that came back only restores it and recomputes chemistry.
            if(i==on1){
                if(!moved) {
                    squad[on1] = saved;
                    invalidate();
                    if (squad[on1] != null) {
                        playerSelect.setPlayer(squad[on1]);
                        playerSelect.setVisibility(View.VISIBLE);
                    }
                }else{
                    squad[on1]=saved;
                    getChemistryandRating();
                    chemDifference=0;
                    invalidate();
                }
            }else if(saved!=null){
                // A swap is considered only when the target holds a player, or when both slots are
                // on the pitch; dropping onto an empty bench slot, or from the bench onto an empty
                // pitch slot, only returns the card.
                if(squad[i] != null || i<11 && on1<11){
                    // A move is blocked only when no subs remain and it would bring a non-starter
                    // onto the pitch: a starter dragged onto a bench non-starter is blocked, while
                    // putting a starter back from the bench, or swapping two non-starters, is
                    // allowed because the count does not rise.
                    if (!(subsLeft<=0 &&((on1>=11||i>=11)&&(on1<=11||i<=11)) && (contains(initialIds,squad[i].id)||contains(initialIds,saved.id))
                            &&(on1>=11||!contains(initialIds,squad[i].id))&&(i>=11||!contains(initialIds,saved.id)))) {
                        // Swaps the players and their years; years[on2] is taken from saved
                        // because the source slot is null during the drag.
                        on2 = i;
                        squad[on1] = squad[on2];
                        years[on1] = years[on2];
                        squad[on2] = saved;
                        years[on2] = saved.year;

                        getChemistryandRating();
                        chemDifference = 0;
                        invalidate();
                        // Recount: numOfSubs minus the pitch slots that hold a non-starter; with
                        // numOfSubs 3 and two non-starters on the pitch this gives 1 and the
                        // singular toast, and undoing a substitution raises the count again.
                        subsLeft = numOfSubs;
                        for (i = 0; i < 11; i++) {
                            if (squad[i] != null && !contains(initialIds, squad[i].id)) {
                                subsLeft--;
                            }
                        }
                        if(subsLeft==1) {
                            Toast.makeText(mcontext, "YOU HAVE 1 SUB REMAINING", Toast.LENGTH_SHORT).show();
                        }else if(subsLeft==0) {
                            Toast.makeText(mcontext, "YOU HAVE NO SUBS REMAINING", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            Toast.makeText(mcontext,"YOU HAVE "+subsLeft+" SUBS REMAINING", Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        // The blocked card returns to its own slot.
                        Toast.makeText(mcontext, "YOU ARE OUT OF SUBS", Toast.LENGTH_SHORT).show();
                        squad[on1]=saved;
                        getChemistryandRating();
                        chemDifference=0;
                        invalidate();
                    }
                }
                else{
                    squad[on1] = saved;
                    getChemistryandRating();
                    chemDifference=0;
                    invalidate();
                }
            }
        }

        /**
         * Puts saved at index and index's player at on1, records the chemistry, then swaps them
         * back and recomputes, so chemistry again holds the current value; chemDifference is
         * swapped minus current, so 72 against 70 gives +2.
         */
        private void checkChemistry(int index){
            squad[on1]=squad[index];
            squad[index]=saved;
            getChemistryandRating();
            int temp=chemistry;
            squad[index]=squad[on1];
            squad[on1]=saved;
            getChemistryandRating();
            chemDifference=temp-chemistry;
            // Empties the slot again because the card is still being dragged.
            squad[on1]=null;
            invalidate();

        }
    }
}
