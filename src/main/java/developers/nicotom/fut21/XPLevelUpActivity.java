/*
 * Shows the XP level-up screen. It reads the stored XPObject and grants row XPlevel-1 of
 * XPObject.rewards (player, coins and pack) through TinyDB. It then reveals labels, progress bar,
 * confetti, rewards and skip button on a timed schedule posted to achievementslayout. Leaving
 * through skip or back calls endXP, saves the object and finishes.
 */
package developers.nicotom.fut21;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.jinatonic.confetti.CommonConfetti;

import developers.nicotom.nt21.R;

public class XPLevelUpActivity extends AppCompatActivity {

    TextView inital_xp, end_xp, descriptionofaccomplishment;
    LinearLayout achievementslayout, confettilayout;
    ImageButton skip;
    ImageView trophyinpostseason;
    GenericRewardsView grv;
    XPObject activeSeason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //custom font
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");

        setContentView(R.layout.activity_xp_level_up);

        inital_xp = findViewById(R.id.initial_xp);
        end_xp = findViewById(R.id.end_xp);
        skip = findViewById(R.id.skipbutton);
        // Runs before Pack.packs is read for the rewards view below.
        PackStoreActivity.Pack.setHashmap(this);

        inital_xp.setTypeface(font);
        end_xp.setTypeface(font);



        trophyinpostseason = findViewById(R.id.trophyinpostseason);
        achievementslayout = findViewById(R.id.achievementslayout);
        confettilayout = findViewById(R.id.confettilayout);

        Animation fadeout_anim = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        Animation smallToBigAbs_Anim = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
        Animation trophyAppearAnim = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        Animation achievementsAppearAnim = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        Animation skipAppearAnim = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        Animation leveldescriptonAppearAnim = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        Animation numberdescriptionAppearAnim = AnimationUtils.loadAnimation(this, R.anim.small_to_bigtopleft_anim);
        Animation descriptionofaccomplishmentAppearAnim = AnimationUtils.loadAnimation(this, R.anim.small_to_bigtopleft_anim);
        Animation confettiAppearAnim = AnimationUtils.loadAnimation(this, R.anim.small_to_bigtopleft_anim);

        int golden = Color.parseColor("#c49e2b");
        int silver= Color.parseColor("#C0C0C0");

        TinyDB tinyDB = new TinyDB(getApplicationContext());
        
        activeSeason = tinyDB.getXPObject();
        grv = findViewById(R.id.rewards);
        // Reward rows start at level 1, so level 1 reads row 0. Column 0 holds a player id as text
        // and is empty when the level gives no player.
        if(!XPObject.rewards[activeSeason.XPlevel-1][0].equals(""))
        {
            grv.setPlayerReward(XPObject.rewards[activeSeason.XPlevel-1][0]);
            // Only on first creation, so a recreated screen does not add the player again.
            if (savedInstanceState == null)
                tinyDB.putPlayer(Integer.valueOf(XPObject.rewards[activeSeason.XPlevel-1][0]));
        }

        // Column 2 is the pack key and column 1 the coin amount as text; both are handed to the
        // rewards view for display.
        grv.pack = PackStoreActivity.Pack.packs.get(XPObject.rewards[activeSeason.XPlevel-1][2]);
        grv.coins = XPObject.rewards[activeSeason.XPlevel-1][1];
        // Pack and coins are stored here on first creation, so they are kept even if the screen is left
        // early.
        if (savedInstanceState == null) {
            tinyDB.putPack(XPObject.rewards[activeSeason.XPlevel-1][2]);
            tinyDB.addCoins( Integer.valueOf(XPObject.rewards[activeSeason.XPlevel-1][1]));
        }
        


        skip = findViewById(R.id.skipbutton);

        int pink= ContextCompat.getColor(XPLevelUpActivity.this, R.color.popuppink);
        int white= ContextCompat.getColor(XPLevelUpActivity.this,R.color.white);

        inital_xp.setText("LEVEL "+activeSeason.XPlevel);
        end_xp.setText("LEVEL "+(activeSeason.XPlevel+1));

        ProgressBar mProgress = findViewById(R.id.determinateBar);

        descriptionofaccomplishment = findViewById(R.id.descriptionofaccomplishment );


        descriptionofaccomplishment.setText("XP LEVEL UP!");
        descriptionofaccomplishment.setTypeface(font);

        // Timeline from creation: labels and bar at 500 ms, caption at 1500, bar fill and confetti
        // at 2500, rewards at 3500, skip at 5500, confetti fade at 10000. The posts are written in
        // a different order than they fire.
        achievementslayout.postDelayed(() -> {
            end_xp.startAnimation(achievementsAppearAnim);
            end_xp.setVisibility(View.VISIBLE);
            inital_xp.startAnimation(achievementsAppearAnim);
            inital_xp.setVisibility(View.VISIBLE);
            mProgress.startAnimation(achievementsAppearAnim);
            mProgress.setVisibility(View.VISIBLE);
        }, 500);

        achievementslayout.postDelayed(() -> {
            descriptionofaccomplishment.startAnimation(leveldescriptonAppearAnim);
            descriptionofaccomplishment.setVisibility(View.VISIBLE);
        }, 1500);

        achievementslayout.postDelayed(() -> {
            // The bar runs from 0 to its full 10000 over 2500 ms.
            mProgress.setMax(10000);
            ProgressBarAnimation anim = new ProgressBarAnimation(mProgress, 0, 10000);
            anim.setDuration(2500);
            mProgress.startAnimation(anim);


            confettilayout.bringToFront();
            // The confetti never stops on its own; only the fade-out at 10000 ms hides it.
            CommonConfetti.rainingConfetti(confettilayout,
                    new int[] {golden,Color.BLACK, silver})
                    .infinite();

        }, 2500);

        achievementslayout.postDelayed(() -> {
            confettilayout.startAnimation(fadeout_anim);
            confettilayout.setVisibility(View.INVISIBLE);
        }, 10000);

        achievementslayout.postDelayed(() -> {
            grv.startAnimation(numberdescriptionAppearAnim);
            grv.setVisibility(View.VISIBLE);
        }, 3500);

        achievementslayout.postDelayed(() -> {
            skip.startAnimation(skipAppearAnim);
            skip.setVisibility(View.VISIBLE);

            // The click handler is attached only once the button is revealed.
            skip.setOnClickListener(v -> {
                // endXP and the save happen only here or on back, so until the screen is left the
                // stored XPObject keeps its level and a recreated screen shows the same rewards.
                activeSeason.endXP();
                tinyDB.putXPObject(activeSeason);
                finish();
            });
        }, 5500);

    }

    @Override
    public void onBackPressed() {
        TinyDB tinyDB = new TinyDB(getApplicationContext());
        activeSeason.endXP();
        tinyDB.putXPObject(activeSeason);
        finish();
    }


}
