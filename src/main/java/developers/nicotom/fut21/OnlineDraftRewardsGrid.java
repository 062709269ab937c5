/*
 * Turns a table of reward rows into grid cells, one cell per row, each row covering a band of five
 * ranks. A row's first entry is a player reward that is applied only when it is non-empty. The
 * second is the coin amount, and the third is a key looked up in PackStoreActivity.Pack.packs.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt21.R;

public class OnlineDraftRewardsGrid extends BaseAdapter {
    String[][] rewards;
    Context mcontext;
    int black, blue;

    public OnlineDraftRewardsGrid(Context mcontext, String[][] rewards){
        this.mcontext = mcontext;
        this.rewards = rewards;
        black = ContextCompat.getColor(mcontext, R.color.black);
        blue = ContextCompat.getColor(mcontext, R.color.lightBlue19);
    }

    @Override
    public int getCount() {
        return rewards.length;
    }

    @Override
    public Object getItem(int i) {
        return  rewards[i];
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String[] reward = rewards[position];
        View rewardsView;
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh layout is inflated on every call, and convertView is not reused.
        rewardsView = inflater.inflate(R.layout.draft_rewards_grid, null);

        GenericRewardsView genericRewardsView = rewardsView.findViewById(R.id.rewards);
        TextView rank = rewardsView.findViewById(R.id.rank);
        RankView rankView = rewardsView.findViewById(R.id.rankView);

        rank.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        rank.setTextColor(black);

        if(!reward[0].equals("")) {
            genericRewardsView.setPlayerReward(reward[0]);
        }
        genericRewardsView.coins = reward[1];
        genericRewardsView.pack = PackStoreActivity.Pack.packs.get(reward[2]);
        // Position p covers ranks 5p+1 to 5p+5; position 2 is labelled "RANK 11-15" and its rank
        // view is set to 11.
        rank.setText("RANK " + ((position * 5) + 1) + "-" + ((position * 5) + 5));
        rankView.hideNumbers();
        rankView.setRank((position * 5) + 1);

        return rewardsView;
    }
}
