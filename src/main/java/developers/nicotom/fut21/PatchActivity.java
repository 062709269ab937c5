/*
 * The screen that offers a customization patch. "No" saves patchInstalled as false and a fixed
 * badge in TinyDB, opens Fut21HomeActivity, closes this screen and logs an analytics event. "Yes"
 * logs an event, registers a completion callback on a PatchInstaller and starts the badge install.
 * When the install finishes, the callback saves patchInstalled as true, opens ChooseBadgeActivity
 * and logs completion.
 */
package developers.nicotom.fut21;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt21.R;

public class PatchActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics1, mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patch2);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics1 = FirebaseAnalytics.getInstance(this);
        TextView noPatch = findViewById(R.id.noPatch);
        TextView yesPatch = findViewById(R.id.yesPatchtext);
        TextView bestexp = findViewById(R.id.bestexperience);
        FrameLayout yesBtn = findViewById(R.id.yesPatch);
        Typeface f = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        noPatch.setTypeface(f); bestexp.setTypeface(f); yesPatch.setTypeface(f);

        noPatch.setOnClickListener(v->{
            TinyDB tinyDB = new TinyDB(PatchActivity.this);
            tinyDB.putBoolean("patchInstalled", false);
            // Saves this fixed badge name when the patch is declined.
            tinyDB.putBadge("badge_241");
            startActivity(new Intent(PatchActivity.this, Fut21HomeActivity.class));
            // finish() removes this screen from the back stack after home is started. The
            // analytics lines below still run, because finishing does not stop the lambda.
            finish();
            Bundle bundle = new Bundle();
            bundle.putBoolean("patchNotDownloaded", false);
            mFirebaseAnalytics.logEvent("patchNotDownloaded", bundle);

        });

        yesBtn.setOnClickListener(v->{
            PatchInstaller pi = new PatchInstaller(PatchActivity.this);

            Bundle bundle = new Bundle();
            bundle.putBoolean("patchDownloaded", true);
            mFirebaseAnalytics.logEvent("patchDownloaded", bundle);

            // The activity is held in a local so the completion callback can start the next screen
            // and finish this one.
            PatchActivity patchActivity = PatchActivity.this;
            pi.setOnFinished(()->{
                TinyDB tinyDB = new TinyDB(patchActivity);
                tinyDB.putBoolean("patchInstalled", true);
                Intent intent = new Intent(patchActivity, ChooseBadgeActivity.class);
                // A finishing activity can still start another, so finishing first does not stop
                // the switch to ChooseBadgeActivity.
                patchActivity.finish();
                patchActivity.startActivity(intent);

                Toast.makeText(patchActivity, "Patch Installed", Toast.LENGTH_SHORT).show();

                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("patchCompleted", true);
                mFirebaseAnalytics1.logEvent("patchCompleted", bundle1);

            });
            pi.startBadgesInstall();
            // This toast appears once the call that starts the install returns.
            Toast.makeText(PatchActivity.this, "Customization Patch Downloading", Toast.LENGTH_LONG).show();

        });

    }
}
