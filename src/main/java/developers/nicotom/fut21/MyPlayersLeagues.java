/*
 * Adapter that gives a grid one MyPlayersGridView tile per league id, with owned and total taken
 * from ownedHash at index 0 and index 1. Touching a tile highlights it, and lifting the finger on
 * a highlighted tile opens the club screen for that league and year.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;

public class MyPlayersLeagues extends BaseAdapter {

    private Context mContext;
    List<Integer> leagues;
    HashMap<Integer, Integer[]> ownedHash;
    int year;
    LayoutInflater inflater;

    public MyPlayersLeagues(Context c, int year, List<Integer> leagues, HashMap<Integer, Integer[]> ownedHash) {
        mContext = c;
        this.leagues = leagues;
        this.ownedHash = ownedHash;
        this.year = year;

        ListsAndArrays.setHashes();

        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getCount() {
        return leagues.size();
    }

    @Override
    public Object getItem(int i) {
        return leagues.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so only positions tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        Integer league = leagues.get(i);

        // A new tile is built on every call, without reusing convertView, and sized to a square a
        // sixth of the grid's width.
        View grid = new MyPlayersGridView(mContext);
        grid.setLayoutParams(new AbsListView.LayoutParams(viewGroup.getWidth() / 6, viewGroup.getWidth() / 6));

        ((MyPlayersGridView) grid).league = league;
        ((MyPlayersGridView) grid).owned = ownedHash.get(league)[0];
        ((MyPlayersGridView) grid).total = ownedHash.get(league)[1];

        // down drives the highlight: ACTION_DOWN and ACTION_MOVE set it, ACTION_CANCEL clears it,
        // and ACTION_UP opens the next screen only while it is still set.
        grid.setOnTouchListener((v, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ((MyPlayersGridView)v).down = true;
                v.invalidate();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (((MyPlayersGridView)v).down) {
                    ((MyPlayersGridView)v).down = false;
                    v.invalidate();



                    Intent intent = new Intent(mContext, MyPlayersMenuTwoActivity.class);
                    // MyPlayersMenuTwoActivity reads these keys and falls back to league 0 and
                    // year 21 when they are absent.
                    intent.putExtra("league", league);
                    intent.putExtra("year", year);
                    mContext.startActivity(intent);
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

            // Returning true keeps this tile receiving the rest of the gesture after ACTION_DOWN.
            return true;
        });

        return grid;
    }
}
