/*
 * Starts the retro draft screen. It inflates the layout, passes the formation from the launching
 * intent (0 when absent) to the draft view, and links that view to the summary and rewards views
 * in the same layout.
 */
package developers.nicotom.fut21;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt21.R;

import java.util.Random;

public class RetroDraftActivity extends AppCompatActivity {

    RetroDraftView draft;
    boolean backpressed = false;
    TinyDB tinyDB;
    FirebaseAnalytics fba;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retro_draft);
        tinyDB = new TinyDB(getApplicationContext());
        fba = FirebaseAnalytics.getInstance(RetroDraftActivity.this);
        draft = findViewById(R.id.squad);
        draft = findViewById(R.id.squad);
        int formation = getIntent().getIntExtra("formation", 0);
        draft.setFormation(formation);
        DraftSummaryView summaryView = findViewById(R.id.summaryView);
        draft.setSummaryViews(summaryView);
        DraftRewardsView rewardsView = findViewById(R.id.rewardsView);
        draft.setRewardsViews(rewardsView);
    }

    /**
     * Builds a new Random on each call and returns its next boolean.
     */
    public boolean getRandomBoolean() {
        Random random = new Random();
        return random.nextBoolean();
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity explicitly after the default back handling.
        super.onBackPressed();
        Bundle bundle = new Bundle();
        finish();
    }
}
