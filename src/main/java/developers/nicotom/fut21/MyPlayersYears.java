/*
 * Adapter that gives a grid one MyPlayersGridView tile per year, with owned and total taken from
 * ownedHash at index 0 and index 1. A touch highlights the tile, and lifting the finger while it
 * is still highlighted opens the league screen for that year.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;

public class MyPlayersYears extends BaseAdapter {

    private Context mContext;
    public List<Integer> years;
    HashMap<Integer,Integer[]> ownedHash;

    public MyPlayersYears(Context c, List<Integer> years, HashMap<Integer, Integer[]> ownedHash) {
        mContext = c;
        this.years = years;
        this.ownedHash = ownedHash;
    }

    @Override
    public int getCount() {
        return years.size();
    }

    @Override
    public Object getItem(int i) {
        return years.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        Integer year = years.get(i);

        // A fresh tile on each call, sized to a square a sixth of the grid's width; its
        // one-argument constructor fills the lookup tables.
        View grid = new MyPlayersGridView(mContext);

        grid.setLayoutParams(new AbsListView.LayoutParams(viewGroup.getWidth() / 6, viewGroup.getWidth() / 6));

        ((MyPlayersGridView) grid).year = year;
        ((MyPlayersGridView) grid).owned = ownedHash.get(year)[0];
        ((MyPlayersGridView) grid).total = ownedHash.get(year)[1];

        // ACTION_DOWN and ACTION_MOVE set down, ACTION_CANCEL clears it, and ACTION_UP opens the
        // next screen only if down is still set.
        grid.setOnTouchListener((v, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ((MyPlayersGridView)v).down = true;
                v.invalidate();
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (((MyPlayersGridView)v).down) {
                    ((MyPlayersGridView)v).down = false;
                    v.invalidate();

                    Intent i2 = new Intent(mContext, MyPlayersMenuOneActivity.class);
                    // MyPlayersMenuOneActivity falls back to year 21 if this extra is missing.
                    i2.putExtra("year",year);
                    mContext.startActivity(i2);
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (!((MyPlayersGridView)v).down) {
                    ((MyPlayersGridView)v).down = true;
                    v.invalidate();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                ((MyPlayersGridView)v).down = false;
                v.invalidate();

            }

            // Returning true keeps the tile receiving the rest of the gesture.
            return true;
        });

        return grid;
    }
}
