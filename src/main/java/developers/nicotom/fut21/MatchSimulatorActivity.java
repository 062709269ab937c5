package developers.nicotom.fut21;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import developers.nicotom.nt21.R;

/**
 * Runs one simulated league match. It shows both line-ups, ticks a clock through two halves with
 * random cards and chances, then records the result into the saved season. It continues to the
 * post-game and season-progress panels, or to the end-of-season screen when checkSeason reports
 * the season is over.
 */
public class MatchSimulatorActivity extends AppCompatActivity {
    ArrayList<Player> opponentSquad = new ArrayList<Player>();
    ArrayList<PlayerEntity> opponentEnts;
    ArrayList<PlayerEntity> squadEnts;
    int opponent;
    ArrayList<Player> squad = new ArrayList<Player>();
    int numofSubs = 3;
    int homeTeamBadge;
    int formation;
    /**
     * Created on the UI thread, so every posted runnable, including the match loop, runs on that
     * thread.
     */
    Handler handler = new Handler();
    int matchLength = 4000;
    int minute = 0;
    int half = 1;
    FieldView fieldView;
    ScoreView scoreView;
    EventView eventView;
    ScrollView scroll;
    SquadView squad1;
    SquadView squad2;
    PostGameView postGameView;
    SeasonProgressView seasonProgressView;
    boolean finalWhistle = false;
    boolean started = false;
    Random rand = new Random();
    SeasonObject seasonObject;
    TinyDB tinyDB;
    int gameValue;
    int homeAttackVal;
    int awayAttackVal;
    PregameHeaderView header1;
    PregameHeaderView header2;
    int homeTactic = 0;
    int awayTactic = 0;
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
        postGameView.setVisibility(View.INVISIBLE);
        seasonProgressView = findViewById(R.id.seasonProgress);
        seasonProgressView.setVisibility(View.INVISIBLE);

        fieldView.eventView = eventView;
        fieldView.scoreView = scoreView;
        fieldView.sim = this;

        eventView.scroll = scroll;
        ListsAndArrays.setHashes();

        tinyDB = new TinyDB(this);
        seasonObject = tinyDB.getSeason();
        formation = tinyDB.getFormation();
        fieldView.formation = formation;

        // gamesPlayed indexes the fixture list, so it must be less than its length when a match
        // opens.
        opponent = seasonObject.fixturesInts[seasonObject.gamesPlayed];

        PlayerDatabase db = MyApplication.get21PlayersDb();
        squadEnts = tinyDB.getActiveSquad();

        // Formation index 22 is used for the opponent here, at squad2 and in setGameValues; all
        // uses must agree.
        setOpponentSquad(opponent, 22, db);
        HashMap<Integer, String> positionsHashMap = tinyDB.getPositionChanges();

        Boolean bool = false;
        // Needs at least 18 active squad entries. Saved position changes override each player's
        // stored position by id.
        for(int i = 0; i < 18; i++) {
            PlayerEntity ent = squadEnts.get(i);
            Player p = new Player(ent);
            if (positionsHashMap.containsKey(p.id)) {
                p.position = positionsHashMap.get(p.id);
            }
            squad.add(p);
            // Every player starts with no yellow card, keyed by entity id.
            fieldView.yellowsHome.put(ent.id, bool);
        }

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

        extratime1 = rand.nextInt(3) + 1;
        extratime2 = rand.nextInt(5) + 1;

        squad1.noAnimationSetFormation(formation);
        squad2.noAnimationSetFormation(22);
        squad1.setTouchable(false);
        squad2.setTouchable(false);

        header1.team = tinyDB.getClubName();
        header2.team = ListsAndArrays.clubHash.get(opponent);

        int[] ratings1 = new int[11];
        int[] ratings2 = new int[11];
        // The first 11 entries of each squad are the starters shown in the squad views and used
        // for ratings.
        for(int i = 0; i < 11; i++) {
            final int idx = i;
            ratings1[idx] = squad.get(idx).rating;
            ratings2[idx] = opponentSquad.get(idx).rating;
            squad1.squad[idx] = squad.get(idx);
            squad2.squad[idx] = opponentSquad.get(idx);

        }

        // Must run before setGameValues, which reads chemistryArray, rating and chemistry from
        // both squad views.
        squad1.getChemistryandRating();
        squad2.getChemistryandRating();
        setGameValues(ListsAndArrays.defenders[formation], ListsAndArrays.defenders[22],
                ListsAndArrays.attacks[formation], ListsAndArrays.attacks[22],
                squad1.chemistryArray, squad2.chemistryArray,
                ratings1, ratings2);

        LinearLayout left = findViewById(R.id.leftView);
        LinearLayout right = findViewById(R.id.rightView);
        Toast.makeText(this, "TOUCH TO START MATCH", Toast.LENGTH_LONG).show();
        left.setOnTouchListener((v, event) -> {
            // The flag lets the first touch on either panel start the match once. The start is
            // delayed past the 600 ms slide-out.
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
     * Match loop, one call per minute.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            fieldView.setTime(minute);
            fieldView.invalidate();
            // Stoppage time is 1 to 3 minutes in the first half. The clock then jumps to 46, so an
            // exact match on the minute is required; it works because the minute only ever rises
            // by one per tick.
            if (minute == 45 + extratime1 && half == 1) {
                eventView.addEvent(new Event(6, null, null, minute, 8, true));
                half = 2;
                fieldView.half = 2;
                minute = 46;
            }
            // Second-half stoppage is 1 to 5 minutes. The result is recorded and the season saved
            // before any post-game UI, because the final touch handler re-reads the season from
            // TinyDB.
            if (minute == 90 + extratime2 && half == 2) {
                eventView.addEvent(new Event(7, null, null, minute, 8, true));
                eventView.invalidate();
                tinyDB.putInt("amountPlayed", tinyDB.getInt("amountPlayed1"));
                seasonObject.recordResult(scoreView.score1, scoreView.score2, MyApplication.getContext());
                tinyDB.putSeason(seasonObject);
                addDailyMatch();
                finalWhistle = true;
                postGameView.score1 = scoreView.score1;
                postGameView.score2 = scoreView.score2;
                fieldView.enabled = false;
                // A 1 ms move parks both panels off screen to the left, so they can later slide in
                // to x = 0.
                postGameView.animate().x(-postGameView.mwidth).setDuration(1).start();
                seasonProgressView.animate().x(-postGameView.mwidth).setDuration(1).start();
                handler.postDelayed(() -> {
                        postGameView.setVisibility(View.VISIBLE);
                        postGameView.addCoins();
                        postGameView.invalidate();
                        postGameView.animate().x(0).setDuration(500).start();
                }, 500);
                handler.postDelayed(() -> {
                    Toast.makeText(MyApplication.getContext(), "TOUCH TO CONTINUE", Toast.LENGTH_SHORT).show();
                    postGameView.setOnTouchListener((v, event) -> {
                        // Consuming ACTION_DOWN is needed for this view to receive the matching
                        // ACTION_UP.
                        if(event.getAction() == MotionEvent.ACTION_DOWN) {return true;}
                        if(event.getAction() == MotionEvent.ACTION_UP) {
                            seasonProgressView.setVisibility(View.VISIBLE);
                            postGameView.animate().x(postGameView.mwidth).setDuration(500).start();
                            seasonProgressView.animate().x(0).setDuration(500).start();
                            handler.postDelayed(() -> {
                                Toast.makeText(MyApplication.getContext(), "TOUCH TO CONTINUE", Toast.LENGTH_SHORT).show();
                                seasonProgressView.setOnTouchListener((v1, event1) -> {
                                    if(event1.getAction() == MotionEvent.ACTION_DOWN) {return true;}
                                    if(event1.getAction() == MotionEvent.ACTION_UP) {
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
                // Ends the loop without rescheduling, so setAwayTactic is not called after full
                // time.
                return;
            }
            if (!minutePassedEvent()) {
                // One tick per match minute, 4000 / 92 = 43 ms with integer division. Rescheduling
                // happens only when no chance occurred this minute.
                handler.postDelayed(this, matchLength / 92);
                minute++;
            }
            fieldView.setAwayTactic();
        }
    };

    /**
     * Queued tactics or a queued substitution take priority. In those branches the clock and field
     * input are not resumed here.
     */
    public void start() {
        if (fieldView.tacticsQueued) {
            fieldView.tacticsQueued = false;
            fieldView.openTactics();
        } else if (fieldView.subQueued) {
            fieldView.subQueued = false;
            fieldView.makeSub();
        } else {
            handler.post(runnable);
            fieldView.enabled = true;
        }
    }

    /**
     * Clears all handler work, including delayed starts and post-game steps, not only the match
     * tick.
     */
    public void pause() {
        handler.removeCallbacksAndMessages(null);
        fieldView.enabled = false;
    }

    public void setGameValues(int[] defenders1, int[] defenders2, int[] attackers1, int[] attackers2, int[] 
    chemistryArray1, int[] chemistryArray2, int[] ratings1, int[] ratings2) {
        int chemistry1 = 0;
        int chemistry2 = 0;
        // Only the 11 starters count toward team chemistry.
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
            // Chemistry adjustment from the player's own chemistry plus the team total. Example:
            // player 10, team 100 gives (7500 + 2500) / 100 - 50 = 50, then 50 * 4 / 50 = +4.
            // Player 0, team 0 gives -50, then -4. Integer division truncates toward zero, so
            // small results such as -5 become 0.
            int chem = (((int) (750 * chemistryArray1[index]) + (25 * chemistry1)) / 100) - 50;
            chem = chem * 4 / 50;
            defenderRatings1[i] = ratings1[index] + chem;
            // Ratings are capped at 99 only; chemistry can still push them lower.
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
            // Same arithmetic as the home loops; the cast applies to 750 alone, which gives the
            // same int result here.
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

        int attackersRoundedAverage1 = 0;
        for (int i = 0; i < attackRatings1.length; i++) {
            attackersRoundedAverage1 = attackersRoundedAverage1 + attackRatings1[i];
        }
        // Truncating average; each position index array must be non-empty or this divides by zero.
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
        gameValue = 100 * (squad1.rating - 74) / (squad1.rating + squad2.rating - 148);
        //SQUAD RATING ADJUSTMENT BASED ON DIVISION
        if(seasonObject.division == 10) {
            // Each division replaces the opponent's rating, attack and defence with random values
            // from base to base + 3. It also puts a lower limit on the home attack share. An
            // unmatched division keeps the computed values.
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
        if(seasonObject.division == 1) {
            squad2.rating = rand.nextInt(4) + 90;
            attackersRoundedAverage2 = rand.nextInt(4) + 90;
            defendersRoundedAverage2 = rand.nextInt(4) + 90;
            //Determines who is on attack
            gameValue = Math.max(35, gameValue);
        }

        // Headers show the values after any division override.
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
        awayAttackVal = (int) (100 * Math.pow(attackersRoundedAverage2, 4) / (3 * (Math.pow(defendersRoundedAverage1, 4))));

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
     * Rolls this minute's random events. Returns true when a chance was played, leaving the match
     * paused.
     */
    public boolean minutePassedEvent() {
        // Independent per-minute chances: yellow 1 in 25, red 1 in 400.
        if(rand.nextInt(25) == 0) {
            fieldView.yellowCard();
        }
        if(rand.nextInt(400) == 0) {
            fieldView.redCard();
        }
        // With both tactics at 0 this is a 1-in-10 chance of a chance each minute. The bound
        // passed to nextInt must stay above zero or it throws.
        if(rand.nextInt(homeTactic * 2 + 10 + awayTactic) == 0) {
            // Stops every pending post on the handler, which halts the clock. Minute is advanced
            // here because returning true skips the increment in the runnable.
            pause();
            minute++;
            // nextInt(100) <= gameValue accepts gameValue + 1 of 100 outcomes, so 62 gives a 63%
            // home attack.
            if(rand.nextInt(100) <= gameValue) {
                postGameView.shots++;
                //home team attack
                if(rand.nextInt(100) <= homeAttackVal) {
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
     * One entry for the event list: an event code, up to two players, the minute, heightFraction
     * and which side it belongs to.
     */
    public static class Event {
        int code;
        Player p1;
        Player p2;
        int minute;
        int heightFraction;
        boolean home;

        public Event(int code, Player player1, Player player2, int minute, int heightFraction, boolean home) {
            this.code = code;
            this.p1 = player1;
            this.p2 = player2;
            this.minute = minute;
            this.heightFraction = heightFraction;
            this.home = home;
        }
    }


}
