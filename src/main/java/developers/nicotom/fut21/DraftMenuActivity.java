/*
 * Shows the draft menu with three buttons and the player's online rank. Each button uses the same
 * touch pattern: a press sets its down flag and redraws, cancel or release clears it, and only a
 * release opens the next screen. The standard and retro buttons open DraftFormationActivity with
 * type 0 or 1, and the online button opens OnlineDraftMenu. The rank view is filled from TinyDB's
 * online draft object in onCreate and again in onResume.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import developers.nicotom.nt21.R;

public class DraftMenuActivity extends AppCompatActivity {
    Context context;
    TinyDB tinyDB;
    RankView rankView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_menu);
        context = this;
        DraftButton db = findViewById(R.id.draft);
        OnlineDraftButton odb = findViewById(R.id.online);
        rankView = findViewById(R.id.rankView);
        tinyDB = new TinyDB(context);
        // tinyDB is kept in a field because onResume reads it again; onCreate runs first, so it is
        // set by then.
        OnlineDraftObject odo = tinyDB.getOnlineDraftObject();
        rankView.setRank(odo.rank);
        rankView.setPrestige(odo.prestige);
        odb.rankView = rankView;
        odb.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                odb.down = true;
                odb.invalidate();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                odb.down = false;
                odb.invalidate();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                odb.down = false;
                odb.invalidate();
                Intent i = new Intent(context, OnlineDraftMenu.class);
                startActivity(i);
            }
            return true;
        });
        SbcHeader sbcHeader = findViewById(R.id.sbcHeader);
        sbcHeader.text = context.getString(R.string.draft1);
        db.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                db.down = true;
                db.invalidate();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                db.down = false;
                db.invalidate();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                db.down = false;
                db.invalidate();
                Intent i = new Intent(context, DraftFormationActivity.class);
                // Type 0 selects the standard draft in DraftFormationActivity; the retro button
                // below sends 1.
                i.putExtra("type",0);
                startActivity(i);
            }
            return true;
        });
        RetroDraftButton retro = findViewById(R.id.retro);
        retro.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                retro.down = true;
                retro.invalidate();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                retro.down = false;
                retro.invalidate();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                retro.down = false;
                retro.invalidate();
                Intent i = new Intent(context, DraftFormationActivity.class);
                i.putExtra("type",1);
                startActivity(i);
            }
            return true;
        });
    }

    @Override
    protected void onResume() {
        // Reads the stored online draft object again so the rank view shows any rank or prestige
        // saved while another screen was on top.
        super.onResume();
        OnlineDraftObject odo = tinyDB.getOnlineDraftObject();
        rankView.setRank(odo.rank);
        rankView.setPrestige(odo.prestige);
    }
}
