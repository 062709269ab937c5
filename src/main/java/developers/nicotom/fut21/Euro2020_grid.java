/*
 * Adapter that fills a grid with one cell per nation id in items; each cell shows the nation's
 * flag and a progress bar of how many of its Euro cards the club owns. getView inflates or
 * recycles a cell, fills the bar from a database query and sets the flag, and a tap on the flag
 * opens Euro2020CountryActivity. The extra passed is the cell's position, not the nation id, and
 * the activity reads it as an index into EuroPageView.euroCountries. The page therefore matches
 * the tapped flag only when items lists nations in that same order.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

import java.util.HashMap;
import java.util.List;

public class Euro2020_grid extends BaseAdapter {

    TinyDB tinyDB;
    private Context mContext;
    public int[] items;
    private static PlayerDatabase database;
    private static String Package;
    private static Resources resources;
    private static HashMap<Integer,Integer> owned;

    /**
     * The owned map and database land in static fields, so every instance of this adapter shares
     * whichever was loaded last.
     */
    public Euro2020_grid(Context c, int[] arr) {
        mContext = c;
        tinyDB = new TinyDB(mContext);
        items = arr;
        owned=tinyDB.getMyClubPlayers();
        database=MyApplication.get21PlayersDb();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        Integer item = items[position];

        resources = mContext.getResources();

        Package=mContext.getPackageName();

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The holder caches the flag and the bar so recycled cells skip findViewById.
            holder = new Euro2020_grid.ViewHolder();

            view = inflater.inflate(R.layout.custom_euroflag, null);

            holder.flag = view.findViewById(R.id.flag);
            holder.bar = view.findViewById(R.id.progressBar);
            view.setTag(holder);
        } else {
            holder = (Euro2020_grid.ViewHolder) view.getTag();
        }
        // A recycled cell is filled again for this position's nation.
        setProgressBar(holder.bar,item);

        // Looks up the drawable named flag_ plus the nation id, for example flag_48.
        Drawable flagIcon = ContextCompat.getDrawable(mContext, resources.getIdentifier("flag_"+item,
                "drawable", Package));
        holder.flag.setImageDrawable(flagIcon);

        // A new listener is set on every bind so a recycled cell opens the page for its current
        // position.
        holder.flag.setOnClickListener(v -> {
            Intent goToEuroCountryPage=new Intent(mContext,Euro2020CountryActivity.class);
            goToEuroCountryPage.putExtra("nation",position);
            mContext.startActivity(goToEuroCountryPage);
        });
        return view;
    }

    void setProgressBar(ProgressBar bar,int nation) {
        // One database query runs on the calling thread each time a cell is filled.
        List<PlayerEntity> players = database.playerDao().findEuroCardsByNation(nation);
        int total = players.size();
        int all = 0;
        for (PlayerEntity ple : players) {
            if (owned.containsKey(ple.id)) {
                all++;
            }
        }
       // Integer percentage rounded down: 7 owned of 26 cards gives 700/26 = 26.
       bar.setProgress(all * 100 / total);
    }

    static class ViewHolder {
        ImageView flag;
        ProgressBar bar;
        Resources resources;
        String Package;

    }
}
