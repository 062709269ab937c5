/*
 * Checks TinyDB for a stored club name before showing any layout; when one exists, it hands
 * straight to the home screen. Otherwise the button handler validates the typed name and writes
 * the starting profile in one go.
 */
package developers.nicotom.fut21;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import developers.nicotom.nt21.R;

/**
 * Reached from the splash on every launch. With a club name stored it goes straight home.
 * Otherwise it asks for the club name, refusing an empty one, writes the new profile's club name,
 * season, XP and online draft objects, and moves on to the badges patch question.
 */
public class CreateProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TinyDB tinyDB = new TinyDB(this);
        // Returns after finish so that no layout or listener is set up when a profile already
        // exists.
        if (!tinyDB.getClubName().equals("")) {
            startActivity(new Intent(this, Fut21HomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_createprofile);

        EditText clubName = findViewById(R.id.editText);
        TextView next = findViewById(R.id.next_text);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        clubName.setTypeface(font);
        next.setTypeface(font);

        findViewById(R.id.startgamebutton).setOnClickListener(v -> {
            // Trimmed, so a name of only spaces counts as empty and is refused.
            String name = clubName.getText().toString().trim();
            if (name.equals("")) {
                Toast.makeText(this, getString(R.string.club_name_error), Toast.LENGTH_SHORT).show();
                return;
            }
            // All four writes happen before PatchActivity starts, so the next launch finds the
            // club name and skips this screen.
            tinyDB.putClubName(name);
            tinyDB.putSeason(new SeasonObject(10));
            tinyDB.putXPObject(new XPObject());
            tinyDB.putOnlineDraftObject(new OnlineDraftObject());
            startActivity(new Intent(this, PatchActivity.class));
            // Finished so that back from the next screen does not reopen profile creation.
            finish();
        });
    }
}
