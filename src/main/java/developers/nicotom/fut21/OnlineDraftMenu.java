/*
 * Menu screen for online draft battles: it shows the stored rank progress, starts matchmaking when
 * the player taps the find button, and lets them open the rank rewards screen. Matchmaking runs
 * through a FirebaseDraft built in startFindingOpponent; the activity stores it in fbDraft, and
 * FirebaseDraft holds a back-reference in its onlineDraftMenu field. Leaving by an exit label,
 * Back or onDestroy runs the same teardown: remove the opponent listener if there is one, null the
 * back-reference, then delete the draft. Location permission is checked before queueing, and a
 * granted request resumes matchmaking from onRequestPermissionsResult.
 */
package developers.nicotom.fut21;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import developers.nicotom.nt21.R;

public class OnlineDraftMenu extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * carrying this value.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    FirebaseDraft fbDraft;
    int green;
    int purple;
    LinearLayout finding_opponent, buyboosts_layout;

    Animation myAnim;
    Animation myAnim1;

    SpinKitView spinKitView;

    TextView exit1, exit2;

    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * While false, the exit labels and Back tear down the queued draft; once true, both exit
     * labels do nothing and Back skips the teardown.
     */
    boolean matched = false;

    Context context;

    private static final String TAG = "nico";

    RankView rankView;
    OnlineDraftRankView onlineDraftRankView;

    TextView title;

    TinyDB tinyDB;

    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_draft_menu);

        context = this;

        this.tinyDB = new TinyDB(this.context);
        boolean ads = tinyDB.getBoolean("ads");


        this.onlineDraftRankView = findViewById(R.id.onlineDraftRankView);
        rankView = findViewById(R.id.rank);

        // Stored progress sets the rank badge and the progress panel; onResume reads it again so
        // the panel matches the stored state whenever the screen returns.
        OnlineDraftObject onlineDraftObject = tinyDB.getOnlineDraftObject();

        this.rankView.setRank(onlineDraftObject.rank);
        this.rankView.setPrestige(onlineDraftObject.prestige);

        // Must be assigned before the panel is measured, because OnlineDraftRankView.onMeasure
        // sizes and positions this badge.
        this.onlineDraftRankView.rankView = this.rankView;
        this.onlineDraftRankView.setValues(onlineDraftObject);

        this.green = ContextCompat.getColor(this, R.color.successgreen);
        this.purple = ContextCompat.getColor(this, R.color.purple21);

        this.finding_opponent = findViewById(R.id.find_opponent_layout);

        this.exit1 = findViewById(R.id.exit_12);
        this.exit2 = findViewById(R.id.exit_21);

        TextView findText = findViewById(R.id.find);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        findText.setTypeface(type);

        this.myAnim = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        this.myAnim1 = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);


        this.spinKitView = findViewById(R.id.spin_kit);

        FindOpponentButton findOpponentButton = findViewById(R.id.find_opponent_button);

        // DOWN and CANCEL only toggle the pressed look and redraw; DOWN must return true so the
        // view goes on to receive UP. The action runs on UP.
        findOpponentButton.setOnTouchListener((v, event) -> {

            if(event.getAction()== MotionEvent.ACTION_DOWN){
                findOpponentButton.down = true;

                findOpponentButton.invalidate();

                return true;
            }
            else if(event.getAction()==MotionEvent.ACTION_CANCEL){
                findOpponentButton.down = false;

                findOpponentButton.invalidate();

                return true;
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {

                findOpponentButton.down = false;

                findOpponentButton.invalidate();

                FirebaseUser fu = FirebaseAuth.getInstance().getCurrentUser();

                if (fu != null && Fut21HomeActivity.isOnline()) {
                    // checkLocationPermission runs first and may open the permission prompt even
                    // when the flag exists. On the tap that first stores "firstDraftBattle",
                    // matchmaking does not start: it starts on a later tap, or from
                    // onRequestPermissionsResult if the prompt is granted.
                    if (this.checkLocationPermission() && tinyDB.preferences.contains("firstDraftBattle")) {
                            this.startFindingOpponent();
                    } else {
                        tinyDB.putBoolean("firstDraftBattle", true);
                        this.checkLocationPermission();
                    }
                } else if (fu == null || !Fut21HomeActivity.isOnline()) {
                    Toast.makeText(this,MyApplication.getContext().getString(R.string.login_to_use), Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        });

        DraftRankRewardsButton draftRankRewardsButton = findViewById(R.id.rankRewards);

        draftRankRewardsButton.setOnTouchListener((v, event) -> {

            if(event.getAction()== MotionEvent.ACTION_DOWN){
                draftRankRewardsButton.down = true;

                draftRankRewardsButton.invalidate();

                return true;
            }
            else if(event.getAction()==MotionEvent.ACTION_CANCEL){
                draftRankRewardsButton.down = false;

                draftRankRewardsButton.invalidate();

                return true;
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {

                draftRankRewardsButton.down = false;

                draftRankRewardsButton.invalidate();

                // Opens the rank rewards screen on release; this screen stays on the back stack.
                startActivity(new Intent(this,OnlineDraftRewardsActivity.class));
            }
            return true;
        });

        this.title = findViewById(R.id.title);
        this.title.setTypeface(type);
    }

    /**
     * Returns true only if fine location is already granted; otherwise it asks for it and returns
     * false, and the answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);

            return false;

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        this.startFindingOpponent();
                    }
                }
        }
    }

    /**
     * Each call builds a new FirebaseDraft and reinstalls both exit handlers, so the handlers
     * always tear down the draft from the latest call. The panel is shown and the spinner reset to
     * purple before joining the queue.
     */
    public void startFindingOpponent() {

        fbDraft = new FirebaseDraft(this);

        exit1.setOnClickListener(v -> {

            // Teardown order: the opponent listener is removed first, the back-reference is
            // cleared, then the draft is deleted; the spinner goes back to purple for the next
            // search.
            if (!matched) {
                finding_opponent.startAnimation(myAnim1);
                finding_opponent.setVisibility(View.GONE);

                if (fbDraft.opponentListener != null) {
                    fbDraft.opponentListener.remove();
                }
                fbDraft.onlineDraftMenu = null;
                fbDraft.deleteDraftIfExists();

                spinKitView.setColor(purple);
            }
        });


        // Same teardown as the first exit label, so either label cancels the search.
        exit2.setOnClickListener(v -> {

            if (!matched) {
                finding_opponent.startAnimation(myAnim1);
                finding_opponent.setVisibility(View.GONE);

                if (fbDraft.opponentListener != null) {
                    fbDraft.opponentListener.remove();
                }
                fbDraft.onlineDraftMenu = null;
                fbDraft.deleteDraftIfExists();

                spinKitView.setColor(purple);
            }
        });


        finding_opponent.startAnimation(myAnim);
        finding_opponent.setVisibility(View.VISIBLE);

        spinKitView.setColor(this.purple);

        fbDraft.enterQueue();

    }

    void foundOpponent() {

        // Green spinner plus a long toast mark a match on the still-visible search panel.
        spinKitView.setColor(green);

        Toast.makeText(this, "Opponent found!", Toast.LENGTH_LONG).show();

    }

    @Override
    protected void onDestroy() {
        // fbDraft is null if matchmaking never started; then there is nothing to tear down.
        if (fbDraft != null) {
            if (fbDraft.opponentListener != null) {
                fbDraft.opponentListener.remove();
            }

            fbDraft.onlineDraftMenu = null;
            fbDraft.deleteDraftIfExists();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // A matched draft is left in place; only an unmatched search is removed on Back.
        if (fbDraft != null && !matched) {
            if (fbDraft.opponentListener != null) {
                fbDraft.opponentListener.remove();
            }
            fbDraft.onlineDraftMenu = null;
            fbDraft.deleteDraftIfExists();
        }

        // finish() runs before the default Back handling, which also closes the activity.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        OnlineDraftObject onlineDraftObject = tinyDB.getOnlineDraftObject();

        this.rankView.setRank(onlineDraftObject.rank);
        this.rankView.setPrestige(onlineDraftObject.prestige);

        this.onlineDraftRankView.setValues(onlineDraftObject);
        this.onlineDraftRankView.invalidate();

        // The boosts label and its layout are looked up again on each resume; the font is reloaded
        // from assets each time.
        TextView buyTextView = findViewById(R.id.buy_boosts);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        buyTextView.setTypeface(type);

        this.buyboosts_layout = findViewById(R.id.buy_boosts_layout);

    }
}
