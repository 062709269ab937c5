/*
 * Grid adapter with one cell per club id, each cell a MyPlayersGridView that shows owned and total
 * counts taken from a map of club to a two-element array. Touching a cell marks it pressed, and
 * releasing it opens MyPlayersActivity with that club and the adapter's year.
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

public class MyPlayersClubs extends BaseAdapter
{
    private Context mContext;
    public List<Integer> clubs;
    HashMap<Integer,Integer[]> ownedHash;
    int year;

    /**
     * The list order sets grid positions, and the map needs an entry for every club in the list,
     * because getView reads it unchecked.
     */
    public MyPlayersClubs(Context con,int y, List<Integer> c, HashMap<Integer,Integer[]> o)
    {   mContext = con;
        clubs = c;
        ownedHash=o;
        year=y;
    }

    public int getCount()
    {
        return clubs.size();
    }

    public Object getItem(int position)
    {
        return clubs.get(position);
    }

    public long getItemId(int position)
    {
        // Every item reports the same id, 0.
        return 0;
    }


    /**
     * Builds a new cell on every call, ignoring convertView; each cell is square, a sixth of the
     * parent's width on each side.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final Integer club = clubs.get(position);
        View grid = new MyPlayersGridView(mContext);
        AbsListView.LayoutParams x=new AbsListView.LayoutParams(parent.getWidth()/6,parent.getWidth()/6);
        grid.setLayoutParams(x);
        ((MyPlayersGridView) grid).club=club;
        ((MyPlayersGridView) grid).owned=ownedHash.get(club)[0];
        ((MyPlayersGridView) grid).total=ownedHash.get(club)[1];
        // The down flag drives the pressed look, and only a release while down starts the
        // activity; a move marks the cell pressed again, a cancel clears it, and returning true
        // keeps the whole gesture on this cell.
        grid.setOnTouchListener((view, event) -> {
            if(event.getAction()==MotionEvent.ACTION_DOWN){
                ((MyPlayersGridView)view).down=true;
                view.invalidate();
            }
            if(event.getAction()==MotionEvent.ACTION_UP){
                if(((MyPlayersGridView)view).down){
                    ((MyPlayersGridView)view).down=false;
                    view.invalidate();
                    Intent intent=new Intent(mContext,MyPlayersActivity.class);
                    intent.putExtra("club",club);
                    intent.putExtra("year",year);
                    mContext.startActivity(intent);
                }
            }
            if(event.getAction()==MotionEvent.ACTION_MOVE){
                if(!((MyPlayersGridView)view).down){
                    ((MyPlayersGridView)view).down=true;
                    view.invalidate();
                }
            }
            if(event.getAction()==MotionEvent.ACTION_CANCEL){
                ((MyPlayersGridView)view).down=false;
                view.invalidate();
            }
            return true;
        });


        return grid;
    }
}
