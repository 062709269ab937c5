/*
 * Shows one tile per game year, 21 down to 11, each with owned against total players, and a header
 * summing those figures over all years. onResume rebuilds the counts on every return and replaces
 * the adapter, so the grid follows the current owned-player maps.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import developers.nicotom.nt21.R;

public class MyPlayersMenuZeroActivity extends AppCompatActivity {

    MyPlayersHeaderView header;
    Context mcontext;
    TinyDB tinyDB;
    PlayerDatabase db, dbRetro;
    List<Integer> years = new ArrayList<>();
    GridView grid;
    HashMap<Integer,Integer[]> ownedHash = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_players_menu_zero);

        mcontext = this;

        grid = findViewById(R.id.grid1);

        // Eleven years, newest first, which is also the grid order.
        for(int i = 21; i > 10; i--) {
            years.add(i);
        }

        db = MyApplication.get21PlayersDb();
        dbRetro = MyApplication.getRetroPlayersDb();

        tinyDB = new TinyDB(this);

        header = findViewById(R.id.myPlayersHeaderView);

        header.text = "YEARS";
    }

    @Override
    protected void onResume() {
        super.onResume();

        HashMap<Integer, Integer> myClubPlayers21 = tinyDB.getMyClubPlayers();
        HashMap<Integer, Integer> myClubPlayersRetro = tinyDB.getMyClubPlayersRetro();

        ownedHash.clear();

        int temp1, temp2;
        int numOwned = 0, numOfPlayers = 0;

        for (Integer year : years) {
            temp1 = 0;
            temp2 = 0;

            // For year 21 the owned count is the size of the current owned map, and the rest is
            // the full player list minus it, with no per-player check; 500 players and 40 map
            // entries give {40, 500}.
            if (year == 21) {

                List<PlayerEntity> rawPlayers = db.playerDao().getAll();

                temp1 = myClubPlayers21.size();
                temp2 = rawPlayers.size() - temp1;
            } else {

                // All retro years share one owned map, so each player of this year is checked
                // against it one by one.
                List<PlayerEntity> rawPlayers = dbRetro.playerDao().getAllbyYear(year);

                for (PlayerEntity rawPlayerEntity : rawPlayers) {
                    if (myClubPlayersRetro.containsKey(rawPlayerEntity.id)) {
                        temp1++;
                    } else {
                        temp2++;
                    }
                }
            }

            ownedHash.put(year, new Integer[]{temp1, temp1 + temp2});

            numOfPlayers += (temp2 + temp1);
            numOwned += temp1;
        }

        header.numOwned = numOwned;
        header.numOfPlayers = numOfPlayers;
        header.invalidate();

        MyPlayersYears myAdapter = new MyPlayersYears(this, years, ownedHash);
        grid.setAdapter(myAdapter);
    }
}
