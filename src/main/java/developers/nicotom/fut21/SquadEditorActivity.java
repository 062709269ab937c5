/*
 * Edits one saved 23-slot squad. onCreate loads the squad chosen by the "num" intent extra from
 * TinyDB into the SeasonsSquadView and reapplies the stored position changes; onPause writes the
 * slots back under the same number. The PlayerSelectView opened for a slot gets eight action
 * listeners. Each acts on squad.squad[squad.on1], the selected slot, and PlayerSearch is shown
 * when a player is replaced. Most slot changes are followed by getChemistryandRating before the
 * redraw, and the rating and chemistry it produces are what onPause saves.
 */
package developers.nicotom.fut21;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import developers.nicotom.nt21.R;

public class SquadEditorActivity extends AppCompatActivity {
    TinyDB tinyDB;
    SeasonsSquadView squad;
    /**
     * Index of the edited squad; it picks the squad to load and builds the save key in onPause.
     */
    int num;
    /**
     * Player database; onPause looks up each filled slot's entity here by player id.
     */
    PlayerDatabase Playerdb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad_editor);
        tinyDB=new TinyDB(this);
        Playerdb= MyApplication.get21PlayersDb();
        squad=findViewById(R.id.squad);
        squad.setBench(true);
        squad.formationSpinnerAdded=true;
        PlayerSelectView playerselect=findViewById(R.id.playerSelectView);
        PlayerSearch playersearch=new PlayerSearch(findViewById(R.id.search),squad,false);
        // Flips between the front and back of the cards and copies the flag to the selector, so
        // both views draw the same side.
        playerselect.setToggleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                squad.front=!squad.front;
                playerselect.front=squad.front;
                playerselect.invalidate();
                squad.invalidate();
            }
        });
        // Slot 0 closes the selector and recomputes chemistry and rating before the squad redraws.
        playerselect.setListener(0,"Close","close",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerselect.setVisibility(View.INVISIBLE);
                playerselect.invalidate();
                squad.getChemistryandRating();
                squad.invalidate();
            }
        });
        playerselect.setListener(1, "Next Player", "arrowright", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps to the next filled slot and wraps from 22 to 0. For example, with slots 3
                // and 5 filled and on1 at 3, it moves to 4, finds it empty and stops at 5.
                squad.on1++;
                if(squad.on1>=23)
                    squad.on1=0;
                while(squad.squad[squad.on1]==null)
                {
                    squad.on1++;
                    if(squad.on1>=23)
                        squad.on1=0;
                }
                playerselect.setPlayer(squad.squad[squad.on1]);
                playerselect.invalidate();
            }
        });
        playerselect.setListener(2, "Change Position", "position_icon", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerselect.showPositionChangeItems();
            }
        });
        // Empties only the view's slot and touches no TinyDB data, so the player stays in the
        // club.
        playerselect.setListener(3, "Remove From Squad", "exit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                squad.squad[squad.on1] = null;
                squad.getChemistryandRating();
                squad.invalidate();
                playerselect.setVisibility(View.INVISIBLE);
                playerselect.setPlayer(null);
                playerselect.invalidate();
            }
        });
        // Clears the slot the same way as removal, then opens PlayerSearch so a new player can
        // fill it.
        playerselect.setListener(4, "Replace Player", "replace", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                squad.squad[squad.on1] = null;
                squad.getChemistryandRating();
                squad.invalidate();
                playerselect.setVisibility(View.INVISIBLE);
                playerselect.setPlayer(null);
                playerselect.invalidate();
                playersearch.setVisibility(true);
            }
        });
        playerselect.setListener(5, "Transfer List", "transfer", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkIfEuroPlayer also returns true for null, so an empty selection shows this
                // toast and never reaches .id below.
                if(checkIfEuroPlayer(squad.squad[squad.on1])) {
                    Toast.makeText(SquadEditorActivity.this, "CANNOT TRANSFER EURO ITEMS", Toast.LENGTH_SHORT).show();
                }
                else if(tinyDB.getSellingList().size()+tinyDB.getSoldList().size()+tinyDB.getTransferList().size() < 30) {
                    tinyDB.addToTransferList(squad.squad[squad.on1].id, 0);
                    // The club map is checked after the add. If the id is gone, the slot is
                    // cleared and the selector closed; if another copy remains, only setNumber
                    // refreshes the selector.
                    if(!tinyDB.getMyClubPlayers().containsKey(squad.squad[squad.on1].id))
                    {
                        squad.squad[squad.on1] = null;
                        squad.getChemistryandRating();
                        squad.invalidate();
                        playerselect.setVisibility(View.INVISIBLE);
                        playerselect.setPlayer(null);
                        playerselect.invalidate();
                    }
                    else
                    {
                        playerselect.setNumber();
                    }
                }
                else
                {
                    Toast.makeText(SquadEditorActivity.this,"YOUR TRANSFER LIST IS FULL",Toast.LENGTH_SHORT).show();
                }
            }
        });
        playerselect.setListener(6, "Past Player", "arrowleft", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of Next Player: steps back over empty slots and wraps from 0 to 22.
                squad.on1--;
                if(squad.on1<0)
                    squad.on1=22;
                while(squad.squad[squad.on1]==null)
                {
                    squad.on1--;
                    if(squad.on1<0)
                        squad.on1=22;
                }
                playerselect.setPlayer(squad.squad[squad.on1]);
                playerselect.invalidate();
            }
        });
        playerselect.setListener(7, "Sell", "coin", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkIfEuroPlayer(squad.squad[squad.on1])) {
                    Toast.makeText(SquadEditorActivity.this, "CANNOT SELL EURO ITEMS", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Sells only while the club still holds the id; the coins come from
                    // quickSellPrice of the card. The same remaining-copy check as the transfer
                    // follows.
                    if (tinyDB.getMyClubPlayers().containsKey(squad.squad[squad.on1].id)) {
                        tinyDB.removePlayer((squad.squad[squad.on1]).id);
                        tinyDB.addCoins(ListsAndArrays.quickSellPrice(squad.squad[squad.on1]));
                        if(!tinyDB.getMyClubPlayers().containsKey(squad.squad[squad.on1].id))
                        {
                            squad.squad[squad.on1] = null;
                            squad.getChemistryandRating();
                            squad.invalidate();
                            playerselect.setVisibility(View.INVISIBLE);
                            playerselect.setPlayer(null);
                            playerselect.invalidate();
                        }
                        else
                        {
                            playerselect.setNumber();
                        }
                    }
                }
            }
        });
        squad.setSearchViews(playersearch,playerselect);
        squad.setChemBar(true);
        // Falls back to squad 0 when no extra is passed.
        num = getIntent().getIntExtra("num",0);
        MySquadsActivity.SquadObject squadObject =(MySquadsActivity.SquadObject) tinyDB.getSquad(num);
        HashMap<Integer, String> poschanges=tinyDB.getPositionChanges();
        Gson gson=new Gson();
        Player player;
        Type thisType=new TypeToken<PlayerEntity>(){}.getType();
        // Null entries leave the slot empty. Each stored entry is written to JSON and parsed back
        // as a PlayerEntity, which turns whatever object the stored list holds into the type the
        // Player constructor takes.
        for(int index=0;index<23;index++) {
            if(squadObject.players.get(index)!=null) {
                player = new Player((PlayerEntity) gson.fromJson(gson.toJson(squadObject.players.get(index)), thisType));
                // Position changes are kept in TinyDB per player id and override the entity's
                // position.
                if(poschanges.containsKey(player.id))
                    player.position=poschanges.get(player.id);
                squad.squad[index] = player;
            }
        }
        // The formation is set only after all slots are filled.
        squad.setFormation(squadObject.formation);
        ListsAndArrays.setHashes();
    }

    @Override
    protected void onPause() {
        // Keeps one entry per slot, nulls included, so list index equals slot index on the next
        // load. Entities are fetched again by id, so a position held on the Player is not what
        // gets stored; onCreate reapplies it from the position-change map.
        ArrayList<Object> playerList=new ArrayList<>();
        for(int index=0;index<23;index++) {
            if(squad.squad[index]==null)
                playerList.add(null);
            else
                playerList.add(Playerdb.playerDao().findByID(squad.squad[index].id));
        }
        // The squad keeps its name from the squad list at index num. Rating and chemistry are the
        // view's values from its last recompute.
        MySquadsActivity.SquadObject newsquad=new MySquadsActivity.SquadObject((String) tinyDB.getSquadList().get(num),squad.rating,squad.chemistry,playerList,squad.formation);
        tinyDB.putObject("squad"+num, newsquad);
        // When this is the active squad, the same players, formation, rating and chemistry are
        // also written to the active-squad keys.
        if(tinyDB.getActiveNum()==num)
        {
            tinyDB.putActiveSquad(playerList);
            tinyDB.putFormation(squad.formation);
            tinyDB.putInt("rating",squad.rating);
            tinyDB.putInt("chemistry",squad.chemistry);
        }
        super.onPause();
    }
    /**
     * Returns true for null as well as for the euro card type, so the transfer and sell actions
     * treat an empty slot like a euro item.
     */
    public boolean checkIfEuroPlayer(Player player)
    {
        if(player==null)
            return true;
        return (player.cardType.equals("fut21 gold euro2020"));
    }
}
