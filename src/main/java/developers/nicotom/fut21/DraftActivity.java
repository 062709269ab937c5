/*
 * Hosts the draft screen. It inflates activity_draft and creates a TinyDB and a FirebaseAnalytics
 * instance, then hands the DraftView the formation from the launching intent and the confetti,
 * summary and rewards views it works with. Pressing back closes the activity.
 */
package developers.nicotom.fut21;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt21.R;
import nl.dionsegijn.konfetti.KonfettiView;

public class DraftActivity extends AppCompatActivity{


    ProgressBar countdownBar;
    TinyDB tinyDB;
    FirebaseAnalytics fba;
    LinearLayout watchRew;
    FrameLayout multipleLayout;
    TextView multiple;
    DraftView draft;
    boolean backpressed = false;
    boolean adpressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        tinyDB = new TinyDB(getApplicationContext());
        fba = FirebaseAnalytics.getInstance(this);
        adpressed = false;


        draft = findViewById(R.id.squad);


        // pass the formation and views to the draft view
        DraftView d = findViewById(R.id.squad);
        // The formation comes from the launching intent's "formation" int extra; when that extra
        // is absent the view gets 0.
        d.setFormation(getIntent().getIntExtra("formation",0));
        // The confetti view is assigned straight to a DraftView field, so activity_draft must
        // contain viewKonfetti for the draft view to have one.
        d.confetti = (KonfettiView) findViewById(R.id.viewKonfetti);
        d.setSummaryViews(findViewById(R.id.summaryView));
        d.setRewardsViews(findViewById(R.id.rewardsView));






    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        Bundle params = new Bundle();
        finish();
    }





}
