/*
 * Lets the player edit the active squad of 23 slots, indices 0 to 22, with a detail panel for the
 * selected slot squad.on1. onCreate builds Player objects from TinyDB's active squad, applies
 * stored position changes and sets the formation. Panel buttons step between filled slots, remove,
 * replace, transfer-list or quick-sell the selected player, and recompute chemistry and rating
 * when the squad changes. onPause writes the slots back as database entities along with formation,
 * rating and chemistry, and rewrites the active numbered saved squad under its existing name.
 */
package developers.nicotom.fut21;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import developers.nicotom.nt21.R;

public class SeasonsSquadActivity extends AppCompatActivity {

    SeasonsSquadView squad;
    TinyDB tinyDB;
    PlayerDatabase Playerdb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seasons_squad);
        tinyDB = new TinyDB(this);
        Playerdb = MyApplication.get21PlayersDb();
        squad = findViewById(R.id.squad);
        squad.setBench(true);
        squad.formationSpinnerAdded = true;
        PlayerSelectView player = findViewById(R.id.playerSelectView);
        PlayerSearch search = new PlayerSearch(findViewById(R.id.search), squad, false);
        // Flips front on both views together so the squad and the panel keep the same state.
        player.setToggleListener(v -> {
            squad.front = !squad.front;
            player.front = squad.front;
            player.invalidate(); squad.invalidate();
        });

        player.setListener(0, getApplicationContext().getString(R.string.close), "close", v -> {player.setVisibility(View.INVISIBLE); player.invalidate(); squad.getChemistryandRating(); squad.invalidate();});
        player.setListener(1, getApplicationContext().getString(R.string.nextplayer), "arrowright", v-> {
            // Steps forward through slots 0 to 22 with wrap-around and skips empty ones; the loop
            // stops only at a filled slot, so at least one slot must be filled.
            squad.on1++;
            if (squad.on1>=23) squad.on1 = 0;
            while (squad.squad[squad.on1] == null) {
                squad.on1++;
                if (squad.on1>=23) squad.on1 = 0;
            }
            player.setPlayer(squad.squad[squad.on1]);
            player.invalidate();
        });
        player.setListener(2, "Change Position", "position_icon", v-> {
            player.showPositionChangeItems();
        });
        player.setListener(3, getApplicationContext().getString(R.string.removeplayer), "exit", v -> {squad.squad[squad.on1] = null; squad.getChemistryandRating(); squad.invalidate(); player.setVisibility(View.INVISIBLE); player.setPlayer(null); player.invalidate();});
        player.setListener(4, getApplicationContext().getString(R.string.replaceplayer), "replace", v -> {squad.squad[squad.on1] = null; squad.getChemistryandRating(); squad.invalidate(); player.setVisibility(View.INVISIBLE); player.setPlayer(null); player.invalidate(); search.setVisibility(true);});

        player.setListener(5, getApplicationContext().getString(R.string.transfer_list), "transfer", v -> {
            // checkIfEuroPlayer also rejects an empty slot, which keeps the .id lookups below from
            // reading null.
            if (checkIfEuroPlayer(squad.squad[squad.on1])) {
                Toast.makeText(this, "CANNOT TRANSFER EURO ITEMS", Toast.LENGTH_SHORT).show();
                return;
            }
            // Listing is allowed only while the selling, sold and transfer lists total under 30:
            // at 29 one more goes in, and at 30 the toast appears.
            if (tinyDB.getSellingList().size() + tinyDB.getSoldList().size() + tinyDB.getTransferList().size() < 30) {
                tinyDB.addToTransferList(squad.squad[squad.on1].id, 0);
                // The slot is cleared only when the club no longer holds this id after listing;
                // otherwise the player stays and the panel's setNumber is called.
                if (!tinyDB.getMyClubPlayers().containsKey(squad.squad[squad.on1].id)) {
                    squad.squad[squad.on1] = null;
                    squad.getChemistryandRating();
                    squad.invalidate(); player.setVisibility(View.INVISIBLE); player.setPlayer(null); player.invalidate();
                }
                else player.setNumber();
            }
            else Toast.makeText(this, getApplicationContext().getString(R.string.transfer_list_full), Toast.LENGTH_SHORT).show();

        });

        player.setListener(6, getApplicationContext().getString(R.string.lastplayer), "arrowleft", v-> {
            squad.on1--;
            if (squad.on1<0) squad.on1 = 22;
            while (squad.squad[squad.on1] == null) {
                squad.on1--;
                if (squad.on1<0) squad.on1 = 22;
            }
            player.setPlayer(squad.squad[squad.on1]);
            player.invalidate();
        });
        player.setListener(7, "Sell", "coin", v -> {
            if (checkIfEuroPlayer(squad.squad[squad.on1])) {
                Toast.makeText(this, "CANNOT SELL EURO ITEMS", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only players held in the club can be sold. The quick-sell price is credited after
            // removal, and the slot is emptied only if the id is then gone from the club.
            if (tinyDB.getMyClubPlayers().containsKey(squad.squad[squad.on1].id)) {
                tinyDB.removePlayer(squad.squad[squad.on1].id);
                tinyDB.addCoins(ListsAndArrays.quickSellPrice(squad.squad[squad.on1]));
                if (!tinyDB.getMyClubPlayers().containsKey(squad.squad[squad.on1].id)) {
                    squad.squad[squad.on1] = null;
                    squad.getChemistryandRating();
                    squad.invalidate(); player.setVisibility(View.INVISIBLE); player.setPlayer(null); player.invalidate();
                }
                else player.setNumber();
            }
        });
        squad.setSearchViews(search, player);
        squad.setChemBar(true);
        HashMap<Integer, String> pChange = tinyDB.getPositionChanges();
        ArrayList<PlayerEntity> activeSquad = tinyDB.getActiveSquad();
        // Slot i of the stored list maps to squad.squad[i], so the list needs at least 23 entries;
        // null entries leave the slot empty, and a stored position change overrides the player's
        // position.
        for (int i=0; i<23; i++) {
            if (activeSquad.get(i) != null) {
                Player P = new Player(activeSquad.get(i));
                if (pChange.containsKey(P.id)) P.position = pChange.get(P.id);
                squad.squad[i] = P;
            }
        }
        squad.setFormation(tinyDB.getFormation());
        ListsAndArrays.setHashes();
    }

    @Override
    protected void onPause() {
        // Entities are re-read by id from the player database, so a changed position on the Player
        // is not stored here; onCreate reapplies positions from getPositionChanges.
        ArrayList<Object> activeSquad = new ArrayList<>();
        for (int i=0; i<23; i++) {
            if (squad.squad[i] == null) activeSquad.add(null);
            else {
                activeSquad.add(Playerdb.playerDao().findByID(squad.squad[i].id));
            }
        }
        tinyDB.putActiveSquad(activeSquad);
        tinyDB.putFormation(squad.formation);
        tinyDB.putInt("rating", squad.rating);
        tinyDB.putInt("chemistry", squad.chemistry);
        // The saved squad is read only to keep its name when it is rewritten with the current
        // rating, chemistry, slots and formation.
        MySquadsActivity.SquadObject SO = (MySquadsActivity.SquadObject) tinyDB.getSquad(tinyDB.getActiveNum());
        tinyDB.putObject("squad" + tinyDB.getActiveNum(), new MySquadsActivity.SquadObject(SO.name, squad.rating, squad.chemistry, activeSquad, squad.formation));
        super.onPause();
    }

    /**
     * Inserts a comma before each group of three digits from the right by recursing on all but the
     * last three characters. For example, "1234567" becomes coinString("1234") + ",567", which is
     * "1,234,567"; strings under four characters return unchanged.
     */
    String coinString(String s) {
        if (s.length() < 4) return s;
        String temp = s.substring(s.length()-3);
        return coinString(s.substring(0, s.length()-3)) + "," + temp;
    }

    public boolean checkIfEuroPlayer(Player p) {
        if (p == null) return true;
        if (p.cardType.equals("fut21 gold euro2020")) return true;
        return false;
    }
}
