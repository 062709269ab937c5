/*
 * Screen for searching players by name: onCreate loads every player from the 21 players database,
 * sorts them and attaches a text watcher that refilters after each edit. Player.setColours runs
 * here before any result row is bound, because MarketResultsView reads those colours. Each edit
 * hands the results to the GridView through a new MarketResultsView adapter.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import developers.nicotom.nt21.R;

public class MarketSearchPlayers extends AppCompatActivity
{
    PlayerDatabase db;

    EditText search;
    GridView grid;

    ArrayList<PlayerEntity> players_searched;
    List<PlayerEntity> allPlayers;
    private Drawable reused;

    TinyDB tinyDB;
    Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketplace_search_players);

        mcontext = this;
        tinyDB = new TinyDB(getApplicationContext());
        db = MyApplication.get21PlayersDb();
        // The whole table is loaded and sorted once, on the calling thread; each later search is a
        // linear scan of this list in comparator order.
        allPlayers = db.playerDao().getAll();
        grid = findViewById(R.id.grid1);
        search = findViewById(R.id.edit_search);
        players_searched = new ArrayList<>();
        Player.setColours(mcontext);
        Collections.sort(allPlayers,PlayerEntity.playerComparator);

        search.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"fonts/font19.otf"));

        search.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s)
            {
                players_searched.clear();
                for(int i=0; i<allPlayers.size(); i++)
                {
                    // A player matches on any substring hit: the card name as typed, the card name
                    // ignoring case, or the short name ignoring case.
                    if(allPlayers.get(i).cardName.contains(search.getText().toString())
                            || allPlayers.get(i).cardName.toLowerCase().contains(search.getText().toString().toLowerCase())
                            || allPlayers.get(i).shortName.toLowerCase().contains(search.getText().toString().toLowerCase()))
                    {
                        players_searched.add(allPlayers.get(i));
                    }
                    // The size is checked after each add, so the scan stops at 20 matches, which
                    // are the first 20 in sorted order.
                    if (players_searched.size()>19) break;
                }

                // players_searched is reused, so the adapter shares the list that the next edit
                // clears and refills.
                MarketResultsView resultsAdapter =new MarketResultsView(MarketSearchPlayers.this, players_searched);
                // Queries shorter than two characters clear the grid even though matches were
                // collected.
                if(search.getText().toString().length()>1)
                    grid.setAdapter(resultsAdapter);
                else grid.setAdapter(null);
            }
        });
    }
}
