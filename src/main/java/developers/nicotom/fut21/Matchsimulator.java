/*
 * Runs one simulated league match for the saved season. onCreate picks the next fixture, loads the
 * opponent's attackers from the bundled Room database and plays a timed intro. It then starts a
 * countdown clock whose ticks roll for goals through the inner MyGame. A seek bar sets how often
 * goals happen, while team rating, chemistry, the opponent division's strength and a scoring
 * streak decide which side scores. When the clock finishes it records the result in the season,
 * credits coins in TinyDB and hands a results bundle to RewardsActivity before closing itself.
 */
package developers.nicotom.fut21;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import developers.nicotom.nt21.R;

public class Matchsimulator extends AppCompatActivity {
    TinyDB tinyDB;
    TextView neutral;
    /**
     * Slides a view into place from one parent width to the left over 600 ms, speeding up as it
     * goes; inFromRightAnimation mirrors it from +1.0.
     */
    public static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(600);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }
    public static Animation inFromRightAnimation() {
        Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(600);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }
    /**
     * The exit slides take half as long (300 ms), moving from the resting place to one parent
     * width right or, in outToLeftAnimation, left.
     */
    public static Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoRight.setDuration(300);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }
    public static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(300);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * Shared match state: both the clock's ticks and the seek bar listener write into this one
     * instance.
     */
    MyGame testGame;
    ScrollView scroll;
    /**
     * Club name of this fixture, taken from the saved fixture list at the season's gamesPlayed
     * index.
     */
    String opponent;
    /**
     * Season loaded from currentSeason; its gamesPlayed picks the fixture, and its division sets
     * both opponent strength and the win bonus.
     */
    SeasonObject activeSeason;
    TextView time;
    MatchSimulatorScorerView matchSimulatorScorerView;
    MyCountDownTimer gameTime;
    /**
     * Opponent attackers who can be credited with an opponent goal; filled by setOpponents with no
     * two sharing a fullName.
     */
    ArrayList<PlayerEntity> opponents = new ArrayList<>();
    PlayerDatabase pd;
    Set<String> userLeagues;
    Set<String> userNations;
    public int i;
    /**
     * Set in onFinish (3 for a win, 1 for a draw, 0 for a loss) before calcCoins reads them.
     */
    public int points;
    public boolean isWin;
    /**
     * Built in onFinish and passed as extras to RewardsActivity; calcCoins writes the coin figures
     * into it, so it must exist before calcCoins runs.
     */
    Bundle results;
    /**
     * Club number from column 0 of the matching clubTable row; it names the badge drawable and
     * selects the opponent's attackers, and stays 0 if no row matches.
     */
    int opponentInt;
    int opponentCrestID;

    /**
     * Not calling super means the back key does nothing, so a match can't be left halfway.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchsimulatorfirsthalf);
        tinyDB = new TinyDB(getApplicationContext());
        // Main-thread queries are allowed because setOpponents queries this database synchronously
        // during onCreate.
        pd = Room.databaseBuilder(Matchsimulator.this, PlayerDatabase.class, "playerDatabase21")
                .fallbackToDestructiveMigration().setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .createFromAsset("databases/playerDatabase21.db")
                .allowMainThreadQueries()
                .build();
        int green = Color.parseColor("#D45194");
        int gold = Color.parseColor("#020030");
        Typeface tb = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        boolean ads = tinyDB.getBoolean("ads");

        int adStyle = Appodeal.BANNER_VIEW;
        // The banner appears only when the stored ads flag is true.
        if (ads == true) {
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(Matchsimulator.this, adStyle);
        }
        SeekBar bar = findViewById(R.id.seekBar);
        TextView alloutattack = findViewById(R.id.alloutattack);
        alloutattack.setTypeface(tb);
        TextView parkthebus = findViewById(R.id.parkthebus);
        parkthebus.setTypeface(tb);
        LinearLayout matchPreview = findViewById(R.id.match_preview);
        LinearLayout rightSide = findViewById(R.id.rightsideofmatchpreview);
        LinearLayout leftSide = findViewById(R.id.leftsideofmatchpreview);
        RelativeLayout startMatchButton = findViewById(R.id.start_match_layout);
        LinearLayout startMatchLayout = findViewById(R.id.adlayout);
        testGame = new MyGame();
        int red = Color.parseColor("#FD351E");
        matchSimulatorScorerView = findViewById(R.id.matchSimulatorScorerView);
        scroll = findViewById(R.id.scoringPlayers);
        matchSimulatorScorerView.setScroll(scroll);
        neutral = findViewById(R.id.neutral);
        neutral.setTypeface(tb);
        time = findViewById(R.id.time);
        time.setTypeface(tb);
        time.setText("0'");
        activeSeason = tinyDB.getObject("currentSeason", SeasonObject.class);
        // Fixtures are drawn from the division only when no games have been played, then reused
        // for each later match of the season.
        if (activeSeason.gamesPlayed == 0) {
            ArrayList<String> opps = SeasonObject.getDivisionTeams(activeSeason.division);
            tinyDB.putListString("SeasonsFixtures", opps);
        }
        // The stored fixture list must have more entries than games already played; gamesPlayed 0
        // selects the first fixture.
        opponent = tinyDB.getListString("SeasonsFixtures").get(activeSeason.gamesPlayed);
        ImageView playerCrest = findViewById(R.id.playerCrest);
        String thisBadge = tinyDB.getBadge();
        Resources resources = getResources();
        // Finds the user's badge drawable by name; the same id is shown on two crests and later
        // sent as crest in the results.
        final int resourceId = resources.getIdentifier("developers.nicotom.fut21:drawable/" + thisBadge, null, null);
        playerCrest.setImageResource(resourceId);
        ImageView yourCrest = findViewById(R.id.yourCrestPreview);
        yourCrest.setImageResource(resourceId);
        ImageView opponentCrest = findViewById(R.id.opponentCrest);
        // Every row is checked, so the last row whose name matches the fixture sets the opponent
        // number and crest.
        for (int i = 0; i < ListsAndArrays.clubTable.length; i++) {
            if (opponent.equals(ListsAndArrays.clubTable[i][1])) {
                opponentInt = Integer.parseInt(ListsAndArrays.clubTable[i][0]);
                opponentCrestID = resources.getIdentifier("developers.nicotom.fut21:drawable/badge_" + opponentInt, null, null);
                opponentCrest.setImageResource(opponentCrestID);
                ImageView oppCrestPreview = findViewById(R.id.opponentCrestPreview);
                oppCrestPreview.setImageResource(opponentCrestID);
            }
        }

        // Must follow the crest loop, since it queries attackers by opponentInt.
        setOpponents();

        // Match length in real seconds; the tick interval is 1/90 of it, so each tick stands for
        // one match minute.
        final int gamelength = tinyDB.getInt("gamesecs");
        gameTime = new MyCountDownTimer(gamelength * 1000, (gamelength * 1000) / 90) {
            Boolean isRewarded = false;

            @Override
            public void onTick(long l) {
                // Integer division turns remaining time into the elapsed minute: with gamelength
                // 90 the interval is 1000 ms, so at 45000 ms left the display reads 90 - 45 = 45.
                long mins = 90 - (l / (((gamelength * 1000)) / 90));
                time.setText(mins + "'");
                // Goal rolls stop once either side reaches 12.
                if (testGame.yourScore < 12 && testGame.opponentScore < 12) {
                    testGame.isGoal();
                }
                testGame.time = mins;
                tinyDB.putBoolean("running", true);

            }

            @Override
            public void onFinish() {
                // The running flag is true on every tick and cleared here, together with goalOpp.
                tinyDB.putBoolean("running", false);
                tinyDB.putInt("goalOpp", 0);
                time.setTextSize(14);
                time.setTextColor(red);
                time.setText("FULL TIME");
                // The result is recorded and the season saved before checkSeason is read for the
                // end flag further down.
                activeSeason.recordResult(testGame.yourScore, testGame.opponentScore, getApplicationContext());
                tinyDB.putSeason(activeSeason);
                points = 0;
                isWin = false;
                if (testGame.yourScore == testGame.opponentScore) {
                    points = 1;
                }
                if (testGame.yourScore > testGame.opponentScore) {
                    isWin = true;
                    points = 3;
                }
                if (testGame.yourScore < testGame.opponentScore) {
                    points = 0;
                }

                // These sets are created empty here, so every size put in results and used by
                // calcCoins is 0.
                userLeagues = new HashSet<>();
                Set<String> oppLeagues = new HashSet<>();
                userNations = new HashSet<>();
                Set<String> oppNations = new HashSet<>();


                results = new Bundle();
                results.putInt("yourScore", testGame.yourScore);
                results.putInt("yourPoints", points);
                results.putInt("oppScore", testGame.opponentScore);
                // Opponent points mirror the user's: 3 when ahead, 1 on a draw, 0 otherwise.
                int oppPoints = 0;
                if (testGame.opponentScore == testGame.yourScore) {
                    oppPoints = 1;
                }
                if (testGame.opponentScore > testGame.yourScore) {
                    oppPoints = 3;
                }
                results.putInt("oppPoints", oppPoints);
                results.putInt("userLeagues", userLeagues.size());
                results.putInt("oppLeagues", oppLeagues.size());
                results.putInt("oppNations", oppNations.size());
                results.putInt("nationNumber", userNations.size());

                results.putInt("crest", resourceId);
                results.putInt("oppCrest", opponentCrestID);
                results.putBoolean("isWin", isWin);
                results.putBoolean("end", activeSeason.checkSeason());
                // calcCoins needs results, points and isWin already set, and must run before the
                // intent copies the bundle.
                calcCoins();
                Intent intent = new Intent(Matchsimulator.this, RewardsActivity.class);
                intent.putExtras(results);
                startActivity(intent);
                // Closing the match screen leaves RewardsActivity in its place.
                finish();
            }

            // Adds a base of 1300, plus 100 per goal scored, minus 50 per goal conceded, plus the
            // points times set-size terms; a win adds 2000 minus 100 per division number. Example:
            // a 3-1 win in division 4 gives coins 1300 + 300 - 50 = 1550 (sizes 0) and bonus 2000
            // - 400 = 1600, so myCoins rises by 3150.
            void calcCoins() {
                int coins = 1300;
                coins = coins + points * userNations.size() * 100 + points * userLeagues.size() * 100;
                coins = coins + (testGame.yourScore * 100) - (testGame.opponentScore * 50);
                tinyDB.putInt("myCoins", tinyDB.getInt("myCoins") + coins);
                int bonus = 0;
                if (isWin) {
                    bonus = 2000 - (activeSeason.division * 100);
                    tinyDB.putInt("myCoins", tinyDB.getInt("myCoins") + bonus);
                }
                if (!isRewarded) {
                    results.putInt("coins", coins);
                    results.putInt("bonus", bonus);
                }
            }
        };

        // Maps slider progress to a tactic label and tacticsModifier, the per-tick goal chance
        // used by isGoal. Tactics change how often goals happen for either side; which side scores
        // is decided separately in whoScored.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progressChangedValue = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChangedValue = progress;
                // Below 10 is park the bus: 18 means rolls 0 to 18 score, 19 chances in 1000 per
                // tick.
                if (progress < 10) {
                    parkthebus.setTextColor(green);
                    neutral.setText("PARK THE BUS");
                    testGame.tacticsModifier = 18;
                }

                // progress is an int, so these fractional lower bounds start each band at the next
                // whole number, here 11 to 26.
                if (progress >= 10.1 && progress <= 26) {
                    neutral.setText("ULTRA DEFENSIVE");
                    parkthebus.setTextColor(gold);
                    neutral.setTextColor(gold);
                    testGame.tacticsModifier = 25;
                }

                if (progress >= 26.1 && progress <= 42) {
                    testGame.tacticsModifier = 30;
                    neutral.setText("DEFENSIVE");
                    neutral.setTextColor(gold);
                }

                // 43 to 58 is neutral, the same 35 that MyGame starts with, giving 36 chances in
                // 1000 per tick.
                if (progress >= 42.1 && progress <= 58) {
                    neutral.setText("NEUTRAL");
                    neutral.setTextColor(green);
                    testGame.tacticsModifier = 35;
                }

                if (progress >= 58.1 && progress <= 74) {
                    neutral.setText("ATTACKING");
                    neutral.setTextColor(gold);
                    testGame.tacticsModifier = 40;
                }

                if (progress >= 74.1 && progress <= 90) {
                    neutral.setText("ULTRA ATTACKING");
                    alloutattack.setTextColor(gold);
                    testGame.tacticsModifier = 50;
                }

                // 91 to 100: 65 gives 66 chances in 1000, about 5.9 goals expected over 90 ticks.
                if (progress >= 90.1 && progress <= 100) {
                    alloutattack.setTextColor(green);
                    neutral.setText("ALL OUT ATTACK");
                    testGame.tacticsModifier = 65;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The intro runs on fixed postDelayed offsets from now: preview in at 600 ms, out at 2000
        // ms, countdown numerals at 2500, 3000 and 3500 ms, and the clock starts at 4000 ms.
        FrameLayout startMatchLayout1 = findViewById(R.id.matchsimlayout);
        final Animation oneAnim = AnimationUtils.loadAnimation(this, R.anim.onepointthree_toone_anim);
        AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
        TextView one = findViewById(R.id.one);
        TextView two = findViewById(R.id.two);
        TextView three = findViewById(R.id.three);
        one.setTypeface(tb);
        two.setTypeface(tb);
        three.setTypeface(tb);
        startMatchLayout1.postDelayed(() -> {
            rightSide.setVisibility(View.VISIBLE);
            leftSide.setVisibility(View.VISIBLE);
            matchPreview.bringToFront();
            leftSide.startAnimation(inFromLeftAnimation());
            rightSide.startAnimation(inFromRightAnimation());
        }, 600);
        startMatchLayout1.postDelayed(() -> {
            startMatchLayout.setVisibility(View.INVISIBLE);
            leftSide.startAnimation(outToLeftAnimation());
            rightSide.startAnimation(outToRightAnimation());
            rightSide.setVisibility(View.INVISIBLE);
            leftSide.setVisibility(View.INVISIBLE);
        }, 2000);
        startMatchLayout1.postDelayed(() -> {
            three.startAnimation(oneAnim);
        }, 2500);

        // Each numeral is hidden 499 ms after its animation starts, just before the next one
        // begins.
        startMatchLayout1.postDelayed(() -> {
            three.setVisibility(View.INVISIBLE);
        }, 2999);
        startMatchLayout1.postDelayed(() -> {
            two.startAnimation(oneAnim);
        }, 3000);
        startMatchLayout1.postDelayed(() -> {
            two.setVisibility(View.INVISIBLE);
        }, 3499);
        startMatchLayout1.postDelayed(() -> {
            one.startAnimation(oneAnim);
        }, 3500);
        startMatchLayout1.postDelayed(() -> {
            one.setVisibility(View.INVISIBLE);
        }, 3999);

        startMatchLayout1.postDelayed(() -> {
            startMatchButton.setVisibility(View.GONE);
            // A screen destroyed during the intro starts no match clock.
            if (!isDestroyed()) gameTime.start();
        }, 4000);
    }

    @Override
    public void onPause() {
        System.gc();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // The match clock stops with the screen, so only one screen records the result and opens the
    // rewards.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        gameTime.cancel();
    }

    /**
     * Opponent strength by division: 75 for division 1 falling to 25 for division 10, and 25 for
     * any other number; whoScored weighs it against the user's rating and chemistry.
     */
    public int divisionStats(int division) {
        int stat = 25;
        if (division == 1) {
            stat = 75;
        }
        if (division == 2) {
            stat = 70;
        }
        if (division == 3) {
            stat = 65;
        }
        if (division == 4) {
            stat = 55;
        }
        if (division == 5) {
            stat = 50;
        }
        if (division == 6) {
            stat = 45;
        }
        if (division == 7) {
            stat = 40;
        }
        if (division == 8) {
            stat = 35;
        }
        if (division == 9) {
            stat = 30;
        }
        if (division == 10) {
            stat = 25;
        }
        return stat;
    }


    /**
     * Holds score, streak and per-goal logs for one match; isGoal is the entry point, called once
     * per clock tick, and it drives the other methods in order.
     */
    private class MyGame {
        /**
         * Streak count: positive while the user scores consecutive goals, negative while the
         * opponent does, and never below momentumBoost.
         */
        private int momentum = 0;
        /**
         * Lower bound for momentum, applied after each goal.
         */
        private int momentumBoost = -50;
        private int chemistryBoost = 0;
        private int ratingBoost = 0;
        private int yourScore;
        private int opponentScore;
        private long time;
        private int tacticsModifier = 35;
        private int goalsScored = 0;
        /**
         * Parallel logs indexed by goal number minus one, so entry 0 holds the minute and scorer
         * of the first goal.
         */
        private Long[] goalTimeLog = new Long[20];
        private PlayerEntity[] goalPlayerLog = new PlayerEntity[20];
        private HashMap<String, Integer> boosts;
        private String currentBoost;
        private int currentBoostID;
        private int formationBoost = 0;
        /**
         * Starts true, so the user's first goal lifts momentum from 0 to 1 and the opponent's
         * first sets it to -1.
         */
        private boolean youScoredLast = true;

        MyGame() {
        }

        /**
         * goalsScored is raised before whoScored, so the logs written in applyGoal and read in
         * displayScorer share the index goalsScored - 1.
         */
        private void isGoal() {
            // chance of a goal per tick, in tenths of a percent
            int myPercentage = tacticsModifier;
            Random random = new Random();
            int isGoal = random.nextInt(1000);
            // Rolls from 0 to tacticsModifier inclusive score, so 35 gives 36 chances in 1000.
            if (isGoal <= myPercentage) {
                goalsScored++;
                whoScored(time);
                displayScorer();
                setMomentumBackground();
            }
        }

        /**
         * Credits the goal to one side, updates the streak, the score text and the scorer log,
         * then stamps the minute; both logs must be filled before displayScorer reads them.
         */
        private void applyGoal(boolean youScored, long time) {
            TinyDB db = new TinyDB(getApplicationContext());
            ArrayList<PlayerEntity> activeSquad = db.getActiveSquad();

            TextView yourScore = findViewById(R.id.yourScore);
            TextView opponentScore = findViewById(R.id.opponentScore);
            Typeface tb = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.two_down);
            yourScore.setTypeface(tb);
            opponentScore.setTypeface(tb);
            final Animation oneAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onepointthree_toone_anim);
            if (youScored) {
                // A goal extending the user's run adds one; a goal breaking an opponent run resets
                // the count to 1.
                if (youScoredLast) {
                    momentum++;
                } else {
                    momentum = 1;
                }
                if (momentum < momentumBoost) {
                    momentum = momentumBoost;
                }
                int yourTotal = ++this.yourScore;
                youScoredLast = true;
                yourScore.setText(Integer.toString(yourTotal));
                yourScore.startAnimation(oneAnim);
                choosePlayerToScore(activeSquad);
            } else {
                // The opponent side mirrors it: breaking a user run sets -1, extending an opponent
                // run subtracts one.
                if (youScoredLast == true) {
                    momentum = -1;
                } else {
                    momentum--;
                }
                if (momentum < momentumBoost) {
                    momentum = momentumBoost;
                }
                youScoredLast = false;

                int oppTotal = ++this.opponentScore;
                opponentScore.setText(Integer.toString(oppTotal));
                opponentScore.startAnimation(oneAnim);
                chooseOpponentToScore(opponents);
            }
            goalTimeLog[goalsScored - 1] = time;
        }

        /**
         * Turns the streak into whoScored's bonus: 2^momentum for 0 or more, so 0 gives 1 and 3
         * gives 8; for negatives, minus half of 2^|momentum|, so -1 gives -1 and -3 gives -4.
         */
        private int momentum() {
            int returnMom = 0;
            if (momentum >= 0) {
                returnMom = (int) Math.pow(2, momentum);
            }
            if (momentum < 0) {
                returnMom = (int) -(Math.pow(2, Math.abs(momentum)) / 2);
            }
            return returnMom;
        }

        /**
         * Shades the streaking side's crest more strongly for streaks of 1 to 5 and clears the
         * other crest; past 5 no branch matches, so the crest keeps the full shade it got at 5.
         */
        private void setMomentumBackground() {
            ImageView yourCrest = findViewById(R.id.playerCrest);
            ImageView opponentcrest = findViewById(R.id.opponentCrest);
            if (momentum >= 0) {
                opponentcrest.setBackgroundColor(Color.parseColor("#00FD351E"));
                if (momentum == 1) {
                    yourCrest.setBackgroundColor(Color.parseColor("#33FD351E"));
                }
                if (momentum == 2) {
                    yourCrest.setBackgroundColor(Color.parseColor("#66FD351E"));
                }
                if (momentum == 3) {
                    yourCrest.setBackgroundColor(Color.parseColor("#99FD351E"));
                }
                if (momentum == 4) {
                    yourCrest.setBackgroundColor(Color.parseColor("#CCFD351E"));
                }
                if (momentum == 5) {
                    yourCrest.setBackgroundColor(Color.parseColor("#FFFD351E"));
                }
            } else {
                yourCrest.setBackgroundColor(Color.parseColor("#00FD351E"));
                if (momentum == -1) {
                    opponentcrest.setBackgroundColor(Color.parseColor("#33FD351E"));
                }
                if (momentum == -2) {
                    opponentcrest.setBackgroundColor(Color.parseColor("#66FD351E"));
                }
                if (momentum == -3) {
                    opponentcrest.setBackgroundColor(Color.parseColor("#99FD351E"));
                }
                if (momentum == -4) {
                    opponentcrest.setBackgroundColor(Color.parseColor("#CCFD351E"));
                }
                if (momentum == -5) {
                    opponentcrest.setBackgroundColor(Color.parseColor("#FFFD351E"));
                }
            }

        }

        private void whoScored(long time) {
            TinyDB tinyDB = new TinyDB(getApplicationContext());
            int rating = tinyDB.getInt("rating");
            int chemistry = tinyDB.getInt("chemistry");
            // The user's strength weights rating 60% and chemistry 40%; the opponent's comes only
            // from the division.
            double theStats = (rating * .6) + (chemistry * .4);
            double oppStats = divisionStats(activeSeason.division);
            double total = theStats + oppStats;
            // Example: rating 80 and chemistry 100 give 48 + 40 = 88; division 5 gives 50, so the
            // total is 138; momentum 0 adds 1, and (88 + 1) / 138 * 100 is about 64.5, so rolls 0
            // to 63 go to the user.
            Double percentage = (theStats + momentum()) / total * 100;
            // Clamping keeps at least a 1 in 100 user chance (only roll 0), while at 100 every
            // roll goes to the user.
            if (percentage >= 100) {
                percentage = 100.0;
            } else if (percentage <= 0) {
                percentage = 1.0;
            }
            Random random = new Random();
            int isGoal = random.nextInt(100);
            if (isGoal < percentage.intValue()) {
                applyGoal(true, time);
            } else {
                applyGoal(false, time);
            }
        }

        /**
         * Passes the latest logged scorer and minute to the scorer view, with the side taken from
         * youScoredLast.
         */
        private void displayScorer() {
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onepointthree_toone_anim);
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.two_down);
            if (youScoredLast == true) {
                matchSimulatorScorerView.goalScored(goalPlayerLog[goalsScored - 1], goalTimeLog[goalsScored - 1], true);
            } else {
                matchSimulatorScorerView.goalScored(goalPlayerLog[goalsScored - 1], goalTimeLog[goalsScored - 1], false);
            }
        }

        /**
         * Picks by squad position: rolls 56 to 99 (44%) take index 9 or 10, 21 to 55 (35%) index 6
         * to 8, 0 to 20 (21%) index 1 to 4. The squad therefore needs at least 11 entries, and
         * index 0 is never picked.
         */
        private PlayerEntity choosePlayerToScore(ArrayList<PlayerEntity> myList) {
            PlayerEntity scorer = null;
            Random random = new Random();
            int rndm = random.nextInt(100);
            if (rndm > 55) {
                scorer = myList.get(random.nextInt(2) + 9);

            }
            if (rndm > 20 && rndm <= 55) {
                scorer = myList.get(random.nextInt(3) + 6);
            }

            if (rndm <= 20) {
                scorer = myList.get(random.nextInt(4) + 1);
            }
            goalPlayerLog[goalsScored - 1] = scorer;

            return scorer;
        }

        /**
         * A uniform pick among the opponent attackers; the list must not be empty, as
         * Random.nextInt requires a positive bound.
         */
        private PlayerEntity chooseOpponentToScore(ArrayList<PlayerEntity> list) {
            PlayerEntity scorer;
            Random random = new Random();
            int rndm = random.nextInt(list.size());
            scorer = list.get(rndm);
            goalPlayerLog[goalsScored - 1] = scorer;

            return scorer;
        }

    }
        /**
         * Adds each attacker of club opponentInt whose fullName isn't already listed, keeping the
         * first of any duplicates, so a repeat call adds no one already present.
         */
        public void setOpponents() {
            for (PlayerEntity current : pd.playerDao().findAttackersByTeam(opponentInt)) {
                boolean isIn = false;
                for (int t = 0; t < opponents.size(); t++) {
                    if (current.fullName.equals(opponents.get(t).fullName)) {
                        isIn = true;
                    }
                }
                if (!isIn) {
                    opponents.add(current);
                }
            }
        }
    }
