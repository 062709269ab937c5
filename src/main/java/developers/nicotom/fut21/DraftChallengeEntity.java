/*
 * Holds one draft challenge's name, four reward strings, category and squad requirements as public
 * nullable fields. The full constructor copies each argument and turns a zero count or an empty
 * card-type string into null, so a requirement that was not set reads as null rather than 0. The
 * four level values and the category are stored as given. The empty constructor leaves every field
 * null.
 */
package developers.nicotom.fut21;

public class DraftChallengeEntity {
    public Integer id;
    public String name;
    public String rewardOne;
    public String rewardTwo;
    public String rewardThree;
    public String rewardFour;
    public Integer chemistry;
    public Integer rating;
    public Integer leagues;
    public Integer nations;
    public Integer clubs;
    public Integer fromOneLeague;
    public Integer fromOneClub;
    public Integer fromOneNation;
    public Integer specificClub;
    public Integer specificClubNum;
    public Integer specificLeague;
    public Integer specificLeagueNum;
    public Integer specificNation;
    public Integer specificNationNum;
    public String cardtypeOne;
    public String cardtypeTwo;
    public Integer cardtypeOneNum;
    public Integer cardtypeTwoNum;
    public Integer cardTypes;
    public Integer levelOne;
    public Integer levelTwo;
    public Integer levelThree;
    public Integer levelFour;
    public String category;
    /**
     * Parameters come in a different order from the fields: league and leagueNum come before club
     * and clubNum, and each card-type string comes before its count, so callers must follow this
     * parameter list, not the field list.
     */
    DraftChallengeEntity(int id, String name, String rew1,String rew2, String rew3, String rew4, int chem, int rating,int leagues,
                         int nations, int clubs,int oneLeague, int oneClub, int oneNation, int league, int leagueNum, int club, int clubNum,
                         int nation, int nationNum, String card1, int card1num, String card2, int card2num, int cardtypes, int l1, int l2, int l3,
                         int l4, String category){
        this.id = id;
        this.name = name;
        rewardOne = rew1;
        rewardTwo = rew2;
        rewardThree = rew3;
        rewardFour = rew4;
        chemistry = chem;
        // Zero means no requirement: chem 0 leaves chemistry null, while chem 75 stores 75; the
        // same rule applies to every count below.
        if (chem == 0) this.chemistry = null;
        this.rating = rating;
        if (rating == 0) this.rating = null;
        this.leagues = leagues;
        if (leagues == 0) this.leagues = null;
        this.nations = nations;
        if (nations == 0) this.nations = null;
        this.clubs = clubs;
        if (clubs == 0) this.clubs = null;
        fromOneLeague = oneLeague;
        if (oneLeague == 0) fromOneLeague = null;
        fromOneClub = oneClub;
        if (oneClub == 0) fromOneClub = null;
        fromOneNation = oneNation;
        if (oneNation == 0) fromOneNation = null;
        specificClub = club;
        if (club == 0) specificClub = null;
        specificClubNum = clubNum;
        if (clubNum == 0) specificClubNum = null;
        specificLeague = league;
        if (league == 0) specificLeague = null;
        specificLeagueNum = leagueNum;
        if (leagueNum == 0) specificLeagueNum = null;
        specificNation = nation;
        if (nation == 0) specificNation =null;
        specificNationNum = nationNum;
        if (nationNum == 0) specificNationNum = null;
        cardtypeOne = card1;
        // Card types use the empty string as their unset marker; a null card1 or card2 makes
        // equals throw a NullPointerException instead of storing null.
        if (card1.equals("")) cardtypeOne = null;
        cardtypeTwo = card2;
        if (card2.equals("")) cardtypeTwo = null;
        cardtypeOneNum = card1num;
        if (card1num == 0) cardtypeOneNum = null;
        cardtypeTwoNum = card2num;
        if (card2num == 0) cardtypeTwoNum = null;
        cardTypes = cardtypes;
        if (cardtypes == 0) cardTypes = null;
        // Levels get no zero-to-null conversion, so a 0 here stays 0.
        levelOne = l1;
        levelTwo = l2;
        levelThree = l3;
        levelFour = l4;
        this.category = category;
    }
    DraftChallengeEntity(){}
}
