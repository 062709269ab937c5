/*
 * Shows a season's end screen: a header with the season number, an outcome line, a trophy image,
 * the rewards view and a toast with the XP gained. The outcome comes from comparing divisionPoints
 * with the current division's thresholds, where index 0 is the promotion line and index 1 the
 * relegation line. The outcome picks a row from promotionRewards, stagnationRewards or
 * relegationRewards, in which column 0 is a pack key and column 1 is coins as text. After that,
 * delayed runnables reveal the views. The rewardGiven flag links the skip listener and
 * onBackPressed.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.jinatonic.confetti.CommonConfetti;

import java.util.Random;

import developers.nicotom.nt21.R;

/**
 * Shows a season's result. It compares divisionPoints with the division thresholds, then stores
 * XP, a pack and coins at its first creation. endSeason runs once, on skip or back.
 */
public class EndOfSeasonActivity extends AppCompatActivity{

	TextView seasonresultheader, descriptionofaccomplishment;
	ImageView trophyinpostseason;
	GenericRewardsView grv;
	ImageView coin_or_ntpoints;
	SeasonsButton season_results;
	String rewardedToastString;
	ImageButton skip;
	LinearLayout watchRew;
	LinearLayout achievementslayout;
	LinearLayout confettilayout;
	SeasonObject activeSeason;
	FrameLayout multipleLayout;
	TextView multiple;
	TinyDB tinyDB;
	ProgressBar countdownBar;
	/**
	 * Shared by the skip listener and onBackPressed; whichever runs first sets it, and the other
	 * then skips endSeason.
	 */
	boolean rewardGiven = false;
	int reward = 0;



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		final Typeface font19 = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
		setContentView(R.layout.activity_end_of_season);
		seasonresultheader = findViewById(R.id.seasonresultheader);
		seasonresultheader.setTypeface(font19);
		grv = findViewById(R.id.grv);
		tinyDB = new TinyDB(this.getApplicationContext());
		PackStoreActivity.Pack.setHashmap(this);
		skip = findViewById(R.id.skipbutton);
		activeSeason = tinyDB.getSeason();
		trophyinpostseason = findViewById(R.id.trophyinpostseason);
		season_results = findViewById(R.id.season_results);
		season_results.setText(MyApplication.getContext().getString(R.string.seasonsummary));
		achievementslayout = findViewById(R.id.achievementslayout);
		confettilayout = findViewById(R.id.confettilayout);
		final Animation fadeoutanimation = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
		final Animation bounceInAnimation = AnimationUtils.loadAnimation(this, R.anim.appear_bounceone_anim);
		final Animation fadeinanimationresults = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
		final Animation fadeinanimationgrv = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
		final Animation fadeinanimationskip = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
		final Animation fadeinanimationcomment = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
		final int gold = Color.parseColor("#c49e2b");
		final int black = Color.parseColor("#000000");
		final int silver = Color.parseColor("#C0C0C0");

		seasonresultheader.setText(MyApplication.getContext().getString(R.string.season) + " " + tinyDB.getInt("SeasonNumber") + " " + MyApplication.getContext().getString(R.string.result));
		int division = activeSeason.division;
		String descriptionOfOutcome = "";
		int outcome = 0; // 1 = promoted; 0 = stagnated; -1 relegated

		// Example with thresholds {20, 10}: 25 points promotes, 15 remains and 5 relegates. The
		// relegation test runs second, so it wins if a score passes both tests.
		if (activeSeason.divisionPoints >= activeSeason.divisionThresholds[activeSeason.division][0]) {
			descriptionOfOutcome = MyApplication.getContext().getString(R.string.prom);
			outcome = 1;
		}

		if (activeSeason.divisionPoints < activeSeason.divisionThresholds[activeSeason.division][1]) {
			descriptionOfOutcome = MyApplication.getContext().getString(R.string.rel);
			outcome = -1;
		}

		// This case only sets the text; outcome keeps its default of 0.
		if (activeSeason.divisionPoints >= activeSeason.divisionThresholds[activeSeason.division][1] && activeSeason.divisionPoints < activeSeason.divisionThresholds[activeSeason.division][0]) {
			descriptionOfOutcome = MyApplication.getContext().getString(R.string.remained);
		}

		//set toast
		LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.custom_toast,
				(ViewGroup) findViewById(R.id.custom_toast_layout_id));

		// A rounded background for the custom toast view; the toast's text is filled in below with
		// the XP for the outcome.
		GradientDrawable shape = new GradientDrawable();
		shape.setCornerRadius( 50 );
		shape.setColor(getResources().getColor(R.color.toastcolor));

		TextView text = layout.findViewById(R.id.text);
		Typeface font19Toast = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
		text.setTypeface(font19Toast);
		layout.setBackground(shape);

		// In each branch, the XP, pack and coins are stored only when savedInstanceState is null,
		// so a restored creation shows the same rewards without paying them again; grv always gets
		// the coin text and the pack from the map.
		if (outcome == 1) {
			text.setText("+" + activeSeason.promotionXp());
			if (savedInstanceState == null) tinyDB.addXP(activeSeason.promotionXp());
			grv.coins = SeasonObject.promotionRewards[activeSeason.division][1];
			grv.pack = PackStoreActivity.Pack.packs.get(SeasonObject.promotionRewards[activeSeason.division][0]);
			if (savedInstanceState == null) tinyDB.putPack(SeasonObject.promotionRewards[activeSeason.division][0]);
			if (savedInstanceState == null) tinyDB.addCoins(Integer.valueOf(SeasonObject.promotionRewards[activeSeason.division][1]));
		}
		if (outcome == 0) {
			text.setText("+" + activeSeason.stagnationXp());
			if (savedInstanceState == null) tinyDB.addXP(activeSeason.stagnationXp());
			grv.coins = SeasonObject.stagnationRewards[activeSeason.division][1];
			grv.pack = PackStoreActivity.Pack.packs.get(SeasonObject.stagnationRewards[activeSeason.division][0]);
			if (savedInstanceState == null) tinyDB.putPack(SeasonObject.stagnationRewards[activeSeason.division][0]);
			if (savedInstanceState == null) tinyDB.addCoins(Integer.valueOf(SeasonObject.stagnationRewards[activeSeason.division][1]));
		}
		// Here the stores come before the grv fields, unlike the other branches; both read the
		// same row, so the shown and stored rewards match.
		if (outcome == -1) {
			text.setText("+" + activeSeason.relegationXp());
			if (savedInstanceState == null) tinyDB.addXP(activeSeason.relegationXp());
			if (savedInstanceState == null) tinyDB.putPack(SeasonObject.relegationRewards[activeSeason.division][0]);
			if (savedInstanceState == null) tinyDB.addCoins(Integer.valueOf(SeasonObject.relegationRewards[activeSeason.division][1]));
			grv.coins = SeasonObject.relegationRewards[activeSeason.division][1];
			grv.pack = PackStoreActivity.Pack.packs.get(SeasonObject.relegationRewards[activeSeason.division][0]);
		}

		// The toast is shown on every creation, including restored ones, although XP is added only
		// on the first.
		Toast toast = new Toast(MyApplication.getContext());
		toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 30,30);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();

		descriptionofaccomplishment = findViewById(R.id.descriptionofaccomplishment);

		descriptionofaccomplishment.setText(descriptionOfOutcome);
		descriptionofaccomplishment.setTypeface(font19);

		// Each delay counts from onCreate: results at 500 ms, outcome text at 1500, trophy at
		// 2500, rewards at 3500, skip at 5500.
		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				season_results.startAnimation(fadeinanimationresults);
				season_results.setVisibility(View.VISIBLE);
			}
		}, 500);

		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				descriptionofaccomplishment.startAnimation(fadeinanimationcomment);
				descriptionofaccomplishment.setVisibility(View.VISIBLE);
			}
		}, 1500);

		// Promotion keeps the trophy image already in the layout and adds infinite confetti, which
		// the 7000 ms runnable hides.
		if (outcome == 1) {
			achievementslayout.postDelayed(new Runnable() {
				public void run() {
					trophyinpostseason.startAnimation(bounceInAnimation);
					bounceInAnimation.setInterpolator(new MyBounceInterpolator(0.3, 20));
					trophyinpostseason.setVisibility(View.VISIBLE);
					confettilayout.bringToFront();
					CommonConfetti.rainingConfetti(confettilayout, new int[] { gold, black , silver}).infinite();
				}
			}, 2500);

			achievementslayout.postDelayed(new Runnable() {
				public void run() {
					confettilayout.startAnimation(fadeoutanimation);
					confettilayout.setVisibility(View.INVISIBLE);
				}
			}, 7000);
		}

		if (outcome == -1 ) {
			achievementslayout.postDelayed(new Runnable() {
				public void run() {
					// The other outcomes swap in a drawable looked up by name at run time; resID
					// is not checked before use.
					int resID = getResources().getIdentifier("upsetloser", "drawable", getPackageName());
					trophyinpostseason.setImageResource(resID);
					trophyinpostseason.startAnimation(bounceInAnimation);
					bounceInAnimation.setInterpolator(new MyBounceInterpolator(0.3, 20));
					trophyinpostseason.setVisibility(View.VISIBLE);
				}
			}, 2500);
		}

		if (outcome == 0 ) {
			achievementslayout.postDelayed(new Runnable() {
				public void run() {
					int resID = getResources().getIdentifier("neutral", "drawable", getPackageName());
					trophyinpostseason.setImageResource(resID);
					trophyinpostseason.startAnimation(bounceInAnimation);
					bounceInAnimation.setInterpolator(new MyBounceInterpolator(0.3, 20));
					trophyinpostseason.setVisibility(View.VISIBLE);
				}
			}, 2500);
		}

		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				grv.startAnimation(fadeinanimationgrv);
				grv.setVisibility(View.VISIBLE);
			}
		}, 3500);


		achievementslayout.postDelayed(new Runnable() {
			public void run() {
			}}, 3500 + 700);

		achievementslayout.postDelayed(new Runnable() {
			public void run() {
				skip.startAnimation(fadeinanimationskip);
				skip.setVisibility(View.VISIBLE);
				// The listener is attached only once the button appears, so skip cannot end the
				// season before the rewards are shown.
				skip.setOnClickListener (new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// This guard makes endSeason run at most once, even if skip is tapped
						// again before the activity closes.
						if (rewardGiven == false) {
							rewardGiven = true;

							activeSeason.endSeason(getApplicationContext());

							EndOfSeasonActivity.this.finish();
						}
					}
				});
			}
		}, 5500);


	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed runs before the guarded endSeason, and both use the same rewardGiven
		// flag as the skip listener.
		super.onBackPressed();
		if (rewardGiven == false) {
			rewardGiven = true;

			activeSeason.endSeason(getApplicationContext());

			EndOfSeasonActivity.this.finish();
		}
	}

	/**
	 * Builds a new Random on each call and returns an even true or false.
	 */
	public boolean getRandomBoolean() {
		return new Random().nextBoolean();
	}

}
