/*
 * Shows the about-us layout and, when the nicoinsta view is tapped, opens a fixed web address
 * through ACTION_VIEW, leaving the choice of app to the system.
 */
package developers.nicotom.fut21;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import developers.nicotom.nt21.R;

/**
 * About us: the company logo and a link to the studio's Instagram page.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.nicoinsta).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.studio/"))));
    }
}
