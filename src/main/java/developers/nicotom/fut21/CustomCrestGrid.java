/*
 * Backs a grid with a list of club ids. getView inflates or reuses a custom_crest cell and shows
 * the club's badge through MyApplication.setBadgeImg. It also gives the crest a tap handler that
 * stores that club id in TinyDB and calls back into the host activity.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import developers.nicotom.nt21.R;

/**
 * Adapter for the badge change grid: one crest per club. A tap makes that club's badge the user's
 * badge and refreshes the preview of the BadgeChangeActivity it was built with.
 */
public class CustomCrestGrid extends BaseAdapter {
    private Context mContext;
    List<Integer> clubs;
    TinyDB tinyDB;

    public CustomCrestGrid(Context c, List<Integer> clubs) {
        mContext = c;
        this.clubs = clubs;
        tinyDB = new TinyDB(mContext);
    }

    public int getCount() {
        return clubs.size();
    }

    public Object getItem(int position) {
        return clubs.get(position);
    }

    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when no recycled view is offered.
            convertView = inflater.inflate(R.layout.custom_crest, parent, false);
        }
        ImageView crest = convertView.findViewById(R.id.crest);
        int club = clubs.get(position);
        MyApplication.setBadgeImg(club, crest);
        // Set anew on every bind, so a recycled cell acts for its current club. The cast in the
        // handler requires the adapter's context to be a BadgeChangeActivity.
        crest.setOnClickListener(v -> {
            tinyDB.putBadgeInt(club);
            ((BadgeChangeActivity) mContext).update_badge();
        });
        return convertView;
    }
}
