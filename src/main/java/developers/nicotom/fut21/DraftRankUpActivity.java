/*
 * Shows an XP level-up screen for the stored XPObject and pays out the rewards for the level just
 * reached. Those rewards come from row XPlevel - 1 of XPObject.rewards: column 0 is a player id or
 * empty, column 1 is coins as text, column 2 is a pack key. Rewards are written to TinyDB only
 * when there is no saved state. onCreate then posts a timeline of delayed runnables on
 * achievementslayout. The skip button and the back key both call endXP on the same XPObject and
 * save it before finishing.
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

public class DraftRankUpActivity extends AppCompatActivity {
	
	TextView inital_xp, end_xp, descriptionofaccomplishment;
	ImageView trophyinpostseason;
	GenericRewardsView grv;
	ImageButton skip;
	LinearLayout achievementslayout;
	
	LinearLayout confettilayout;
	/**
	 * Read once in onCreate, then changed and written back by the skip listener and by
	 * onBackPressed.
	 */
	XPObject activeSeason;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		Typeface font19 = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
		setContentView(R.layout.activity_xp_level_up);
		inital_xp = findViewById(R.id.initial_xp);
		end_xp = findViewById(R.id.end_xp);
		
		skip = findViewById(R.id.skipbutton);
		
		// Called here, before the lookup in PackStoreActivity.Pack.packs further down.
		PackStoreActivity.Pack.setHashmap(this);
		inital_xp.setTypeface(font19);
		end_xp.setTypeface(font19);
		trophyinpostseason = findViewById(R.id.trophyinpostseason);
		achievementslayout = findViewById(R.id.achievementslayout);
		confettilayout = findViewById(R.id.confettilayout);
		final Animation fadeoutanimation = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
		final Animation bounceInAnimation = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
		final Animation fadeinanimationend = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
		final Animation fadeinanimationinitial = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
		final Animation fadeinanimationskip = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
		final Animation fadeinanimationcomment = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
		final Animation smalltobigtopleftanim = AnimationUtils.loadAnimation(this, R.anim.small_to_bigtopleft_anim);
		final Animation increaseResultAnimation = AnimationUtils.loadAnimation(this, R.anim.small_to_bigtopleft_anim);
		final Animation increaseRewardAnimation = AnimationUtils.loadAnimation(this, R.anim.small_to_bigtopleft_anim);
		final int gold = Color.parseColor("#c49e2b");
		final int black = Color.parseColor("#000000");
		final int silver = Color.parseColor("#C0C0C0");
		
		TinyDB tinyDB = new TinyDB(getApplicationContext());
		
		activeSeason = tinyDB.getXPObject();
		
		grv = findViewById(R.id.rewards);
		
		// The row index is XPlevel - 1, so level 1 reads row 0; an empty column 0 means this level
		// gives no player.
		if (!XPObject.rewards[activeSeason.XPlevel - 1][0].equals("")) {
			grv.setPlayerReward(XPObject.rewards[activeSeason.XPlevel - 1][0]);
			if (savedInstanceState == null) {
				tinyDB.putPlayer(Integer.valueOf(XPObject.rewards[activeSeason.XPlevel - 1][0]));
			}
		}
		
		// The same column-2 key is used both for the displayed pack and for the stored pack, so
		// the view and the inventory agree.
		grv.pack = PackStoreActivity.Pack.packs.get(XPObject.rewards[activeSeason.XPlevel - 1][2]);
		grv.coins = XPObject.rewards[activeSeason.XPlevel - 1][1];
		
		// Pack and coins are stored here at creation, before anything is shown. A creation
		// restored from saved state does not store them again.
		if (savedInstanceState == null) {
			tinyDB.putPack(XPObject.rewards[activeSeason.XPlevel - 1][2]);
			tinyDB.addCoins(Integer.valueOf(XPObject.rewards[activeSeason.XPlevel - 1][1]));
		}
		
		skip = findViewById(R.id.skipbutton);
		int promotioncolor = ContextCompat.getColor(this, R.color.popuppink);
		int white = ContextCompat.getColor(this, R.color.white);
		
		// The labels bracket the bar; for example, XPlevel 3 shows LEVEL 3 on the left and LEVEL 4
		// on the right.
		inital_xp.setText("LEVEL " + activeSeason.XPlevel);
		end_xp.setText("LEVEL " + (activeSeason.XPlevel+1));
		
		final ProgressBar determinateBar = findViewById(R.id.determinateBar);
		
		descriptionofaccomplishment = findViewById(R.id.descriptionofaccomplishment);
		
		descriptionofaccomplishment.setText("XP LEVEL UP!");
		descriptionofaccomplishment.setTypeface(font19);
		
		// All runnables are posted at once, so each delay counts from onCreate rather than from
		// the previous step: labels at 500 ms, text at 1500, bar fill and confetti at 2500,
		// rewards at 3500, skip at 5500, confetti fade at 10000.
		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				end_xp.startAnimation(fadeinanimationend);
				end_xp.setVisibility(View.VISIBLE);
				inital_xp.startAnimation(fadeinanimationend);
				inital_xp.setVisibility(View.VISIBLE);
				determinateBar.startAnimation(fadeinanimationend);
				determinateBar.setVisibility(View.VISIBLE);
			}
		}, 500);
		
		
		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				descriptionofaccomplishment.startAnimation(fadeinanimationcomment);
				descriptionofaccomplishment.setVisibility(View.VISIBLE);
			}
		}, 1500);
		
		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				// The bar runs from 0 to its maximum of 10000 over 2500 ms, filling completely
				// from one level to the next.
				determinateBar.setMax(10000);
				ProgressBarAnimation anim = new ProgressBarAnimation(determinateBar, 0, 10000);
				anim.setDuration(2500);
				determinateBar.startAnimation(anim);
				confettilayout.bringToFront();
				// The confetti is infinite, so it keeps falling until the 10000 ms runnable hides
				// its layout.
				CommonConfetti.rainingConfetti(confettilayout, new int[] { gold, black , silver}).infinite();
			}
		}, 2500);
		
		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				confettilayout.startAnimation(fadeoutanimation);
				confettilayout.setVisibility(View.INVISIBLE);
			}
		}, 10000);
		
		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				grv.startAnimation(smalltobigtopleftanim);
				grv.setVisibility(View.VISIBLE);
			}
		}, 3500);
		
		
		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				skip.startAnimation(fadeinanimationskip);
				skip.setVisibility(View.VISIBLE);
				// The listener is attached only when the button appears at 5500 ms, so a skip tap
				// cannot end the screen before the rewards are shown.
				skip.setOnClickListener (new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// endXP runs before putXPObject so that the stored object holds the
						// changed state.
						activeSeason.endXP();
						
						tinyDB.putXPObject(activeSeason);
						finish();
					}
				});
			}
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
