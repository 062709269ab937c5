/*
 * Tracks one ten-game division season. Each result updates wins, ties, losses, points and a W/D/L
 * form string here, and also raises the lifetime record kept in TinyDB. checkSeason decides from
 * points and games left whether the outcome is settled, and endSeason stores a fresh season for
 * the next division under "currentSeason" and raises the season count. Division 1 is the top, so
 * promotion lowers the number, relegation raises it, and the per-division tables are indexed by
 * it.
 */
package developers.nicotom.fut21;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class SeasonObject implements Serializable{
    public int seasonLength;
    public int gamesLeft;
    public int wins=0;
    public int ties=0;
    public int losses=0;
    public StringBuilder form;
    public Context mcontext;
    public int gamesPlayed;
    public int division;
    /**
     * Per division, the promotion target then the relegation target in points. Row 0 is unused
     * because division is kept in 1 to 10, and division 10 has a relegation target of 0, so it can
     * never relegate.
     */
    int[][] divisionThresholds={
            {0,0},
            {23,13},
            {21,11},
            {20,11},
            {19,9},
            {18,9},
            {18,9},
            {17,7},
            {15,7},
            {13,5},
            {12,0}
            };
    public int divisionPoints;
    /**
     * Indexed by division with an empty row 0; each row holds a pack name and a coin amount as
     * text. relegationRewards is also empty for division 10, which cannot relegate.
     */
    static String[][] promotionRewards={
            {},
    {"JUMBO RARE PLAYERS PACK", "200000"},
    {"RARE PLAYERS PACK", "180000"},
    {"RARE PLAYERS PACK", "160000"},
    {"GUARANTEED INFORM PACK", "150000"},
    {"GUARANTEED INFORM PACK", "140000"},
    {"JUMBO PREMIUM GOLD PACK", "130000"},
    {"JUMBO PREMIUM GOLD PACK", "120000"},
    {"PREMIUM GOLD PACK", "110000"},
    {"PREMIUM GOLD PACK", "90000"},
    {"GOLD PACK", "70000"}
    };
    static String[][] relegationRewards={

    {},
        {"RARE PLAYERS PACK", "100000"},
        {"RARE PLAYERS PACK", "90000"},
        {"GUARANTEED INFORM PACK", "80000"},
        {"GUARANTEED INFORM PACK", "70000"},
        {"JUMBO PREMIUM GOLD PACK", "60000"},
        {"JUMBO PREMIUM GOLD PACK", "50000"},
        {"PREMIUM GOLD PACK", "40000"},
        {"PREMIUM GOLD PACK", "30000"},
        {"GOLD PACK", "20000"},
        {}
};
    static String[][] stagnationRewards={
            {},
            {"RARE PLAYERS PACK", "185000"},
            {"RARE PLAYERS PACK", "170000"},
            {"GUARANTEED INFORM PACK", "155000"},
            {"GUARANTEED INFORM PACK", "140000"},
            {"JUMBO PREMIUM GOLD PACK", "125000"},
            {"JUMBO PREMIUM GOLD PACK", "110000"},
            {"PREMIUM GOLD PACK", "95000"},
            {"PREMIUM GOLD PACK", "80000"},
            {"GOLD PACK", "65000"},
            {"GOLD PACK", "50000"}
    };
    static String[][] opponents={{"FC Barcelona","Real Madrid","Chelsea","Manchester City","Bayern München","Manchester United","Atlético de Madrid","Borussia Dortmund","Paris Saint-Germain","Liverpool"},
    {"AS Monaco","FC Porto","Chelsea","Tottenham Hotspur","Sevilla FC","Lazio","Arsenal","Inter","SL Benfica","Roma"},
    {"Milan","Newcastle United","Watford","Fenerbahçe","Villarreal CF","Real Sociedad","TSG 1899 Hoffenheim","RB Leipzig","Toronto FC","Everton"},
    {"Burnley","Sporting CP","Sheffield United","VfL Wolfsburg","Torino","Sampdoria","Fiorentina","Valencia CF","Olympique Lyonnais","Southampton"},
    {"RC Celta de Vigo","Getafe CF","Athletic Club de Bilbao","Southampton","Derby County","RC Celta de Vigo","RCD Espanyol","Borussia M'gladbach","Burnley","Arsenal"},
    {"FC Augsburg","FC Schalke 04","Hertha BSC","Leeds United","West Ham United","Real Betis Balompié","Bournemouth","Bologna","Olympique de Marseille","U.N.A.M."},
    {"Atalanta","Olympiacos CFP","Cagliari","Sassuolo","Genoa","SD Eibar","Crystal Palace","Ajax","Wolverhampton Wanderers","Lazio"},
    {"Shakhtar Donetsk","1. FC Köln","Los Angeles FC","SC Freiburg","FC Augsburg","Girona FC","Aston Villa","Getafe CF","Napoli","Galatasaray"},
    {"Genoa","Los Angeles FC","Inter Miama CF","Sheffield United","Leicester City","OGC Nice","Slavia Praha","Werder Bremen","Sampdoria","Fiorentina"},
    {"Levante UD","Beşiktaş","Sporting CP","Bayer 04 Leverkusen","Eintracht Frankfurt","SD Eibar","LOSC Lille","Real Valladolid","CA Osasuna","Los Angeles Galaxy"}
    };
    /**
     * Club ids per division, with row i serving division i+1.
     */
    static int[][] opponentInts={{112658,241,9,10,243,73,114153,240,21,18},
            {44,22,11,5,48,1,46,110,234,112172},
            {481,457,23,483,448,245,32,95,236,219},
            {66,47,7,461,54,52,449,1860,39,1824},
            {1860,39,1824,65,10029,13,1876,69,175,1796},
            {69,175,1796,237,19,74,1896,1799,462,1853},
            {1799,462,1853,325,1877,110374,247,72,467,59},
            {72,467,59,17,1808,450,1795,34,111974,1794},
            {34,111974,1794,110832,166,479,31,463,38,1970},
            {463,38,1970,101085,100409,101014,246,2,452,1032}
            };
    public String[] fixtures;
    public int[] fixturesInts;

    /**
     * Clamps the division into 1 to 10, so promotion from division 1, which passes 0 from
     * endSeason, starts the next season in division 1 again.
     */
    public SeasonObject(int divNumber){
        division=divNumber;
        if(division>10){division=10;}
        if(division<1){division=1;}
        divisionPoints=0;
        seasonLength=10;
        gamesLeft=10;
        gamesPlayed=0;

        setFixtureInts();
        form=new StringBuilder();
    }
    String getSeasonRecord(){
        return wins+"-"+ties+"-"+losses;

    }
    public void recordResult(int goalsScored,int goalsAllowed,Context mcontext){
        if(goalsScored==goalsAllowed){
            recordTie(mcontext);
            form.append("D");
        } else if(goalsScored>goalsAllowed){
            recordWin(mcontext);
            form.append("W");

        } else{
            recordLoss(mcontext);
            form.append("L");
        }
    }
    /**
     * Returns only the latest ten results, so an 11-character form WWDLWWLDWWL gives WDLWWLDWWL.
     */
    public String getForm(){
        StringBuilder retForm=new StringBuilder();
        if(form.length()>10){

            for(int i=form.length()-10;i<form.length();i++){
                retForm.append(form.charAt(i));

            }

        } else {
            retForm=form;
        }
        return retForm.toString();
    }
    void recordWin(Context mcontext){
        wins++;
        gamesPlayed++;
        divisionPoints+=3;
        gamesLeft-=1;
        TinyDB tinydb=new TinyDB(mcontext);
        // The stored record is read as three dash-separated numbers, wins-ties-losses. The
        // matching count is raised by one and the string is written back.
        String[] currentRecord=tinydb.getRecord().split("-");


        tinydb.putRecord(""+(Integer.parseInt(currentRecord[0])+1)+"-"+Integer.parseInt(currentRecord[1])+"-"+Integer.parseInt(currentRecord[2]));
    }
    void recordTie(Context mcontext){
        ties+=1;
        gamesPlayed++;
        divisionPoints+=1;
        gamesLeft-=1;
        TinyDB tinydb=new TinyDB(mcontext);
        String[] currentRecord=tinydb.getRecord().split("-");

        tinydb.putRecord(""+Integer.parseInt(currentRecord[0])+"-"+(Integer.parseInt(currentRecord[1])+1)+"-"+Integer.parseInt(currentRecord[2]));
    }
    void recordLoss(Context mcontext){
        losses+=1;
        gamesPlayed++;
        gamesLeft-=1;
        TinyDB tinydb=new TinyDB(mcontext);
        String[] currentRecord=tinydb.getRecord().split("-");

        tinydb.putRecord(""+Integer.parseInt(currentRecord[0])+"-"+Integer.parseInt(currentRecord[1])+"-"+(Integer.parseInt(currentRecord[2])+1));
    }
    /**
     * Returns true once the outcome is settled: relegation can no longer be avoided, safety is
     * kept but promotion is out of reach, promotion is already reached, or no games remain.
     * Example in division 1 (promotion 23, relegation 13): 10 points with 1 game left can reach at
     * most 13, which is not below 13. Since 13 is below 23 and 10 is below 13, the second case
     * also fails, and the method returns false while a game remains.
     */
    public boolean checkSeason(){
        boolean isOver=true;
        int relegationPoints=divisionThresholds[division][1];
        int promotionPoints=divisionThresholds[division][0];
        if(divisionPoints+3*gamesLeft<relegationPoints){
            return true;
        }
        if(divisionPoints+3*gamesLeft<promotionPoints&&divisionPoints>=relegationPoints){
            return true;
        }
        if(divisionPoints>=promotionPoints){
            return true;
        }
        if(gamesLeft>0)isOver=false;
        return isOver;
    }
    public void endSeason(Context mcontext){
        int relegationPoints=divisionThresholds[division][1];
        int promotionPoints=divisionThresholds[division][0];

        TinyDB tinydb=new TinyDB(mcontext);

        int tempDiv=division;
        // Below the relegation target moves down a division, to a higher number. At or above the
        // promotion target moves up, and anything else keeps the division.
        if(divisionPoints<relegationPoints){tempDiv+=1;} else if(divisionPoints>=promotionPoints){tempDiv-=1;}

        // The new season starts with zero points and freshly shuffled fixtures, and it replaces
        // any stored "currentSeason".
        SeasonObject season=new SeasonObject(tempDiv);
        tinydb.putObject("currentSeason",season);
        tinydb.putInt("SeasonNumber",tinydb.getInt("SeasonNumber")+1);

    }
    public void setFixtures(){
        // Row division-1 matches the 1-based division.
        fixtures=opponents[division-1];
        Collections.shuffle(Arrays.asList(fixtures));

    }

    public void setFixtureInts(){
        fixturesInts=opponentInts[division-1].clone();
        // Fisher-Yates shuffle of a copy, so opponentInts keeps its order (Arrays.asList on an
        // int[] gives a one-element list, which Collections.shuffle cannot shuffle).
        Random random=new Random();
        for(int i=fixturesInts.length-1;i>0;i--){
            int j=random.nextInt(i+1);
            int temp=fixturesInts[i];
            fixturesInts[i]=fixturesInts[j];
            fixturesInts[j]=temp;
        }

    }
    /**
     * Names of the division's opponent clubs, found in ListsAndArrays.clubTable by their ids in
     * opponentInts, in the order of opponentInts.
     */
    public static ArrayList<String> getDivisionTeams(int division){
        ArrayList<String> teams=new ArrayList<>();
        for(int club:opponentInts[division-1]){
            // Scans the whole club table for each id; an id with no row adds nothing.
            for(String[] row:ListsAndArrays.clubTable){
                if(row[0].equals(String.valueOf(club))){teams.add(row[1]);}
            }
        }
        return teams;
    }
    public int getProjectedPoints(){
        // Adds the current points per game times the games left, so 12 points after 6 games with 4
        // left gives 12 + 2*4 = 20. With no games played, 0.0/0.0 is NaN and the int cast gives 0.
        return (int) ((double)divisionPoints+((double)(divisionPoints)/((double)gamesPlayed)*((double)gamesLeft)));

    }
    /**
     * XP grows as the division number falls: promotion gives 1500 in division 1 and 600 in
     * division 10, relegation 650 to 200, and stagnation 1075 to 400.
     */
    public int promotionXp(){
        return 600+(10-division)*100;
    }
    public int relegationXp(){
        return 200+(10-division)*50;
    }
    public int stagnationXp(){
        return 400+(10-division)*75;
    }
}
