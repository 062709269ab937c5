package developers.nicotom.fut21;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import developers.nicotom.nt21.R;

/**
 * Owns the match state shared with its nested views. FieldView reaches back through its sim field
 * to read gameValue, the tactics and postGameView, and to call start and pause.
 */
public class MatchSimulatorActivity extends AppCompatActivity {
    /**
     * Filled in slot order from opponentEnts: slots 0-10 are the starting eleven, with slot 0 used
     * as the keeper by the shot and penalty code, and 11-17 are the bench. A sent-off player's
     * slot is set to null.
     */
    ArrayList<Player> opponentSquad = new ArrayList<Player>();
    /**
     * Built by setOpponentSquad; onCreate wraps each entry in a Player for opponentSquad and gives
     * it an unbooked flag.
     */
    ArrayList<PlayerEntity> opponentEnts;
    /**
     * The stored active squad. onCreate reads its first 18 entries, and onActivityResult rebuilds
     * it with nulls for empty or subbed-out slots.
     */
    ArrayList<PlayerEntity> squadEnts;
    /**
     * Opponent club id taken from the season's fixture list. It is passed to setOpponentSquad as
     * the league argument, drawn as the away badge and used as the key for the away club name.
     */
    int opponent;
    /**
     * Home players in slot order, 18 long. FieldView holds this same list object, so a card that
     * nulls a slot there also removes the player here. onActivityResult refills it in place.
     */
    ArrayList<Player> squad = new ArrayList<Player>();
    /**
     * Substitutions left. It is replaced by the count returned from the substitution screen,
     * defaulting to 3 if the extra is absent, and FieldView refuses to open that screen once it
     * reaches 0.
     */
    int numofSubs = 3;
    int homeTeamBadge;
    int formation;
    Handler handler = new Handler();
    /**
     * Clock speed: the runnable reposts every matchLength/92 ms, which is 4000/92 = 43 ms per
     * match minute. A regular match therefore takes about 4 seconds plus the chance animations.
     */
    int matchLength = 4000;
    /**
     * Current match minute, copied to FieldView on each tick. After halftime it restarts at 46, so
     * added time in the first half shows as 45' +n'.
     */
    int minute = 0;
    /**
     * 1 or 2; checked together with minute to decide when each half ends.
     */
    int half = 1;
    FieldView fieldView;
    ScoreView scoreView;
    EventView eventView;
    ScrollView scroll;
    SquadView squad1;
    SquadView squad2;
    PostGameView postGameView;
    SeasonProgressView seasonProgressView;
    /**
     * Set once the full-time block has stored the result. Until then onDestroy records a loss and
     * back is ignored; once it is set, FieldView ignores touches.
     */
    boolean finalWhistle = false;
    /**
     * Guards the two start panels so that a second touch cannot post start again.
     */
    boolean started = false;
    Random rand = new Random();
    SeasonObject seasonObject;
    TinyDB tinyDB;
    /**
     * Percent chance that a chance goes to the home side, compared against nextInt(100). Each home
     * dismissal lowers it by 15 and each away dismissal raises it by 15. setAwayTactic reads it to
     * pick the away tactic and the coin multiplier.
     */
    int gameValue;
    /**
     * Percent chance that a home chance is scored. Substitutions into non-defender slots raise it
     * during the match.
     */
    int homeAttackVal;
    int awayAttackVal;
    PregameHeaderView header1;
    PregameHeaderView header2;
    /**
     * Home tactic from -2 (all out attack) to 2 (park the bus), set by the FieldView slider. It
     * weighs twice as much as the away tactic in the chance frequency.
     */
    int homeTactic = 0;
    int awayTactic = 0;
    /**
     * Added minutes, drawn once in onCreate: 1-3 after minute 45 and 1-5 after minute 90.
     */
    int extratime1;
    int extratime2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_simulator);

        fieldView = findViewById(R.id.fieldView);
        scoreView = findViewById(R.id.scoreView);
        eventView = findViewById(R.id.eventView);
        scroll = findViewById(R.id.scroll);
        squad1 = findViewById(R.id.squad1);
        squad2 = findViewById(R.id.squad2);
        header1 = findViewById(R.id.header1);
        header2 = findViewById(R.id.header2);
        postGameView = findViewById(R.id.postGame);
        // Both end screens start hidden. Only the full-time sequence in the runnable makes them
        // visible.
        postGameView.setVisibility(View.INVISIBLE);
        seasonProgressView = findViewById(R.id.seasonProgress);
        seasonProgressView.setVisibility(View.INVISIBLE);

        // FieldView has no other way to reach the event list, the score or this activity. Every
        // chance animation ends by calling sim.start, so these links must be set before the match
        // begins.
        fieldView.eventView = eventView;
        fieldView.scoreView = scoreView;
        fieldView.sim = this;

        eventView.scroll = scroll;
        // Runs before ListsAndArrays.clubHash is read for the away team name further down.
        ListsAndArrays.setHashes();

        tinyDB = new TinyDB(this);
        seasonObject = tinyDB.getSeason();
        formation = tinyDB.getFormation();
        fieldView.formation = formation;

        // The next fixture is the entry at index gamesPlayed, so the stored fixture list must have
        // more than gamesPlayed entries.
        opponent = seasonObject.fixturesInts[seasonObject.gamesPlayed];

        PlayerDatabase db = MyApplication.get21PlayersDb();
        squadEnts = tinyDB.getActiveSquad();

        // Formation 22 is the fixed opponent formation used throughout: for setOpponentSquad, for
        // the away SquadView and for every away index table in FieldView.
        setOpponentSquad(opponent, 22, db);
        HashMap<Integer, String> positionsHashMap = tinyDB.getPositionChanges();

        // Every player starts unbooked. The yellow maps hold false for each id, so that
        // FieldView.yellowCard can read the flag for these players.
        Boolean bool = false;
        // Takes the first 18 stored entries, 11 starters then 7 bench, so the active squad must
        // hold at least 18. A stored position change replaces the player's position, looked up by
        // id.
        for(int i = 0; i < 18; i++) {
            PlayerEntity ent = squadEnts.get(i);
            Player p = new Player(ent);
            if (positionsHashMap.containsKey(p.id)) {
                p.position = positionsHashMap.get(p.id);
            }
            squad.add(p);
            fieldView.yellowsHome.put(ent.id, bool);
        }

        // Every opponent entry, starter or bench, gets a Player and an unbooked flag.
        for(PlayerEntity e : opponentEnts) {
            opponentSquad.add(new Player(e));
            fieldView.yellowsAway.put(e.id, bool);
        }

        fieldView.squad = squad;
        fieldView.opponentSquad = opponentSquad;
        homeTeamBadge = tinyDB.getBadgeInt();
        scoreView.setTeams(homeTeamBadge, opponent);
        postGameView.opponent = opponent;
        postGameView.badge = homeTeamBadge;

        // nextInt(3)+1 gives 1-3 and nextInt(5)+1 gives 1-5. The first half therefore ends between
        // minutes 46 and 48, and the match between 91 and 95.
        extratime1 = rand.nextInt(3) + 1;
        extratime2 = rand.nextInt(5) + 1;

        // The two SquadViews are display only. They receive the starting elevens below so that
        // getChemistryandRating can produce the chemistryArray and rating that setGameValues
        // needs.
        squad1.noAnimationSetFormation(formation);
        squad2.noAnimationSetFormation(22);
        squad1.setTouchable(false);
        squad2.setTouchable(false);

        header1.team = tinyDB.getClubName();
        header2.team = ListsAndArrays.clubHash.get(opponent);

        // Only the 11 starters count towards the ratings. idx is the slot number in both squads
        // and in both SquadViews.
        int[] ratings1 = new int[11];
        int[] ratings2 = new int[11];
        for(int i = 0; i < 11; i++) {
            final int idx = i;
            ratings1[idx] = squad.get(idx).rating;
            ratings2[idx] = opponentSquad.get(idx).rating;
            squad1.squad[idx] = squad.get(idx);
            squad2.squad[idx] = opponentSquad.get(idx);

        }

        // Must run after the SquadViews are filled and before setGameValues, which reads
        // chemistryArray, chemistry and rating from them.
        squad1.getChemistryandRating();
        squad2.getChemistryandRating();
        // Defender and attacker lists come from the formation tables, with 22 for the opponent.
        // Each entry is a slot index into the chemistry and rating arrays.
        setGameValues(ListsAndArrays.defenders[formation], ListsAndArrays.defenders[22],
                ListsAndArrays.attacks[formation], ListsAndArrays.attacks[22],
                squad1.chemistryArray, squad2.chemistryArray,
                ratings1, ratings2);

        LinearLayout left = findViewById(R.id.leftView);
        LinearLayout right = findViewById(R.id.rightView);
        Toast.makeText(this, "TOUCH TO START MATCH", Toast.LENGTH_LONG).show();
        // Touching either panel slides both panels off-screen in 600 ms and starts the clock 1400
        // ms later. Returning true consumes the touch.
        left.setOnTouchListener((v, event) -> {
            if(!started) {
                started = true;
                left.animate().xBy(-left.getWidth()).setDuration(600);
                right.animate().xBy(right.getWidth()).setDuration(600);
                handler.postDelayed(this::start, 1400);
            }
            return true;
        });
        right.setOnTouchListener((v, event) -> {
            if(!started) {
                started = true;
                left.animate().xBy(-left.getWidth()).setDuration(600);
                right.animate().xBy(right.getWidth()).setDuration(600);
                handler.postDelayed(this::start, 1400);
            }
            return true;
        });

    }

    /**
     * Advances one match minute per run: it updates FieldView, handles halftime and full time, and
     * then either reposts itself or, if minutePassedEvent started a chance, leaves the repost to
     * the animation's end listener through start.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            fieldView.setTime(minute);
            fieldView.invalidate();
            // With extratime1 = 2 the break comes at minute 47. minute is then reset to 46, so the
            // second half runs from 46 to 90+extratime2.
            if (minute == 45 + extratime1 && half == 1) {
                eventView.addEvent(new Event(6, null, null, minute, 8, true));
                half = 2;
                fieldView.half = 2;
                minute = 46;
            }
            // Full time: the block stores the result, stages the two end screens on timers and
            // returns without reposting, so the clock stops for good.
            if (minute == 90 + extratime2 && half == 2) {
                eventView.addEvent(new Event(7, null, null, minute, 8, true));
                eventView.invalidate();
                tinyDB.putInt("amountPlayed", tinyDB.getInt("amountPlayed1"));
                // Stored before finalWhistle is set below. onDestroy records its 0-3 loss only
                // while finalWhistle is still false.
                seasonObject.recordResult(scoreView.score1, scoreView.score2, MyApplication.getContext());
                tinyDB.putSeason(seasonObject);
                addDailyMatch();
                finalWhistle = true;
                postGameView.score1 = scoreView.score1;
                postGameView.score2 = scoreView.score2;
                // Disabling FieldView greys SUBS and TACTICS; its touch handler also returns early
                // once finalWhistle is true.
                fieldView.enabled = false;
                // A 1 ms move parks both end screens one width to the left, so the later x(0)
                // animation slides PostGameView in from that side.
                postGameView.animate().x(-postGameView.mwidth).setDuration(1).start();
                seasonProgressView.animate().x(-postGameView.mwidth).setDuration(1).start();
                // 500 ms later the post-game panel becomes visible, computes and stores the coins,
                // and slides in over 500 ms.
                handler.postDelayed(() -> {
                        postGameView.setVisibility(View.VISIBLE);
                        postGameView.addCoins();
                        postGameView.invalidate();
                        postGameView.animate().x(0).setDuration(500).start();
                }, 500);
                // The tap listener is attached 600 ms in, after the slide has begun, so a touch
                // before that does nothing.
                handler.postDelayed(() -> {
                    Toast.makeText(MyApplication.getContext(), "TOUCH TO CONTINUE", Toast.LENGTH_SHORT).show();
                    postGameView.setOnTouchListener((v, event) -> {
                        // DOWN is consumed so that the view keeps receiving the gesture and the UP
                        // that follows triggers the next step.
                        if(event.getAction() == MotionEvent.ACTION_DOWN) {return true;}
                        if(event.getAction() == MotionEvent.ACTION_UP) {
                            seasonProgressView.setVisibility(View.VISIBLE);
                            postGameView.animate().x(postGameView.mwidth).setDuration(500).start();
                            seasonProgressView.animate().x(0).setDuration(500).start();
                            // The season screen gets its own tap listener 500 ms later, once its
                            // slide-in has finished.
                            handler.postDelayed(() -> {
                                Toast.makeText(MyApplication.getContext(), "TOUCH TO CONTINUE", Toast.LENGTH_SHORT).show();
                                seasonProgressView.setOnTouchListener((v1, event1) -> {
                                    if(event1.getAction() == MotionEvent.ACTION_DOWN) {return true;}
                                    if(event1.getAction() == MotionEvent.ACTION_UP) {
                                        // The season is read back through tinyDB after the result
                                        // was stored. checkSeason decides whether
                                        // EndOfSeasonActivity opens before this screen finishes.
                                        if(tinyDB.getSeason().checkSeason()) {
                                            Intent intent = new Intent(MatchSimulatorActivity.this, EndOfSeasonActivity.class);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            finish();
                                        }
                                        return true;
                                    }
                                    return false;
                                });
                            }, 500);
                            return true;
                        }
                        return false;
                    });
                }, 600);
                return;
            }
            // minutePassedEvent returns true when it paused the clock for a chance. In that case
            // there is no repost here, and the chance's end listener calls start, which posts this
            // runnable again. Because postDelayed runs later, the minute++ below takes effect
            // before the next run.
            if (!minutePassedEvent()) {
                handler.postDelayed(this, matchLength / 92);
                minute++;
            }
            // Runs on every tick, including chance ticks, so the away tactic and the coin
            // multiplier follow the latest minute, score and gameValue.
            fieldView.setAwayTactic();
        }
    };

    public void start() {
        // A chance animation still running when the screen is left ends here: the match must not
        // play on behind the 0-3 loss onDestroy recorded.
        if (isDestroyed()) return;
        // Only one queued request is served per call, tactics first. When the tactics overlay is
        // closed, closeTactics calls start again, and that call serves a still-queued substitution
        // before the clock resumes.
        if (fieldView.tacticsQueued) {
            fieldView.tacticsQueued = false;
            fieldView.openTactics();
        } else if (fieldView.subQueued) {
            fieldView.subQueued = false;
            fieldView.makeSub();
        } else {
            // enabled becomes true only when the clock actually runs, so SUBS and TACTICS presses
            // then act at once instead of being queued.
            handler.post(runnable);
            fieldView.enabled = true;
        }
    }

    /**
     * Drops every pending post on the shared handler, which stops the ticking runnable. Setting
     * enabled to false makes FieldView queue SUBS and TACTICS presses instead of acting on them.
     */
    public void pause() {
        handler.removeCallbacksAndMessages(null);
        fieldView.enabled = false;
    }

    /**
     * Turns ratings and chemistry into the attack, defense, rating and chemistry figures shown in
     * the headers, and into gameValue, homeAttackVal and awayAttackVal. The chemistry and rating
     * arrays are indexed by slot 0-10, while the defender and attacker arrays list which slots
     * count for each side.
     */
    public void setGameValues(int[] defenders1, int[] defenders2, int[] attackers1, int[] attackers2, int[] 
    chemistryArray1, int[] chemistryArray2, int[] ratings1, int[] ratings2) {
        // Team chemistry is the sum of the 11 per-slot values.
        int chemistry1 = 0;
        int chemistry2 = 0;
        for(int i = 0; i < 11; i++) {
            chemistry1 = chemistry1 + chemistryArray1[i];
            chemistry2 = chemistry2 + chemistryArray2[i];
        }
        int[] defenderRatings1 = new int[defenders1.length];
        int[] attackRatings1 = new int[attackers1.length];
        int[] defenderRatings2 = new int[defenders2.length];
        int[] attackRatings2 = new int[attackers2.length];
        //Applies chemistry affects to player ratings
        for (int i = 0; i < defenders1.length; i++) {
            int index = defenders1[i];
            // The bonus mixes the player's own chemistry (weight 750) with the team total (weight
            // 25), then centres it at 0. Example: own 5 and total 60 give (3750+1500)/100 = 52,
            // minus 50 = 2, and 2*4/50 = 0, so small deviations vanish under integer division. Own
            // 10 and total 100 give 50, which becomes a +4 rating bonus.
            int chem = (((int) (750 * chemistryArray1[index]) + (25 * chemistry1)) / 100) - 50;
            chem = chem * 4 / 50;
            defenderRatings1[i] = ratings1[index] + chem;
            // Boosted ratings are capped at 99; there is no lower bound.
            if (defenderRatings1[i] > 99) {defenderRatings1[i] = 99;}
        }
        for (int i = 0; i < attackers1.length; i++) {
            int index = attackers1[i];
            int chem = (((int) (750 * chemistryArray1[index]) + (25 * chemistry1)) / 100) - 50;
            chem = chem * 4 / 50;
            attackRatings1[i] = ratings1[index] + chem;
            if (attackRatings1[i] > 99) {attackRatings1[i] = 99;}
        }
        for (int i = 0; i < defenders2.length; i++) {
            int index = defenders2[i];
            int chem = (((int) 750 * chemistryArray2[index] + (25 * chemistry2)) / 100) - 50;
            chem = chem * 4 / 50;
            defenderRatings2[i] = ratings2[index] + chem;
            if (defenderRatings2[i] > 99) {defenderRatings2[i] = 99;}
        }
        for (int i = 0; i < attackers2.length; i++) {
            int index = attackers2[i];
            int chem = (((int) 750 * chemistryArray2[index] + (25 * chemistry2)) / 100) - 50;
            chem = chem * 4 / 50;
            attackRatings2[i] = ratings2[index] + chem;
            if (attackRatings2[i] > 99) {attackRatings2[i] = 99;}
        }

        // Averages use integer division, so the attack and defense figures are truncated. For
        // example, ratings 80, 81 and 83 average to 244/3 = 81.
        int attackersRoundedAverage1 = 0;
        for (int i = 0; i < attackRatings1.length; i++) {
            attackersRoundedAverage1 = attackersRoundedAverage1 + attackRatings1[i];
        }
        // An empty attacker or defender list would divide by zero here. The formation tables must
        // give every formation used at least one slot of each kind.
        attackersRoundedAverage1 = attackersRoundedAverage1 / attackRatings1.length;
        int attackersRoundedAverage2 = 0;
        for (int i = 0; i < attackRatings2.length; i++) {
            attackersRoundedAverage2 = attackersRoundedAverage2 + attackRatings2[i];
        }
        attackersRoundedAverage2 = attackersRoundedAverage2 / attackRatings2.length;

        int defendersRoundedAverage1 = 0;
        for (int i = 0; i < defenderRatings1.length; i++) {
            defendersRoundedAverage1 = defendersRoundedAverage1 + defenderRatings1[i];
        }
        defendersRoundedAverage1 = defendersRoundedAverage1 / defenderRatings1.length;
        int defendersRoundedAverage2 = 0;
        for (int i = 0; i < defenderRatings2.length; i++) {
            defendersRoundedAverage2 = defendersRoundedAverage2 + defenderRatings2[i];
        }
        defendersRoundedAverage2 = defendersRoundedAverage2 / defenderRatings2.length;

        //Used for comparing squad strength: chance in percent that the home team attacks
        int ratingSpread = squad1.rating + squad2.rating - 148;
        // When the ratings sum to more than 148, each rating is measured from 74: home 80 against
        // away 78 gives a spread of 10 and 100*6/10 = 60. Otherwise the plain share is used: 70
        // against 70 gives 100*70/140 = 50. With a home rating under 74 the first form can go
        // negative; 72 against 90 gives 100*(-2)/14 = -14, which the division floors below then
        // lift.
        gameValue = ratingSpread > 0 ? 100 * (squad1.rating - 74) / ratingSpread
                : 100 * squad1.rating / (squad1.rating + squad2.rating);
        //SQUAD RATING ADJUSTMENT BASED ON DIVISION
        if(seasonObject.division == 10) {
            squad2.rating = rand.nextInt(4) + 64;
            attackersRoundedAverage2 = rand.nextInt(4) + 64;
            defendersRoundedAverage2 = rand.nextInt(4) + 64;
            //Determines who is on attack
            gameValue = Math.max(71, gameValue);
        }
        if(seasonObject.division == 9) {
            squad2.rating = rand.nextInt(4) + 69;
            attackersRoundedAverage2 = rand.nextInt(4) + 69;
            defendersRoundedAverage2 = rand.nextInt(4) + 69;
            //Determines who is on attack
            gameValue = Math.max(66, gameValue);
        }
        if(seasonObject.division == 8) {
            squad2.rating = rand.nextInt(4) + 74;
            attackersRoundedAverage2 = rand.nextInt(4) + 74;
            defendersRoundedAverage2 = rand.nextInt(4) + 74;
            //Determines who is on attack
            gameValue = Math.max(61, gameValue);
        }
        if(seasonObject.division == 7) {
            squad2.rating = rand.nextInt(4) + 79;
            attackersRoundedAverage2 = rand.nextInt(4) + 79;
            defendersRoundedAverage2 = rand.nextInt(4) + 79;
            //Determines who is on attack
            gameValue = Math.max(52, gameValue);
        }
        if(seasonObject.division == 6) {
            squad2.rating = rand.nextInt(4) + 81;
            attackersRoundedAverage2 = rand.nextInt(4) + 81;
            defendersRoundedAverage2 = rand.nextInt(4) + 81;
            //Determines who is on attack
            gameValue = Math.max(52, gameValue);
        }
        if(seasonObject.division == 5) {
            squad2.rating = rand.nextInt(4) + 82;
            attackersRoundedAverage2 = rand.nextInt(4) + 82;
            defendersRoundedAverage2 = rand.nextInt(4) + 82;
            //Determines who is on attack
            gameValue = Math.max(52, gameValue);
        }
        if(seasonObject.division == 4) {
            squad2.rating = rand.nextInt(4) + 85;
            attackersRoundedAverage2 = rand.nextInt(4) + 85;
            defendersRoundedAverage2 = rand.nextInt(4) + 85;
            //Determines who is on attack
            gameValue = Math.max(52, gameValue);
        }
        if(seasonObject.division == 3) {
            squad2.rating = rand.nextInt(4) + 88;
            attackersRoundedAverage2 = rand.nextInt(4) + 88;
            defendersRoundedAverage2 = rand.nextInt(4) + 88;
            //Determines who is on attack
            gameValue = Math.max(47, gameValue);
        }
        if(seasonObject.division == 2) {
            squad2.rating = rand.nextInt(4) + 90;
            attackersRoundedAverage2 = rand.nextInt(4) + 90;
            defendersRoundedAverage2 = rand.nextInt(4) + 90;
            //Determines who is on attack
            gameValue = Math.max(43, gameValue);
        }
        // Divisions 2 and 1 share the 90-93 band and differ only in the floor, 43 against 35.
        if(seasonObject.division == 1) {
            squad2.rating = rand.nextInt(4) + 90;
            attackersRoundedAverage2 = rand.nextInt(4) + 90;
            defendersRoundedAverage2 = rand.nextInt(4) + 90;
            //Determines who is on attack
            gameValue = Math.max(35, gameValue);
        }

        // The headers show the away figures after any replacement. Each header keeps a link to the
        // other so that onDraw can colour attack and defense by comparison.
        header1.attack = attackersRoundedAverage1;
        header1.defense = defendersRoundedAverage1;
        header2.attack = attackersRoundedAverage2;
        header2.defense = defendersRoundedAverage2;
        header1.chemistry = squad1.chemistry;
        header2.chemistry = squad2.chemistry;
        header1.rating = squad1.rating;
        header2.rating = squad2.rating;
        header1.opponentHeader = header2;
        header2.opponentHeader = header1;

        //ATTACK RATINGS TO CALCULATE PROBABILITY OF GOAL
        homeAttackVal = (int) (100 * Math.pow(attackersRoundedAverage1, 4) / (3 * (Math.pow(defendersRoundedAverage2, 4))));
        // Goal chances grow with the fourth power of attack over the opposing defense, scaled by
        // 100/3. Equal 80 and 80 give 33; attack 88 against defense 80 gives 146.41/3, which is
        // 48. A value of 99 or more makes every chance of that side a goal in minutePassedEvent.
        awayAttackVal = (int) (100 * Math.pow(attackersRoundedAverage2, 4) / (3 * (Math.pow(defendersRoundedAverage1, 4))));

        // These figures go to standard output only; nothing on screen reads them.
        System.out.println("FIND ME HOME ATTACK RATING IS " + attackersRoundedAverage1);
        System.out.println("FIND ME AWAY ATTACK RATING IS " + attackersRoundedAverage2);
        System.out.println("FIND ME HOME DEFENCE RATING IS " + defendersRoundedAverage1);
        System.out.println("FIND ME AWAY DEFENCE RATING IS " + defendersRoundedAverage2);
        System.out.println("FIND ME CHANCE OF HOME ATTACK IS " + gameValue + "%");
        System.out.println("FIND ME CHANCE OF AWAY ATTACK IS " + (100 - gameValue) + "%");
        System.out.println("FIND ME CHANCE OF HOME GOAL IS " + homeAttackVal + "%");
        System.out.println("FIND ME CHANCE OF AWAY GOAL IS " + awayAttackVal + "%");
    }

    /**
     * Rolls this minute's random events. It returns true only when a chance started, after pausing
     * the clock, so that the runnable does not repost.
     */
    public boolean minutePassedEvent() {
        // About 1 minute in 25 books someone and 1 in 400 sends someone off. Both pick a random
        // side and slot and may land on an empty slot, in which case nothing happens.
        if(rand.nextInt(25) == 0) {
            fieldView.yellowCard();
        }
        if(rand.nextInt(400) == 0) {
            fieldView.redCard();
        }
        // Chance frequency is 1 in (2*homeTactic + 10 + awayTactic). Both neutral gives 1 in 10;
        // home and away both all out attack (-2) give 1 in 4; home 2 and away 2 give 1 in 16. Both
        // tactics stay within -2..2, so the bound stays between 4 and 16.
        if(rand.nextInt(homeTactic * 2 + 10 + awayTactic) == 0) {
            pause();
            // The chance uses up this minute, because the runnable skips its own minute++ when
            // true is returned.
            minute++;
            // nextInt(100) <= gameValue succeeds in gameValue+1 cases out of 100, so 60 means a
            // 61% home share. Values of 99 or more give every chance to the home side, and
            // negative values give it none.
            if(rand.nextInt(100) <= gameValue) {
                // Only home chances are counted. They feed the shots line and the 20 coins per
                // shot in PostGameView.
                postGameView.shots++;
                //home team attack
                if(rand.nextInt(100) <= homeAttackVal) {
                    // goal and miss start an animation whose end listener calls sim.start. A
                    // chance that finds a player missing calls start at once instead.
                    fieldView.goal(true);
                } else {
                    fieldView.miss(true);
                }
            } else {
                if(rand.nextInt(100) <= awayAttackVal) {
                    fieldView.goal(false);
                } else {
                    fieldView.miss(false);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Fills opponentEnts with 11 starters, then up to 7 bench players, from the database, skipping
     * any entry whose sameName matches one already taken. Each starting slot tries up to three
     * searches in turn: the slot's chem2List entries plus its chem1List entry, then chem3List,
     * then an unfiltered search. Each result list is sorted with PlayerEntity.playerComparator,
     * and the first entry with no name clash wins.
     */
    void setOpponentSquad(int league, int formation, PlayerDatabase pd) {
        opponentEnts = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // add appends the chem1List value to a copy of the chem2List array, giving one list of
            // search terms for this slot.
            String[] list = add(ListsAndArrays.chem2List[formation][i], ListsAndArrays.chem1List[formation][i]);
            List<PlayerEntity> best = pd.playerDao().fullSearch(-1, league, -1, list, 21);
            Collections.sort(best, PlayerEntity.playerComparator);
            // contin skips to the next candidate as soon as a name clash is found. The first
            // candidate without a clash is added and the loop stops.
            contin:
            for (PlayerEntity p : best) {
                for (PlayerEntity pl : opponentEnts) {
                    if (p.sameName(pl))
                        continue contin;
                }
                opponentEnts.add(p);
                break;
            }
            // If no candidate fit, a null keeps each list index equal to its slot number, so the
            // later passes can fill slot i with set.
            if (opponentEnts.size() - 1 != i)
                opponentEnts.add(null);
        }
        // Second pass, over the slots still null, using chem3List for that slot and formation.
        for (int i = 0; i < 11; i++) {
            if (opponentEnts.get(i) == null) {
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
        // One unfiltered search serves both the remaining empty starters and the bench.
        List<PlayerEntity> subs = pd.playerDao().fullSearch(-1, league, -1, "", 21);
        Collections.sort(subs, PlayerEntity.playerComparator);

        // Third pass: any starter slot still null takes the first unused player from the
        // unfiltered list.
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
        // Bench slots 11-17 are appended in order from the same list. If it runs out of unused
        // names, fewer than 18 entries remain.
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
     * Returns a new array one longer than arr, with str in the last place; arr itself is not
     * modified.
     */
    public String[] add(String[] arr, String str) {
        String[] dest = new String[arr.length+1];
        System.arraycopy(arr, 0, dest, 0, arr.length);
        dest[arr.length] = str;
        return dest;
    }
    /**
     * Checks only slots 0-10, the players on the field, and skips empty slots. The list must have
     * at least 11 entries.
     */
    public static boolean contains(ArrayList<Player> arr, int id) {
        for (int i = 0; i < 11; i++) {
            Player p = arr.get(i);
            if (p != null && p.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search over every element. Here it is used both for id lists and for slot-index
     * tables.
     */
    public static boolean contains(int[] arr, int v) {
        for (int i : arr) {
            if (i == v) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the substitution screen's result (request 1234 from FieldView.makeSub). It compares
     * the returned lineup with the current one, adjusts the attack values for each new player,
     * rebuilds squad and squadEnts, logs the substitutions and resumes through start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1234) {
            PlayerDatabase pl = MyApplication.get21PlayersDb();
            HashMap<Integer, String> positionChanges = tinyDB.getPositionChanges();
            // The returned array holds 18 ids in slot order, with 0 for an empty slot. Its first
            // 11 entries are the new lineup.
            int[] sq = data.getIntArrayExtra("squad");
            int[] s = new int[11];
            System.arraycopy(sq, 0, s, 0, 11);
            numofSubs = data.getIntExtra("numOfSubs", 3);
            // keep track of the replaced players so their substitutions can be queued as events at the end
            ArrayList<Player> subbedin = new ArrayList<>();
            ArrayList<Integer> subbedindex = new ArrayList<>();
            ArrayList<Player> subbedout = new ArrayList<>();
            // A current starter missing from the new eleven counts as going off, and its id is
            // remembered. A new id in slot i that was not on the field counts as coming on.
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
                    // A new player in a defender slot lowers the opponent's goal chance; a new
                    // player in any other slot raises the home one. The change is 5*minute/90: 0
                    // before minute 18, 3 at minute 60 and 5 at minute 90, so late changes weigh
                    // more.
                    if (contains(ListsAndArrays.defenders[formation],i)) {
                        awayAttackVal -= 5 * minute / 90;

                    } else {
                        homeAttackVal += 5 * minute / 90;
                    }
                }
            }
            // Both lists are rebuilt for all 18 slots. A subbed-out id is left out even if it
            // reappears on the bench, so that player cannot return, and empty slots stay null.
            squadEnts.clear();
            squad.clear();
            for (int i = 0; i < 18; i++) {
                if (!subbedindex.contains(sq[i]) && sq[i] != 0) {
                    PlayerEntity p = pl.playerDao().findByID(sq[i]);
                    if (positionChanges.containsKey(p.id))
                        p.position = positionChanges.get(p.id);
                    squadEnts.add(p);
                    squad.add(new Player(squadEnts.get(i)));
                } else {
                    squadEnts.add(null);
                    squad.add(null);
                }
            }
            // FieldView already shares this list object; the assignment keeps the two linked.
            fieldView.squad = squad;
           // Each substitution event pairs the i-th player coming on with the i-th player going
           // off, in slot order.
           for (int i = 0; i < subbedin.size(); i++) {
               eventView.addEvent(new Event(5, subbedin.get(i), subbedout.get(i), minute, 4, true));
           }
            // Resuming through start serves a queued tactics request before the clock restarts.
            start();
        }
    }
    /**
     * Counts this match towards the daily total, capped at dailyMatches. With a cap of 3, a count
     * of 2 becomes 3 and a count of 5 is set back to 3.
     */
    public void addDailyMatch() {
        if (tinyDB.getInt("yourdailyMatches") < tinyDB.getInt("dailyMatches")) {
            tinyDB.putInt("yourdailyMatches", tinyDB.getInt("yourdailyMatches") + 1);
        } else if (tinyDB.getInt("yourdailyMatches") >= tinyDB.getInt("dailyMatches")) {
            tinyDB.putInt("yourdailyMatches", tinyDB.getInt("dailyMatches"));
        }
    }

    // back is only allowed once the match is over
    @Override
    public void onBackPressed() {
        // super is not called, so before the final whistle back does nothing. Afterwards it takes
        // the same route as the last tap on the season screen.
        if (finalWhistle) {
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
        // The season is read fresh from tinyDB, so the loss is added to the stored state rather
        // than to this activity's copy.
        SeasonObject season = tinyDB.getSeason();
        if (!finalWhistle) {
            // Pending ticks and end-screen posts are dropped so the clock stops. A chance
            // animation that is still running is stopped by the isDestroyed check in start.
            handler.removeCallbacksAndMessages(null);
            season.recordResult(0, 3, this);
            tinyDB.putSeason(season);
        }
    }

    /**
     * Holds one row of the match log. Beyond the codes listed below, 5 is a substitution with p1
     * coming on and p2 going off, 6 is halftime and 7 is full time; for 8, p1 is the keeper who
     * saved.
     */
    public static class Event {
        int code;
        Player p1;
        Player p2;
        int minute;
        /**
         * Row height divisor: the row is EventView's unit height divided by this value. 4 gives a
         * quarter row, and 8, used for halftime and full time, gives an eighth.
         */
        int heightFraction;
        boolean home;

        /** 0:goal, 1:penalty goal, 2:red card, 3:yellow card, 4:second yellow card, 8:penalty saved
         */
        public Event(int code, Player player1, Player player2, int minute, int heightFraction, boolean home) {
            this.code = code;
            this.p1 = player1;
            this.p2 = player2;
            this.minute = minute;
            this.heightFraction = heightFraction;
            this.home = home;
        }
    }

    /**
     * Draws the pitch, the clock, the tactics overlay and one chance animation at a time, and
     * turns SUBS, TACTICS and slider touches into calls back on sim. Every chance method sets
     * shooter, assist or goalie and animType, runs a 600 ms ValueAnimator that writes into
     * animValue, and ends by calling sim.start. onDraw picks the picture from animType.
     */
    public static class FieldView extends BasicView {
        Drawable field;
        Player goalie, shooter, assist;
        ArrayList<Player> squad, opponentSquad;
        /**
         * fWidth and fHeight are the pitch size, dw and dh its offsets, animValue the running
         * animation value, and shotVariance the vertical end offset of the shot line from the
         * goal's middle.
         */
        int dw, dh, animValue, awaySliderVal, fHeight, fWidth, shotVariance, green, red;
        ValueAnimator anim;
        /**
         * animType 0 draws no chance; values 1-16 select a case in onDraw.
         */
        int homeSliderVal, formation, animType = 0, half = 1, minute = 0;
        EventView eventView;
        MatchSimulatorActivity sim;
        ScoreView scoreView;
        /**
         * Booking flags by player id. onCreate fills them with false for every home and opponent
         * player.
         */
        HashMap<Integer, Boolean> yellowsAway = new HashMap<>(), yellowsHome = new HashMap<>();
        /**
         * Pressed states for the two text labels. enabled is true only while the clock runs.
         */
        boolean subsDown = false, tacticsDown = false, enabled = false;
        Random rand = new Random();
        /**
         * subQueued and tacticsQueued remember a press made while the clock was stopped, for start
         * to serve. tacticsSet stops onMeasure from recentring the home knob once the user has
         * moved it.
         */
        boolean subQueued = false, tacticsQueued = false, tacticsOpen = false, onHomeSlider = false, tacticsSet = false;
        /**
         * Away tactic indexed by [gameValue band][minute band][score state]. The gameValue bands
         * are under 45, under 55, and higher; the minute bands are under 65, under 80, and later;
         * the score states are home ahead by 2+, ahead by 1, level, and behind. Values use the
         * same -2 (all out attack) to 2 (park the bus) scale as homeTactic.
         */
        int[][][] awayTacticTable = {{{-1, -1, -1, -1, 0}, {-2, -2, -1, -1, 0}, {-2, -2, -2, 2, 1}},
                {{-1, -1, 0, 0, 1}, {-2, -1, 0, 0, 1}, {-2, -2, -1, 2, 1}},
                {{1, 0, 1, 1, 1}, {1, 0, 1, 1, 2}, {1, -1, 2, 2, 2}}};
        public FieldView(Context context) {
            super(context);
        }
        /**
         * Resources load only in the AttributeSet constructor, the one used when the view comes
         * from a layout.
         */
        public FieldView(Context context, AttributeSet attrs) {
            super(context, attrs);
            field = ContextCompat.getDrawable(mcontext, R.drawable.field_sim);
            green = ContextCompat.getColor(mcontext, R.color.green4);
            red = ContextCompat.getColor(mcontext, R.color.red4);
        }
        /**
         * Picks how a scoring chance looks with nextInt(14): 0-1 penalty, 2-4 cross from the
         * right, 5-7 cross from the left, 8-13 shot. A penalty is still saved 2 times in 10, so
         * about 2.9% of the goals decided in minutePassedEvent end as saves.
         */
        public void goal(boolean home) {
            int type = rand.nextInt(14);
            if (type < 2) {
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
            if (type < 14) {
                if (home)
                    homeShotGoal();
                else
                    awayShotGoal();
            }
        }

        /**
         * Picks how a missed chance looks with nextInt(4): 0 right cross, 1 left cross, 2-3 shot.
         */
        public void miss(boolean home) {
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
        /**
         * Animates a home goal from a right-side cross. The assister is drawn from rightSides and
         * the shooter from attacks for the home formation, and both are redrawn together until
         * they are different slots.
         */
        public void homeCrossRightGoal() {
            int rightIndex, attackIndex;
            rightIndex = ListsAndArrays.rightSides[formation][rand.nextInt(ListsAndArrays.rightSides[formation].length)];
            attackIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            while (rightIndex == attackIndex) {
                rightIndex = ListsAndArrays.rightSides[formation][rand.nextInt(ListsAndArrays.rightSides[formation].length)];
                attackIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            }
            assist = squad.get(rightIndex);
            shooter = squad.get(attackIndex);
            // A slot emptied by a card holds null. The chance is then dropped and the clock
            // resumes.
            if (assist == null || shooter == null) {
                sim.start();
                return;
            }
            // Home crosses run 0-150, so drawGoalText reaches its fade-out, which ends at 150. The
            // update listener redraws on every frame.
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
                    // The goal is logged and counted only when the animation ends. Setting
                    // animType to 0 clears the picture before start resumes the clock.
                    eventView.addEvent(new Event(0, shooter, null, minute, 4, true));
                    scoreView.score1++;
                    scoreView.invalidate();
                    animType = 0;
                    sim.start();
                }
            });
            animType = 1;
            // nextInt(9)-4 gives -4..4 steps of fHeight/48 around the goal's middle, so a scored
            // cross ends inside the goal mouth.
            shotVariance = (rand.nextInt(9) - 4) * fHeight/48;
            anim.start();
        }

        /**
         * Away version of homeCrossRightGoal, using formation 22 and opponentSquad. Its animation
         * runs only to 133, and the goal counts for score2.
         */
        public void awayCrossRightGoal() {
            int rightIndex, attackIndex;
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

        /**
         * Left-side version of homeCrossRightGoal, drawn as animType 3.
         */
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

        /**
         * Away left-side cross goal, drawn as animType 4 with the animation running to 133.
         */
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
        /**
         * Same setup as homeCrossRightGoal but with no logging or scoring; the end listener only
         * clears animType and resumes.
         */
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
            // The shot's end moves at least 4 steps off centre. A positive roll adds 4 steps, so
            // 1..4 becomes 5..8 below the middle. Zero or a negative roll subtracts 5, so 0..-4
            // becomes -5..-9 above it.
            if (shotVariance > 0) {
                shotVariance += 4 * fHeight/48;
            } else {
                shotVariance -= 5 * fHeight/48;
            }
            anim.start();
        }

        /**
         * Home left-cross miss, drawn as animType 7, with the same player choice and off-target
         * offset as homeCrossRightMiss.
         */
        public void homeCrossLeftMiss() {
            int assistIndex = ListsAndArrays.leftSides[formation][rand.nextInt(ListsAndArrays.leftSides[formation].length)];
            int shooterIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            while (assistIndex == shooterIndex) {
                assistIndex = ListsAndArrays.leftSides[formation][rand.nextInt(ListsAndArrays.leftSides[formation].length)];
                shooterIndex = ListsAndArrays.attacks[formation][rand.nextInt(ListsAndArrays.attacks[formation].length)];
            }
            assist = squad.get(assistIndex);
            shooter = squad.get(shooterIndex);
            if(assist==null || shooter==null) {
                sim.start();
                return;
            }
            anim = ValueAnimator.ofInt(150);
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
            animType = 7;
            shotVariance = rand.nextInt(9)-4;
            // scale to the field height and push the shot clear of the goal
            shotVariance = shotVariance*fHeight/48;
            if(shotVariance>0) shotVariance = shotVariance + 4*fHeight/48;
            else shotVariance = shotVariance - 5*fHeight/48;
            anim.start();
        }

        /**
         * Away right-cross miss, drawn as animType 6, with the animation running to 133.
         */
        public void awayCrossRightMiss() {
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

        /**
         * Away left-cross miss, drawn as animType 8, with the same off-target offset as the home
         * misses.
         */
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

        /**
         * Home long shot: the shooter comes from the middles slots and the away keeper from slot
         * 0. The keeper may be null, and onDraw case 9 checks for that.
         */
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
                    eventView.addEvent(new Event(0, shooter, null, minute, 4, true));
                    scoreView.score1++;
                    scoreView.invalidate();
                    animType = 0;
                    sim.start();
                }
            });
            animType = 9;
            // Shot goals end 2 or 3 steps of fHeight/48 below the goal's middle.
            shotVariance = (rand.nextInt(2)+2)*fHeight/48;
            anim.start();
        }

        /**
         * Missed home shot. Case 10 in onDraw draws the keeper without a null check, so with no
         * away keeper the chance is turned into homeShotGoal and scores.
         */
        public void homeShotMiss() {
            shooter = squad.get(ListsAndArrays.middles[formation][rand.nextInt(ListsAndArrays.middles[formation].length)]);
            goalie = opponentSquad.get(0);
            if(shooter==null) {
                sim.start();
                return;
            }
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
            // nextInt(5)-4 gives -4..0 steps, so the line ends at or above the middle, stopping
            // near the keeper.
            shotVariance = (rand.nextInt(5)-4)*fHeight/48;
            anim.start();
        }

        /**
         * Away long shot with the home keeper from slot 0. Case 11 in onDraw checks the keeper for
         * null.
         */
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

        /**
         * Missed away shot. With no home keeper it becomes awayShotGoal, since case 12 needs a
         * keeper to draw.
         */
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

        /**
         * Home penalty: the taker is the outfield player in slots 1-10 with the highest rating2,
         * the first one on a tie. Slot 0 is skipped as the keeper.
         */
        public void homePenaltyGoal() {
            int maxPower = 0;
            for(int i=1; i<11; i++) {
                Player p = squad.get(i);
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
            // Penalty animations run 0-133. drawPenaltyText stages the PENALTY! text and then the
            // result text across that range.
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
                    // Code 1 is drawn in EventView with the pen icon instead of the ball.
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

        /**
         * Away version of homePenaltyGoal, counting for score2 and drawn as animType 14.
         */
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

        /**
         * Saved home penalty. The taker is chosen the same way, but the end listener logs code 8
         * with the away keeper instead of scoring.
         */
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
            // With no away keeper there is no one to save, so the kick becomes homePenaltyGoal.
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
                    // The event keeps home set to true although p1 is the away keeper. EventView's
                    // PENMISS case draws home events on the right, the side where away players
                    // appear.
                    eventView.addEvent(new Event(8, goalie, null, minute, 4, true));
                    sim.start();
                }
            });
            animType = 15;
            anim.start();
        }

        /**
         * Away saved penalty. It logs the home keeper with home set to false, which EventView
         * draws on the left.
         */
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

        /**
         * Books a random player: nextBoolean picks the side and nextInt(11) a starting slot. An
         * empty slot means no card.
         */
        public void yellowCard() {
            boolean home = rand.nextBoolean();
            int num = rand.nextInt(11);
            Boolean value = true;
            if(home) {
                Player p = squad.get(num);
                if(p==null) return;
                // A second booking sends the player off: the slot becomes null, a code 4 event is
                // logged, and the home share of chances drops by 15, for example gameValue 60 to
                // 45.
                if(yellowsHome.get(p.id)) {
                    squad.set(num, null);
                    eventView.addEvent(new Event(4, p, null, minute, 4, true));
                    sim.gameValue -= 15;
                }
                else {
                    // A first booking only marks the id and logs code 3.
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
                    // An away dismissal moves 15 points of chance share to the home side.
                    sim.gameValue += 15;
                }
                else {
                    yellowsAway.put(p.id, value);
                    eventView.addEvent(new Event(3, p, null, minute, 4, false));
                }
            }
        }

        /**
         * Straight red for a random side and starting slot. The player is removed, and gameValue
         * moves by 15 against the side that lost him; an empty slot changes nothing.
         */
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
            // Minute bands: under 65, 65 to 79, and 80 onwards.
            if(minute<65) m = 0;
            else if(minute<80) m = 1;
            else m = 2;
            // The gameValue band also sets the post-game coin multiplier: 0 (x1.5) when the home
            // side gets under 45% of chances, 1 (x1.0) under 55%, and 2 (x0.75) otherwise. This
            // runs on every tick, so the value in place at full time is the one paid.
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
            // Score states: 0 home ahead by two or more, 1 ahead by one, 2 level, 3 behind.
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
            // Example: gameValue 60, minute 85 and a 1-0 score give awayTacticTable[2][2][1] = -1.
            // The away side switches to attacking, which lowers the chance divisor in
            // minutePassedEvent, so chances come more often.
            sim.awayTactic = awayTacticTable[s][m][sv];

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The pitch takes 6/7 of the width at a 400:238 aspect ratio and is centred by dw and
            // dh. For example, a width of 700 gives a 600 x 357 pitch with dw 50.
            fWidth = mwidth*6/7;
            fHeight = fWidth*238/400;
            dw = (mwidth-fWidth)/2;
            dh = (mheight-fHeight)/2;
            // Line width scales with the pitch, for the dashes drawn by drawLine.
            paint.setStrokeWidth(fWidth/150);

            // Until the user touches the slider, both knobs start at the vertical middle; later
            // measure passes keep the chosen spot.
            if(!tacticsSet) {
                homeSliderVal = mheight/2;
                awaySliderVal = mheight/2;
            }
        }

        /**
         * Draws the background and pitch, the clock, the tactics overlay when it is open, the
         * current chance picture chosen by animType, and then the SUBS/TACTICS or RESUME labels
         * along the bottom.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(blue3);
            canvas.drawRect(0,0, mwidth, mheight, paint);
            field.setBounds(dw, dh, dw+fWidth, dh+fHeight);
            field.draw(canvas);
            paint.setColor(white);
            paint.setTextSize(mheight/10);
            // Added time is shown relative to 45 or 90: minute 47 in the first half reads 45' +2',
            // and minute 93 reads 90' +3'.
            if (half==1 && minute>45) {
                String min = "45' +"+(minute-45)+"'";
                canvas.drawText(min, mwidth/2-paint.measureText(min)/2, mheight / 8, paint);
            }else if (minute>90) {
                String min = "90' +"+(minute-90)+"'";
                canvas.drawText(min, mwidth/2-paint.measureText(min)/2, mheight / 8, paint);
            }else {
                String min = minute + "'";
                canvas.drawText(min, mwidth/2-paint.measureText(min)/2, mheight / 8, paint);
            }

            // The overlay dims the pitch and draws two vertical slider tracks, each filled down to
            // its knob. It also draws five tactic labels per side, with the active one in white
            // capitals, and both badges in the middle.
            if (tacticsOpen) {
                paint.setColor(black);
                paint.setAlpha(150);
                canvas.drawRect(0,0,mwidth,mheight,paint);
                paint.setColor(gray0);
                // The tracks run from 1/20 to 19/20 of the pitch height, the same range the touch
                // handler clamps the home knob to.
                RectF slider = new RectF(dw+fWidth/15, dh+fHeight/20, dw+fWidth/15+fWidth/100, dh+19*fHeight/20);
                canvas.drawRoundRect(slider, fWidth/200,fWidth/200,paint);

                slider = new RectF(dw+14*fWidth/15-fWidth/100, dh+fHeight/20, dw+14*fWidth/15, dh+19*fHeight/20);
                canvas.drawRoundRect(slider, fWidth/200,fWidth/200,paint);
                paint.setColor(blue0);

                slider = new RectF(dw+fWidth/15, dh+fHeight/20, dw+fWidth/15+fWidth/100, homeSliderVal);
                canvas.drawRoundRect(slider, fWidth/200,fWidth/200,paint);

                // The away knob is placed from awayTactic: the middle of the pitch plus awayTactic
                // * 9/40 of its height. So -2 sits at 2/40 and 2 at 38/40, matching the home snap
                // points in setTacticsVal.
                slider = new RectF(dw+14*fWidth/15-fWidth/100, dh+fHeight/20, dw+14*fWidth/15, dh+fHeight/2+sim.awayTactic*9*fHeight/40);
                canvas.drawRoundRect(slider, fWidth/200,fWidth/200,paint);

                canvas.drawCircle(dw+fWidth/15+fWidth/200, homeSliderVal, fWidth/40, paint);
                canvas.drawCircle(dw+14*fWidth/15-fWidth/200, dh+fHeight/2+sim.awayTactic*9*fHeight/40, fWidth/40, paint);

                // Label rows sit at 2/40, 11/40, 20/40, 29/40 and 38/40 of the pitch height, one
                // per tactic from -2 to 2.
                if (sim.homeTactic == -2) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("ALL OUT ATTACK", dw+fWidth/15+fWidth/40+fWidth/50, dh+2*fHeight/40+fHeight/19, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("All Out Attack", dw+fWidth/15+fWidth/40+fWidth/50, dh+2*fHeight/40+fHeight/22, paint);
                }

                if (sim.homeTactic == -1) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("ATTACKING", dw+fWidth/15+fWidth/40+fWidth/50, dh+11*fHeight/40+fHeight/30, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Attacking", dw+fWidth/15+fWidth/40+fWidth/50, dh+11*fHeight/40+fHeight/35, paint);
                }

                if (sim.homeTactic == 0) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("NEUTRAL", dw+fWidth/15+fWidth/40+fWidth/50, dh+20*fHeight/40+fHeight/40, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Neutral", dw+fWidth/15+fWidth/40+fWidth/50, dh+20*fHeight/40+fHeight/45, paint);
                }

                if (sim.homeTactic == 1) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("DEFENSIVE", dw+fWidth/15+fWidth/40+fWidth/50, dh+29*fHeight/40+fHeight/35, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Defensive", dw+fWidth/15+fWidth/40+fWidth/50, dh+29*fHeight/40+fHeight/40, paint);
                }

                if (sim.homeTactic == 2) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("PARK THE BUS",dw+fWidth/15+fWidth/40+fWidth/50, dh+38*fHeight/40, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Park the Bus", dw+fWidth/15+fWidth/40+fWidth/50, dh+38*fHeight/40, paint);
                }

                // Away labels are right-aligned to the away track by subtracting their measured
                // width.
                if (sim.awayTactic == -2) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("ALL OUT ATTACK", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("ALL OUT ATTACK"), dh+2*fHeight/40+fHeight/19, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("All Out Attack", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("All Out Attack"), dh+2*fHeight/40+fHeight/22, paint);
                }

                if (sim.awayTactic == -1) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("ATTACKING", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("ATTACKING"),  dh+11*fHeight/40+fHeight/30, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Attacking", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("Attacking"), dh+11*fHeight/40+fHeight/35, paint);
                }

                if (sim.awayTactic == 0) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("NEUTRAL", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("NEUTRAL"), dh+20*fHeight/40+fHeight/40, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Neutral", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("Neutral"), dh+20*fHeight/40+fHeight/45, paint);
                }

                if (sim.awayTactic == 1) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("DEFENSIVE",dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("DEFENSIVE"), dh+29*fHeight/40+fHeight/35, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Defensive", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("Defensive"), dh+29*fHeight/40+fHeight/40, paint);
                }

                if (sim.awayTactic == 2) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("PARK THE BUS", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("PARK THE BUS"), dh+38*fHeight/40, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Park the Bus", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("Park the Bus"), dh+38*fHeight/40, paint);
                }

                // Each badge is fWidth/6 wide, on either side of the centre. The home badge's left
                // edge is also the right limit of the home knob's touch area in onTouchEvent.
                Drawable img = MyApplication.getBadgeImg(sim.homeTeamBadge, this);
                img.setBounds(mwidth/2-fWidth*4/18, mheight/2-fWidth*3/36, mwidth/2-fWidth/18, mheight/2+fWidth*3/36);
                img.draw(canvas);

                img = MyApplication.getBadgeImg(sim.opponent, this);
                img.setBounds(mwidth/2+fWidth/18, mheight/2-fWidth*3/36, mwidth/2+fWidth*4/18, mheight/2+fWidth*3/36);
                img.draw(canvas);

            }

            // Cases 1-8 are crosses. The assister's card slides for the first 50 units, the pass
            // line fills from 50 to 75, the shooter's card slides until 75, and the shot line
            // fills after that. Cases 1-4 draw a green shot line and GOAL! past 100; cases 5-8
            // draw a red shot line and MISS!.
            switch (animType) {
                case 1:
                    // Shot Top Right
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*4/8+fWidth/8*animValue/50, dh+fHeight*3/4, true);
                    }else {
                        // (animValue-50)/25.0 is the fraction of the pass drawn. At 60 it is 0.4,
                        // so drawLine shows dashes 0 to 4 of 10.
                        drawLine(canvas, dw + fWidth * 5 / 8 + fWidth / 16, dh + fHeight, dw + fWidth * 11 / 16 + fWidth / 16, dh + fHeight / 2, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*5/8, dh+fHeight*3/4, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8 + fWidth / 16*animValue/75, dh + fHeight / 2 - fHeight / 4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 11 / 16 + fWidth / 16, dh + fHeight / 2, dw + fWidth , dh + fHeight / 2 + shotVariance, true, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 11 / 16, dh + fHeight / 2 - fHeight / 4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 2:
                    // Shot Top Left
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*3/8-fWidth/8*animValue/50, dh, true);
                    }else {
                        drawLine(canvas, dw+fWidth*2/8+fWidth/16, dh+fHeight/4, dw+fWidth*3/16+fWidth/16, dh+fHeight/2+fHeight/4, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*2/8, dh, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8-fWidth / 16*animValue/75, dh + fHeight / 2, true);
                    }else {
                        drawLine(canvas, dw+fWidth*3/16+fWidth/16, dh+fHeight/2+fHeight/4, dw, dh+fHeight/2+shotVariance, true, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 16, dh + fHeight / 2, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 3:
                    // Shot Bottom Right
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*4/8+fWidth/8*animValue/50, dh, true);
                    }else {
                        drawLine(canvas, dw+fWidth*5/8+fWidth/16, dh+fHeight/4, dw+fWidth*11/16+fWidth/16, dh+fHeight/2+fHeight/4, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*5/8, dh, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8 + fWidth / 16*animValue/75, dh + fHeight / 2, true);
                    }else {
                        drawLine(canvas, dw+fWidth*11/16+fWidth/16, dh+fHeight/2+fHeight/4, dw+fWidth, dh+fHeight/2+shotVariance, true, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 11 / 16, dh+fHeight / 2, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 4:
                    // Shot Bottom Left
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*3/8-fWidth/8*animValue/50, dh+fHeight*3/4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 2 / 8 + fWidth / 16, dh + fHeight, dw + fWidth * 3 / 16 + fWidth / 16, dh + fHeight / 2, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*2/8, dh+fHeight*3/4, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8 - fWidth / 16*animValue/75, dh + fHeight / 2 - fHeight / 4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 3 / 16 + fWidth / 16, dh + fHeight / 2, dw, dh + fHeight / 2 + shotVariance, true, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 16, dh + fHeight / 2 - fHeight / 4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 5:
                    // Missed Shot Top Right
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*4/8+fWidth/8*animValue/50, dh+fHeight*3/4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 5 / 8 + fWidth / 16, dh + fHeight, dw + fWidth * 11 / 16 + fWidth / 16, dh + fHeight / 2, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*5/8, dh+fHeight*3/4, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8 + fWidth / 16*animValue/75, dh + fHeight / 2 - fHeight / 4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 11 / 16 + fWidth / 16, dh + fHeight / 2, dw + fWidth , dh + fHeight / 2 + shotVariance, false, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 11 / 16, dh + fHeight / 2 - fHeight / 4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                case 6:
                    // Missed Shot Top Left
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*3/8-fWidth/8*animValue/50, dh, true);
                    }else {
                        drawLine(canvas, dw+fWidth*2/8+fWidth/16, dh+fHeight/4, dw+fWidth*3/16+fWidth/16, dh+fHeight/2+fHeight/4, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*2/8, dh, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8-fWidth / 16*animValue/75, dh + fHeight / 2, true);
                    }else {
                        drawLine(canvas, dw+fWidth*3/16+fWidth/16, dh+fHeight/2+fHeight/4, dw, dh+fHeight/2+shotVariance, false, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 16, dh + fHeight / 2, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                case 7:
                    // Missed Shot Bottom Right
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*4/8+fWidth/8*animValue/50, dh, true);
                    }else {
                        drawLine(canvas, dw+fWidth*5/8+fWidth/16, dh+fHeight/4, dw+fWidth*11/16+fWidth/16, dh+fHeight/2+fHeight/4, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*5/8, dh, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8 + fWidth / 16*animValue/75, dh + fHeight / 2, true);
                    }else {
                        drawLine(canvas, dw+fWidth*11/16+fWidth/16, dh+fHeight/2+fHeight/4, dw+fWidth, dh+fHeight/2+shotVariance, false, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 11 / 16, dh+fHeight / 2, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                case 8:
                    // Missed Shot Bottom Left
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*3/8-fWidth/8*animValue/50, dh+fHeight*3/4, true);
                    }else {
                        drawLine(canvas, dw+fWidth*2/8+fWidth/16, dh+fHeight, dw+fWidth*3/16+fWidth/16, dh+fHeight/2, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*2/8, dh+fHeight*3/4, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8 - fWidth / 16*animValue/75, dh + fHeight / 2 - fHeight / 4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 3 / 16 + fWidth / 16, dh + fHeight / 2, dw, dh + fHeight / 2 + shotVariance, false, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 16, dh + fHeight / 2 - fHeight / 4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                // Cases 9-12 are long shots. The shooter slides for 65 units while the keeper
                // edges fWidth/64 towards him, then the shot line fills until 100. Goals end at
                // the goal line, and misses stop near the keeper.
                case 9:
                    if (animValue < 65) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 4 / 8 + fWidth / 8*animValue/65, dh + fHeight * 8 / 40, true);
                        if(goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*7/8-fWidth/64*animValue/65, dh+fHeight/4, true);
                    } else {
                        drawLine(canvas, dw + fWidth * 5 / 8 + fWidth / 16, dh + fHeight*18/40, dw + fWidth , dh + fHeight / 2 + shotVariance, true, (animValue-65)/35.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8, dh + fHeight * 8 / 40, true);
                        if(goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*7/8-fWidth/64, dh+fHeight/4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 10:
                    if (animValue < 65) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 4 / 8 + fWidth / 8*animValue/65, dh + fHeight * 8 / 40, true);
                        goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*7/8-fWidth/64*animValue/65, dh+fHeight/4, true);
                    } else {
                        drawLine(canvas, dw + fWidth * 5 / 8 + fWidth / 16, dh + fHeight*18/40, dw + fWidth * 15/16 - fWidth/64, dh + fHeight / 2 + shotVariance, false, (animValue-65)/35.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8, dh + fHeight * 8 / 40, true);
                        goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*7/8-fWidth/64, dh+fHeight/4, true);
                    }

                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                case 11:
                    if (animValue < 65) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 8 - fWidth / 8*animValue/65, dh + fHeight * 8 / 40, true);
                        if(goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth/64*animValue/65, dh+fHeight/4, true);
                    } else {
                        drawLine(canvas, dw + fWidth * 2 / 8 + fWidth / 16, dh + fHeight*18/40, dw, dh + fHeight / 2 + shotVariance, true, (animValue-65)/35.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8, dh + fHeight * 8 / 40, true);
                        if(goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth/64, dh+fHeight/4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 12:
                    if (animValue < 65) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 8 - fWidth / 8*animValue/65, dh + fHeight * 8 / 40, true);
                        goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth/64*animValue/65, dh+fHeight/4, true);
                    } else {
                        drawLine(canvas, dw + fWidth * 2 / 8 + fWidth / 16, dh + fHeight*18/40, dw + fWidth/64 + fWidth/16, dh + fHeight / 2 + shotVariance, false, (animValue-65)/35.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8, dh + fHeight * 8 / 40, true);
                        goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth/64, dh+fHeight/4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                // Penalties draw a large card. Cases 13-14 end in GOAL! and 15-16 in SAVE!; from
                // 70 onwards the saved cases show the keeper instead of the taker.
                case 13:
                case 14:
                    drawPenaltyText(canvas, true);
                    if (animValue < 70)
                        shooter.drawSmallCard(mcontext, canvas, true, mwidth/2, fHeight/2, mwidth/4, dw+fHeight/2, true);
                    if (animValue > 69)
                        shooter.drawSmallCard(mcontext, canvas, true, mwidth/2, fHeight/2, mwidth/4, dw+fHeight/2, true);
                    break;
                case 15:
                case 16:
                    drawPenaltyText(canvas, false);
                    if (animValue < 70)
                        shooter.drawSmallCard(mcontext, canvas, true, mwidth/2, fHeight/2, mwidth/4, dw+fHeight/2, true);
                    if (animValue > 69)
                        if (goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, mwidth/2, fHeight/2, mwidth/4, dw+fHeight/2, true);
                    break;
            }

            // Bottom labels: SUBS is hidden while the overlay is open unless tactics are queued.
            // Gray marks a stopped clock and pink a pressed label.
            paint.setTextSize(mheight/12);
            if (!tacticsOpen || tacticsQueued) {
                paint.setColor(white);
                if (subsDown)
                    paint.setColor(pink);
                if (!enabled)
                    paint.setColor(gray0);
                canvas.drawText("SUBS", dw, 19 * mheight / 20, paint);
            }
            if (tacticsOpen) {
                paint.setColor(white);
                if (tacticsDown)
                    paint.setColor(pink);
                canvas.drawText("RESUME", dw+fWidth-paint.measureText("RESUME"), 19*mheight/20, paint);
            }else {
                paint.setColor(white);
                if (tacticsDown)
                    paint.setColor(pink);
                if (!enabled)
                    paint.setColor(gray0);
                canvas.drawText("TACTICS", dw+fWidth-paint.measureText("TACTICS"), 19*mheight/20, paint);
            }
        }

        /**
         * Draws a dashed line from (x1,y1) towards (x2,y2), green when sc is true and red
         * otherwise. pro is the fraction shown, from 0 to 1, and total is the number of steps.
         */
        public void drawLine(Canvas canvas, int x1, int y1, int x2, int y2, boolean sc, double pro, int total){
            paint.setColor(sc ? green : red);
            // Steps are whole pixels: a 95-pixel span in 10 steps moves 9 pixels per step.
            int xinc=(x2-x1)/total;
            int yinc=(y2-y1)/total;
            // dashed line: each piece covers two thirds of its step, only up to the given fraction
            for(int i=0;i<total;i++){
                // Each dash covers two thirds of its step. Dash i appears once i <= total*pro, so
                // pro 0 already shows the first dash.
                if(i<=total*pro){
                    canvas.drawLine(x1+i*xinc, y1+i*yinc, x1+i*xinc+2*xinc/3, y1+i*yinc+2*yinc/3, paint);
                }
            }
        }

        /**
         * Dims the screen and fades the GOAL! or MISS! text. Alpha rises as 255*(animValue-90)/20
         * and, from 135 on, falls as 255-255*(animValue-135)/15, reaching 0 at 150, the end of a
         * home cross.
         */
        public void drawGoalText(Canvas canvas, boolean isH){
            paint.setColor(black);
            paint.setAlpha(100);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            paint.setTextSize(fHeight /3);
            paint.setColor(isH ? green : red);
            if(animValue<135) paint.setAlpha(255*(animValue-90)/20);
            else paint.setAlpha(255-255*(animValue-135)/15);

            if(isH) canvas.drawText("GOAL!", dw+fWidth/2-paint.measureText("GOAL!")/2, dh + fHeight /2-fHeight /5, paint);
            else canvas.drawText("MISS!", dw+fWidth/2-paint.measureText("MISS!")/2, dh + fHeight /2-fHeight /5, paint);
        }

        /**
         * Stages the penalty text over the 0-133 animation. PENALTY! fades in, then fades out from
         * 55 to 69 (alpha 255 at 55 down to 17 at 69). The result text fades in from 70 to 94 and
         * fades out from 95, down to 7 at 133.
         */
        public void drawPenaltyText(Canvas canvas, boolean sc){
            paint.setColor(black);
            paint.setAlpha(100);
            paint.setTextSize(fHeight /3);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            if(animValue<55) {
                paint.setColor(white);
                paint.setAlpha(255 * animValue / 20);
                canvas.drawText("PENALTY!", dw+fWidth/2-paint.measureText("PENALTY!")/2, dh + fHeight /2-fHeight /5, paint);
            }
            if(animValue>54&&animValue<70) {
                paint.setColor(white);
                paint.setAlpha(255 * (70 - animValue) / 15);
                canvas.drawText("PENALTY!", dw+fWidth/2-paint.measureText("PENALTY!")/2, dh + fHeight /2-fHeight /5, paint);
            }
            if(animValue>69&&animValue<95) {
                paint.setColor(sc ? green : red);
                paint.setAlpha(255 * (animValue - 70) / 15);
                if(sc) canvas.drawText("GOAL!", dw+fWidth/2-paint.measureText("GOAL!")/2, dh + fHeight /2-fHeight /5, paint);
                else canvas.drawText("SAVE!", dw+fWidth/2-paint.measureText("SAVE!")/2, dh + fHeight /2-fHeight /5, paint);
            }
            if(animValue>94){
                paint.setColor(sc ? green : red);
                paint.setAlpha(255 - (animValue - 94) * 255 / 40);
                if(sc) canvas.drawText("GOAL!", dw+fWidth/2-paint.measureText("GOAL!")/2, dh + fHeight /2-fHeight /5, paint);
                else canvas.drawText("SAVE!", dw+fWidth/2-paint.measureText("SAVE!")/2, dh + fHeight /2-fHeight /5, paint);
            }
        }

        /**
         * Before the whistle, DOWN marks a pressed label or grabs the home knob, MOVE drags the
         * knob, and UP acts on whatever was pressed.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();

            // After full time every touch is consumed and ignored.
            if(sim.finalWhistle) return true;

            if(event.getAction()==MotionEvent.ACTION_DOWN){
                if(!tacticsOpen) {
                    // Label hit areas lie in the strip below the pitch and are as wide as the text
                    // at the size last used in onDraw.
                    if (x > dw && x < dw + paint.measureText("SUBS") && y > dh + fHeight) {
                        subsDown = true;
                        invalidate();
                    }
                    if (x > dw + fWidth - paint.measureText("TACTICS") && x < dw + fWidth && y > dh + fHeight) {
                        tacticsDown = true;
                        invalidate();
                    }
                }
                else{
                    if (x > dw + fWidth - paint.measureText("RESUME") && x < dw + fWidth && y > dh + fHeight) {
                        tacticsDown = true;
                        invalidate();
                    }
                    // The home knob area is the left part of the pitch up to the home badge. The
                    // knob jumps to the touch point, clamped to the track.
                    if(x>dw && x<mwidth/2-fWidth*4/18 && y>dh && y<dh+fHeight){
                        onHomeSlider=true;
                        homeSliderVal =(int)y;
                        if(homeSliderVal < dh+ fHeight /20) homeSliderVal = dh+ fHeight /20;
                        if(homeSliderVal > dh+ fHeight *19/20) homeSliderVal = dh+ fHeight *19/20;
                        invalidate();
                    }
                }
                return true;
            }

            else if(event.getAction()==MotionEvent.ACTION_MOVE && onHomeSlider){
                homeSliderVal = (int)y;
                if(homeSliderVal < dh+ fHeight /20) homeSliderVal = dh+ fHeight /20;
                if(homeSliderVal > dh+ fHeight *19/20) homeSliderVal = dh+ fHeight *19/20;
                // Dragging updates homeTactic live through the snap logic, while the knob itself
                // follows the finger freely until UP snaps it.
                setTacticsVal((int)y);
                invalidate();
                return true;
            }

            else if(event.getAction()==MotionEvent.ACTION_UP){
                if(subsDown){
                    subsDown=false;
                    invalidate();
                    // With subs left, a press while the clock is stopped is queued for start;
                    // otherwise the substitution screen opens straight away.
                    if(sim.numofSubs>0) {
                        if (!enabled) {
                            subQueued = true;
                            Toast.makeText(mcontext, "SUBSTITION SIGNALED", Toast.LENGTH_SHORT).show();
                        }
                        else makeSub();
                    }
                    else{
                        Toast.makeText(mcontext, "YOU HAVE NO SUBS REMAINING", Toast.LENGTH_SHORT).show();
                    }
                }
                if(tacticsDown){
                    tacticsDown=false;
                    invalidate();
                    // While the overlay is open this label reads RESUME and closes it. Otherwise
                    // the press is either queued or opens the overlay.
                    if(tacticsOpen) closeTactics();
                    else if(!enabled){
                        tacticsQueued=true;
                        Toast.makeText(mcontext, "TACTICS CHANGE SIGNALED", Toast.LENGTH_SHORT).show();
                    }
                    else openTactics();
                }
                // Releasing the knob snaps it to the nearest tactic position.
                if(onHomeSlider){
                    onHomeSlider=false;
                    homeSliderVal=setTacticsVal((int)y);
                    invalidate();
                }
                return true;
            }

            return super.onTouchEvent(event);
        }

        // snaps the slider to one of five tactic positions (-2..2) and returns its y
        public int setTacticsVal(int y){
            // tacticsSet stops onMeasure from moving the knob back to the middle.
            tacticsSet=true;
            // Example with dh 0 and fHeight 400: topY is 20 and spacing 90, so the positions are
            // 20, 110, 200, 290 and 380. A release at y 150 lies in the band 65..155, giving
            // homeTactic -1 with the knob at 110.
            int topY=dh+fHeight*2/40;
            int spacing=9*fHeight/40;
            if(y<topY){
                sim.homeTactic = -2;
                return topY;
            }
            for(int i=0;i<5;i++){
                if(y>=topY+i*spacing-spacing/2 && y<=topY+i*spacing+spacing/2){
                    sim.homeTactic = i-2;
                    return topY+i*spacing;
                }
            }
            if(y>topY+4*spacing){
                sim.homeTactic = 2;
                return topY+4*spacing;
            }

            return mheight/2;
        }

        /**
         * Any substitution earns the manager bonus. Home slot ids go into an 18-entry array, with
         * 0 for empty slots, which onActivityResult reads back as the new lineup.
         */
        public void makeSub(){
            sim.postGameView.managerBonus=true;
            Intent intent = new Intent(sim, MatchSimulatorSubActivity.class);
            int[] ids = new int[18];
            for(int i=0;i<18;i++) if(squad.get(i)!=null) ids[i]=squad.get(i).id;
            intent.putExtra("squad", ids);
            intent.putExtra("numOfSubs", sim.numofSubs);
            ((Activity)mcontext).startActivityForResult(intent, 1234);
            // The clock stays paused until onActivityResult calls start.
            sim.pause();
        }

        /**
         * Opening the tactics overlay also earns the manager bonus and stops the clock until
         * closeTactics.
         */
        public void openTactics(){
            sim.postGameView.managerBonus=true;
            tacticsOpen=true;
            invalidate();
            sim.pause();
        }

        /**
         * start may serve a queued substitution before the clock resumes.
         */
        public void closeTactics(){
            tacticsOpen=false;
            sim.start();
        }

        /**
         * Only stores the minute; the caller is responsible for the redraw.
         */
        public void setTime(int m){
            minute=m;
        }
    }

    /**
     * Draws both badges, the score and an underline. score1 and score2 are raised directly by
     * FieldView's end listeners.
     */
    public static class ScoreView extends BasicView {
        int score1=0;
        int score2=0;
        int team1, team2;

        public ScoreView(Context context) {
            super(context);
        }
        public ScoreView(Context context, AttributeSet attrs){
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas){

            // A team1 of 0 draws no home badge, as PostGameView does with badge 0.
            if(team1!=0) {
                Drawable d1 = MyApplication.getBadgeImg(team1, this);
                d1.setBounds(mwidth / 20, mheight / 2 - mwidth / 10, mwidth / 20 + mwidth / 5, mheight / 2 + mwidth / 10);
                d1.draw(canvas);
            }
            Drawable d2 = MyApplication.getBadgeImg(team2, this);
            d2.setBounds(mwidth * 4 / 5 - mwidth / 20, mheight / 2 - mwidth / 10, mwidth - mwidth / 20, mheight / 2 + mwidth / 10);
            d2.draw(canvas);

            paint.setColor(white);
            paint.setTextSize(mheight / 2);
            // score1 is right-aligned at 2/5 of the width and score2 left-aligned at 3/5, so
            // multi-digit scores grow away from the dash.
            canvas.drawText(String.valueOf(score1), mwidth * 2 / 5-paint.measureText(String.valueOf(score1)), mheight * 11 / 16, paint);
            canvas.drawText("-", mwidth / 2-paint.measureText("-")/2, mheight * 11 / 16, paint);
            canvas.drawText(String.valueOf(score2), mwidth * 3 / 5, mheight * 11 / 16, paint);
            paint.setColor(blue0);
            paint.setAlpha(150);
            paint.setStrokeWidth(mheight/50);
            canvas.drawLine(mwidth / 8, mheight, mwidth * 7 / 8, mheight, paint);
        }

        public void setTeams(int Team1, int Team2){
            team1=Team1;
            team2=Team2;
        }
    }

    /**
     * Scrolling log of match events stacked from the top. Each row is mheight/heightFraction tall,
     * and the rows together set the view's measured height.
     */
    public static class EventView extends View {
        /**
         * Named codes for the switch in onDraw; code 4, the second yellow, is matched by its
         * number.
         */
        static final int GOAL = 0, PENALTY = 1, REDCARD = 2, YELLOWCARD = 3, SUB = 5, HT = 6, FT = 7, PENMISS = 8;

        Context mcontext;
        int mwidth, mheight, blue, white, white2, black, gray0, gray1, gray2, blue0, blue1, blue2, blue3, blue4, purple, purple2, pink;
        Drawable ball, sub, yellow, yellow2, red, pen, penmiss;
        Paint paint = new Paint();
        ScrollView scroll;
        /**
         * Sum of all row heights, reported as the measured height.
         */
        int height = 0;
        ArrayList<Event> events = new ArrayList<>();

        public EventView(Context context) {
            super(context);
        }

        public EventView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            mcontext = context;
            //get font
            Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/font19.otf");
            paint.setTypeface(type);
            paint.setAntiAlias(true);
            mcontext = context;
            //get colors
            white = ContextCompat.getColor(context, R.color.white);
            white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
            black = ContextCompat.getColor(mcontext, R.color.black);
            gray0 = ContextCompat.getColor(mcontext, R.color.gray1);
            gray1 = ContextCompat.getColor(mcontext, R.color.gray21_1);
            gray2 = ContextCompat.getColor(mcontext, R.color.gray21_2);
            blue0 = ContextCompat.getColor(mcontext, R.color.skyblue21);
            blue1 = ContextCompat.getColor(mcontext, R.color.lightblue21);
            blue2 = ContextCompat.getColor(mcontext, R.color.blue21);
            blue3 = ContextCompat.getColor(mcontext, R.color.darkblue21);
            blue4 = ContextCompat.getColor(mcontext, R.color.darkblue21_2);
            purple = ContextCompat.getColor(mcontext, R.color.purple21);
            purple2 = ContextCompat.getColor(mcontext, R.color.purple21_2);
            pink = ContextCompat.getColor(mcontext, R.color.pink21);
            //get images
            ball = ContextCompat.getDrawable(mcontext, R.drawable.ball);
            sub = ContextCompat.getDrawable(mcontext, R.drawable.sub_img);
            yellow = ContextCompat.getDrawable(mcontext, R.drawable.yellow);
            yellow2 = ContextCompat.getDrawable(mcontext, R.drawable.yellow2);
            red = ContextCompat.getDrawable(mcontext, R.drawable.red);
            pen = ContextCompat.getDrawable(mcontext, R.drawable.penalty);
            penmiss = ContextCompat.getDrawable(mcontext, R.drawable.penaltymiss);

        }

        //add an event to the list to draw, then scroll to the bottom
        public void addEvent(Event e){
            // mheight is the height the parent passes to onMeasure. On an 800-pixel unit, a goal
            // row (4) adds 200 and a halftime row (8) adds 100.
            height+=mheight/e.heightFraction;
            events.add(e);
            // requestLayout makes onMeasure report the new height to the ScrollView.
            requestLayout();
            invalidate();
            // Posted so that the scroll happens after the layout pass has grown the view.
            scroll.post(()-> scroll.fullScroll(View.FOCUS_DOWN));

        }

        //draw every event with its style
        @Override
        protected void onDraw(Canvas canvas){
            // h is the running top of the current row, advanced by the same amount addEvent added.
            int h = 0;
            String action;
            float width;
            paint.setColor(white);
            paint.setTextSize(mheight/14);
            paint.setStrokeWidth(mheight/140);
            for(int i=0;i<events.size();i++){
                Event e = events.get(i);
                switch(events.get(i).code){
                    // Substitutions are drawn only for the home side: the incoming card, the swap
                    // icon, the outgoing card, then the text.
                    case SUB:
                        if(e.home) {
                            e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                            sub.setBounds(mwidth / 5 + mwidth / 40, mheight / 8 + h - (mwidth / 30), mwidth / 5 + mwidth / 40 + mwidth / 15, mheight / 8 + h + (mwidth / 30));
                            sub.draw(canvas);
                            e.p2.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 5 + mwidth / 15 + mwidth / 40, h, true);
                            action = "Substitution" + " " + e.minute + "'";
                            canvas.drawText(action, mwidth * 2 / 5 + mwidth / 15 + mwidth / 40, mheight / 8 + h + mheight / 40, paint);
                        }
                        break;
                    case GOAL:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        // Icon and text are centred as one group. The group's width is the text
                        // plus a mwidth/15 icon and a mwidth/30 gap, and the icon starts half that
                        // width left of centre.
                        ball.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        ball.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    case PENALTY:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        pen.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        pen.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    case PENMISS:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        penmiss.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        penmiss.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        // Saved penalties put the keeper's card on the opposite side from the
                        // other events, because a home event carries the away keeper.
                        if(e.p1!=null)
                            if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                            else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        break;

                    case REDCARD:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        red.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        red.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    case YELLOWCARD:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        yellow.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        yellow.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    case 4:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        yellow2.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        yellow2.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    // Halftime and full time draw a centred label between two short rules,
                    // mheight/16 into the row.
                    case HT:
                        canvas.drawLine(mwidth/10,h+mheight/16,mwidth*3/10,h+mheight/16, paint);
                        canvas.drawLine(mwidth*7/10,h+mheight/16,mwidth*9/10,h+mheight/16, paint);
                        width = paint.measureText("HALFTIME");
                        canvas.drawText("HALFTIME", mwidth/2-(width/2), h+mheight/16+mheight/40, paint);
                        break;

                    case FT:
                        canvas.drawLine(mwidth/10,h+mheight/16,mwidth*3/10,h+mheight/16, paint);
                        canvas.drawLine(mwidth*7/10,h+mheight/16,mwidth*9/10,h+mheight/16, paint);
                        width = paint.measureText("FULLTIME");
                        canvas.drawText("FULLTIME", mwidth/2-(width/2), h+mheight/16+mheight/40, paint);
                }
                h+=mheight/e.heightFraction;

            }

        }

        //width and height unit come from the parent, measured height grows with the events
        @Override
        protected void onMeasure(int widthMS, int heightMS){
            // Width and the unit height are taken from the parent's specs as sizes, whatever their
            // mode.
            mwidth = View.MeasureSpec.getSize(widthMS);
            mheight = View.MeasureSpec.getSize(heightMS);
            setMeasuredDimension(mwidth, height);
        }

    }

    /**
     * Draws the pregame header: the team name, the star rating, the chemistry bar and the
     * attack and defense figures, colored by comparison with the opponent's header.
     */
    public static class PregameHeaderView extends BasicView{

        public PregameHeaderView(Context context) {
            super(context);
        }
        /**
         * Colours and star images load only in the AttributeSet constructor.
         */
        public PregameHeaderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            green = ContextCompat.getColor(mcontext, R.color.green4);
            yellow = ContextCompat.getColor(mcontext, R.color.newYellow);
            red = ContextCompat.getColor(mcontext, R.color.red4);
            starOultine = ContextCompat.getDrawable(mcontext,R.drawable.star_outline);
            starHalf = ContextCompat.getDrawable(mcontext,R.drawable.star_half);
            star = ContextCompat.getDrawable(mcontext, R.drawable.star);
        }
        String team = "";
        int rating;
        int chemistry;
        int attack;
        int defense;
        int green, yellow, red;
        Drawable starOultine,starHalf, star;
        /**
         * Set by setGameValues for both headers. onDraw reads it to colour attack and defense, so
         * it must be set before the first draw.
         */
        PregameHeaderView opponentHeader;
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(white);
            paint.setTextSize(11*mheight/40);
            canvas.drawText(team,mwidth/3-paint.measureText(team)/2, 15*mheight/50, paint);

            //draw stars
            paint.setTextSize(mheight/5);
            // Five star slots, each 36/150 of the height, centred on 2/3 of the width with gaps of
            // mheight/150.
            int starSize = 36 * mheight / 150 ;
            int space = mheight / 150;
            // Rating to stars: 0 none, 1-61 a half, 62 one, 63-64 one and a half, 65-66 two, 67-68
            // two and a half, 69-70 three, 71-74 three and a half, 75-78 four, 79-82 four and a
            // half, 83 and up five.
            if(rating<62){//0 or 0.5 stars
                if(rating==0){
                    starOultine.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                if(rating>0){
                    starHalf.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
                starOultine.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
            }
            if(rating>61&&rating<65){//1 or 1.5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                if(rating==62){
                    starOultine.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                else{
                    starHalf.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
                starOultine.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
            }
            if(rating>64&&rating<69){//2 or 2.5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                if(rating<67){
                    starOultine.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                else{
                    starHalf.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
                starOultine.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
            }
            if(rating>68&&rating<75){//3 or 3.5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                star.draw(canvas);
                if(rating<71){
                    starOultine.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                else{
                    starHalf.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
                starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
            }if(rating>74&&rating<83){//4 or 4.5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                if(rating<79){
                    starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                else{
                    starHalf.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
            }
            if(rating>82){//5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
            }
            // The rating and chemistry labels and values span the star row, from its left edge to
            // its right edge.
            int leftEdge = 2*mwidth/3 - 5*starSize/2 - 2*space;
            int rightEdge = 2*mwidth/3 + 5*starSize/2 + 2*space;
            paint.setColor(white);
            paint.setTextSize(mheight/6);
            canvas.drawText(String.valueOf(rating), rightEdge - paint.measureText(String.valueOf(rating)), 32 * mheight / 50, paint);
            canvas.drawText(String.valueOf(chemistry), rightEdge - paint.measureText(String.valueOf(chemistry)), 12 * mheight / 50, paint);
            canvas.drawText(getContext().getString(R.string.rating), leftEdge,  32 * mheight / 50, paint);
            canvas.drawText(getContext().getString(R.string.chemistry), leftEdge,  12 * mheight / 50, paint);


            paint.setColor(gray2);
            // The chemistry bar is a gray pill between the star edges, with rounded caps of radius
            // mwidth/54. The blue fill covers it in three stages.
            int chemiW = mwidth/54;
            canvas.drawCircle(leftEdge+chemiW, 19 * mheight / 50, chemiW, paint);
            canvas.drawRect(leftEdge+chemiW, 19 * mheight / 50 - chemiW, rightEdge-chemiW, 19 * mheight / 50 + chemiW, paint);//draw new rectangle with empty chemistry
            canvas.drawCircle(rightEdge-chemiW, 19 * mheight / 50, chemiW, paint);
            int chemistriClock = 7;
            RectF leftRect = new RectF(leftEdge, 19 * mheight / 50 - chemiW, leftEdge+2*chemiW, 19 * mheight / 50 + chemiW);
            RectF rightRect = new RectF(rightEdge-2*chemiW, 19 * mheight / 50 - chemiW, rightEdge, 19 * mheight / 50 + chemiW);
            paint.setColor(blue1);
            // Chemistry 0-7 fills the left cap as a centred arc with a sweep of
            // 180*sin(chemistry/7): chemistry 4 gives about 97 degrees, and 0 draws nothing.
            if(chemistry<8) canvas.drawArc(leftRect,180.0f-90.0f*(float)Math.sin((double)chemistry/chemistriClock), 180.0f*(float)Math.sin((double)chemistry/chemistriClock),false, paint);
            // Chemistry 8-93 adds the full left cap and a straight fill of (chemistry-7)/86 of the
            // middle, so 50 fills half.
            if(chemistry>7 && chemistry<94){
                canvas.drawArc(leftRect,90.0f,180.0f,false, paint);
                canvas.drawRect(leftEdge+chemiW, 19 * mheight / 50 - chemiW, leftEdge+chemiW+(chemistry-7)*(rightEdge-2*chemiW-leftEdge)/86, 19 * mheight / 50 + chemiW, paint);
            }
            // Chemistry 94 and up fills the whole middle and grows the right cap the same way,
            // from chemistry-93.
            if(chemistry>93) {
                canvas.drawArc(leftRect,90.0f,180.0f,false, paint);
                canvas.drawRect(leftEdge + chemiW, 19 * mheight / 50 - chemiW, rightEdge - chemiW, 19 * mheight / 50 + chemiW, paint);
                canvas.drawArc(rightRect,90.0f-90.0f*(float)Math.sin((double)(chemistry-93)/chemistriClock), 180.0f+180.0f*(float)Math.sin((double)(chemistry-93)/chemistriClock),false, paint);
            }

            paint.setColor(white);
            paint.setTextSize(mheight/5);
            // ATTACK and DEFENSE mirror the star row: labels start at mwidth-rightEdge, and values
            // end at mwidth-leftEdge.
            canvas.drawText("ATTACK:",  mwidth - rightEdge, 29 * mheight / 50, paint);
            canvas.drawText("DEFENSE:", mwidth - rightEdge, 44 * mheight/50, paint);

            // More than 2 below the opponent is red, within 2 either way is yellow, and more than
            // 2 above is green. For example, 80 against 83 is red and 81 against 83 is yellow.
            if(attack+2< opponentHeader.attack)paint.setColor(red);
            if(attack>=opponentHeader.attack-2 && attack<=opponentHeader.attack+2)paint.setColor(yellow);
            if(attack-2>opponentHeader.attack)paint.setColor(green);
            canvas.drawText(String.valueOf(attack), mwidth - leftEdge - paint.measureText(String.valueOf(attack)),  29 * mheight / 50, paint);

            if(defense+2< opponentHeader.defense)paint.setColor(red);
            if(defense>= opponentHeader.defense-2 && defense<= opponentHeader.defense+2)paint.setColor(yellow);
            if(defense-2> opponentHeader.defense)paint.setColor(green);
            canvas.drawText(String.valueOf(defense), mwidth - leftEdge - paint.measureText(String.valueOf(defense)),  44 * mheight/50, paint);
        }
    }

    /**
     * Post-match panel showing the score and badges, the result and manager bonus, a breakdown of
     * the coin formula, and the total before and after the multiplier. addCoins computes and
     * stores the coins, while onDraw rebuilds each breakdown line from the scores and shots.
     */
    public static class PostGameView extends BasicView {
        /**
         * Home chances, counted by minutePassedEvent.
         */
        int shots = 0;
        String multiplierString = "", coinsEarned = "", coinPostMultiplier = "";
        /**
         * multiplier is written by FieldView.setAwayTactic on every tick, as 0, 1 or 2.
         */
        int dy, dx, h, w, badge, opponent, score1, score2, multiplier;
        /**
         * Set when the user opens tactics or the substitution screen.
         */
        boolean managerBonus = false;
        int green, red;
        Drawable coinImg, coinImg2;

        public PostGameView(Context context) {
            super(context);
        }

        public PostGameView(Context context, AttributeSet attrs) {
            super(context, attrs);
            green = ContextCompat.getColor(mcontext, developers.nicotom.nt21.R.color.green4);
            red = ContextCompat.getColor(mcontext, developers.nicotom.nt21.R.color.red4);
            coinImg = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.coin_small);
            coinImg2 = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.coins_big);
        }

        public void addCoins(){
            TinyDB tinydb = new TinyDB(mcontext);
            // Base of 1000, plus 200 per goal scored, minus 50 per goal conceded, plus 20 per home
            // chance.
            int coinCalc =  score1*200 + 1000 - score2*50 + shots*20;
            // Bonuses: 200 for conceding none, 500 for a win or 250 for a draw, and with
            // managerBonus a further 300/200/100 for a win/draw/loss. Example: a 2-1 win with 8
            // shots and the bonus gives 400+1000-50+160+500+300 = 2310.
            if (score2 == 0) coinCalc += 200;
            if (score1 > score2) coinCalc += 500;
            if (score1 == score2) coinCalc += 250;
            if (managerBonus){
                if (score1 > score2) coinCalc += 300;
                if (score1 == score2) coinCalc += 200;
                if (score1 < score2) coinCalc += 100;
            }
            coinsEarned = ListsAndArrays.coinString(coinCalc);
            // Multiplier 0 gives x1.5, 2 gives x0.75, and anything else x1.0. So 2310 becomes 3465
            // at x1.5 and 1732 at x0.75.
            if (multiplier == 0) {
                coinCalc = coinCalc * 3 / 2;
                multiplierString = "x1.5";
            } else if (multiplier == 2) {
                coinCalc = coinCalc * 3 / 4;
                multiplierString = "x0.75";
            } else {
                multiplierString = "x1.0";
            }
            // coinsEarned keeps the figure before the multiplier for display; only the multiplied
            // amount is added to the stored coins.
            coinPostMultiplier = ListsAndArrays.coinString(coinCalc);
            tinydb.addCoins(coinCalc);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The panel is inset by mwidth/40 on every side; w and h are the inner size.
            dy = mwidth/40;
            dx = mwidth/40;
            w = mwidth*38/40;
            h = (mheight - 2*dy);
        }

        @Override
        protected void onDraw(Canvas c) {
            paint.setColor(black);
            paint.setAlpha(200);
            c.drawRect(0, 0, mwidth, mheight,paint);

            paint.setColor(blue0);
            c.drawRect(dx, dy, dx+w, dy+h,paint);
            paint.setColor(blue3);
            c.drawRect(dx+w/300, dy+w/300, dx+w-w/300, dy+h-w/300,paint);
            // A badge of 0 draws no home badge.
            if (badge != 0) {
                Drawable badgeImg = MyApplication.getBadgeImg(badge, this);
                badgeImg.setBounds(dx+w/3-h/5, dy+h/4-h/5, dx+w/3, dy+h/4);
                badgeImg.draw(c);
            }
            Drawable badgeImg2 = MyApplication.getBadgeImg(opponent, this);
            badgeImg2.setBounds(dx+w*2/3, dy+h/4-h/5, dx+w*2/3+h/5, dy+h/4);
            badgeImg2.draw(c);

            paint.setColor(white);
            paint.setTextSize(mheight/8);
            c.drawText(String.valueOf(score1), dx+w/3+w/10-paint.measureText(String.valueOf(score1)), dy+h/5, paint);
            c.drawText("-", mwidth/2 - paint.measureText("-")/2, dy+h/5, paint);
            c.drawText(String.valueOf(score2), dx+w*2/3-w/10, dy+h/5, paint);

            //result box
            paint.setColor(blue1);
            paint.setAlpha(150);
            // Divider line and result row. The manager bonus text is right-aligned just left of
            // the coin icon.
            c.drawRect(dx+w/6, dy+h*12/40 -h/200, dx+w*5/6, dy+h*12/40, paint);
            paint.setTextSize(mheight/14);
            if (score1 > score2) {
                paint.setColor(green);
                c.drawText("WIN", dx + w*2/6 - paint.measureText("WIN"), dy + h * 156 / 400, paint);
            }
            if (score1 == score2) {
                paint.setColor(gray0);
                c.drawText("TIE", dx + w*2/6 - paint.measureText("TIE"), dy + h * 156 / 400, paint);
            }
            if (score1 < score2) {
                paint.setColor(red);
                c.drawText("LOSS", dx + w*2/6 - paint.measureText("LOSS"), dy + h * 156 / 400, paint);
            }
            if (managerBonus) {
                paint.setColor(green);
                if (score1 > score2) c.drawText("MANAGER BONUS +300", dx + w*5/6 - w*3/100 - h*6/80
                        - paint.measureText("MANAGER BONUS +300"), dy + h * 156 / 400, paint);
                if (score1 == score2) c.drawText("MANAGER BONUS +200", dx + w*5/6 - w*3/100 - h*6/80
                        - paint.measureText("MANAGER BONUS +200"), dy + h * 156 / 400, paint);
                if (score1 < score2) c.drawText("MANAGER BONUS +100", dx + w*5/6 - w*3/100 - h*6/80
                        - paint.measureText("MANAGER BONUS +100"), dy + h * 156 / 400, paint);
            } else {
                paint.setColor(red);
                c.drawText("MANAGER BONUS +0", dx + w*5/6 - w*3/100 - h*6/80
                        - paint.measureText("MANAGER BONUS +0"), dy + h * 156 / 400, paint);
            }
            coinImg.setBounds(dx+w*5/6 - w/50 - h*6/80,
                    dy + h * 29 / 80 - h*3/80,
                    dx+w*5/6 - w/50,
                    dy + h * 29 / 80 + h*3/80);
            coinImg.draw(c);

            //table background
            paint.setColor(white);
            // White table with white2 stripes on the second, fourth and sixth rows, followed by
            // one text row every 60/800 of h.
            c.drawRect(dx + w / 6, dy + h * 17 / 40, dx + w * 5 / 6, dy + h * 38 / 40, paint);
            //bonusCoins
            paint.setColor(white2);
            c.drawRect(dx + w / 6, dy + h * 20 / 40, dx + w * 5 / 6, dy + h * 23 / 40, paint);
            //goalsConceded
            paint.setColor(white2);
            c.drawRect(dx + w / 6, dy + h * 26 / 40, dx + w * 5 / 6, dy + h * 29 / 40, paint);
            //shotsTaken
            paint.setColor(white2);
            c.drawRect(dx + w / 6, dy + h * 32 / 40, dx + w * 5 / 6, dy + h * 35 / 40, paint);

            paint.setColor(gray2);
            paint.setTextSize(h / 17);
            //matchCoins
            c.drawText("Match Coins", dx + w / 6 + w/50, dy + h * 387 / 800, paint);
            //bonusCoins
            c.drawText("Result Bonus", dx + w / 6 + w/50, dy + h * 447 / 800, paint);
            //goalsScored
            c.drawText("Goals Scored", dx + w / 6 + w/50, dy + h * 507 / 800, paint);
            //goalsConceded
            c.drawText("Goals Conceded", dx + w / 6 + w/50, dy + h * 567 / 800, paint);
            //CleanSheets
            c.drawText("Clean Sheet Bonus", dx + w / 6 + w/50, dy + h * 627 / 800, paint);
            //shotsTaken
            c.drawText("Shots Taken", dx + w / 6 + w/50, dy + h * 687 / 800, paint);
            //coinsEarned
            c.drawText("Coins Earned", dx + w / 6 + w/50, dy + h * 747 / 800, paint);

        //icons
            //match
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 37 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 37 / 80 + w/70);
            coinImg.draw(c);
            //bonus coins
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 43 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 43 / 80 + w/70);
            coinImg.draw(c);
            //goals scored
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 49 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 49 / 80 + w/70);
            coinImg.draw(c);
            //goals conceded
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 55 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 55 / 80 + w/70);
            coinImg.draw(c);
            //clean sheets
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 61 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 61 / 80 + w/70);
            coinImg.draw(c);
            //shots
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 67 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 67 / 80 + w/70);
            coinImg.draw(c);
            //earned
            coinImg2.setBounds(dx+w*5/6 - w/50 - w/30,
                    dy + h * 73 / 80 - w/60,
                    dx+w*5/6 - w/50,
                    dy + h * 73 / 80 + w/60);
            coinImg2.draw(c);

        //texts
            //match
            paint.setColor(green);
            // Each value is right-aligned just left of its coin icon. The figures shown repeat the
            // terms added in addCoins.
            c.drawText("+1000", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+1000"), dy + h * 387 / 800, paint);
            //bonus
            if (score1 > score2) {
                paint.setColor(green);
                c.drawText("+500", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+500"), dy + h * 447 / 800, paint);
            }
            if (score1 == score2) {
                paint.setColor(green);
                c.drawText("+250", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+250"), dy + h * 447 / 800, paint);
            }
            if (score1 < score2) {
                paint.setColor(gray0);
                c.drawText("+0", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+0"), dy + h * 447 / 800, paint);
            }
            //goals scored
            if (score1 > 0) paint.setColor(green);
            else paint.setColor(gray0);
            c.drawText("+"+String.valueOf(score1*200), dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+"+String.valueOf(score1*200)), dy + h * 507 / 800, paint);
            //goals conceded
            if (score2 > 0) paint.setColor(red);
            else paint.setColor(gray0);
            c.drawText("-"+String.valueOf(score2*50), dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("-"+String.valueOf(score2*50)), dy + h * 567 / 800, paint);
            //clean sheets
            if (score2 == 0) paint.setColor(green);
            else paint.setColor(gray0);
            c.drawText("+200", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+200"), dy + h * 627 / 800, paint);
            //shotsTaken
            if (shots > 0) paint.setColor(green);
            else paint.setColor(gray0);
            c.drawText("+"+String.valueOf(shots*20), dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+"+String.valueOf(shots*20)), dy + h * 687 / 800, paint);
            //coinsEarned
            paint.setColor(black);
            // The last row is three strings right-aligned as one group. Each is placed by
            // measuring itself plus everything drawn after it, so the pre-multiplier total, the
            // multiplier and the final total line up.
            c.drawText(coinsEarned, dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText(coinsEarned + "  " + multiplierString + "     " + coinPostMultiplier), dy + h * 747 / 800, paint);
            if (multiplier == 0) paint.setColor(green);
            if (multiplier == 1) paint.setColor(gray0);
            if (multiplier == 2) paint.setColor(red);
            c.drawText(multiplierString, dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText(multiplierString + "     " + coinPostMultiplier), dy + h * 747 / 800, paint);
            paint.setColor(black);
            c.drawText(coinPostMultiplier, dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText(coinPostMultiplier), dy + h * 747 / 800, paint);
        }
    }

    /**
     * Season panel shown after the post-game panel: the division, the record, a points bar with
     * threshold markers and projected points, games left and recent form. All of it is read from
     * the stored season on each draw.
     */
    public static class SeasonProgressView extends BasicView
    {
        int dx, dy, w, h;
        int red, green;
        SeasonObject sObj;
        TinyDB tinyDB;

        public SeasonProgressView(Context context) { super(context); }

        public SeasonProgressView(Context context, AttributeSet attr)
        {
            super(context, attr);
            green = ContextCompat.getColor(mcontext, R.color.green4);
            red = ContextCompat.getColor(mcontext, R.color.red4);
            tinyDB = new TinyDB(mcontext);
        }

        public void addCoins() { new TinyDB(mcontext).addCoins(0); }

        @Override protected void onDraw(Canvas c)
        {
            paint.setColor(black);
            paint.setAlpha(200);
            c.drawRect(0, 0, mwidth, mheight, paint);

            paint.setColor(blue0);
            c.drawRect(dx, dy, dx + w, dy + h, paint);
            paint.setColor(blue3);
            c.drawRect(dx + w/300, dy + w/300, dx + w - w/300, dy + h - w/300, paint);

            // Read on every draw, so it reflects the result stored at full time.
            sObj = tinyDB.getSeason();
            paint.setTextSize(h/9);
            paint.setColor(blue1);
            c.drawText(mcontext.getString(R.string.division) + " " + sObj.division, dx + w/30, dy + 21*h/125, paint);

            Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.record);
            drawable.setBounds(dx + 72*w/100, dy - 7*w/100 + 22*h/125, dx + 72*w/100 + 7*w/100, dy + 22*h/125);
            drawable.draw(c);

            paint.setTextSize(h/17);
            paint.setColor(white);
            c.drawText(mcontext.getString(R.string.record), dx + 80*w/100, dy + 14*h/125, paint);
            String record = tinyDB.getRecord();
            paint.setColor(white);
            paint.setTextSize(h/15);
            c.drawText(record, dx + 80*w/100, dy + 23*h/125, paint);

            paint.setColor(white);
            paint.setTextSize(h/13);
            c.drawText(mcontext.getString(R.string.form), dx + w/30, dy + 47*h/50, paint);
            c.drawText(mcontext.getString(R.string.games_remaining), dx + w/30, dy + 40*h/50, paint);
            paint.setColor(white);
            c.drawText(String.valueOf(sObj.gamesLeft), dx + w/30 + paint.measureText(mcontext.getString(R.string.games_remaining) + " "), dy + 40*h/50, paint);
            String form = sObj.getForm();
            paint.setTextSize(h/13);
            int tx = dx + w/30 + (int) paint.measureText(mcontext.getString(R.string.form) + " ");
            int d = w/200;
            // Form boxes are w/17 wide with w/200 gaps, one per character: W green, D gray, L red.
            int size = w/17;
            for(int i = 0; i < form.length(); i++)
            {
                if(form.substring(i, i + 1).equals("W")) paint.setColor(green);
                if(form.substring(i, i + 1).equals("D")) paint.setColor(gray1);
                if(form.substring(i, i + 1).equals("L")) paint.setColor(red);
                c.drawRect(tx + i*(d + size), dy + 47*h/50 - size + h/100, tx + i*(d + size) + size, dy + 47*h/50 + h/100, paint);
                paint.setColor(white);
                c.drawText(form.substring(i, i + 1), tx + i*(d + size) + size/2 - paint.measureText(form.substring(i, i + 1))/2, dy + 461*h/500, paint);
            }

            paint.setColor(gray1);
            // The bar's full width, 28/30 of w, equals 28*30*w/900, so it spans 0 to 30 points and
            // 15 points fill half.
            c.drawRect(dx + w/30, dy + h/2 - h/8, dx + 29*w/30, dy + h/2 + h/8, paint);
            paint.setColor(purple);
            c.drawRect(dx + w/30, dy + h/2 - h/8, dx + w/30 + 28*sObj.divisionPoints*w/900, dy + h/2 + h/8, paint);
            // The dash effect stays on the paint for the marker lines drawn after it.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
            paint.setStrokeWidth(w/150);
            paint.setTextSize(h/16);
            // Below division 10, a red dashed marker with a down arrow is drawn at
            // divisionThresholds[division][1]. Every division also gets a green marker with an up
            // arrow at divisionThresholds[division][0].
            if(sObj.division < 10)
            {
                paint.setColor(red);
                c.drawLine(dx + w/30 + sObj.divisionThresholds[sObj.division][1]*28*w/900, dy + h/2 - h*14/80, dx + w/30 + sObj.divisionThresholds[sObj.division][1]*28*w/900, dy + h/2 + h*12/80, paint);
                Drawable arrow = ContextCompat.getDrawable(mcontext, R.drawable.down_triangle);
                arrow.setColorFilter(new PorterDuffColorFilter(red, PorterDuff.Mode.MULTIPLY));
                arrow.setBounds(dx + w/30 + sObj.divisionThresholds[sObj.division][1]*28*w/900 - w/50, dy + h/2 - h*15/80 - w/25, dx + w/30 + sObj.divisionThresholds[sObj.division][1]*28*w/900 + w/50, dy + h/2 - h*15/80);
                arrow.draw(c);
            }
            paint.setColor(green);
            c.drawLine(dx + w/30 + sObj.divisionThresholds[sObj.division][0]*28*w/900, dy + h/2 - h*14/80, dx + w/30 + sObj.divisionThresholds[sObj.division][0]*28*w/900, dy + h/2 + h*12/80, paint);
            Drawable arrow = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);
            arrow.setColorFilter(new PorterDuffColorFilter(green, PorterDuff.Mode.MULTIPLY));
            arrow.setBounds(dx + w/30 + sObj.divisionThresholds[sObj.division][0]*28*w/900 - w/50, dy + h/2 - h*15/80 - w/25, dx + w/30 + sObj.divisionThresholds[sObj.division][0]*28*w/900 + w/50, dy + h/2 - h*15/80);
            arrow.draw(c);
            // The gray projected-points line appears only once at least one game has been played.
            if(sObj.gamesPlayed > 0)
            {
                int pp = sObj.getProjectedPoints();
                paint.setColor(gray0);
                c.drawLine(dx + w/30 + 28*pp*w/900, dy + h/2 - h*14/80, dx + w/30 + 28*pp*w/900, dy + h/2 + h*12/80, paint);
            }

            paint.setTextSize(h/12);
            paint.setColor(white);
            String pts = sObj.divisionPoints + " pts";
            c.drawText(pts, dx + w/30 + w/60, dy + h/2 + h/26, paint);
        }

        @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Same inset as PostGameView: mwidth/40 margins, with w and h the inner size.
            dx = dy = mwidth/40;
            w = 38*mwidth/40;
            h = mheight - 2*dy;
        }
    }
}
