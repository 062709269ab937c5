package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MatchSimulatorActivity extends AppCompatActivity {
    ArrayList<Player> opponentSquad = new ArrayList<>();
    ArrayList<PlayerEntity> opponentEnts;
    ArrayList<Player> squad = new ArrayList<>();
    ArrayList<PlayerEntity> squadEnts;
    TinyDB tinyDB;
    int formation;
    int homeAttackVal, awayAttackVal;
    int numofSubs = 3;
    FieldView fieldView;
    ScoreView scoreView;
    EventView eventView;
    Handler handler = new Handler();
    int minute = 0;
    Random rand = new Random();
    boolean finalWhistle = false;
    void setOpponentSquad(int league, int formation, PlayerDatabase pd) {
        opponentEnts = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            String[] list = add(ListsAndArrays.chem2List[formation][i], ListsAndArrays.chem1List[formation][i]);
            // Candidates come from the slot's chem2 and chem1 lists combined. After sorting, the
            // first one whose name is not already in the side is taken.
            List<PlayerEntity> best = pd.playerDao().fullSearch(-1, league, -1, list, 21);
            Collections.sort(best, PlayerEntity.playerComparator);
            contin:
            for (PlayerEntity p : best) {
                for (PlayerEntity pl : opponentEnts) {
                    if (p.sameName(pl))
                        continue contin;
                }
                opponentEnts.add(p);
                break;
            }
            // When no unused candidate was found, a null keeps slot i at index i so the later
            // passes can fill it; each pass must leave the list exactly i+1 long.
            if (opponentEnts.size() - 1 != i)
                opponentEnts.add(null);
        }
        for (int i = 0; i < 11; i++) {
            if (opponentEnts.get(i) == null) {
                // Second pass: slots still empty are tried against the slot's chem3 list, again
                // skipping names already used.
                List<PlayerEntity> best = pd.playerDao().fullSearch(-1, league, -1, ListsAndArrays.chem3List[formation][i], 21);
                Collections.sort(best, PlayerEntity.playerComparator);
                contin:
                for (PlayerEntity p : best) {
                    for (PlayerEntity pl : opponentEnts) {
                        if (p.sameName(pl))
                            continue contin;
                    }
                    opponentEnts.set(i, p);
                    break;
                }
            }
        }
        // The bench pool is searched without the slot-specific lists. It also fills any starter
        // slot the first two passes left empty.
        List<PlayerEntity> subs = pd.playerDao().fullSearch(-1, league, -1, "", 21);
        Collections.sort(subs, PlayerEntity.playerComparator);

        for (int i = 0; i < 11; i++) {
            if (opponentEnts.get(i) == null) {
                contin:
                for (PlayerEntity p : subs) {
                    for (PlayerEntity pl : opponentEnts) {
                        if (p.sameName(pl))
                            continue contin;
                    }
                    opponentEnts.set(i, p);
                    break;
                }
            }
        }
        // Bench slots 11-17 are appended. If the pool runs out of unused names, nothing is added,
        // so the list can end up shorter than 18.
        for (int i = 11; i < 18; i++) {
            contin:
            for (PlayerEntity p : subs) {
                for (PlayerEntity pl : opponentEnts) {
                    if (p.sameName(pl))
                        continue contin;
                }
                opponentEnts.add(p);
                break;
            }
        }
    }

    /**
     * Returns a new array one longer, with str last; arr is left as it is. For example, {"a","b"}
     * plus "c" gives {"a","b","c"}.
     */
    public String[] add(String[] arr, String str) {
        String[] dest = new String[arr.length+1];
        System.arraycopy(arr, 0, dest, 0, arr.length);
        dest[arr.length] = str;
        return dest;
    }
    public static boolean contains(ArrayList<Player> arr, int id) {
        // Only the starting eleven (indices 0-10) are checked, so the list must hold at least 11
        // entries. Null slots are skipped.
        for (int i = 0; i < 11; i++) {
            Player p = arr.get(i);
            if (p != null && p.id == id) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(int[] arr, int v) {
        for (int i : arr) {
            if (i == v) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1234) {
            PlayerDatabase pl = MyApplication.get21PlayersDb();
            HashMap<Integer, String> positionChanges = tinyDB.getPositionChanges();
            // The first 11 ids are the new eleven. sq must hold at least 18 entries, since the
            // rebuild reads sq[0..17].
            int[] sq = data.getIntArrayExtra("squad");
            int[] s = new int[11];
            System.arraycopy(sq, 0, s, 0, 11);
            numofSubs = data.getIntExtra("numOfSubs", 3);
            // keep track of the replaced players so their substitutions can be queued as events at the end
            ArrayList<Player> subbedin = new ArrayList<>();
            ArrayList<Integer> subbedindex = new ArrayList<>();
            ArrayList<Player> subbedout = new ArrayList<>();
            for (int i = 0; i < 11; i++) {
                if (squad.get(i) != null && !contains(s, squad.get(i).id)) {
                    subbedout.add(squad.get(i));
                    subbedindex.add(squad.get(i).id);
                }
                if (s[i] != 0 && !contains(squad, s[i])) {
                    Player p = new Player(pl.playerDao().findByID(sq[i]));
                    if (positionChanges.containsKey(p.id))
                        p.position = positionChanges.get(p.id);
                    subbedin.add(p);
                    // A change in a defender slot of this formation lowers the away attack; a
                    // change in any other slot raises the home attack.
                    if (contains(ListsAndArrays.defenders[formation],i)) {
                        // Changes are weighted by match time with integer division. At minute 60 a
                        // change is worth 5*60/90 = 3; at minute 0 it is worth 0; at minute 90 it
                        // is worth 5.
                        awayAttackVal -= 5 * minute / 90;

                    } else {
                        homeAttackVal += 5 * minute / 90;
                    }
                }
            }
            squadEnts.clear();
            squad.clear();
            for (int i = 0; i < 18; i++) {
                // A starter who was taken off is left out of the rebuilt squad for good and
                // becomes a null slot, so he cannot come back on. Id 0 also marks an empty slot.
                if (!subbedindex.contains(sq[i]) && sq[i] != 0) {
                    PlayerEntity p = pl.playerDao().findByID(sq[i]);
                    if (positionChanges.containsKey(p.id))
                        p.position = positionChanges.get(p.id);
                    squadEnts.add(p);
                    // Every iteration appends exactly one element, so index i is the entry just
                    // added.
                    squad.add(new Player(squadEnts.get(i)));
                } else {
                    squadEnts.add(null);
                    squad.add(null);
                }
            }
            fieldView.squad = squad;
           // The i-th player brought on is paired with the i-th player taken off, both in slot
           // order.
           for (int i = 0; i < subbedin.size(); i++) {
               eventView.addEvent(new Event(5, subbedin.get(i), subbedout.get(i), minute, 4, true));
           }
            // Resumes the simulation after the substitution screen returns.
            start();
        }
    }
    public void addDailyMatch() {
        // Counts one more match but never goes past dailyMatches. For example, 2 of 3 becomes 3; 3
        // stays 3; 5 is cut back to 3.
        if (tinyDB.getInt("yourdailyMatches") < tinyDB.getInt("dailyMatches")) {
            tinyDB.putInt("yourdailyMatches", tinyDB.getInt("yourdailyMatches") + 1);
        } else if (tinyDB.getInt("yourdailyMatches") >= tinyDB.getInt("dailyMatches")) {
            tinyDB.putInt("yourdailyMatches", tinyDB.getInt("dailyMatches"));
        }
    }

    // back is only allowed once the match is over
    @Override
    public void onBackPressed() {
        if (finalWhistle) {
            // At season end the end-of-season screen opens before this one closes.
            if (tinyDB.getSeason().checkSeason()) {
                startActivity(new Intent(this, EndOfSeasonActivity.class));
                finish();
            } else {
                finish();
            }
        }
    }

    // leaving before the final whistle is recorded as a 0-3 loss
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SeasonObject season = tinyDB.getSeason();
        if (!finalWhistle) {
            // Pending simulation steps are dropped so nothing runs after the activity is gone.
            handler.removeCallbacksAndMessages(null);
            season.recordResult(0, 3, this);
            tinyDB.putSeason(season);
        }
    }

    public static class Event {
        int code, minute, heightFraction;
        Player p1, p2;
        boolean home;
        public Event(int Code, Player player1, Player player2, int Minute, int HeightFraction, boolean Home) {
            code = Code; this.p1 = player1; this.p2 = player2;
            minute = Minute; heightFraction = HeightFraction; home = Home;
        }
    }

    public static class FieldView extends BasicView {
        Drawable field;
        Player goalie, shooter, assist;
        ArrayList<Player> squad, opponentSquad;
        int dw, dh, animValue, awaySliderVal, fHeight, fWidth, shotVariance, green, red;
        ValueAnimator anim;
        int homeSliderVal, formation, animType = 0, half = 1, minute = 0;
        EventView eventView;
        MatchSimulatorActivity sim;
        ScoreView scoreView;
        HashMap<Integer, Boolean> yellowsAway = new HashMap<>(), yellowsHome = new HashMap<>();
        boolean subsDown = false, tacticsDown = false, enabled = false;
        Random rand = new Random();
        boolean subQueued = false, tacticsQueued = false, tacticsOpen = false, onHomeSlider = false, tacticsSet = false;
        int[][][] awayTacticTable = {{{-1, -1, -1, -1, 0}, {-2, -2, -1, -1, 0}, {-2, -2, -2, 2, 1}},
                {{-1, -1, 0, 0, 1}, {-2, -1, 0, 0, 1}, {-2, -2, -1, 2, 1}},
                {{1, 0, 1, 1, 1}, {1, 0, 1, 1, 2}, {1, -1, 2, 2, 2}}};
        public FieldView(Context context) {
            super(context);
        }
        /**
         * Only this constructor loads the field drawable and the two colours.
         */
        public FieldView(Context context, AttributeSet attrs) {
            super(context, attrs);
            field = ContextCompat.getDrawable(mcontext, R.drawable.field_sim);
            green = ContextCompat.getColor(mcontext, R.color.green4);
            red = ContextCompat.getColor(mcontext, R.color.red4);
        }
        public void goal(boolean home) {
            // Type 0-1 is a penalty (2 in 14), 2-4 a right cross (3 in 14), 5-7 a left cross (3 in
            // 14) and 8-13 a shot (6 in 14).
            int type = rand.nextInt(14);
            if (type < 2) {
                // Eight in ten penalties score. So about 4 in 140 calls to goal() end with no goal
                // at all.
                if (rand.nextInt(10) > 1) {
                    if (home)
                        homePenaltyGoal();
                    else
                        awayPenaltyGoal();
                } else {
                    if (home)
                        homePenaltyMiss();
                    else
                        awayPenaltyMiss();
                }
                return;
            }
            if (type < 5) {
                if (home)
                    homeCrossRightGoal();
                else
                    awayCrossRightGoal();
                return;
            }
            if (type < 8) {
                if (home)
                    homeCrossLeftGoal();
                else
                    awayCrossLeftGoal();
                return;
            }
            // Always true here, since type is below 14.
            if (type < 14) {
                if (home)
                    homeShotGoal();
                else
                    awayShotGoal();
            }
        }

        public void miss(boolean home) {
            // Right cross and left cross each come up 1 in 4, and a plain shot 2 in 4.
            int type = rand.nextInt(4);
            if (type == 0) {
                if (home)
                    homeCrossRightMiss();
                else
                    awayCrossRightMiss();
                return;
            }
            if (type == 1) {
                if (home)
                    homeCrossLeftMiss();
                else
                    awayCrossLeftMiss();
                return;
            }
            if (type < 4) {
                if (home)
                    homeShotMiss();
                else
                    awayShotMiss();
            }
        }
        public void homeCrossRightGoal() {
            int rightIndex, attackIndex;
            rightIndex = ListsAndArrays.rightSides[formation][rand.nextInt(ListsAndArrays.rightSides[formation].length)];
            attackIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            // Draws are repeated until crosser and shooter differ. The two tables must allow at
            // least one differing pair, or this never ends.
            while (rightIndex == attackIndex) {
                rightIndex = ListsAndArrays.rightSides[formation][rand.nextInt(ListsAndArrays.rightSides[formation].length)];
                attackIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            }
            assist = squad.get(rightIndex);
            shooter = squad.get(attackIndex);
            // Slots emptied by a substitution are null. The move is then dropped and the
            // simulation resumes without an event or score change.
            if (assist == null || shooter == null) {
                sim.start();
                return;
            }
            // animValue runs linearly up to 150 over 600 ms. Away attacks run to 133.
            anim = ValueAnimator.ofInt(150);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener(valueAnimator -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Code 0 is the event logged with each goal. It takes the view's own minute
                    // field.
                    eventView.addEvent(new Event(0, shooter, null, minute, 4, true));
                    scoreView.score1++;
                    scoreView.invalidate();
                    animType = 0;
                    sim.start();
                }
            });
            // animType picks which move is drawn and is set before start() so the first frame
            // shows this move. Each end listener resets it to 0 and then resumes the simulation.
            animType = 1;
            shotVariance = (rand.nextInt(9) - 4) * fHeight/48;
            anim.start();
        }

        public void awayCrossRightGoal() {
            int rightIndex, attackIndex;
            // The away side always reads row 22 of the position tables, whatever the home
            // formation is.
            rightIndex = ListsAndArrays.rightSides[22][rand.nextInt(ListsAndArrays.rightSides[22].length)];
            attackIndex = ListsAndArrays.attacks[22][rand.nextInt(ListsAndArrays.attacks[22].length)];
            while (rightIndex == attackIndex) {
                rightIndex = ListsAndArrays.rightSides[22][rand.nextInt(ListsAndArrays.rightSides[22].length)];
                attackIndex = ListsAndArrays.attacks[22][rand.nextInt(ListsAndArrays.attacks[22].length)];
            }
            assist = opponentSquad.get(rightIndex);
            shooter = opponentSquad.get(attackIndex);
            if (assist == null || shooter == null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener(valueAnimator -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    eventView.addEvent(new Event(0, shooter, null, minute, 4, false));
                    scoreView.score2++;
                    scoreView.invalidate();
                    animType = 0;
                    sim.start();
                }
            });
            animType = 2;
            shotVariance = (rand.nextInt(9) - 4) * fHeight/48;
            anim.start();
        }

        public void homeCrossLeftGoal() {
            int leftIndex, attackIndex;
            leftIndex = ListsAndArrays.leftSides[formation][rand.nextInt(ListsAndArrays.leftSides[formation].length)];
            attackIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            while (leftIndex == attackIndex) {
                leftIndex = ListsAndArrays.leftSides[formation][rand.nextInt(ListsAndArrays.leftSides[formation].length)];
                attackIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            }
            assist = squad.get(leftIndex);
            shooter = squad.get(attackIndex);
            if (assist == null || shooter == null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(150);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener(valueAnimator -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    eventView.addEvent(new Event(0, shooter, null, minute, 4, true));
                    scoreView.score1++;
                    scoreView.invalidate();
                    animType = 0;
                    sim.start();
                }
            });
            animType = 3;
            shotVariance = (rand.nextInt(9) - 4) * fHeight/48;
            anim.start();
        }

        public void awayCrossLeftGoal() {
            int leftIndex, attackIndex;
            leftIndex = ListsAndArrays.leftSides[22][rand.nextInt(ListsAndArrays.leftSides[22].length)];
            attackIndex = ListsAndArrays.attacks[22][rand.nextInt(ListsAndArrays.attacks[22].length)];
            while (leftIndex == attackIndex) {
                leftIndex = ListsAndArrays.leftSides[22][rand.nextInt(ListsAndArrays.leftSides[22].length)];
                attackIndex = ListsAndArrays.attacks[22][rand.nextInt(ListsAndArrays.attacks[22].length)];
            }
            assist = opponentSquad.get(leftIndex);
            shooter = opponentSquad.get(attackIndex);
            if (assist == null || shooter == null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener(valueAnimator -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    eventView.addEvent(new Event(0, shooter, null, minute, 4, false));
                    scoreView.score2++;
                    scoreView.invalidate();
                    animType = 0;
                    sim.start();
                }
            });
            animType = 4;
            shotVariance = (rand.nextInt(9) - 4) * fHeight/48;
            anim.start();
        }
        public void homeCrossRightMiss() {
            int rightIndex, attackIndex;
            rightIndex = ListsAndArrays.rightSides[formation][rand.nextInt(ListsAndArrays.rightSides[formation].length)];
            attackIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            while (rightIndex == attackIndex) {
                rightIndex = ListsAndArrays.rightSides[formation][rand.nextInt(ListsAndArrays.rightSides[formation].length)];
                attackIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            }
            assist = squad.get(rightIndex);
            shooter = squad.get(attackIndex);
            if (assist == null || shooter == null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(150);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener(valueAnimator -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animType = 0;
                    sim.start();
                }
            });
            animType = 5;

            // push the shot off target, above or below the goal
            shotVariance = (rand.nextInt(9) - 4) * fHeight/48;
            // The shot is pushed clear of the on-target band. With fHeight 960, 20..80 becomes
            // 100..160 and -80..0 becomes -180..-100, so it always lands at least 100 away.
            if (shotVariance > 0) {
                shotVariance += 4 * fHeight/48;
            } else {
                shotVariance -= 5 * fHeight/48;
            }
            anim.start();
        }
    }
}
