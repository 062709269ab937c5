/*
 * Shows the result screen after a match. It reads scores, points, coins and the opponent badge
 * from the launching intent's extras, and it awards XP through TinyDB. Reveal steps are queued
 * with postDelayed on the startanim view at fixed delays from creation, from the player's goals at
 * 100 ms up to the continue button at 2500 ms. A won match adds a bonus overlay with confetti and
 * a later coin total, and the skip button can bring that total forward, with the shared skipped
 * flag cancelling steps that have not run yet. Both the continue button and back call
 * currentSeason.checkSeason() to choose between the end-of-season screen and closing.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.jinatonic.confetti.CommonConfetti;

import java.util.Objects;
import java.util.Random;

import developers.nicotom.nt21.R;

public class RewardsActivity extends AppCompatActivity {

    //button to play next match
    SeasonsButton playnextmatch;
    /**
     * Used only as the view whose postDelayed queues each timed reveal step, so every delay counts
     * from the end of onCreate.
     */
    RelativeLayout startanim;
    TextView goalsforplayerteam;
    TextView goalsforCPUteam;
    /**
     * determinateBar shows the player's share of the goals, and determinateBarpoints below shows
     * the share of the points, each as progress from 0 to 100.
     */
    ProgressBar determinateBar;
    ProgressBar determinateBarpoints;
    TextView numberofpointsuser;
    TextView numberofpointscpu;
    TextView numberofcoinsuser;
    LinearLayout confettilayout,bigrewardlayout;
    SeasonObject currentSeason;
    Boolean isConnected;
    /**
     * Boxed flag that is assigned only on the win path and read only by the callbacks queued on
     * that path, so it stays null after a draw or a loss.
     */
    Boolean skipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        TinyDB tinyDB = new TinyDB(getApplicationContext());
        // Each creation copies the value stored under amountPlayed1 into amountPlayed.
        tinyDB.putInt("amountPlayed", tinyDB.getInt("amountPlayed1"));


        // Read once here, and then asked by both the continue button and the back press whether
        // the season is over.
        currentSeason = tinyDB.getSeason();

        confettilayout = findViewById(R.id.confettilayout);
        bigrewardlayout = findViewById(R.id.bigrewardlayout);
        // The same asset font is applied to every score, point and coin counter below.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");

        Random rand = new Random();


        startanim = findViewById(R.id.surface);
        goalsforplayerteam = findViewById(R.id.goalsforplayerteam);
        goalsforCPUteam = findViewById(R.id.goalsforCPUteam);
        determinateBar = findViewById(R.id.determinateBar);
        playnextmatch = findViewById(R.id.seasonsButton);
        playnextmatch.setText(MyApplication.getContext().getString(R.string.CONTINUE));
        numberofpointsuser = findViewById(R.id.numberofpointsuser);
        numberofpointscpu = findViewById(R.id.numberofpointscpu);
        numberofcoinsuser = findViewById(R.id.numberofcoinsuser);
        numberofcoinsuser.setTypeface(typeFace);
        numberofpointscpu.setTypeface(typeFace);
        numberofpointsuser.setTypeface(typeFace);
        goalsforCPUteam.setTypeface(typeFace);
        goalsforplayerteam.setTypeface(typeFace);

        TextView goalsforsetup= findViewById(R.id.goalsforsetup);
        TextView numberofpointssetup=findViewById(R.id.numberofpointssetup);


        goalsforsetup.setTypeface(typeFace);
        numberofpointssetup.setTypeface(typeFace);



        determinateBarpoints = findViewById(R.id.determinateBarpoints);



        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // requireNonNull throws at once if the connectivity service is unavailable;
        // getActiveNetworkInfo may return null when no network is active.
        NetworkInfo activeNetwork = Objects.requireNonNull(cm).getActiveNetworkInfo();



        // A null active network gives false, and otherwise the result follows
        // isConnectedOrConnecting().
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        // Each view gets its own Animation instance loaded from the same resource, so setting an
        // interpolator on one does not change another view's animation.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
        final Animation myAnim2 = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
        final Animation myAnim3 = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);

        final Animation myAnim4 = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);

        final Animation myAnim5 = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);

        final Animation myAnim6= AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
        final Animation myAnim7= AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);

        final Animation coinsAnim = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
        final Animation myAnim9 = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
        final Animation bonusAnim = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
        final Animation bonusCoinsAnim = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
        final Animation tAnim3 = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
        final Animation fadeOutAnim = AnimationUtils.loadAnimation(this,R.anim.your_fade_out_anim);
        final Animation bigRewardAnim = AnimationUtils.loadAnimation(this,R.anim.fadeinfast_anim);
        final Animation playnextmatchAnim= AnimationUtils.loadAnimation(this,R.anim.fadeinfast_anim);




        final ImageView yourcrest = findViewById(R.id.yourCrest);
        final ImageView opponentcrest = findViewById(R.id.opponentCrest);
        Intent intent = getIntent();



        // The intent must carry extras, or b is null and the reads below throw; any key that is
        // absent reads as 0 through Bundle.getInt, and isWin reads as false.
        Bundle b = intent.getExtras();
        int opponentBadge = b.getInt("opponentBadge");
        int yourScore = b.getInt("yourScore");
        int oppScore = b.getInt("oppScore");
        final int yourGain = b.getInt("yourXP");
        int yourPoints = b.getInt("yourPoints");
        int oppPoints = b.getInt("oppPoints");

        int coins= b.getInt("coins");

        // The player's crest comes from the badge stored in TinyDB, and the opponent's crest comes
        // from the intent extra.
        MyApplication.setBadgeImg(tinyDB.getBadgeInt(),yourcrest);

        MyApplication.setBadgeImg(opponentBadge,opponentcrest);

        goalsforplayerteam.setText(String.valueOf(yourScore));
        goalsforCPUteam.setText(String.valueOf(oppScore));
        numberofpointsuser.setText(String.valueOf(yourPoints));
        numberofpointscpu.setText(String.valueOf(oppPoints));
        numberofcoinsuser.setText(String.valueOf(coins));





        LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Builds the XP toast, giving its inflated layout a rounded background of radius 50 in
        // toastcolor and giving its text the score font.
        View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

        GradientDrawable draw = new GradientDrawable();
        draw.setCornerRadius(50);

        draw.setColor(getResources().getColor(R.color.toastcolor));


        // set the background drawable
        TextView toasttext = customToastroot.findViewById(R.id.text);
        Typeface customFont =  Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        toasttext.setTypeface(customFont);

        customToastroot.setBackground(draw);
        Toast toast = new Toast(MyApplication.getContext());


        // Exactly one of the three comparisons holds, so XP is added once, and not again when the
        // screen is recreated: 350 for a win, 250 for a draw, 100 for a loss.
        if(yourScore > oppScore){
            toasttext.setText("+" + "350"+ " ");

            if (savedInstanceState == null) tinyDB.addXP(350);
        }
        if(yourScore == oppScore){
            toasttext.setText("+" + "250 ");

            if (savedInstanceState == null) tinyDB.addXP(250);
        }
        if(yourScore < oppScore){
            toasttext.setText("+" + "100 ");

            if (savedInstanceState == null) tinyDB.addXP(100);
        }


        // Places the toast in the bottom-right corner, 30 px from each edge, using the custom
        // layout instead of a plain text toast.
        toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 30, 30);

        toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(customToastroot);
        toast.show();






        // Every event returns true, so the button keeps receiving the gesture through to
        // ACTION_UP. The down flag, redrawn by invalidate(), gives the pressed look, and it is
        // cleared on cancel and on release.
        playnextmatch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // FINGER IS DOWN
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playnextmatch.down=true;
                    playnextmatch.invalidate();
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    playnextmatch.down=false;
                    playnextmatch.invalidate();
                    return true;
                }
                // FINGER HAS BEEN LIFTED FROM INDEXCARD

                else if (event.getAction() == MotionEvent.ACTION_UP) {


                    // If the season is over, the end-of-season screen starts before this one
                    // finishes, so this screen is not left beneath it; otherwise finish() alone
                    // returns to the activity that launched this one.
                    if (currentSeason.checkSeason()) {

                        Intent intent = new Intent(RewardsActivity.this, EndOfSeasonActivity.class);
                        startActivity(intent);
                        RewardsActivity.this.finish();
                    }
                    else {

                            RewardsActivity.this.finish();
                    }

                    // This still runs after finish(), because finish() only schedules the close,
                    // so the button is redrawn unpressed.
                    playnextmatch.down=false;
                    playnextmatch.invalidate();
                    return true;
                }

                return true;
            }
        });


        // Common reveal timeline: player goals at 100 ms, CPU goals at 400, goals bar at 700,
        // player points at 1100, CPU points at 1400, points bar at 1700, coins at 2100 and the
        // continue button at 2500. Each step makes its view visible only when it runs.
        startanim.postDelayed(() -> {

                                goalsforplayerteam.startAnimation(myAnim);
                                myAnim.setInterpolator(new MyBounceInterpolator(0.3, 20));
                                goalsforplayerteam.setVisibility(View.VISIBLE);

                                }, 100);
        startanim.postDelayed(() -> {

                goalsforCPUteam.startAnimation(myAnim2);
                                myAnim2.setInterpolator(new MyBounceInterpolator(0.3, 20));
                                goalsforCPUteam.setVisibility(View.VISIBLE);

                                }, 400);
        startanim.postDelayed(() -> {

                determinateBar.setVisibility(View.VISIBLE);
                determinateBar.setMax(100);

                // The float cast keeps the share fractional. With 3 goals to 1, the bar animates
                // from 0 to 3/4*100 = 75 over 500 ms, whereas integer division would give 0.
                ProgressBarAnimation anim = new ProgressBarAnimation(determinateBar, 0, ((float) yourScore / (yourScore + oppScore)) * 100);
                anim.setDuration(500);
                determinateBar.startAnimation(anim);
                determinateBar.setProgress(75);
                                }, 700);
        startanim.postDelayed(() -> {

                        numberofpointsuser.startAnimation(myAnim4);
                                myAnim4.setInterpolator(new MyBounceInterpolator(0.3, 20));
                                numberofpointsuser.setVisibility(View.VISIBLE);

                                }, 1100);
        startanim.postDelayed(() -> {

                        numberofpointscpu.startAnimation(myAnim5);
                                myAnim5.setInterpolator(new MyBounceInterpolator(0.3, 20));
                                numberofpointscpu.setVisibility(View.VISIBLE);

                                }, 1400);
        startanim.postDelayed(() -> {

                        determinateBarpoints.setVisibility(View.VISIBLE);
                        determinateBarpoints.setMax(100);

                        // Same share taken for points, so 6 points to 3 gives 6/9*100, about 66.7.
                        ProgressBarAnimation anim= new ProgressBarAnimation(determinateBarpoints,0,((float)yourPoints/ (yourPoints+oppPoints))*100);
                        anim.setDuration(500);
                        determinateBarpoints.startAnimation(anim);
                        determinateBarpoints.setProgress(66);
                                }, 1700);

        startanim.postDelayed(() -> {
                        // Shows the base coins from the extras; the bonus is added only on the win
                        // path below.
                        numberofcoinsuser.startAnimation(coinsAnim);
                        coinsAnim.setInterpolator(new MyBounceInterpolator(0.3,20));
                        numberofcoinsuser.setVisibility(View.VISIBLE);
                        }, 2100);
        startanim.postDelayed(() -> {
                        myAnim9.setInterpolator(new MyBounceInterpolator(0.3, 20));
                        playnextmatch.startAnimation(playnextmatchAnim);
                        playnextmatch.setVisibility(View.VISIBLE);
                        }, 2500);
        // Only a win wires up the skip button and queues the overlay steps below.
        if(b.getBoolean("isWin")) {


            ImageButton skipButton = findViewById(R.id.skipbutton);
            skipped=false;
            // Skip hides both overlays at once and shows coins plus bonus straight away, so 200
            // coins with a bonus of 50 show 250. Each queued step tests skipped when it runs, so
            // skip cancels every overlay step not yet reached.
            skipButton.setOnClickListener(view -> {

                skipped=true;


                    confettilayout.setVisibility(View.GONE);
                    bigrewardlayout.setVisibility(View.GONE);


                int coins2= coins+ b.getInt("bonus");

                numberofcoinsuser.setText(String.valueOf(coins2));
                numberofcoinsuser.startAnimation(bonusCoinsAnim);
                bonusCoinsAnim.setInterpolator(new MyBounceInterpolator(0.6,20));
                numberofcoinsuser.setVisibility(View.VISIBLE);




            });

        final TextView bonusCoins = findViewById(R.id.bonuscoins);

        // The bonus amount shown inside the reward overlay, read from the same extra that is added
        // to the coin total.
        bonusCoins.setText(String.valueOf(b.getInt("bonus")));

        bonusCoins.setTypeface(typeFace);



            // Win sequence: the reward overlay fades in at 2800 ms, confetti starts at 3110 ms and
            // keeps emitting because of infinite(), and at 5500 ms both layouts fade out and the
            // coin count rises to coins plus bonus.
            startanim.postDelayed(() -> {

                if(!skipped) {

                    bigrewardlayout.startAnimation(bigRewardAnim);
                    bigrewardlayout.setVisibility(View.VISIBLE);
                }
            }, 2800);
            startanim.postDelayed(() -> {
                if(!skipped) {
                    bonusAnim.setInterpolator(new MyBounceInterpolator(0.3, 20));
                }

            }, 3100);

            startanim.postDelayed(() -> {
                         if(!skipped) {
                        confettilayout.setVisibility(View.VISIBLE);
                        CommonConfetti.rainingConfetti(confettilayout, new int[]{Color.YELLOW, Color.BLACK, Color.WHITE}).infinite();
                                 }
                        }, 3110);
            startanim.postDelayed(() -> {
                         if(!skipped) {
                        confettilayout.startAnimation(fadeOutAnim);
                        bigrewardlayout.startAnimation(fadeOutAnim);


                        confettilayout.setVisibility(View.INVISIBLE);
                        bigrewardlayout.setVisibility(View.INVISIBLE);
                                 }
                         if(!skipped) {
                            // This is the same sum the skip button computes, so the coin display
                            // ends on the same total on either path.
                            int coins2= coins+ b.getInt("bonus");

                             numberofcoinsuser.setText(String.valueOf(coins2));
                             numberofcoinsuser.startAnimation(bonusCoinsAnim);
                             bonusCoinsAnim.setInterpolator(new MyBounceInterpolator(0.6,20));
                             numberofcoinsuser.setVisibility(View.VISIBLE);

                        }

                        },5500);



        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests a garbage collection each time the screen resumes.
        System.gc();
        TinyDB tinyDB = new TinyDB(getApplicationContext());


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TinyDB tinyDB = new TinyDB(getApplicationContext());

        // Back runs the same end-of-season check as the continue button, after the default back
        // handling.
        if (currentSeason.checkSeason()) {

            Intent intent = new Intent(RewardsActivity.this, EndOfSeasonActivity.class);
            startActivity(intent);
            this.finish();
        }
        else {

                this.finish();
        }

    }


}
