/*
 * Shows the end-of-draft comparison between the player's squad and an opponent's, and pays out the
 * rewards. onCreate reads both squads, ratings, chemistry and formations from the launching
 * intent. It picks a random pack from the tier matching the player's rating plus chemistry,
 * records the win or loss on the stored draft object, and grants rank-up, pack, XP and bonus
 * coins. Every grant sits behind a savedInstanceState null check, so a recreated activity redraws
 * without paying again. Finally a Handler reveals the two squads, the two summary views and the
 * overlay one after another.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import developers.nicotom.nt21.R;

public class OnlineDraftSummaryActivty extends AppCompatActivity {
	SummaryOverlayView overlayView;
	Context mcontext;
	ProgressBar countdownBar;
	TextView multiple;
	FrameLayout multipleLayout;
	ImageView coin_or_ntpoints;
	LinearLayout watchRew;
	String rewardedToastString;
	int formation1, formation2, chemistry1, chemistry2, rating1, rating2, badge1, badge2;
	ArrayList<Integer> ids1,ids2;
	String club1,club2;
	boolean win=true;
	int reward=0;
	Random rand=new Random();
	TinyDB tinyDB;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_draft_summary);

		TinyDB tinyDB=new TinyDB(OnlineDraftSummaryActivty.this);
		// This draft counts against the daily allowance only on first creation and only while
		// below the limit. A count already at or above the limit is set to exactly the limit, so a
		// limit of 3 with a stored 5 becomes 3.
		if (savedInstanceState == null && tinyDB.getInt("yourdailyDrafts") < tinyDB.getInt("dailyDrafts")){
			int yourdailydrafts=tinyDB.getInt("yourdailyDrafts");
			yourdailydrafts+=1;
			tinyDB.putInt("yourdailyDrafts",yourdailydrafts);
		}
		else if (tinyDB.getInt( "yourdailyDrafts" ) >= tinyDB.getInt( "dailyDrafts" )) {
			int number = tinyDB.getInt( "dailyDrafts" );
			tinyDB.putInt( "yourdailyDrafts", number );
		}
		mcontext =this;
		TinyDB db=new TinyDB(this);
		OnlineDraftObject draft=db.getOnlineDraftObject();
		overlayView=findViewById(R.id.summaryOverlay);
		PlayerDatabase appdb= MyApplication.get21PlayersDb();
		formation1=getIntent().getIntExtra("formation1",0);
		formation2=getIntent().getIntExtra("formation2",0);
		chemistry1=getIntent().getIntExtra("chemistry1",0);
		chemistry2=getIntent().getIntExtra("chemistry2",0);
		rating1=getIntent().getIntExtra("rating1",0);
		rating2=getIntent().getIntExtra("rating2",0);
		ids1=getIntent().getIntegerArrayListExtra("ids1");
		ids2=getIntent().getIntegerArrayListExtra("ids2");
		club1=db.getClubName();
		club2=getIntent().getStringExtra("club");
		badge1=db.getBadgeInt();
		badge2=getIntent().getIntExtra("badge",0);

		// The tiers are checked in rising order and each later match overwrites the pick, so the
		// highest threshold reached wins. A total of 183 passes 180 and 182 but not 184, giving a
		// random entry from rewards[2].
		String[] reward=rewards[0][rand.nextInt(rewards[0].length)];
		if(rating1+chemistry1>=180){
			reward=rewards[1][rand.nextInt(rewards[1].length)];
		}
		if(rating1+chemistry1>=182){
			reward=rewards[2][rand.nextInt(rewards[2].length)];
		}
		if(rating1+chemistry1>=184){
			reward=rewards[3][rand.nextInt(rewards[3].length)];
		}
		if(rating1+chemistry1>=185){
			reward=rewards[4][rand.nextInt(rewards[4].length)];
		}
		overlayView.rew=reward;

		this.win=getIntent().getBooleanExtra("win",true);
		if(savedInstanceState==null){
			draft.recordResult(win);
			if(draft.checkRankup()){
				// Rank rewards come in rows of five ranks and are read before rankUp, so the
				// current rank decides the row. Rank 7 gives row (7-1)/5 = 1, whose columns are
				// points, coins and a pack name.
				db.addPoints(Integer.valueOf(OnlineDraftObject.rankRewards[(draft.rank-1)/5][0]));
				db.addCoins(Integer.valueOf(OnlineDraftObject.rankRewards[(draft.rank-1)/5][1]));
				db.putPack(OnlineDraftObject.rankRewards[(draft.rank-1)/5][2]);
				draft.rankUp();
				overlayView.rankedUp=true;
			}
			// The draft is saved after rankUp, so the stored object holds both the new rank and
			// the recorded result.
			db.putOnlineDraftObject(draft);
			db.putPack(reward[0]);
			db.addXP(Integer.valueOf(reward[2]));
		}

		SquadView squad1=findViewById(R.id.squad1);
		SquadView squad2=findViewById(R.id.squad2);
		squad1.setTouchable(false);
		squad2.setTouchable(false);
		squad1.setChemLines(false);
		squad2.setChemLines(false);
		squad1.setDraftCardBacks(true);
		squad2.setDraftCardBacks(true);

		// Slots whose id is 0 stay null in both squads. The loop runs over the length of ids1 and
		// reads ids2 at the same index. Failures while loading an opponent player are swallowed,
		// leaving that slot empty.
		for(int x=0;x<ids1.size();x++){
			int id1=ids1.get(x),id2=ids2.get(x);
			if(id1!=0) {
				squad1.squad[x] = new Player( appdb.playerDao().findByID(id1) );
				overlayView.orderedSquad1[x]=squad1.squad[x];
			}
			if(id2!=0) {
				try {
					squad2.squad[x] = new Player( appdb.playerDao().findByID(id2) );
					overlayView.orderedSquad2[x]=squad2.squad[x];
				} catch(Exception e){}
			}
		}
		// The bonus below reads index 0 of this sorted array as the top-rated player.
		Arrays.sort(overlayView.orderedSquad1,Player.playerComparator);
		Arrays.sort(overlayView.orderedSquad2,Player.playerComparator);

		// bonus coins: distinct leagues, clubs and nations plus the top-rated player
		ArrayList<Integer> leagues=new ArrayList<>();
		ArrayList<Integer> nations=new ArrayList<>();
		ArrayList<Integer> clubs=new ArrayList<>();
		for(int x=0;x<18;x++){
			Player p=squad1.squad[x];
			if(p!=null){
				if(!leagues.contains(p.league)){
					leagues.add(p.league);
				}
				if(!nations.contains(p.nation)){
					nations.add(p.nation);
				}
				if(!clubs.contains(p.club)){
					clubs.add(p.club);
				}
			}
		}
		int topRated=0;
		if(overlayView.orderedSquad1[0]!=null) {
			topRated = overlayView.orderedSquad1[0].rating;
		}
		// Each distinct league, club and nation is worth 100 coins, and the top player adds
		// (rating - 50) squared. An 88-rated player gives 38 × 38 = 1444.
		int leagueCoin=leagues.size()*100;
		int clubCoin=clubs.size()*100;
		int nationCoin=nations.size()*100;
		topRated-=50;
		int topRatedCoin=(int)Math.pow(topRated,2);
		if(savedInstanceState==null){
			db.addCoins(leagueCoin+clubCoin+nationCoin+topRatedCoin);
		}
		overlayView.leagueCoin=leagueCoin;
		overlayView.clubCoin=clubCoin;
		overlayView.nationCoin=nationCoin;
		overlayView.topRatedCoin=topRatedCoin;


		Player.setResources(squad1);
		Player.setResources(squad2);
		squad1.noAnimationSetFormation(formation1);
		squad2.noAnimationSetFormation(formation2);

		OnlineDraftSummaryView summary1=findViewById(R.id.summary1);
		summary1.rating=rating1;
		summary1.chem=chemistry1;
		summary1.club=this.club1;
		summary1.badge=badge1;
		OnlineDraftSummaryView summary2=findViewById(R.id.summary2);
		summary2.yourDraft=false;
		summary2.rating=rating2;
		summary2.chem=chemistry2;
		summary2.club=club2;
		summary2.badge=badge2;

		// winner is 0 when the player's rating plus chemistry is higher, 1 on a tie and 2 when the
		// opponent's is higher.
		if(rating1+chemistry1>rating2+chemistry2){
			overlayView.winner=0;
		}
		if(rating1+chemistry1==rating2+chemistry2){
			overlayView.winner=1;
		}
		if(rating1+chemistry1<rating2+chemistry2){
			overlayView.winner=2;
		}

		// Reveals are staggered from creation: squad one at 1 s, squad two at 2 s and both summary
		// animations at 3 s. Those animations run 3 s and end at 6 s, before the overlay appears
		// at 7 s.
		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				squad1.setVisibility(View.VISIBLE);
				squad1.setFormation(formation1);
			}
		}, 1000);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				squad2.setVisibility(View.VISIBLE);
				squad2.setFormation(formation2);
			}
		}, 2000);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				summary1.anim.start();
				summary2.anim.start();
			}
		}, 3000);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				overlayView.setVisibility(View.VISIBLE);
				overlayView.anim.start();
			}
		}, 7000);


	}

	public boolean getRandomBoolean() {
		Random random = new Random();
		return random.nextBoolean();
	}

	/**
	 * The row index is picked in onCreate from rating plus chemistry. In the chosen entry, [0] is
	 * stored as a pack and [2] is parsed as XP.
	 */
	public String[][][]rewards={
			{{"GOLD PACK","1","110"},{"PREMIUM GOLD PACK","1","120"}}, //0 - 179
			{{"PREMIUM GOLD PACK","1","150"},{"JUMBO PREMIUM GOLD PACK","1","160"}}, //180 - 181
			{{"GUARANTEED INFORM PACK","1","220"},{"PREMIUM GOLD PACK","2","250"}}, //182 - 183
			{{"GUARANTEED INFORM PACK","1","300"},{"RARE PLAYERS PACK","1","300"},{"JUMBO PREMIUM GOLD PACK","1","350"}}, //184
			{{"GUARANTEED INFORM PACK","1","400"},{"RARE PLAYERS PACK","1","350"},{"RARE PLAYERS PACK","1","400"}}  //185+
	};
}
