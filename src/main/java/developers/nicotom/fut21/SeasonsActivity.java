/*
 * Shows the seasons screen by inflating the activity_seasons layout, with no further logic.
 */
package developers.nicotom.fut21;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import developers.nicotom.nt21.R;

public class SeasonsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seasons);
    }
}
