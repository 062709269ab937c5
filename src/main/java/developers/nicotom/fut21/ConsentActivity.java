/*
 * Loads the consent layout and sets the font19 asset typeface on two of its texts. Both choices go
 * through answer, which stores the boolean under "consent", starts Fut21HomeActivity and finishes.
 */
package developers.nicotom.fut21;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import developers.nicotom.nt21.R;

/**
 * Asked once, by the home screen while no "consent" answer is stored: agreeing stores true, the
 * no_consent choice stores false. Either way the home screen, which finished itself, starts again.
 */
public class ConsentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent_activity);
        TextView noConsent = findViewById(R.id.no_consent);
        TextView privacy = findViewById(R.id.privacy);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        noConsent.setTypeface(font);
        privacy.setTypeface(font);

        findViewById(R.id.consentlayout).setOnClickListener(v -> answer(true));
        noConsent.setOnClickListener(v -> answer(false));
    }

    /**
     * The same path serves both choices; only the stored boolean differs.
     */
    private void answer(boolean consent) {
        new TinyDB(this).putBoolean("consent", consent);
        startActivity(new Intent(this, Fut21HomeActivity.class));
        // Finished so that back from the home screen does not return to the question.
        finish();
    }
}
