/*
 * Holds one player's online draft progress: rank, prestige, win and loss totals, wins at the
 * current rank, current win streak, and recent form. Results feed recordResult, checkRankup
 * compares currentRankWins with winsNeeded, and rankUp or prestigeUp reset that counter.
 */
package developers.nicotom.fut21;

public class OnlineDraftObject {
int rank;
int prestige;
int wins;
int losses;
int currentRankWins;
int streak;

/**
 * Twenty rows, each with three strings.
 */
public static String[][] rankRewards = {

	{"150", "80000", "GOLD PACK"},
	{"175", "100000", "PREMIUM GOLD PACK"},
	{"200", "120000", "PREMIUM GOLD PACK"},
	{"225", "150000", "PREMIUM GOLD PACK"},

	{"250", "180000", "JUMBO PREMIUM GOLD PACK"},
	{"275", "220000", "JUMBO PREMIUM GOLD PACK"},
	{"300", "240000", "JUMBO PREMIUM GOLD PACK"},

	{"325", "240000", "RARE PLAYERS PACK"},
	{"350", "260000", "RARE PLAYERS PACK"},
	{"375", "280000", "RARE PLAYERS PACK"},
	{"400", "300000", "RARE PLAYERS PACK"},

	{"425", "320000", "JUMBO RARE PLAYERS PACK"},
	{"450", "340000", "JUMBO RARE PLAYERS PACK"},
	{"475", "360000", "JUMBO RARE PLAYERS PACK"},
	{"500", "380000", "JUMBO RARE PLAYERS PACK"},
	{"525", "400000", "JUMBO RARE PLAYERS PACK"},
	{"550", "420000", "JUMBO RARE PLAYERS PACK"},

	{"575", "440000", "GUARANTEED INFORM PACK"},
	{"600", "460000", "GUARANTEED INFORM PACK"},
	{"625", "500000", "GUARANTEED INFORM PACK"}

};

String form;

/**
 * A new player starts at rank 1, prestige 1, with no results and empty form.
 */
public OnlineDraftObject(){

	this.rank = 1;
	this.prestige = 1;
	this.wins = 0;
	this.losses = 0;
	this.currentRankWins = 0;
	this.streak = 0;
	form = "";

}

public boolean checkRankup(){

	return currentRankWins >= this.winsNeeded();

}

public String record(){

	return String.valueOf(wins) + "-" + String.valueOf(losses);

}

/**
 * Grows by 2 every five ranks, using integer division: ranks 1–5 need 4 wins, 6–10 need 6, 11
 * needs 8, and rank 100 needs 4 + 2×19 = 42.
 */
public int winsNeeded(){

	return 4 + 2 * ((rank-1) / 5);

}

/**
 * A win adds to both win counters and the streak; a loss resets the streak to 0 but keeps
 * currentRankWins.
 */
public void recordResult(boolean result) {

		if (result) { wins++; currentRankWins++; form+="W"; streak++; }
		else { losses++; form+="L"; streak = 0; }

		// Keeps form to the last 10 results: an 11th letter drops the oldest.
		if (form.length() > 10) { form = form.substring(1); }

}

public String getForm(){
	return form;
}

public int getStreak(){
	return streak;
}

public void prestigeUp(){ prestige++; rank = 1; currentRankWins = 0;
}
public void rankUp(){

	rank++;
	// Rank stops at 100, but currentRankWins still resets.
	if(rank > 100){ rank = 100;}

	currentRankWins = 0;

}

}
