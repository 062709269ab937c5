/*
 * Adapter that turns a list of FirebaseBid entries into market result rows. For each row, getView
 * looks up the bid's card in the player database. It then fills a recycled or newly inflated row
 * with the player card, the name and position, the price in coins and in points, and the time
 * left. The buy button opens the expanded view in the hosting MarketSearchResults activity.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import developers.nicotom.nt21.R;

public class BuyPlayersGrid extends BaseAdapter {
    private Context mContext;
    PlayerDatabase db;
    TinyDB tinyDB;
    /**
     * The adapter keeps a reference to the caller's list rather than a copy, so changes to that
     * list appear once the adapter is notified.
     */
    public ArrayList<FirebaseBid> items;

    public BuyPlayersGrid(Context c, ArrayList<FirebaseBid> bids, PlayerDatabase playerdb) {
        mContext = c;
        tinyDB = new TinyDB(mContext);
        items = bids;
        db = playerdb;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final FirebaseBid fb = items.get(position);
        // A database lookup runs for every row that is bound, on the thread that calls getView.
        final PlayerEntity pe = db.playerDao().findByID(fb.card);
        // A recycled row is reused as it is, so every field below is set again for the new bid.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.marketsearchresults_grid, parent, false);
        }

        TextView coinsText = view.findViewById(R.id.coins_number);
        Button buyButton = view.findViewById(R.id.buy);
        TextView name = view.findViewById(R.id.name);
        TextView pointsText = view.findViewById(R.id.points_number);
        final TextView timeText = view.findViewById(R.id.time_remaining);
        PlayerViewSmall card = view.findViewById(R.id.card);
        card.setPlayer(pe);
        LinearLayout coins = view.findViewById(R.id.buy_coins);
        LinearLayout points = view.findViewById(R.id.buy_points);

        String coinsString = NumberFormat.getNumberInstance(Locale.US).format(fb.price);
        // Points are the coin price divided by 50: a price of 15000 shows as "15,000" coins and
        // "300" points.
        String pointsString = NumberFormat.getNumberInstance(Locale.US).format(fb.price/50L);
        coinsText.setText(coinsString);
        pointsText.setText(pointsString);
        pointsText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/font19.otf"));
        coinsText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/font19.otf"));
        name.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/font19.otf"));
        buyButton.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/font19.otf"));
        // Computed once per bind and handed to the expanded view, so the row and the expanded view
        // show the same value.
        final String time_left = FirebaseBid.formatHoursLeft(fb);
        timeText.setText(time_left);
        timeText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/font19.otf"));
        name.setText(pe.cardName + " " + "(" + pe.position.toUpperCase() + ")");
        buyButton.setOnClickListener(view1 -> {
            // The cast needs the adapter to be built with a MarketSearchResults context; the null
            // check does not cover any other activity.
            MarketSearchResults mActivity = (MarketSearchResults) mContext;
            if(mActivity!=null){
                mActivity.expandedView_open(time_left, coinsString, pointsString, fb);
            }
        });
        return view;

    }




}
