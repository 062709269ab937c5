/*
 * Opens one SBC chosen by the "id" extra, loads its entity, and picks the retro or current player
 * database from its category. It then sets up the squad view together with the player-pick and
 * search panels. The pick panel's callbacks move the selection through squad.on1, clear slots or
 * hand off to the search panel, and recompute chemistry and rating and redraw where a slot
 * changes. The squad's formation and requirement check are applied only after the panels are
 * attached.
 */
package developers.nicotom.fut21;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt21.R;

public class SbcSquadActivity extends AppCompatActivity {
    SbcDatabase SBCdb;
    PlayerDatabase Playerdb;
    /**
     * Defaults to 1, the same value used when the intent carries no "id" extra.
     */
    int id_2=1;
    SBCSquadView squad;
    FirebaseAnalytics fba;
    SbcEntity sbcInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbc_squad);
        fba=FirebaseAnalytics.getInstance(this);

        Intent intent=getIntent();
        id_2=intent.getIntExtra("id",1);
        SBCdb=MyApplication.getSbcDb();
        squad=findViewById(R.id.squad);
        sbcInfo=SBCdb.sbcDao().findByID(id_2);
        squad.setInfoandReward(sbcInfo);
        // Only the "RETRO" category uses the retro player database, and the reward lookup and the
        // search both follow this choice.
        boolean is19=sbcInfo.category.equals("RETRO");
        if(is19){
            Playerdb=MyApplication.getRetroPlayersDb();
        } else {
            Playerdb=MyApplication.get21PlayersDb();
        }
        try{
            // masterReward is parsed as a player id in the chosen database. A non-numeric reward
            // or a missing player leaves squad.reward unset.
            squad.reward=new Player(Playerdb.playerDao().findByID(Integer.valueOf(sbcInfo.masterReward)));
        } catch (Exception ee){
//this is normal when you're dealing with non-player SBC rewards
        }

        PlayerSelectView playerPickView=findViewById(R.id.playerSelectView);
        PlayerSearch search=new PlayerSearch((LinearLayout) findViewById(R.id.search),squad,is19);

        // Flips front on the squad and copies it into the pick panel so both draw the same side.
        playerPickView.setToggleListener(v -> {
                    squad.front = !squad.front;
                    playerPickView.front=squad.front;
                    playerPickView.invalidate();
                    squad.invalidate();
        });
        playerPickView.setListener(0, "Close", "close",v -> {
                    playerPickView.setVisibility(View.INVISIBLE);
                   playerPickView.invalidate();
            squad.getChemistryandRating();
            squad.invalidate();
        });
        playerPickView.setListener(1, "Next Player", "arrowright",v -> {

                    // Steps forward through the 23 slots, wrapping from 22 to 0 and skipping empty
                    // slots. At least one slot must hold a player for the scan to stop.
                    squad.on1+=1;
                    if(squad.on1>=23){squad.on1=0;}
                    while(squad.squad[squad.on1]==null){
                        squad.on1+=1;
                        if(squad.on1>=23){squad.on1=0;}
                    }
                   playerPickView.setPlayer(squad.squad[squad.on1]);
            playerPickView.invalidate();
                });
        playerPickView.setListener(2, "Change Position", "position_icon",v -> {
                    playerPickView.showPositionChangeItems();
                });
        playerPickView.setListener(3, "Remove From Squad", "exit",v -> {
                squad.squad[squad.on1]= null;
                // A cleared slot has its year set back to 21, and Replace below does the same.
                squad.years[squad.on1]=21;
                squad.getChemistryandRating();
            squad.invalidate();
                   playerPickView.setVisibility(View.INVISIBLE);
                    playerPickView.setPlayer(null);
                    playerPickView.invalidate();
                });
        playerPickView.setListener(4, "Replace Player", "replace",v -> {

                    squad.squad[squad.on1]= null;
                    squad.years[squad.on1]=21;
                    squad.getChemistryandRating();
                    squad.invalidate();
                   playerPickView.setVisibility(View.INVISIBLE);
                   playerPickView.setPlayer(null);
                   playerPickView.invalidate();
                    // Replace clears the slot the same way Remove does, then opens search to fill
                    // squad.on1.
                    search.setVisibility(true);

                });
        // Mirror of Next Player: steps backward, wrapping from 0 to 22 and skipping empty slots.
        playerPickView.setListener(6, "Past Player", "arrowleft",v -> {

                    squad.on1-=1;
                    if(squad.on1<0){squad.on1=22;}
                    while(squad.squad[squad.on1]==null){
                        squad.on1-=1;
                        if(squad.on1<0){squad.on1=22;}
                    }
                    playerPickView.setPlayer(squad.squad[squad.on1]);
                    playerPickView.invalidate();


                });

        // Attaches the panels before the formation is set and the requirements are checked.
        squad.setSearchViews(search,playerPickView);
        squad.setSBCAdded(true);
        squad.setChemBar(true);
        squad.setFormation(sbcInfo.formation);
        squad.checkRequirements();
        ListsAndArrays.setHashes();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logs the back press as an analytics event with an empty bundle.
        Bundle bundle = new Bundle();
        fba.logEvent("back_on_sbc_early",bundle);
        finish();
    }
}
