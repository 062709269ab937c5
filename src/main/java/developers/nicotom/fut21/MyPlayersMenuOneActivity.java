/*
 * Shows the leagues of one game year as a grid sorted by league name, with a header totalling
 * owned against all players in those leagues. The year from the intent picks both the database and
 * the owned map: 21 selects the current set and any other value the retro set. onCreate loads and
 * sorts the leagues once, while onResume recounts ownership on every return and then refreshes the
 * header and replaces the adapter.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import developers.nicotom.nt21.R;

public class MyPlayersMenuOneActivity  extends AppCompatActivity {

    Context mcontext;
    MyPlayersHeaderView header;
    TinyDB tinyDB;
    PlayerDatabase db;
    List<Integer> leagues;
    GridView grid;
    HashMap<Integer, Integer[]> ownedHash = new HashMap<>();
    int year;

    /**
     * Orders league ids by the name at index 1 of their leagueHash entry, printing any id missing
     * from the table first.
     */
    public static Comparator<Integer> leagueComparator = new Comparator<Integer>() {
        @Override
        public int compare(Integer o1, Integer o2) {
            if (!ListsAndArrays.leagueHash.containsKey(o1)) {
                System.out.println("FIND ME ERROR " + o1);
            }

            if (!ListsAndArrays.leagueHash.containsKey(o2)) {
                System.out.println("FIND ME ERROR " + o2);
            }
            return ListsAndArrays.leagueHash.get(o1)[1].compareTo(ListsAndArrays.leagueHash.get(o2)[1]);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_players_menu_one);
        mcontext = this;

        year = getIntent().getIntExtra("year", 21);

        grid = findViewById(R.id.grid1);

        if  (year == 21) {
            db = MyApplication.get21PlayersDb();
        } else {
            db = MyApplication.getRetroPlayersDb();
        }

        tinyDB = new TinyDB(this);

        leagues = db.playerDao().getAllLeagues(year);

        // The comparator reads leagueHash, so the tables are filled before sorting.
        ListsAndArrays.setHashes();

        Collections.sort(leagues, leagueComparator);

        header = findViewById(R.id.myPlayersHeaderView);
        header.text = mcontext.getString(R.string.leagues) + " " + year;
    }

    @Override
    protected void onResume() {
        super.onResume();

        HashMap<Integer, Integer> myPlayers = tinyDB.getMyClubPlayers();

        if (year != 21) {
            myPlayers = tinyDB.getMyClubPlayersRetro();
        }

        // Cleared so that each resume starts from fresh counts.
        ownedHash.clear();

        int temp1, temp2;

        int numOwned = 0, numOfPlayers = 0;

        // Each league is counted player by player: 25 players with 5 in the owned map store {5,
        // 25}, and both numbers add to the header totals.
        for (Integer leagueId : leagues) {
            temp1 = 0;
            temp2 = 0;

            List<PlayerEntity> rawPlayers = db.playerDao().getAllPlayersByLeague(leagueId, year);

            for(PlayerEntity rawPlayerEntity: rawPlayers) {
                if (myPlayers.containsKey(rawPlayerEntity.id)) {
                    temp1++;
                } else {
                    temp2++;
                }
            }

            ownedHash.put(leagueId, new Integer[]{temp1, temp1+temp2});

            numOfPlayers += (temp2+temp1);
            numOwned += temp1;
        }

        header.numOwned = numOwned;
        header.numOfPlayers = numOfPlayers;
        header.invalidate();

        MyPlayersLeagues myAdapter = new MyPlayersLeagues(this, year, leagues, ownedHash);
        grid.setAdapter(myAdapter);
    }
}
