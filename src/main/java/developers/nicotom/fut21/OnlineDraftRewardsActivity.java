package developers.nicotom.fut21;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt21.R;

/**
 * Screen listing the draft rank rewards in two views.
 */
public class OnlineDraftRewardsActivity extends AppCompatActivity {

    FirebaseAnalytics fba;

    RankRewardsView view1;
    RankRewardsView2 view2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_draft_rewards);

        TextView title = findViewById(R.id.title);
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/font19.otf");
        title.setTypeface(type);

        view1 = findViewById(R.id.rankRewards);
        view2 = findViewById(R.id.rankRewards2);

        // Links the first rewards view to the second; both must be found before this. The second
        // starts on the first one's rank, as the slide handlers keep it afterwards.
        view1.view2 = view2;
        view2.setRank(view1.rankAt);
    }
}
