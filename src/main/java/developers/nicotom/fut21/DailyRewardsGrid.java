package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import developers.nicotom.nt21.R;

/**
 * Adapter for the daily rewards grid. Each row of items needs at least three strings: points,
 * coins and a pack key, where an empty string means that reward is absent.
 */
public class DailyRewardsGrid extends BaseAdapter {
    private Context mContext;
    TinyDB tinyDB;
    String[][] items;


    // Gets the context so it can be used later
    public DailyRewardsGrid(Context c, String[][] items) {
        mContext = c;
        // Only this constructor sets tinyDB and items, which getView and the click handler both
        // read.
        tinyDB = new TinyDB(mContext);
        this.items = items;
        // The pack map has to be filled before getView looks up Pack.packs for a row's pack key.
        PackStoreActivity.Pack.setHashmap(c);
    }

    // Total number of things contained within the adapter
    public int getCount() {
        return items.length;
    }

    public Object getItem(int position) {
        return items[position];
    }

    public long getItemId(int position) {
        return 0;
    }

    public DailyRewardsGrid(Context c, String[][]items,boolean b) {
        mContext = c;
    }

    public View getView(final int position,
                        View convertView, ViewGroup parent) {

        // The date is captured when the row is bound, so a click saves the bind-time date, not the
        // click-time date.
        Date c = Calendar.getInstance().getTime();
        // The month abbreviation follows the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        final String formattedDate = df.format(c);


       // A recycled row is reused as is, so every field below must be reset on each bind.
       if (convertView == null) {

           LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           convertView = inflater.inflate(R.layout.dailyrewards_grid, parent, false);
       }
       GenericRewardsView rewardsView = convertView.findViewById(R.id.rewards);
        Button button = convertView.findViewById(R.id.get);
        TextView level = convertView.findViewById(R.id.level);
        level.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/font19.otf"));
        button.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/font19.otf"));

        // only the first item (the current reward day) can be claimed
       if (tinyDB.getInt("rewardDayNumber") != tinyDB.getInt("rewardDayNumber")+position) {
           //set the button to claim unavailable
           button.setAlpha(0.3F);
       }else{ // claim button active for the current reward day
           button.setAlpha(1.0F);
           button.setVisibility(View.VISIBLE);
       }

       button.setOnClickListener(view -> {
           // if this is the current reward day, collect the daily rewards

       if(tinyDB.getInt("rewardDayNumber") == tinyDB.getInt("rewardDayNumber")+(position)){
           // The cast needs the adapter's context to be a Fut21HomeActivity; any other context
           // throws ClassCastException.
           Fut21HomeActivity home = (Fut21HomeActivity) mContext;
           if (home != null){
               home.exitRewards();
           }
           if (!items[position][0].equals("")) {
               // Non-empty point and coin strings must be plain integers, or parseInt throws
               // NumberFormatException.
               tinyDB.addPoints(Integer.parseInt(items[position][0]));
           }
           if (!items[position][1].equals("")) {
               tinyDB.addCoins(Integer.parseInt(items[position][1]));
           }
           if (!items[position][2].equals("")) {
               tinyDB.putPack(items[position][2]);
           }
               Toast.makeText(mContext,
                   mContext.getString(R.string.collected)
                   , Toast.LENGTH_SHORT).show();
           // set the last claimed date as today
           tinyDB.putString("date",formattedDate);
           // if it's not the last day of the list, skip to next day in the list
           if(tinyDB.getInt("rewardDayNumber") < XPObject.daily_rewards.length-1) {
               tinyDB.putInt("rewardDayNumber", tinyDB.getInt("rewardDayNumber") + 1);
           }
           // if it is the last day of the list, go back to the start of list and count again from
           else {
               tinyDB.putInt("rewardDayNumber",0);
           }
       }
           else if(tinyDB.getInt("rewardDayNumber") < tinyDB.getInt("rewardDayNumber")+(position)) { // a later reward day that can't be claimed yet
               // The position doubles as the number of days still to play before this row can be
               // claimed.
               Toast.makeText(mContext,
                       mContext.getString(R.string.play_another) + " " + String.valueOf(position) + " " + mContext.getString(R.string.days_toclaim)
                       , Toast.LENGTH_SHORT).show();
           }
           else  { // if you have claimed the daily rewards already
               Toast.makeText(mContext,
                       mContext.getString(R.string.already_collected)
                       , Toast.LENGTH_SHORT).show();
           }
           });

        if (!items[position][0].equals("")) {
            rewardsView.NTpoints = items[position][0];

        }else{
            // Null fields tell the rewards view to leave that reward out. They must be cleared
            // because recycled rows keep old values.
            rewardsView.NTpoints = null;

        }
        if (!items[position][1].equals("")) {
            rewardsView.coins = items[position][1];

        }else{
            rewardsView.coins = null;

        }
        if (!items[position][2].equals("")) {
            rewardsView.pack = PackStoreActivity.Pack.packs.get(items[position][2]);

        }else{
            rewardsView.pack = null;

        }
        // The fields were set directly, so a redraw has to be requested.
        rewardsView.invalidate();
        // Days are shown counting from the stored day, 1-based. With stored day 3, row 2 reads
        // "Day 6".
        level.setText(mContext.getString(R.string.day) + " " + (position + (tinyDB.getInt("rewardDayNumber") + 1)));


        return convertView;
    }
}
