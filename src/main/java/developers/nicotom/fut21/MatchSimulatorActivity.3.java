package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MatchSimulatorActivity extends AppCompatActivity {

    ScoreView scoreView;
    EventView eventView;
    int formation;
    ArrayList<Player> opponentSquad = new ArrayList<>();
    ArrayList<Player> squad = new ArrayList<>();
    int minute = 0;
    Random rand = new Random();

    public static class Event {
        /**
         * heightFraction is 4 in every event created here. home marks the side the event is
         * counted for.
         */
        int minute, code, heightFraction;
        boolean home;
        Player p1, p2;

        /** 0:goal, 1:penalty goal, 2:red card, 3:yellow card, 4:second yellow card, 8:penalty saved
         */
        public Event(int code, Player p1, Player p2, int minute, int heightFraction, boolean home) {
            this.code = code;
            this.p1 = p1;
            this.p2 = p2;
            this.minute = minute;
            this.heightFraction = heightFraction;
            this.home = home;
        }
    }

    public static class FieldView extends BasicView {
        /**
         * fWidth and fHeight are the drawn field size, and dw and dh are its offsets; all four are
         * set in onMeasure.
         */
        int minute = 0, fWidth, fHeight, shotVariance, dw, dh, formation;
        EventView eventView;
        ScoreView scoreView;
        Player shooter, assist, goalie;
        /**
         * Slots hold null once a player is sent off, so every read from these lists must allow for
         * null.
         */
        ArrayList<Player> squad, opponentSquad;
        MatchSimulatorActivity sim;
        // 0:no animation,
        // 6:away cross right miss, 7:home cross left miss, 8:away cross left miss,
        // 9:home shot goal, 10:home shot miss, 11:away shot goal, 12:away shot miss,
        // 13:home penalty goal, 14:away penalty goal, 15:home penalty miss, 16:away penalty miss
        int animType = 0;
        ValueAnimator anim;
        /** current value of the running animation */
        int animValue;
        HashMap<Integer, Boolean> yellowsAway = new HashMap<>();
        HashMap<Integer, Boolean> yellowsHome = new HashMap<>();
        int homeSliderVal, awaySliderVal;
        Random rand = new Random();
        boolean tacticsSet = false;

        public void homeCrossLeftMiss() {
            int assistIndex = ListsAndArrays.leftSides[formation][rand.nextInt(ListsAndArrays.leftSides[formation].length)];
            int shooterIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            // Both indices are rerolled together until they differ, so the crosser never heads his
            // own cross. The loop only ends if the two tables hold at least one pair of different
            // indices.
            while (assistIndex == shooterIndex) {
                assistIndex = ListsAndArrays.leftSides[formation][rand.nextInt(ListsAndArrays.leftSides[formation].length)];
                shooterIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            }
            assist = squad.get(assistIndex);
            shooter = squad.get(shooterIndex);
            // A slot emptied by a red card or a second yellow is null. The play is then dropped
            // and the match resumes with no animation and no event.
            if(assist==null || shooter==null) {
                // Every play here either calls sim.start directly or from onAnimationEnd, so the
                // match keeps advancing even when a play is skipped.
                sim.start();
                return;
            }
            // The home left cross runs to 150 while every other play runs to 133, all over the
            // same 600 ms.
            anim = ValueAnimator.ofInt(150);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
                // animValue is copied on every frame and the view redrawn, so onDraw can place the
                // ball from it.
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // animType is reset before sim.start so the next play starts from the
                    // no-animation state.
                    animType = 0;
                    sim.start();
                }
            });
            animType = 7;
            // rand.nextInt(9)-4 gives -4 to 4 before scaling.
            shotVariance = rand.nextInt(9)-4;
            // scale to the field height and push the shot clear of the goal
            shotVariance = shotVariance*fHeight/48;
            // Worked example with fHeight 480: a raw 2 scales to 20 and becomes 60, and a raw 0
            // becomes -50. The extremes are 80 and -90, so a miss never lands between -50 and 40.
            // Zero always goes to the negative side.
            if(shotVariance>0) shotVariance = shotVariance + 4*fHeight/48;
            else shotVariance = shotVariance - 5*fHeight/48;
            anim.start();
        }

        public void awayCrossRightMiss() {
            // The away side always reads row 22 of the position tables, whatever the home
            // formation is.
            int assistIndex = ListsAndArrays.rightSides[22][rand.nextInt(ListsAndArrays.rightSides[22].length)];
            int shooterIndex = ListsAndArrays.attacks[22][rand.nextInt(ListsAndArrays.attacks[22].length)];
            while (assistIndex == shooterIndex) {
                assistIndex = ListsAndArrays.rightSides[22][rand.nextInt(ListsAndArrays.rightSides[22].length)];
                shooterIndex = ListsAndArrays.attacks[22][rand.nextInt(ListsAndArrays.attacks[22].length)];
            }
            assist = opponentSquad.get(assistIndex);
            shooter = opponentSquad.get(shooterIndex);
            if(assist==null || shooter==null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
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
            animType = 6;
            shotVariance = rand.nextInt(9)-4;
            shotVariance = shotVariance*fHeight/48;
            if(shotVariance>0) shotVariance = shotVariance + 4*fHeight/48;
            else shotVariance = shotVariance - 5*fHeight/48;
            anim.start();
        }

        public void awayCrossLeftMiss() {
            int assistIndex = ListsAndArrays.leftSides[22][rand.nextInt(ListsAndArrays.leftSides[22].length)];
            int shooterIndex = ListsAndArrays.attacks[22][rand.nextInt(ListsAndArrays.attacks[22].length)];
            while (assistIndex == shooterIndex) {
                assistIndex = ListsAndArrays.leftSides[22][rand.nextInt(ListsAndArrays.leftSides[22].length)];
                shooterIndex = ListsAndArrays.attacks[22][rand.nextInt(ListsAndArrays.attacks[22].length)];
            }
            assist = opponentSquad.get(assistIndex);
            shooter = opponentSquad.get(shooterIndex);
            if(assist==null || shooter==null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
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
            animType = 8;
            shotVariance = rand.nextInt(9)-4;
            shotVariance = shotVariance*fHeight/48;
            if(shotVariance>0) shotVariance = shotVariance + 4*fHeight/48;
            else shotVariance = shotVariance - 5*fHeight/48;
            anim.start();
        }

        public void homeShotGoal() {
            shooter = squad.get(ListsAndArrays.middles[formation][rand.nextInt(ListsAndArrays.middles[formation].length)]);
            goalie = opponentSquad.get(0);
            if(shooter==null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The goal event and the score change happen only when the animation ends, so
                    // minute is read at that moment, not when the shot starts.
                    eventView.addEvent(new Event(0, shooter, null, minute, 4, true));
                    scoreView.score1++;
                    scoreView.invalidate();
                    animType = 0;
                    sim.start();
                }
            });
            animType = 9;
            // Goal offset is 2 or 3 forty-eighths of fHeight; with fHeight 480 that is 20 or 30.
            shotVariance = (rand.nextInt(2)+2)*fHeight/48;
            anim.start();
        }

        public void homeShotMiss() {
            shooter = squad.get(ListsAndArrays.middles[formation][rand.nextInt(ListsAndArrays.middles[formation].length)]);
            goalie = opponentSquad.get(0);
            if(shooter==null) {
                sim.start();
                return;
            }
            // With the goalkeeper slot empty, a shot rolled as a miss is played as a goal instead.
            if(goalie==null) {
                homeShotGoal();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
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
            animType = 10;
            // Miss offset is -4 to 0 forty-eighths of fHeight; with fHeight 480 that is -40 to 0.
            shotVariance = (rand.nextInt(5)-4)*fHeight/48;
            anim.start();
        }

        public void awayShotGoal() {
            shooter = opponentSquad.get(ListsAndArrays.middles[22][rand.nextInt(ListsAndArrays.middles[22].length)]);
            goalie = squad.get(0);
            if(shooter==null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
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
            animType = 11;
            shotVariance = (rand.nextInt(2)+2)*fHeight/48;
            anim.start();
        }

        public void awayShotMiss() {
            shooter = opponentSquad.get(ListsAndArrays.middles[22][rand.nextInt(ListsAndArrays.middles[22].length)]);
            goalie = squad.get(0);
            if(shooter==null) {
                sim.start();
                return;
            }
            if(goalie==null) {
                awayShotGoal();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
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
            animType = 12;
            shotVariance = (rand.nextInt(5)-4)*fHeight/48;
            anim.start();
        }

        public void homePenaltyGoal() {
            // The penalty taker is the outfield player (slots 1 to 10) with the highest rating2,
            // skipping empty slots. On a tie the first one is kept. shooter is not cleared first,
            // so if no slot beats 0 it keeps whichever player the previous play set.
            int maxPower = 0;
            for(int i=1; i<11; i++) {
                Player p = squad.get(i);
                // Only a rating2 above 0 can make a player the taker.
                if(p!=null && p.rating2>maxPower) {
                    maxPower = p.rating2;
                    shooter = p;
                }
            }
            goalie = opponentSquad.get(0);
            if(shooter==null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    eventView.addEvent(new Event(1, shooter, null, minute, 4, true));
                    scoreView.score1++;
                    scoreView.invalidate();
                    animType = 0;
                    sim.start();
                }
            });
            animType = 13;
            anim.start();
        }

        public void awayPenaltyGoal() {
            int maxPower = 0;
            for(int i=1; i<11; i++) {
                Player p = opponentSquad.get(i);
                if(p!=null && p.rating2>maxPower) {
                    maxPower = p.rating2;
                    shooter = p;
                }
            }
            goalie = squad.get(0);
            if(shooter==null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    eventView.addEvent(new Event(1, shooter, null, minute, 4, false));
                    scoreView.score2++;
                    scoreView.invalidate();
                    animType = 0;
                    sim.start();
                }
            });
            animType = 14;
            anim.start();
        }

        public void homePenaltyMiss() {
            int maxPower = 0;
            for(int i=1; i<11; i++) {
                Player p = squad.get(i);
                if(p!=null && p.rating2>maxPower) {
                    maxPower = p.rating2;
                    shooter = p;
                }
            }
            goalie = opponentSquad.get(0);
            if(goalie==null) {
                homePenaltyGoal();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animType = 0;
                    // The save is credited to the away goalkeeper, but the home flag follows the
                    // side that took the penalty.
                    eventView.addEvent(new Event(8, goalie, null, minute, 4, true));
                    sim.start();
                }
            });
            animType = 15;
            anim.start();
        }

        public void awayPenaltyMiss() {
            int maxPower = 0;
            for(int i=1; i<11; i++) {
                Player p = opponentSquad.get(i);
                if(p!=null && p.rating2>maxPower) {
                    maxPower = p.rating2;
                    shooter = p;
                }
            }
            goalie = squad.get(0);
            if(goalie==null) {
                awayPenaltyGoal();
                return;
            }
            anim = ValueAnimator.ofInt(133);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(600);
            anim.addUpdateListener((ValueAnimator animator) -> {
                animValue = (int) anim.getAnimatedValue();
                invalidate();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    eventView.addEvent(new Event(8, goalie, null, minute, 4, false));
                    animType = 0;
                    sim.start();
                }
            });
            animType = 16;
            anim.start();
        }

        public void yellowCard() {
            boolean home = rand.nextBoolean();
            // num covers slots 0 to 10, so the goalkeeper can also be booked or sent off. An empty
            // slot means no card this time. These methods do not call sim.start themselves.
            int num = rand.nextInt(11);
            Boolean value = true;
            if(home) {
                Player p = squad.get(num);
                if(p==null) return;
                // Yellows are keyed by Player.id, with a separate map per side so equal ids on
                // both teams do not clash. A second yellow empties the slot, which later plays
                // treat as absent.
                if(yellowsHome.get(p.id)) {
                    squad.set(num, null);
                    eventView.addEvent(new Event(4, p, null, minute, 4, true));
                    // Each dismissal moves gameValue by 15: down for a home player, up for an away
                    // one.
                    sim.gameValue -= 15;
                }
                else {
                    // The map only ever stores true; its presence marks a first booking.
                    yellowsHome.put(p.id, value);
                    eventView.addEvent(new Event(3, p, null, minute, 4, true));
                }
            }
            else {
                Player p = opponentSquad.get(num);
                if(p == null) return;
                if(yellowsAway.get(p.id)) {
                    opponentSquad.set(num, null);
                    eventView.addEvent(new Event(4, p, null, minute, 4, false));
                    sim.gameValue += 15;
                }
                else {
                    yellowsAway.put(p.id, value);
                    eventView.addEvent(new Event(3, p, null, minute, 4, false));
                }
            }
        }

        public void redCard() {
            boolean home = rand.nextBoolean();
            int num = rand.nextInt(11);
            if(home) {
                Player p = squad.get(num);
                if(p==null) return;
                squad.set(num, null);
                eventView.addEvent(new Event(2, p, null, minute, 4, true));
                sim.gameValue -= 15;
            }
            else {
                Player p = opponentSquad.get(num);
                if(p == null) return;
                opponentSquad.set(num, null);
                eventView.addEvent(new Event(2, p, null, minute, 4, false));
                sim.gameValue += 15;
            }
        }

        /**
         * Picks the away tactic from the match minute, the game value and the score difference.
         */
        public void setAwayTactic() {
            int m, sv, s;
            // Minute buckets are under 65, 65 to 79, and 80 on.
            if(minute<65) m = 0;
            else if(minute<80) m = 1;
            else m = 2;
            // gameValue buckets are under 45, 45 to 54, and 55 or more.
            if(sim.gameValue<45) {
                s = 0;
                sim.postGameView.multiplier = 0;
            }
            else if(sim.gameValue<55) {
                s = 1;
                sim.postGameView.multiplier = 1;
            }
            else {
                s = 2;
                sim.postGameView.multiplier = 2;
            }
            // sv is 0 when home leads by 2 or more, 1 when home leads by 1, 2 when level and 3
            // when home trails.
            if(scoreView.score1 > scoreView.score2+1) {
                sv = 0;
            }
            else if(scoreView.score1 > scoreView.score2) {
                sv = 1;
            }
            else if(scoreView.score1 == scoreView.score2) {
                sv = 2;
            }
            else if(scoreView.score1 < scoreView.score2) {
                sv = 3;
            }
            else {
                sv = 4;
            }
            // Example: minute 70, gameValue 50 and a 1-1 score give awayTacticTable[1][1][2]. The
            // gameValue bucket also sets postGameView.multiplier.
            sim.awayTactic = sim.awayTacticTable[s][m][sv];

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The field is 6/7 of the view width with a 400:238 aspect. Example: mwidth 700 gives
            // fWidth 600, fHeight 357, dw 50 and a stroke of 4.
            fWidth = mwidth*6/7;
            fHeight = fWidth*238/400;
            dw = (mwidth-fWidth)/2;
            // dw and dh are the margins that center the field in the view.
            dh = (mheight-fHeight)/2;
            paint.setStrokeWidth(fWidth/150);

            // Sliders start at mid-height only until tactics are set, so later measures leave
            // their values alone.
            if(!tacticsSet) {
                homeSliderVal = mheight/2;
                awaySliderVal = mheight/2;
            }
        }
    }

}
