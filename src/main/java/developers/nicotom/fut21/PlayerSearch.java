/*
 * Connects a search panel's parameter, list, scroll and results views to one controller and fills
 * the results with the user's club players filtered by league, club, nation, position and year.
 * The constructor binds the child views and picks the retro or current player database. Calling
 * setVisibility(true) queries that database in batches of owned ids, adds players with stored
 * position changes after filtering them by hand, and preloads result pages. Calling
 * setVisibility(false) clears the transient results state and closes the parameter menus.
 */
package developers.nicotom.fut21;

import android.view.View;
import android.widget.LinearLayout;

import developers.nicotom.fut21.MarketSearchActivity.ParametersScrollView;
import developers.nicotom.nt21.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerSearch {

    LinearLayout searchView;
    ParametersView paramsView;
    ParametersListView paramsListView;
    ParametersScrollView paramsScrollView;
    ResultsView resultsView;
    SquadView squadView;

    PlayerDatabase Playerdb;
    boolean retro;

    TinyDB tinyDB;

    /**
     * The layout must contain views with these ids; each child that gets ps can call back into
     * this controller, and retro is copied to the views that read it.
     */
    public PlayerSearch(LinearLayout _searchView, SquadView _squadView, boolean _retro) {
        searchView = _searchView;
        squadView = _squadView;

        paramsView = searchView.findViewById(R.id.paramsView);
        paramsView.ps = this;
        paramsView.retro = _retro;
        paramsListView = searchView.findViewById(R.id.paramsListView);
        paramsListView.ps = this;
        paramsScrollView = searchView.findViewById(R.id.paramsScrollView);
        resultsView = searchView.findViewById(R.id.resultsView);
        resultsView.ps = this;
        resultsView.retro = _retro;

        if(_retro) Playerdb = MyApplication.getRetroPlayersDb();
        else Playerdb = MyApplication.get21PlayersDb();

        retro = _retro;

        tinyDB = new TinyDB(MyApplication.getContext());
    }

    public void setVisibility(boolean visible){
        if(visible){
            Player.setResources(resultsView);
            searchView.setVisibility(View.VISIBLE);
            // A slot index below 11 makes that slot's position in the current formation the
            // position filter; otherwise the empty string turns position filtering off.
            if(squadView.on1 < 11){
                paramsView.positionOn = ListsAndArrays.chem1List[squadView.formation][squadView.on1];
            } else {
                paramsView.positionOn = "";
            }
            resultsView.resultsPlayers = new ArrayList<>();
            resultsView.results = new ArrayList<>();
            // In retro mode the retro club map replaces the current one. Ids with a stored
            // position change are dropped from the batched query so they can be matched below on
            // their changed position instead of their database position.
            HashMap myClubPlayers = new TinyDB(MyApplication.getContext()).getMyClubPlayers();
            if(retro){
                myClubPlayers = new TinyDB(MyApplication.getContext()).getMyClubPlayersRetro();
            }
            List<Integer> myClubPlayerIds = new ArrayList<>(myClubPlayers.keySet());
            List<Integer> positionChangeIds = tinyDB.getPositionChangeIds();
            for(int changeId : positionChangeIds){
                if(!myClubPlayers.containsKey(changeId)) continue;
                myClubPlayerIds.remove((Integer) changeId);
            }

            // Ids are queried in slices of at most 900, so 2000 ids give three calls covering
            // 0–899, 900–1799 and 1800–1999, and results accumulate across them.
            int start = 0;
            while(start < myClubPlayerIds.size()){
                Integer[] subList = myClubPlayerIds.subList(start, Math.min(start + 900, myClubPlayerIds.size())).toArray(new Integer[0]);
                List<PlayerEntity> results = Playerdb.playerDao().fullSearch(paramsView.leagueOn, paramsView.clubOn, paramsView.nationOn, paramsView.positionOn, paramsView.yearOn, subList);
                resultsView.results.addAll(results);
                start += 900;
            }

            HashMap<Integer, String> positionChanges = tinyDB.getPositionChanges();
            for(int id : positionChangeIds){
                if(!myClubPlayers.containsKey(id)) continue;
                PlayerEntity player = Playerdb.playerDao().findByID(id);
                if(player == null) continue;
                // With a position filter set, the player's stored changed position must equal it;
                // a value of -1 in league, nation, club or year means that filter is off.
                if(!paramsView.positionOn.equals("")){
                    String ChangePos = positionChanges.get(id);
                    if(!ChangePos.equals(paramsView.positionOn)) continue;
                }
                if(player.league != paramsView.leagueOn && paramsView.leagueOn != -1) continue;
                if(player.nation != paramsView.nationOn && paramsView.nationOn != -1) continue;
                if(player.club != paramsView.clubOn && paramsView.clubOn != -1) continue;
                if(player.year != paramsView.yearOn && paramsView.yearOn != -1) continue;
                resultsView.results.add(player);
            }

            resultsView.checkResults();

            // The page at 0 and the two pages on each side of it are loaded before the view
            // redraws.
            resultsView.loadPage(-2);
            resultsView.loadPage(-1);
            resultsView.loadPage(0);
            resultsView.loadPage(1);
            resultsView.loadPage(2);
            resultsView.invalidate();
        }else{
            // Hiding resets scroll and selection, cancels pending face loads and closes every
            // parameter dropdown, so the next showing starts fresh.
            Player.removeReference(resultsView);
            //clear old results
            resultsView.downX = 0;
            resultsView.scrollAmount = 0;
            resultsView.page = 0;
            resultsView.playerOn = -1;
            for (Player player:resultsView.resultsPlayers){
                if(player != null) player.cancelFaceLoad();
            }
            resultsView.resultsPlayers = new ArrayList<>();

            paramsView.positionOpen = false;
            paramsView.leagueOpen = false;
            paramsView.clubOpen = false;
            paramsView.nationOpen = false;
            paramsScrollView.setVisibility(View.INVISIBLE);


            searchView.setVisibility(View.INVISIBLE);
        }
    }
}
