/*
 * Runs a timed online draft: it passes the launching intent's formation to the OnlineDraftView and
 * wires a TimerView into it. The timer drives three callbacks: periodic partial uploads of the
 * draft, disabling the boost, and on completion locking the draft, uploading it as final and
 * checking boost use through FirebaseDraft. onDestroy stops the timer and clears those callbacks.
 */
package developers.nicotom.fut21;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt21.R;

public class OnlineDraftActivity extends AppCompatActivity {

    TimerView timer;
    OnlineDraftView draft;
    FirebaseAnalytics fba;
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_draft);

        tinyDB = new TinyDB(MyApplication.getContext());
        fba = FirebaseAnalytics.getInstance(this);
        draft = findViewById(R.id.squad);
        int position = getIntent().getIntExtra("formation",0);
        draft.setFormation(position);
        timer = findViewById(R.id.timer);
        draft.timer = timer;

        // Unlike the formation, this read needs extras to be present; Bundle.getInt gives 0 if the
        // "time" key is absent.
        int time = getIntent().getExtras().getInt("time");

        timer.setTime(time);
        timer.setOnCompleteTask(() -> {
            draft.locked = true;
            // The final flag is true here and false in the partial task, which sends the same
            // draft state mid-draft.
            FirebaseDraft.uploadDraftData(draft.chemistry,draft.rating,draft.squad,draft.formation,true);
            FirebaseDraft.checkBoostUsed(this);
        });
        timer.setPartialTask(() ->
                FirebaseDraft.uploadDraftData(draft.chemistry,draft.rating,draft.squad,draft.formation,false)
        );
        timer.setDisableBoostTask(() -> {
            draft.boostDisabled = true;
            draft.invalidate();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Bundle bndl = new Bundle();
        fba.logEvent("back_on_Online_draft_early",bndl);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and dropping its callbacks keeps them from firing into a destroyed
        // activity.
        timer.stop();
        timer.complete = null;
        timer.disableboost = null;
        timer.partial = null;
        super.onDestroy();
    }
}
