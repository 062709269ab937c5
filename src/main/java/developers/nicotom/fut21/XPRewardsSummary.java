/*
 * onCreate loads the layout, prepares the pack table and attaches the adapter; the grid then asks
 * XPRewardsGrid for one view per reward row. Each row reads its level, coins, pack and optional
 * player straight from the static XPObject.rewards table, so the screen changes with that table
 * alone.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import developers.nicotom.nt21.R;

/**
 * Lists the reward of every XP level under the rewards header, whose back arrow closes the screen.
 */
public class XPRewardsSummary extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xp_summary);
        // Fills the pack map before the rows look their packs up.
        PackStoreActivity.Pack.setHashmap(this);
        GridView grid = findViewById(R.id.grid_summary);
        grid.setAdapter(new XPRewardsGrid(this));
    }

    /**
     * One custom_xprewards_grid row per XPObject.rewards row. Row i is the reward for reaching
     * level i + 2, as XPLevelUpActivity gives row XPlevel-1 on leaving XPlevel.
     */
    static class XPRewardsGrid extends BaseAdapter {
        /**
         * Used for the inflater, the assets and the strings.
         */
        Context mcontext;

        XPRewardsGrid(Context mcontext) {
            this.mcontext = mcontext;
        }

        @Override
        public int getCount() {
            return XPObject.rewards.length;
        }

        @Override
        public Object getItem(int i) {
            return XPObject.rewards[i];
        }

        @Override
        public long getItemId(int i) {
            // Every row has id 0; the rows are not told apart by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String[] reward = XPObject.rewards[position];
            // A new row each time, so no reward field of a recycled row is left behind.
            LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.custom_xprewards_grid, parent, false);
            GenericRewardsView rewardsView = row.findViewById(R.id.rewards);
            TextView level = row.findViewById(R.id.level);
            // The font is loaded from the assets anew for every row.
            level.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
            level.setText(mcontext.getString(R.string.xprewards_level) + " " + (position + 2));
            // Rows with an empty id show no player; only coins and pack are set for them.
            if (!reward[0].equals("")) {
                rewardsView.setPlayerReward(reward[0]);
            }
            rewardsView.coins = reward[1];
            // The table's pack name is the key into the pack map filled in onCreate.
            rewardsView.pack = PackStoreActivity.Pack.packs.get(reward[2]);
            return row;
        }
    }
}
