/*
 * Shows the clubs of one league and year as a grid sorted by club name, with the header naming the
 * league and totalling owned players across its clubs. onCreate reads league and year from the
 * intent, picks the current or retro database by year, and loads and sorts the club ids once.
 * onResume recounts ownership club by club on each return, storing owned and total per club for
 * the adapter.
 */
package developers.nicotom.fut21;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import developers.nicotom.nt21.R;

public class MyPlayersMenuTwoActivity extends AppCompatActivity {

    MyPlayersHeaderView header;
    TinyDB tinyDB;
    PlayerDatabase db;
    List<Integer> clubs;
    GridView grid;
    HashMap<Integer, Integer[]> ownedHash = new HashMap<>();
    int year;
    int league;

    /**
     * Sorts by club name from clubHash; that table is already filled because setContentView
     * inflates the header, whose layout constructor calls setHashes before the sort runs.
     */
    public static Comparator<Integer> clubComparator = (o1, o2) -> ListsAndArrays.clubHash.get(o1).compareTo(ListsAndArrays.clubHash.get(o2));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_players_menu_two);

        league = getIntent().getIntExtra("league",0);

        year = getIntent().getIntExtra("year", 21);

        grid = findViewById(R.id.grid1);

        if  (year == 21) {
            db = MyApplication.get21PlayersDb();
        } else {
            db = MyApplication.getRetroPlayersDb();
        }

        tinyDB = new TinyDB(this);

        clubs = db.playerDao().getAllClubsbyLeague(league, year);

        Collections.sort(clubs, clubComparator);

        header = findViewById(R.id.myPlayersHeaderView);

        header.league = league;
        // With league set, the header title shows the league name followed by this year.
        header.year = year;

    }

    @Override
    protected void onResume() {
        super.onResume();

        ownedHash.clear();

        HashMap<Integer, Integer> myClubPlayers = tinyDB.getMyClubPlayers();

        if (year != 21) {
            myClubPlayers = tinyDB.getMyClubPlayersRetro();
        }

        int temp1, temp2;
        List<PlayerEntity> players;
        int numOwned = 0, numOfPlayers = 0;

        for (Integer clubId : clubs) {

            temp1 = 0;
            temp2 = 0;

            players = db.playerDao().findByClub(clubId, year);

            for(PlayerEntity player : players) {

                if (myClubPlayers.containsKey(player.id)) {
                    temp1++;
                } else {
                    temp2++;
                }
            }

            // A club with 30 players, 4 of them owned, stores {4, 30}.
            ownedHash.put(clubId, new Integer[]{temp1,temp1+temp2});

            numOfPlayers += (temp2+temp1);
            numOwned += temp1;
        }

        MyPlayersClubs myAdapter = new MyPlayersClubs(this,year,clubs,ownedHash);
        grid.setAdapter(myAdapter);

        header.numOwned = numOwned;
        header.numOfPlayers = numOfPlayers;
        header.invalidate();
    }
}
