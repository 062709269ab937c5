/*
 * Turns the parent squad view into a squad-building challenge screen: it checks the starting
 * eleven against the challenge's requirements, draws a slide-up panel with the reward, the list of
 * requirements and a submit button, and on a valid submit grants the rewards and closes the
 * activity. The challenge must be set with setInfoandReward before drawing or checking.
 * checkRequirements fills three parallel lists, and onDraw and the touch handler read them. onDraw
 * reads those lists without a null check, so checkRequirements must run before the first draw.
 * Touch handling drags and swaps cards between pitch, bench and reserve slots, previews chemistry
 * changes while hovering, and toggles the bench and reserves panels through one shared animator.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Slots 0 to 10 of squad are the pitch, 11 to 17 the upper bench row and 18 to 22 the lower bench
 * row. Only slots 0 to 10 count toward requirements and are removed from storage on submit.
 */
public class SBCSquadView extends SquadView {
    /**
     * Card drawn as the reward when the challenge has no pack reward. If drawing it throws, onDraw
     * shows the master reward pack instead.
     */
    Player reward;
    /**
     * Label of each active requirement. The same index in requirementsBooleans holds pass or fail,
     * and in requirementsInts holds the squad's current value.
     */
    ArrayList<String> requirements;
    ArrayList<Boolean> requirementsBooleans;
    ArrayList<Integer> requirementsInts;
    SbcEntity sbcInfo;
    /**
     * Set once the pointer has travelled more than width/70 from the down point. touchDownOnCard
     * uses it to tell a tap from a drag.
     */
    boolean moved = false;
    int downX;
    int downY;
    /**
     * True while the pointer is inside the submit button's hit box. onDraw only highlights the
     * button when this is true and every requirement passes.
     */
    boolean exchangeTouched = false;
    /**
     * Set on the first successful submit, so later releases on the button cannot grant the rewards
     * a second time.
     */
    boolean exchanged = false;

    /**
     * Pairs of an internal card type and its display label, searched by getcardType. A type
     * missing from the table is shown as "Special".
     */
    String[][] cardTypeArray = {{"fut21 gold nif", "Rare"}, {"fut21 gold non-rare nif", "Nonrare"},
            {"fut21 gold icon", "Icon"}, {"fut21 gold if", "Inform"}, {"fut21 gold otw", "OTW"},
            {"fut21 gold champions-league", "Champions League Rare"},
            {"fut21 gold champions-league-common", "Champions League Nonrare"},
            {"fut21 gold conmebol-libertadores", "Conmebol Libertadores"},
            {"fut21 gold totw-moments", "Inform Moments"}, {"fut21 gold tots", "TOTS"}};
    /**
     * Colour for the dot of a failing requirement.
     */
    int red3;
    /**
     * Fill of the submit button when it is not highlighted.
     */
    int grayExchange;
    /**
     * Label colour of the submit button while any requirement fails.
     */
    int grayExchange2;
    /**
     * Local store for packs, completed challenge ids, items and owned players, all written on
     * submit.
     */
    TinyDB tinyDB;
    /**
     * Challenge database, queried on submit for every challenge that shares this one's masterName.
     */
    SbcDatabase sbcdb;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Sets none of this class's own colours, storage or analytics fields. Only the two-argument
     * constructor, which Android uses when inflating from layout XML, does that.
     */
    public SBCSquadView(Context context) {
        super(context);
    }

    public SBCSquadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mcontext is read here after super has run, so it must already be set by the parent
        // constructor.
        red3 = ContextCompat.getColor(mcontext, developers.nicotom.nt21.R.color.red4);
        grayExchange = ContextCompat.getColor(mcontext, developers.nicotom.nt21.R.color.grayButton);
        grayExchange2 = ContextCompat.getColor(mcontext, developers.nicotom.nt21.R.color.grayButton2);
        tinyDB = new TinyDB(mcontext);
        sbcdb = MyApplication.getSbcDb();
        // Called here, before onDraw and the submit path look up rewards in
        // PackStoreActivity.Pack.packs.
        PackStoreActivity.Pack.setHashmap(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }

    /**
     * Rebuilds all three requirement lists from scratch on each call. It counts the starting
     * eleven once, then adds one entry per requirement that is set in sbcInfo. chemistry and
     * rating are read as they stand from the last getChemistryandRating and are not recomputed
     * here.
     */
    public void checkRequirements() {
        requirements = new ArrayList<>();
        requirementsBooleans = new ArrayList<>();
        requirementsInts = new ArrayList<>();
        HashMap<Integer, Integer> leagueNumbers = new HashMap<>();
        HashMap<Integer, Integer> clubNumbers = new HashMap<>();
        HashMap<Integer, Integer> nationNumbers = new HashMap<>();
        HashMap<String, Integer> cardtypeNumbers = new HashMap<>();
        HashMap<Integer, Integer> yearNumbers = new HashMap<>();
        // Placeholder pair, 0 and false, recorded when a required league, club, nation, card type
        // or year has no player in the squad.
        Boolean booleanSample = false;
        Integer number = 0;
        int playerNum = 0;
        int rare = 0;
        // Only the eleven pitch slots are counted. Bench and reserve slots 11 to 22 never affect
        // any requirement.
        for (int i = 0; i < 11; i++) {
            if (squad[i] != null) {
                playerNum++;
                // A card counts as rare unless its type contains "common" or "non-rare". For
                // example, "fut21 gold if" is rare, while "fut21 gold non-rare nif" and "fut21
                // gold champions-league-common" are not.
                if(!squad[i].cardType.contains("common")&&!squad[i].cardType.contains("non-rare")){
                    rare++;
                }

                // Each map counts players per distinct key. Three "fut21 gold if" cards give that
                // key the value 3, and the map size is the number of distinct keys.
                if (!cardtypeNumbers.containsKey(squad[i].cardType)) {
                    cardtypeNumbers.put(squad[i].cardType, 1);
                } else {
                    cardtypeNumbers.put(squad[i].cardType, cardtypeNumbers.get(squad[i].cardType) + 1);
                }
                if (!leagueNumbers.containsKey(squad[i].league)) {
                    leagueNumbers.put(squad[i].league, 1);
                } else {
                    leagueNumbers.put(squad[i].league, leagueNumbers.get(squad[i].league) + 1);
                }
                if (!clubNumbers.containsKey(squad[i].club)) {
                    clubNumbers.put(squad[i].club, 1);
                } else {
                    clubNumbers.put(squad[i].club, clubNumbers.get(squad[i].club) + 1);
                }
                if (!nationNumbers.containsKey(squad[i].nation)) {
                    nationNumbers.put(squad[i].nation, 1);

                } else {
                    nationNumbers.put(squad[i].nation, nationNumbers.get(squad[i].nation) + 1);
                }
                if (!yearNumbers.containsKey(squad[i].year)) {
                    yearNumbers.put(squad[i].year, 1);
                } else {
                    yearNumbers.put(squad[i].year, yearNumbers.get(squad[i].year) + 1);
                }

            }

        }
        // Every block below adds exactly one entry to each of the three lists, so the indices stay
        // aligned. The order of the blocks is the order shown on screen, and a requirement left
        // null in sbcInfo adds nothing.
        if (sbcInfo.numberOfPlayers != null) {
            requirements.add("Number of players in the Squad: " + sbcInfo.numberOfPlayers);
            // The player count must match exactly. More players fail just as fewer do.
            requirementsBooleans.add(playerNum == sbcInfo.numberOfPlayers);
            requirementsInts.add(playerNum);
        }
        if (sbcInfo.chemistry != null) {
            // A target of 100 gets a label without "Min.", but the check is still >= in both
            // cases.
            if (sbcInfo.chemistry == 100) {
                requirements.add("Team Chemistry: 100");
            } else {
                requirements.add("Team Chemistry: Min. " + sbcInfo.chemistry);
            }
            requirementsBooleans.add(chemistry >= sbcInfo.chemistry);
            requirementsInts.add(chemistry);

        }
        if (sbcInfo.rating != null) {
            requirements.add("Team Overall Rating: Min. " + sbcInfo.rating);
            requirementsBooleans.add(rating >= sbcInfo.rating);
            requirementsInts.add(rating);
        }
        if (sbcInfo.rares != null) {
            requirements.add("Rare Players: Min. " + sbcInfo.rares);
            requirementsBooleans.add(rare >= sbcInfo.rares);
            requirementsInts.add(rare);

        }
        // A per-league maximum: the biggest single league count must not exceed the limit. With
        // counts {4, 5, 2} the value is 5, so "Max. 5" passes and "Max. 4" fails. An empty squad
        // gives 0 and passes.
        if (sbcInfo.fromOneLeague != null) {
            requirements.add("Players from one league: Max. " + sbcInfo.fromOneLeague);
            int max = 0;
            // The values array is rebuilt on every pass, but only the maximum is taken, so its
            // order does not matter.
            for (int i = 0; i < leagueNumbers.size(); i++) {
                if ((int) leagueNumbers.values().toArray()[i] > max) {
                    max = (int) leagueNumbers.values().toArray()[i];
                }
            }
            requirementsBooleans.add(max <= sbcInfo.fromOneLeague);
            requirementsInts.add(max);
        }
        if (sbcInfo.leagues != null) {
            requirements.add("Leagues: Min. " + sbcInfo.leagues);
            // The number of distinct leagues among the counted players. For example, five players
            // from three leagues give 3.
            requirementsBooleans.add(leagueNumbers.size() >= sbcInfo.leagues);
            requirementsInts.add(leagueNumbers.size());
        }
        if (sbcInfo.specificLeague != null) {
            // The league name is element 1 of the array mapped in leagueHash. A league with no
            // player in the squad gets count 0 and fails, through the placeholder pair.
            requirements.add(ListsAndArrays.leagueHash.get(sbcInfo.specificLeague)[1] + " players: Min " + sbcInfo.specificLeagueNum);
            if (leagueNumbers.containsKey(sbcInfo.specificLeague)) {
                requirementsInts.add(leagueNumbers.get(sbcInfo.specificLeague));
                requirementsBooleans.add(leagueNumbers.get(sbcInfo.specificLeague) >= sbcInfo.specificLeagueNum);
            } else {
                requirementsInts.add(number);
                requirementsBooleans.add(booleanSample);
            }
        }
        // Same maximum-per-key rule as the league block, applied to club counts.
        if (sbcInfo.fromOneClub != null) {
            requirements.add("Players from one club: Max. " + sbcInfo.fromOneClub);
            int max = 0;
            for (int i = 0; i < clubNumbers.size(); i++) {
                if ((int) clubNumbers.values().toArray()[i] > max) {
                    max = (int) clubNumbers.values().toArray()[i];
                }
            }
            requirementsBooleans.add(max <= sbcInfo.fromOneClub);
            requirementsInts.add(max);
        }
        if (sbcInfo.clubs != null) {
            requirements.add("Clubs: Min. " + sbcInfo.clubs);
            requirementsBooleans.add(clubNumbers.size() >= sbcInfo.clubs);
            requirementsInts.add(clubNumbers.size());
        }
        if (sbcInfo.specificClub != null) {
            // The club name comes straight from clubHash and is used as the label prefix.
            requirements.add(ListsAndArrays.clubHash.get(sbcInfo.specificClub) + " players: Min " + sbcInfo.specificClubNum);
            if (clubNumbers.containsKey(sbcInfo.specificClub)) {
                requirementsInts.add(clubNumbers.get(sbcInfo.specificClub));
                requirementsBooleans.add(clubNumbers.get(sbcInfo.specificClub) >= sbcInfo.specificClubNum);
            } else {
                requirementsInts.add(number);
                requirementsBooleans.add(booleanSample);
            }
        }
        // Same maximum-per-key rule, applied to nation counts.
        if (sbcInfo.fromOneNation != null) {
            requirements.add("Players from one nation: Max. " + sbcInfo.fromOneNation);
            int max = 0;
            for (int i = 0; i < nationNumbers.size(); i++) {
                if ((int) nationNumbers.values().toArray()[i] > max) {
                    max = (int) nationNumbers.values().toArray()[i];
                }
            }
            requirementsBooleans.add(max <= sbcInfo.fromOneNation);
            requirementsInts.add(max);
        }
        if (sbcInfo.nations != null) {
            requirements.add("Nations: Min. " + sbcInfo.nations);
            requirementsBooleans.add(nationNumbers.size() >= sbcInfo.nations);
            requirementsInts.add(nationNumbers.size());
        }
        if (sbcInfo.specificNation != null) {
            requirements.add(ListsAndArrays.nationHash.get(sbcInfo.specificNation) + " players: Min " + sbcInfo.specificNationNum);
            if (nationNumbers.containsKey(sbcInfo.specificNation)) {
                requirementsInts.add(nationNumbers.get(sbcInfo.specificNation));
                requirementsBooleans.add(nationNumbers.get(sbcInfo.specificNation) >= sbcInfo.specificNationNum);
            } else {
                requirementsInts.add(number);
                requirementsBooleans.add(booleanSample);
            }
        }
        // Matches the exact cardType string. A requirement on "fut21 gold if" does not count
        // "fut21 gold totw-moments" cards.
        if (sbcInfo.cardtypeOne != null) {
            requirements.add(getcardType(sbcInfo.cardtypeOne) + " players: Min " + sbcInfo.cardtypeOneNum);
            if (!cardtypeNumbers.containsKey(sbcInfo.cardtypeOne)) {
                requirementsInts.add(number);
                requirementsBooleans.add(booleanSample);
            } else {
                Integer cardtypeNumber = cardtypeNumbers.get(sbcInfo.cardtypeOne);
                requirementsInts.add(cardtypeNumber);
                requirementsBooleans.add(cardtypeNumber >= sbcInfo.cardtypeOneNum);
            }
        }
        // A second, independent card-type requirement, checked the same way with its own minimum.
        if (sbcInfo.cardtypeTwo != null) {
            requirements.add(getcardType(sbcInfo.cardtypeTwo) + " players: Min " + sbcInfo.cardtypeTwoNum);
            if (!cardtypeNumbers.containsKey(sbcInfo.cardtypeTwo)) {
                requirementsInts.add(number);
                requirementsBooleans.add(booleanSample);
            } else {
                Integer cardtypeNumber = cardtypeNumbers.get(sbcInfo.cardtypeTwo);
                requirementsInts.add(cardtypeNumber);
                requirementsBooleans.add(cardtypeNumber >= sbcInfo.cardtypeTwoNum);
            }
        }
        // Counts players whose year equals year1 exactly. The label shows that value after "FUT ".
        if (sbcInfo.year1 != null) {
            requirements.add("FUT " + sbcInfo.year1 + " players: Min " + sbcInfo.year1Num);
            if (!yearNumbers.containsKey(sbcInfo.year1)) {
                requirementsInts.add(number);
                requirementsBooleans.add(booleanSample);
            } else {
                Integer yearNumber = yearNumbers.get(sbcInfo.year1);
                requirementsInts.add(yearNumber);
                requirementsBooleans.add(yearNumber >= sbcInfo.year1Num);
            }
        }
        // A second year requirement with its own minimum, checked the same way as year1.
        if (sbcInfo.year2 != null) {
            requirements.add("FUT " + sbcInfo.year2 + " players: Min " + sbcInfo.year2Num);
            if (!yearNumbers.containsKey(sbcInfo.year2)) {
                requirementsInts.add(number);
                requirementsBooleans.add(booleanSample);
            } else {
                Integer yearNumber = yearNumbers.get(sbcInfo.year2);
                requirementsInts.add(yearNumber);
                requirementsBooleans.add(yearNumber >= sbcInfo.year2Num);
            }
        }

    }

    /**
     * A linear search over cardTypeArray for an exact match on the first element. For example,
     * "fut21 gold tots" returns "TOTS", and any type not in the table returns "Special".
     */
    private String getcardType(String type){
        for (String[] t:cardTypeArray
        ) {
            if(type.equals(t[0])){
                return t[1];
            }
        }
        return "Special";
    }
    /**
     * Returns false while a formation animation runs, so the gesture is not consumed. Otherwise it
     * handles down, move, cancel and up, and returns true, except for the early returns inside the
     * cases.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (formationAnim1.isRunning() || formationAnim2.isRunning()) {
            return false;
        } else {
            // Full height of the reserves panel, computed the same way as in onDraw so the hit
            // boxes match what is drawn. For example, height 1600 and width 900 give 1600 - 160 =
            // 1440.
            int reservesBenchHeight = height - width * 16 / 90;
            dragX = (int) event.getX();
            dragY = (int) event.getY();
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // The down point is kept so ACTION_MOVE can measure the drag distance. The
                    // per-gesture flags are reset so a new gesture does not inherit the last one's
                    // card.
                    downX = dragX;
                    downY = dragY;
                    moved = false;
                    playerTouched = false;
                    saved = null;
                    // In the bench area, each slot is 3*width/21 wide, and the products are
                    // divided left to right. With width 900, slot 13 spans dw+257 to dw+385, so a
                    // touch at dw+300 on the upper row picks slot 13.
                    if (dragY >= mheight - benchHeight) {
                        //Bench area
                        for (int i = 11; i < 18; i++) {
                            // Upper bench row: slots 11 to 17, from the bench top down
                            // mheight*5/18 pixels.
                            if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21 && dragY >= mheight - benchHeight && dragY <= mheight - benchHeight + mheight * 5 / 18) {
                                playerTouched = true;
                                on1 = i;
                                if (squad[on1] != null) {
                                    saved = squad[on1];
                                    dragging = true;
                                }
                                break;
                            }
                        }
                        // Lower bench row: slots 18 to 22, below the upper row.
                        for (int i = 18; i < 23; i++) {
                            if (dragX >= dw + (i - 18) * 3 * width / 21 && dragX <= dw + (i - 17) * 3 * width / 21 && dragY > mheight - benchHeight + mheight * 5 / 18) {
                                playerTouched = true;
                                on1 = i;
                                if (squad[on1] != null) {
                                    saved = squad[on1];
                                    dragging = true;
                                }
                                break;
                            }
                        }
                    } else if (dragY >= mheight - reserveHeight) {
                        // Submit button hit box: 2% to 48% of mwidth, and 80% to 95% of the panel
                        // height below the panel top, the same rectangle onDraw fills.
                        if (dragX > mwidth * 2 / 100 && dragY > mheight - reserveHeight + reservesBenchHeight * 80 / 100 && dragX < mwidth * 48 / 100 && dragY < mheight - reserveHeight + reservesBenchHeight * 95 / 100) {
                            exchangeTouched = true;

                            // Redraws only when every requirement passes, because otherwise onDraw
                            // would draw the button the same as before.
                            if (!requirementsBooleans.contains(false)) {
                                invalidate();
                            }
                        }
                    } else {
                        // Tab strips 2/18 of the height tall, just above each panel: the bench tab
                        // across the left quarter, the reserves tab across the right quarter. A
                        // touch here only arms the toggle, which happens on release.
                        if (dragX <= dw + width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight) {
                            benchTouch = true;
                        } else if (dragX >= dw + width * 3 / 4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight) {
                            reservesTouch = true;
                        } else if (reserveHeight <= 0) {
                            //Team area(neither bench or reserves)
                            for (int i = 0; i < 11; i++) {
                                // Card hit box: 3*width/42 either side of the slot's x, and 5/18
                                // of the height above the slot's y, all shifted by dw and dh plus
                                // height/100.
                                if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw && dragY > places[i][1] - height * 5 / 18 + height / 100 + dh && dragY < places[i][1] + height / 100 + dh) {
                                    playerTouched = true;
                                    on1 = i;
                                    if (squad[on1] != null) {
                                        saved = squad[on1];
                                        dragging = true;
                                    }
                                    break;
                                }
                            }
                        }
                    }


                    break;

                case MotionEvent.ACTION_MOVE:
                    // Cleared on every move, so a chemistry preview only lasts while the card
                    // hovers over another slot.
                    chemDifference = 0;
                    // Straight-line distance from the down point. With width 900 the threshold is
                    // 900/70 = 12 pixels.
                    if (Math.sqrt(Math.pow(dragX - downX, 2) + Math.pow(dragY - downY, 2)) > width / 70) {
                        moved = true;
                    }
                    if (playerTouched) {
                        if (dragging) {
                            //player is being draged
                            squad[on1] = null;
                            // When the bench is open, this branch marks the drag as over the
                            // bench, checks hover over bench slots, and collapses the bench once
                            // the card leaves it.
                            if (benchHeight != 0) {
                                if (dragY > mheight - benchHeight || (dragX < dw + width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight)) {
                                    inBench = true;
                                }
                                for (int i = 11; i < 18; i++) {
                                    if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21 && dragY >= mheight - benchHeight && dragY <= mheight - benchHeight + mheight * 5 / 18) {
                                        //player gets dropped on top of another player
                                        squad[on1] = squad[i];
                                        squad[i] = saved;
                                        getChemistryandRating();
                                        int beforeChem = chemistry;
                                        squad[i] = squad[on1];
                                        squad[on1] = saved;
                                        getChemistryandRating();
                                        int afterChem = chemistry;
                                        chemDifference = beforeChem - afterChem;

                                        // Empties the origin slot again because the drag is still
                                        // in progress.
                                        squad[on1] = null;

                                        invalidate();
                                        return true;
                                    }
                                }
                                for (int i = 18; i < 23; i++) {
                                    if (dragX >= dw + (i - 18) * 3 * width / 21 && dragX <= dw + (i - 17) * 3 * width / 21 && dragY >= mheight - benchHeight + mheight * 5 / 18) {
                                        //player gets dropped on top of another player
                                        squad[on1] = squad[i];
                                        squad[i] = saved;
                                        getChemistryandRating();
                                        int beforeChem = chemistry;
                                        squad[i] = squad[on1];
                                        squad[on1] = saved;
                                        getChemistryandRating();
                                        int afterChem = chemistry;
                                        chemDifference = beforeChem - afterChem;

                                        squad[on1] = null;

                                        invalidate();
                                        return true;
                                    }
                                }
                                // Leaving the bench region closes the bench, but only if the drag
                                // had entered it. The break ends this event early, skipping the
                                // pitch hover check and the submit button tracking.
                                if ((dragY < mheight - benchHeight && dragX > dw + width / 4) || dragY < mheight - benchHeight - height * 2 / 18) {
                                    if (!benchAnimator.isRunning() && inBench) {
                                        benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                                        benchAnimator.setDuration(300);
                                        benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                                benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                                invalidate();
                                            }
                                        });
                                        benchAnimator.start();

                                        inBench = false;
                                        break;
                                    }
                                }
                            } else {
                                // With the bench closed and reserves shut, dragging over the bench
                                // tab opens the bench to height*10/18, for example 888 pixels for
                                // height 1600.
                                if (reserveHeight == 0 && dragX < dw + width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight) {
                                    if (!benchAnimator.isRunning()) {
                                        benchAnimator = ValueAnimator.ofInt(0, height * 10 / 18);
                                        benchAnimator.setDuration(300);
                                        benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                                benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                                invalidate();
                                            }
                                        });
                                        benchAnimator.start();

                                        inBench = true;
                                        break;
                                    }


                                }
                            }
                            // Hover preview over pitch slots. Hovering the card's own origin slot
                            // stops the search with no preview.
                            for (int i = 0; i < 11; i++) {
                                if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw && dragY > places[i][1] - height * 5 / 18 + height / 100 + dh && dragY < places[i][1] + height / 100 + dh) {
                                    //player gets dropped on top of another player
                                    if (i == on1) {
                                        break;
                                    }
                                    squad[on1] = squad[i];
                                    squad[i] = saved;

                                    getChemistryandRating();
                                    int beforeChem = chemistry;
                                    squad[i] = squad[on1];
                                    squad[on1] = saved;
                                    getChemistryandRating();
                                    int afterChem = chemistry;
                                    chemDifference = beforeChem - afterChem;

                                    squad[on1] = null;
                                    invalidate();
                                    return true;
                                }
                            }
                            // Redraws so the dragged card follows the pointer.
                            invalidate();
                        }
                    }
                    // Tracks entry into and exit from the submit button. It only acts on a change,
                    // so moving inside the button or outside it does not trigger a redraw every
                    // event.
                    if (dragX > mwidth * 2 / 100 && dragY > mheight - reserveHeight + reservesBenchHeight * 80 / 100 && dragX < mwidth * 48 / 100 && dragY < mheight - reserveHeight + reservesBenchHeight * 95 / 100) {
                        if (!exchangeTouched) {
                            exchangeTouched = true;
                            if (!requirementsBooleans.contains(false)) {
                                invalidate();
                            }
                        }
                    } else {
                        if (exchangeTouched) {
                            exchangeTouched = false;
                            invalidate();
                        }
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture goes to cancelDrag instead of running any of the drop
                    // logic below.
                    cancelDrag();
                    break;

                case MotionEvent.ACTION_UP: {
                    // dragging is cleared first, so every path below works on a released card.
                    inBench = false;
                    dragging = false;
                    // A tap on the bench tab toggles the bench only if the finger is still on the
                    // tab when lifted. Releasing elsewhere just disarms the tab.
                    if (benchTouch) {
                        if (dragX <= dw + width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight) {
                            // The bench and the reserves share benchAnimator, so a toggle is
                            // ignored while either panel is still animating.
                            if (benchHeight == 0 && !benchAnimator.isRunning()) {
                                benchAnimator = ValueAnimator.ofInt(0, height * 10 / 18);
                                benchAnimator.setDuration(300);
                                benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                        benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                        invalidate();
                                    }
                                });
                                benchAnimator.start();
                                benchTouch = false;
                                break;
                            } else if (!benchAnimator.isRunning()) {
                                benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                                benchAnimator.setDuration(300);
                                benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                        benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                        invalidate();
                                    }
                                });
                                benchAnimator.start();
                                benchTouch = false;
                                break;
                            }
                        }
                        benchTouch = false;
                    } else if (reservesTouch) {
                        if (dragX >= dw + width * 3 / 4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight) {
                            // Opening the reserves panel also re-evaluates the requirements, so
                            // the panel shows the squad as it is now. Closing it does not
                            // re-evaluate.
                            if (reserveHeight == 0 && !benchAnimator.isRunning()) {
                                // The panel grows from 0 to the full panel height, for example 0
                                // to 1440 over 350 ms.
                                benchAnimator = ValueAnimator.ofInt(0, reservesBenchHeight);
                                benchAnimator.setDuration(350);
                                benchAnimator.addUpdateListener(animation -> {
                                    reserveHeight = (Integer) animation.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                checkRequirements();
                                reservesTouch = false;
                                break;
                            } else if (!benchAnimator.isRunning()) {
                                benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
                                benchAnimator.setDuration(350);
                                benchAnimator.addUpdateListener(animation -> {
                                    reserveHeight = (Integer) animation.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                reservesTouch = false;
                                break;
                            }
                        }
                        reservesTouch = false;
                    } else {
                        // A dropped card is placed by touchDownOnCard when released over a bench
                        // or pitch slot. Released anywhere else, it returns to its origin slot.
                        if (playerTouched) {
                            //Up on bench
                            for (int i = 11; i < 18; i++) {
                                if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21 && dragY >= mheight - benchHeight && dragY <= mheight - benchHeight + mheight * 5 / 18) {
                                    touchDownOnCard(i);
                                    return true;
                                }
                            }

                            for (int i = 18; i < 23; i++) {
                                if (dragX >= dw + (i - 18) * 3 * width / 21 && dragX <= dw + (i - 17) * 3 * width / 21 && dragY >= mheight - benchHeight + mheight * 5 / 18) {
                                    touchDownOnCard(i);
                                    return true;
                                }
                            }

                            //Up on Team
                            for (int i = 0; i < 11; i++) {
                                if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw && dragY > places[i][1] - height * 5 / 18 + height / 100 + dh && dragY < places[i][1] + height / 100 + dh) {
                                    touchDownOnCard(i);
                                    return true;
                                }
                            }
                            // Dropped over no slot, so the card goes back to where it started and
                            // the preview is cleared.
                            if (saved != null) {
                                //dropped on empty space
                                squad[on1] = saved;
                                chemDifference = 0;
                                invalidate();
                                return true;
                            }
                        }
                        // Submit only after the button was entered during this gesture, and only
                        // once per view. The check uses the lists from the last checkRequirements
                        // call, which this code does not refresh.
                        if (exchangeTouched && !exchanged) {
                            exchangeTouched = false;
                            if (!requirementsBooleans.contains(false)) {
                                exchanged = true;
                                invalidate();
                                if (sbcInfo.reward != null) {
                                    // A pack reward is stored by its key, and its name is looked
                                    // up in Pack.packs for the message.
                                    tinyDB.putPack(sbcInfo.reward);
                                    PackStoreActivity.Pack p = PackStoreActivity.Pack.packs.get(sbcInfo.reward);
                                    Toast.makeText(mcontext, p.name + " Added to Your Inventory", Toast.LENGTH_LONG).show();
                                }
                                // Marks this challenge done, then checks every challenge with the
                                // same masterName. The group reward is only granted when all of
                                // them are marked done.
                                tinyDB.putSBCCompleted(sbcInfo.id);
                                List<SbcEntity> ss = sbcdb.sbcDao().findByMasterName(sbcInfo.masterName);
                                boolean allCompleted = true;
                                for (SbcEntity s : ss
                                ) {
                                    if (!tinyDB.getSBCCompleted(s.id)) {
                                        allCompleted = false;
                                        break;
                                    }
                                }
                                // every challenge of the group is done: hand out the group reward
                                if (allCompleted) {
                                    // For a repeatable group, all completion marks are cleared so
                                    // the whole group can be done again.
                                    if (sbcInfo.repeatable == 1) {
                                        for (SbcEntity s1 : ss
                                        ) {
                                            tinyDB.removeSBCCompleted(s1.id);
                                        }
                                    }
                                    // masterReward is first read as an integer item id. If
                                    // Integer.valueOf throws on a non-numeric value, or addNewItem
                                    // throws, it is treated as a pack key instead.
                                    try {
                                        tinyDB.addNewItem(Integer.valueOf(sbcInfo.masterReward));
                                    } catch (Exception e) {
                                        tinyDB.putPack(sbcInfo.masterReward);
                                        PackStoreActivity.Pack p = PackStoreActivity.Pack.packs.get(sbcInfo.masterReward);
                                        Toast.makeText(mcontext, p.name + " Added to Your Inventory", Toast.LENGTH_LONG).show();
                                    }
                                }
                                // The players used in the starting eleven are removed from
                                // storage. Bench and reserve players are kept.
                                for (int i = 0; i < 11; i++) {
                                    if (squad[i] != null) {
                                        tinyDB.removePlayer(squad[i].id);
                                    }
                                }
                                Player.removeReference(this);
                                ((Activity) mcontext).finish();
                                Bundle bundle = new Bundle();
                                // Logs a completion event with an empty bundle.
                                firebaseAnalytics.logEvent("sbcComplete", bundle);

                            } else {
                                Toast.makeText(mcontext, "Your Squad does not meet all the Requirements", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any other release flips the card face. onDraw uses it to show
                            // requirement labels with or without the current counts, and the
                            // selected-player popup is kept on the same face.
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
            return true;
        }
    }

    /**
     * Draws the parent squad first, then the reserves panel over it, with the panel's top at
     * mheight - reserveHeight so it slides with the animation. The panel holds the title, reward,
     * requirement rows and submit button.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        //Squad Page

        super.onDraw(canvas);

        //Reserves Panel
        if (reserveHeight > 0) {
            canvas.drawRect(0, mheight - reserveHeight, mwidth, mheight, paint);
        }

        //Reward

        int reservesBenchHeight = height - width * 16 / 90;
        paint.setColor(black);
        paint.setTextSize(width / 20);
        canvas.drawText("CHALLENGE REQUIREMENTS", (mwidth * 3 / 4) - (paint.measureText("CHALLENGE REQUIREMENTS") / 2), mheight - reserveHeight + reservesBenchHeight * 5 / 50, paint);

        // The pack image is centred on a quarter of mwidth. With a panel height of 1440 it extends
        // 1440*9/42 = 308 pixels to each side and 960 pixels down.
        if (sbcInfo.reward != null) {
            PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(sbcInfo.reward);
            Drawable drawable = ContextCompat.getDrawable(mcontext, pack.drawable_2);

            drawable.setBounds((mwidth / 4) - (reservesBenchHeight * 9 / 42), mheight - reserveHeight + reservesBenchHeight * 5 / 50, (mwidth / 4) + (reservesBenchHeight * 9 / 42), mheight - reserveHeight + reservesBenchHeight * 5 / 50 + (reservesBenchHeight * 2 / 3));
            drawable.draw(canvas);
            canvas.drawText(pack.name.toUpperCase(), (mwidth / 4) - (paint.measureText(pack.name.toUpperCase()) / 2), mheight - reserveHeight + reservesBenchHeight * 5 / 50, paint);
        } else {
            // Draws the reward card. If anything here throws, for example when reward is null, it
            // falls back to the master reward's pack image.
            try {
                reward.drawBigCard(mcontext, canvas, front, mwidth / 2, reservesBenchHeight * 2 / 3, 0, mheight - reserveHeight + reservesBenchHeight * 5 / 50);
                canvas.drawText(reward.cardName.toUpperCase(), (mwidth / 4) - (paint.measureText(reward.cardName.toUpperCase()) / 2), mheight - reserveHeight + reservesBenchHeight * 5 / 50, paint);
            } catch (Exception e) {
                PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(sbcInfo.masterReward);
                Drawable drawable = ContextCompat.getDrawable(mcontext, pack.drawable_2);

                drawable.setBounds((mwidth / 4) - (reservesBenchHeight * 9 / 42), mheight - reserveHeight + reservesBenchHeight * 5 / 50, (mwidth / 4) + (reservesBenchHeight * 9 / 42), mheight - reserveHeight + reservesBenchHeight * 5 / 50 + (reservesBenchHeight * 2 / 3));
                drawable.draw(canvas);
                canvas.drawText(pack.name.toUpperCase(), (mwidth / 4) - (paint.measureText(pack.name.toUpperCase()) / 2), mheight - reserveHeight + reservesBenchHeight * 5 / 50, paint);
            }
        }

        //Requirements

        for (int i = 0; i < requirements.size(); i++) {
            // A passing requirement gets a green dot and black text. A failing one gets a red dot
            // and gray text.
            if (requirementsBooleans.get(i)) {
                paint.setColor(green);
                canvas.drawCircle(mwidth * 53 / 100, mheight - reserveHeight + (i * 6 + 10) * reservesBenchHeight / 50, reservesBenchHeight / 60, paint);
                paint.setColor(black);
            } else {
                paint.setColor(red3);
                canvas.drawCircle(mwidth * 53 / 100, mheight - reserveHeight + (i * 6 + 10) * reservesBenchHeight / 50, reservesBenchHeight / 60, paint);
                paint.setColor(gray1);
            }
            // The text size is reset for each row, then shrunk by width/300 until the text fits
            // between 56% of mwidth and the right edge. It measures the longer label with the
            // count, so both faces use the same size.
            paint.setTextSize(width / 25);
            while (paint.measureText(requirements.get(i) + " (" + requirementsInts.get(i) + ")") + mwidth * 56 / 100 >= mwidth) {
                paint.setTextSize(paint.getTextSize() - width / 300);
            }
            // One face shows only the requirement; the other appends the squad's current value in
            // brackets.
            if(front){
                canvas.drawText(requirements.get(i), mwidth * 56 / 100, mheight - reserveHeight + (i * 6 + 10) * reservesBenchHeight / 50 + reservesBenchHeight / 40, paint);
            } else {
                canvas.drawText(requirements.get(i) + " (" + requirementsInts.get(i) + ")", mwidth * 56 / 100, mheight - reserveHeight + (i * 6 + 10) * reservesBenchHeight / 50 + reservesBenchHeight / 40, paint);
            }
        }

        //Exchange Button

        paint.setTextSize(width / 20);
        // Highlighted only while the finger is on the button and every requirement passes,
        // matching the hit box used in onTouchEvent.
        if (exchangeTouched && !requirementsBooleans.contains(false)) {
            paint.setColor(pink);
            canvas.drawRect(mwidth * 2 / 100, mheight - reserveHeight + reservesBenchHeight * 80 / 100, mwidth * 48 / 100, mheight - reserveHeight + reservesBenchHeight * 95 / 100, paint);
            paint.setColor(black);
        } else {
            paint.setColor(grayExchange);
            canvas.drawRect(mwidth * 2 / 100, mheight - reserveHeight + reservesBenchHeight * 80 / 100, mwidth * 48 / 100, mheight - reserveHeight + reservesBenchHeight * 95 / 100, paint);
            // The label is dimmed while any requirement fails, so the button looks disabled.
            if (requirementsBooleans.contains(false)) {
                paint.setColor(grayExchange2);
            } else {
                paint.setColor(black);
            }
        }
        canvas.drawText("SUBMIT SQUAD", (mwidth / 4) - (paint.measureText("SUBMIT SQUAD") / 2), mheight - reserveHeight + reservesBenchHeight * 91 / 100, paint);

    }

    /**
     * Handles a release over slot i. On the card's own slot, a tap opens a popup and a drag puts
     * the card back. On another slot, the dragged card and slot i's card swap places, together
     * with their year entries, and chemistry is recomputed.
     */
    private void touchDownOnCard(int i) {
        if (i == on1) {
            //touched player didnt move
            if (!moved) {
                //if nothing on top

                if (saved == null) {
                    playerSearch.setVisibility(true);
                } else {
                    //if has card on top
                    squad[on1] = saved;
                    invalidate();

                    playerSelect.setPlayer(squad[on1]);
                    playerSelect.setVisibility(VISIBLE);

                }

            } else {
                // Moved but released on the same slot, so the card is put back and the hover
                // preview is cleared.
                squad[on1] = saved;
                getChemistryandRating();
                chemDifference = 0;
                invalidate();
            }
        } else {


            // With nothing picked up there is nothing to move, so releasing over another slot does
            // nothing.
            if (saved != null) {
                on2 = i;

                squad[on1] = squad[on2];
                // years is swapped in step with squad. The dragged card's entry is taken from its
                // own year field.
                years[on1] = years[on2];

                squad[on2] = saved;
                years[on2] = saved.year;

                getChemistryandRating();
                chemDifference = 0;
                invalidate();
            }
        }
    }

    /**
     * Stores the challenge this view evaluates. checkRequirements, onDraw and the submit path all
     * read its fields, so it must be set before any of them run.
     */
    public void setInfoandReward(SbcEntity s) {
        sbcInfo = s;
    }

}
