/*
 * Holds the game's fixed data as static arrays and maps, indexed by club, nation or league id, by
 * position, or by a formation index from 0 to 29. Two static blocks run in text order when the
 * class is first used. The first fills the name maps from clubTable and fixed entries, and the
 * second derives the per-formation tables from chem1List. The rest are lookups over those arrays
 * plus price helpers, two of which delegate to TransferListActivity. The tables are non-final
 * statics shared by every caller, so a write through any of them changes what all screens see.
 */
package developers.nicotom.fut21;

import java.util.HashMap;

/**
 * The game's fixed tables: names of leagues, clubs and nations, positions and position changes,
 * formations with their chemistry, link, draft, coordinate and match-side tables, euro stars,
 * new-card pages and prices.
 */
public class ListsAndArrays {

    // ==== NAMES AND IDS (leagues, clubs, nations, euro stars, new cards, club table) ====
    /**
     * Club names by id, nation names by id and league names by id ({short name, display name}).
     * setHashes fills them.
     */
    static HashMap<Integer, String> clubHash = new HashMap<>();
    /**
     * Nation id to name. Only the ids put in setHashes are present, so get returns null for any
     * other id.
     */
    static HashMap<Integer, String> nationHash = new HashMap<>();
    /**
     * Each value is {short code, full name}, so 301 gives {"CRL", "Crown League"}.
     */
    static HashMap<Integer, String[]> leagueHash = new HashMap<>();

    /**
     * Every club as {id, name}, then other names the season fixtures give a club. clubHash takes the
     * first name of each id.
     */
    static String[][] clubTable = {
            {"112658", "FC Barcelona"}, {"241", "Real Madrid"}, {"9", "Chelsea"},
            {"10", "Manchester City"}, {"243", "Bayern München"}, {"73", "Manchester United"},
            {"114153", "Atlético de Madrid"}, {"240", "Borussia Dortmund"},
            {"21", "Paris Saint-Germain"}, {"18", "Liverpool"}, {"44", "AS Monaco"},
            {"22", "FC Porto"}, {"11", "Riverside FC"}, {"5", "Tottenham Hotspur"},
            {"48", "Sevilla FC"}, {"1", "Lazio"}, {"46", "Arsenal"}, {"110", "Inter"},
            {"234", "SL Benfica"}, {"112172", "Roma"}, {"481", "Milan"},
            {"457", "Newcastle United"}, {"23", "Watford"}, {"483", "Fenerbahçe"},
            {"448", "Villarreal CF"}, {"245", "Real Sociedad"}, {"32", "TSG 1899 Hoffenheim"},
            {"95", "RB Leipzig"}, {"236", "Toronto FC"}, {"219", "Everton"}, {"66", "Burnley"},
            {"47", "Sporting CP"}, {"7", "Sheffield United"}, {"461", "VfL Wolfsburg"},
            {"54", "Torino"}, {"52", "Sampdoria"}, {"449", "Fiorentina"}, {"1860", "Valencia CF"},
            {"39", "Olympique Lyonnais"}, {"1824", "Southampton"}, {"65", "Northbridge United"},
            {"10029", "Derby County"}, {"13", "RC Celta de Vigo"}, {"1876", "RCD Espanyol"},
            {"69", "Borussia M'gladbach"}, {"175", "FC Schalke 04"}, {"1796", "Hertha BSC"},
            {"237", "Leeds United"}, {"19", "West Ham United"}, {"74", "Real Betis Balompié"},
            {"1896", "Bournemouth"}, {"1799", "Bologna"}, {"462", "Olympique de Marseille"},
            {"1853", "U.N.A.M."}, {"325", "Sassuolo"}, {"1877", "Genoa"}, {"110374", "SD Eibar"},
            {"247", "Crystal Palace"}, {"72", "Ajax"}, {"467", "Wolverhampton Wanderers"},
            {"59", "Los Angeles FC"}, {"17", "SC Freiburg"}, {"1808", "FC Augsburg"},
            {"450", "Girona FC"}, {"1795", "Aston Villa"}, {"34", "Getafe CF"},
            {"111974", "Napoli"}, {"1794", "Galatasaray"}, {"110832", "Kingsport Athletic"},
            {"166", "Leicester City"}, {"479", "OGC Nice"}, {"31", "Slavia Praha"},
            {"463", "Werder Bremen"}, {"38", "Beşiktaş"}, {"1970", "Harbour City"},
            {"101085", "Bayer 04 Leverkusen"}, {"100409", "Eintracht Frankfurt"},
            {"101014", "Westvale Rovers"}, {"246", "LOSC Lille"}, {"2", "Real Valladolid"},
            {"452", "CA Osasuna"}, {"1032", "Los Angeles Galaxy"}, {"8", "Eastfield Town"},
            {"78", "Stonebridge FC"}, {"110714", "Redcliff Albion"}, {"697", "Lakeside United"},
            {"45", "Greenhill Athletic"}, {"312", "Ironport FC"}, {"2118", "Icons"},
            {"1824", "Athletic Club de Bilbao"}, {"1799", "Atalanta"}, {"462", "Olympiacos CFP"},
            {"1853", "Cagliari"}, {"72", "Shakhtar Donetsk"}, {"467", "1. FC Köln"},
            {"1794", "Inter Miama CF"}, {"463", "Levante UD"}
    };

    static {
        // Runs on first class initialization, after clubTable above is set, since static
        // initializers run in text order.
        setHashes();
    }

    /**
     * Fills clubHash, nationHash and leagueHash; once filled, later calls return at once.
     */
    static void setHashes() {
        // An empty clubHash is the only guard, so all three maps are filled in one pass.
        if (!clubHash.isEmpty())
            return;
        // With 1824 listed twice, clubHash.get(1824) is Southampton. The later names stay
        // reachable only through clubTable itself.
        for (String[] club : clubTable)
            if (!clubHash.containsKey(Integer.parseInt(club[0])))
                clubHash.put(Integer.parseInt(club[0]), club[1]);
        // The ids agree with CountryCode's numbers, e.g. 14 England for GB and 45 Spain for ES.
        // Ids 35, 42 and 50 have no country code.
        nationHash.put(1, "Albania");
        nationHash.put(4, "Austria");
        nationHash.put(7, "Belgium");
        nationHash.put(9, "Bulgaria");
        nationHash.put(10, "Croatia");
        nationHash.put(12, "Czech Republic");
        nationHash.put(13, "Denmark");
        nationHash.put(14, "England");
        nationHash.put(17, "Finland");
        nationHash.put(18, "France");
        nationHash.put(19, "North Macedonia");
        nationHash.put(20, "Georgia");
        nationHash.put(21, "Germany");
        nationHash.put(22, "Greece");
        nationHash.put(23, "Hungary");
        nationHash.put(24, "Iceland");
        nationHash.put(25, "Ireland");
        nationHash.put(27, "Italy");
        nationHash.put(34, "Netherlands");
        nationHash.put(35, "Northern Ireland");
        nationHash.put(36, "Norway");
        nationHash.put(37, "Poland");
        nationHash.put(38, "Portugal");
        nationHash.put(39, "Romania");
        nationHash.put(40, "Russia");
        nationHash.put(42, "Scotland");
        nationHash.put(43, "Slovakia");
        nationHash.put(44, "Slovenia");
        nationHash.put(45, "Spain");
        nationHash.put(46, "Sweden");
        nationHash.put(47, "Switzerland");
        nationHash.put(48, "Turkey");
        nationHash.put(49, "Ukraine");
        nationHash.put(50, "Wales");
        nationHash.put(51, "Argentina");
        nationHash.put(52, "Brazil");
        nationHash.put(53, "Chile");
        nationHash.put(54, "Colombia");
        nationHash.put(55, "Uruguay");
        nationHash.put(56, "Mexico");
        nationHash.put(57, "United States");
        nationHash.put(58, "Canada");
        nationHash.put(59, "Japan");
        nationHash.put(60, "South Korea");
        nationHash.put(61, "Australia");
        nationHash.put(62, "Nigeria");
        nationHash.put(63, "Senegal");
        nationHash.put(64, "Ghana");
        nationHash.put(65, "Cameroon");
        nationHash.put(66, "Morocco");
        nationHash.put(67, "Egypt");
        nationHash.put(68, "Ivory Coast");
        nationHash.put(69, "Algeria");
        nationHash.put(70, "Ecuador");
        // League ids 301 to 309 run in order with no gaps.
        leagueHash.put(301, new String[]{"CRL", "Crown League"});
        leagueHash.put(302, new String[]{"CAP", "Capital League"});
        leagueHash.put(303, new String[]{"ATL", "Atlantic League"});
        leagueHash.put(304, new String[]{"ALP", "Alpine League"});
        leagueHash.put(305, new String[]{"HAR", "Harbour League"});
        leagueHash.put(306, new String[]{"RIV", "Riviera League"});
        leagueHash.put(307, new String[]{"NOR", "Northern League"});
        leagueHash.put(308, new String[]{"HIG", "Highland League"});
        leagueHash.put(309, new String[]{"CON", "Continental League"});
        // The same pair is stored under 2118 and 1002118, so either id resolves to Icons; 2118 is
        // also the Icons id in clubTable.
        leagueHash.put(2118, new String[]{"ICN", "Icons"});
        leagueHash.put(1002118, new String[]{"ICN", "Icons"});
    }

    /**
     * The euro2020 star card of each euro nation, in the order 48, 27, 50, 47, 13, 17, 7, 40, 34, 49,
     * 4, 19, 14, 10, 42, 12, 45, 46, 37, 43, 23, 38, 18, 21.
     */
    static int[] euroStars = {
            60001, 60021, 60041, 60061, 60081, 60101, 60121, 60141, 60161, 60181, 60201, 60221,
            60241, 60261, 60281, 60301, 60321, 60341, 60361, 60381, 60401, 60421, 60441, 60461
    };

    /**
     * New-card pages: the card ids of each page (at most 23), its title and its flavour text.
     */
    static int[][] newCardsIds = {
            {50001, 50002, 50003, 50004, 50005, 50006, 50007, 50008, 50009, 50010, 50011, 50012,
            50013, 50014, 50015, 50016, 50017, 50018},
            {50235, 50236, 50243, 50244, 50245, 50246, 50247, 50248, 50249, 50250, 50239, 50240,
            50241, 50242, 50181, 50182, 50183, 50133, 50134, 50135, 47001, 47002},
            {50097, 50098, 50099, 50100, 50101, 50102, 50103, 50104, 50105, 50106, 50107, 50108},
            {50205, 50206, 50207, 50208, 50209, 50210, 50211, 50212, 50213, 50214, 50215, 50216,
            50217, 50218}
    };
    /**
     * Parallel to newCardsIds and newCardsFlavour by page index, so page 0 is TEAM OF THE WEEK
     * with ids 50001 to 50018. All three arrays must keep the same four entries.
     */
    static String[] newCardTitles = {"TEAM OF THE WEEK", "SBC REWARDS", "TEAM OF THE YEAR", "SUMMER STARS"};
    static String[] newCardsFlavour = {
            "The Best Performers Of The Week",
            "Earn These Items In Squad Building Challenges",
            "The Best Eleven Of The Year",
            "Summer Stars And Futties Are Here"
    };
    // ==== END NAMES AND IDS ====

    // ==== FORMATIONS, POSITIONS AND PRICES ====
    /**
     * The seventeen positions, as the position filters list them.
     */
    static String[] positions = {"GK", "RB", "RWB", "CB", "LB", "LWB", "CDM", "CM", "CAM", "RM", "LM", "RW", "LW",
            "RF", "LF", "CF", "ST"};

    /**
     * Position change items as {from, to}. The row index is the item's key in TinyDB's
     * positionChangeItems.
     */
    static String[][] positionChanges = {
            {"LB", "LWB"}, {"LWB", "LB"}, {"RB", "RWB"}, {"RWB", "RB"}, {"CM", "CDM"}, {"CDM", "CM"},
            {"CM", "CAM"}, {"CAM", "CM"}, {"CAM", "CF"}, {"CF", "CAM"}, {"CF", "ST"}, {"ST", "CF"},
            {"LM", "LW"}, {"LW", "LM"}, {"RM", "RW"}, {"RW", "RM"}, {"LW", "LF"}, {"LF", "LW"},
            {"RW", "RF"}, {"RF", "RW"}
    };

    /**
     * The 30 formations, one index for all the tables below (drawable formation_N is its
     * picture). formations is the compact label of the squad screens' formation menu,
     * formationNames the full name of the draft formation list, formations_short the plain shape
     * printed on cards and the draft header. 22 (4-4-2) is the default of new squads and the
     * season opponent's formation.
     */
    static String[] formations = {
            "3142", "3412", "3421", "343", "352", "41212", "41212(2)", "4132", "4141", "4213", "4222",
            "4231", "4231(2)", "424", "4312", "4321", "433", "433(2)", "433(3)", "433(4)", "433(5)",
            "4411", "442", "442(2)", "451", "451(2)", "5212", "523", "532", "541"
    };
    /**
     * Same index as formations, so index 6, "41212(2)", is named "4-1-2-1-2 (2)".
     */
    static String[] formationNames = {
            "3-1-4-2", "3-4-1-2", "3-4-2-1", "3-4-3", "3-5-2", "4-1-2-1-2", "4-1-2-1-2 (2)", "4-1-3-2",
            "4-1-4-1", "4-2-1-3", "4-2-2-2", "4-2-3-1", "4-2-3-1 (2)", "4-2-4", "4-3-1-2", "4-3-2-1",
            "4-3-3", "4-3-3 (2)", "4-3-3 (3)", "4-3-3 (4)", "4-3-3 (5)", "4-4-1-1", "4-4-2",
            "4-4-2 (2)", "4-5-1", "4-5-1 (2)", "5-2-1-2", "5-2-3", "5-3-2", "5-4-1"
    };
    /**
     * Variant suffixes are dropped, so indexes 16 to 20 all print "4-3-3".
     */
    static String[] formations_short = {
            "3-1-4-2", "3-4-1-2", "3-4-2-1", "3-4-3", "3-5-2", "4-1-2-1-2", "4-1-2-1-2", "4-1-3-2",
            "4-1-4-1", "4-2-1-3", "4-2-2-2", "4-2-3-1", "4-2-3-1", "4-2-4", "4-3-1-2", "4-3-2-1",
            "4-3-3", "4-3-3", "4-3-3", "4-3-3", "4-3-3", "4-4-1-1", "4-4-2", "4-4-2", "4-5-1", "4-5-1",
            "5-2-1-2", "5-2-3", "5-3-2", "5-4-1"
    };

    /**
     * Position of each starting slot. Slot 0 is the goalkeeper; then come the formation's lines
     * from the back, as its name counts them, each line from right to left.
     */
    static String[][] chem1List = {
            {"GK", "CB", "CB", "CB", "CDM", "RM", "CM", "CM", "LM", "ST", "ST"}, // 3-1-4-2
            {"GK", "CB", "CB", "CB", "RM", "CM", "CM", "LM", "CAM", "ST", "ST"}, // 3-4-1-2
            {"GK", "CB", "CB", "CB", "RM", "CM", "CM", "LM", "RF", "LF", "ST"}, // 3-4-2-1
            {"GK", "CB", "CB", "CB", "RM", "CM", "CM", "LM", "RW", "ST", "LW"}, // 3-4-3
            {"GK", "CB", "CB", "CB", "RM", "CDM", "CAM", "CDM", "LM", "ST", "ST"}, // 3-5-2
            {"GK", "RB", "CB", "CB", "LB", "CDM", "CM", "CM", "CAM", "ST", "ST"}, // 4-1-2-1-2
            {"GK", "RB", "CB", "CB", "LB", "CDM", "RM", "LM", "CAM", "ST", "ST"}, // 4-1-2-1-2 (2)
            {"GK", "RB", "CB", "CB", "LB", "CDM", "RM", "CM", "LM", "ST", "ST"}, // 4-1-3-2
            {"GK", "RB", "CB", "CB", "LB", "CDM", "RM", "CM", "CM", "LM", "ST"}, // 4-1-4-1
            {"GK", "RB", "CB", "CB", "LB", "CDM", "CDM", "CAM", "RW", "ST", "LW"}, // 4-2-1-3
            {"GK", "RB", "CB", "CB", "LB", "CDM", "CDM", "CAM", "CAM", "ST", "ST"}, // 4-2-2-2
            {"GK", "RB", "CB", "CB", "LB", "CDM", "CDM", "CAM", "CAM", "CAM", "ST"}, // 4-2-3-1
            {"GK", "RB", "CB", "CB", "LB", "CDM", "CDM", "RM", "CAM", "LM", "ST"}, // 4-2-3-1 (2)
            {"GK", "RB", "CB", "CB", "LB", "CM", "CM", "RW", "ST", "ST", "LW"}, // 4-2-4
            {"GK", "RB", "CB", "CB", "LB", "CM", "CM", "CM", "CAM", "ST", "ST"}, // 4-3-1-2
            {"GK", "RB", "CB", "CB", "LB", "CM", "CM", "CM", "RF", "LF", "ST"}, // 4-3-2-1
            {"GK", "RB", "CB", "CB", "LB", "CM", "CM", "CM", "RW", "ST", "LW"}, // 4-3-3
            {"GK", "RB", "CB", "CB", "LB", "CM", "CDM", "CM", "RW", "ST", "LW"}, // 4-3-3 (2)
            {"GK", "RB", "CB", "CB", "LB", "CDM", "CM", "CDM", "RW", "ST", "LW"}, // 4-3-3 (3)
            {"GK", "RB", "CB", "CB", "LB", "CM", "CAM", "CM", "RW", "ST", "LW"}, // 4-3-3 (4)
            {"GK", "RB", "CB", "CB", "LB", "CM", "CDM", "CM", "RW", "CF", "LW"}, // 4-3-3 (5)
            {"GK", "RB", "CB", "CB", "LB", "RM", "CM", "CM", "LM", "CF", "ST"}, // 4-4-1-1
            {"GK", "RB", "CB", "CB", "LB", "RM", "CM", "CM", "LM", "ST", "ST"}, // 4-4-2
            {"GK", "RB", "CB", "CB", "LB", "RM", "CDM", "CDM", "LM", "ST", "ST"}, // 4-4-2 (2)
            {"GK", "RB", "CB", "CB", "LB", "RM", "CM", "CM", "CM", "LM", "ST"}, // 4-5-1
            {"GK", "RB", "CB", "CB", "LB", "RM", "CAM", "CM", "CAM", "LM", "ST"}, // 4-5-1 (2)
            {"GK", "RWB", "CB", "CB", "CB", "LWB", "CM", "CM", "CAM", "ST", "ST"}, // 5-2-1-2
            {"GK", "RWB", "CB", "CB", "CB", "LWB", "CM", "CM", "RW", "ST", "LW"}, // 5-2-3
            {"GK", "RWB", "CB", "CB", "CB", "LWB", "CM", "CM", "CM", "ST", "ST"}, // 5-3-2
            {"GK", "RB", "CB", "CB", "CB", "LB", "RM", "CM", "CM", "LM", "ST"}  // 5-4-1
    };

    /**
     * Slots each starting slot is linked to for chemistry (both ways), per formation.
     */
    static int[][][] links_list = {
            {{1, 2, 3}, {0, 2, 5}, {0, 1, 3, 4}, {0, 2, 8}, {2, 6, 7}, {1, 6, 9}, {4, 5, 7, 9}, {4, 6, 8, 10}, {3, 7, 10}, {5, 6, 10}, {7, 8, 9}}, // 3-1-4-2
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 9}, {2, 4, 6, 8}, {2, 5, 7, 8}, {3, 6, 10}, {5, 6, 9, 10}, {4, 8, 10}, {7, 8, 9}}, // 3-4-1-2
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 8}, {2, 5, 7, 9}, {3, 6, 9}, {4, 5, 10}, {6, 7, 10}, {8, 9}}, // 3-4-2-1
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 9}, {2, 5, 7, 9}, {3, 6, 10}, {4, 9}, {5, 6, 8, 10}, {7, 9}}, // 3-4-3
            {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 5, 7}, {0, 2, 7, 8}, {1, 5, 9}, {1, 2, 4, 6, 7}, {5, 7, 9, 10}, {2, 3, 5, 6, 8}, {3, 7, 10}, {4, 6, 10}, {6, 8, 9}}, // 3-5-2
            {{2, 3}, {2, 6}, {0, 1, 3, 5}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7}, {1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 9, 10}, {6, 8, 10}, {7, 8, 9}}, // 4-1-2-1-2
            {{2, 3}, {2, 6}, {0, 1, 3, 5}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7}, {1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 9, 10}, {6, 8, 10}, {7, 8, 9}}, // 4-1-2-1-2 (2)
            {{2, 3}, {2, 6}, {0, 1, 3, 5}, {0, 2, 4, 5}, {3, 8}, {2, 3, 7}, {1, 7, 9}, {5, 6, 8, 9, 10}, {4, 7, 10}, {6, 7, 10}, {7, 8, 9}}, // 4-1-3-2
            {{2, 3}, {2, 6}, {0, 1, 3, 5}, {0, 2, 4, 5}, {3, 9}, {2, 3, 7, 8}, {1, 7}, {5, 6, 8, 10}, {5, 7, 9, 10}, {4, 8}, {7, 8}}, // 4-1-4-1
            {{2, 3}, {2, 8}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 10}, {2, 6, 7}, {3, 5, 7}, {5, 6, 8, 9, 10}, {1, 7, 9}, {7, 8, 10}, {4, 7, 9}}, // 4-2-1-3
            {{2, 3}, {2, 7}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 8}, {2, 6, 7}, {3, 5, 8}, {1, 5, 9}, {4, 6, 10}, {7, 10}, {8, 9}}, // 4-2-2-2
            {{2, 3}, {2, 7}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 9}, {2, 6, 8}, {3, 5, 8}, {1, 8, 10}, {5, 6, 7, 9, 10}, {4, 8, 10}, {7, 8, 9}}, // 4-2-3-1
            {{2, 3}, {2, 7}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 9}, {2, 6, 8}, {3, 5, 8}, {1, 8, 10}, {5, 6, 7, 9, 10}, {4, 8, 10}, {7, 8, 9}}, // 4-2-3-1 (2)
            {{2, 3}, {2, 7}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 10}, {2, 6, 7, 8}, {3, 5, 9, 10}, {1, 5, 8}, {5, 7, 9}, {6, 8, 10}, {4, 6, 9}}, // 4-2-4
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 6}, {3, 7}, {1, 6, 8, 9}, {2, 3, 5, 7, 8}, {4, 6, 8, 10}, {5, 6, 7, 9, 10}, {5, 8, 10}, {7, 8, 9}}, // 4-3-1-2
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 6}, {3, 7}, {1, 6, 8}, {2, 3, 5, 7, 8, 9}, {4, 6, 9}, {5, 6, 10}, {6, 7, 10}, {8, 9}}, // 4-3-2-1
            {{2, 3}, {2, 5, 8}, {0, 1, 3, 6}, {0, 2, 4, 6}, {3, 7, 10}, {1, 6, 8, 9}, {2, 3, 5, 7}, {4, 6, 9, 10}, {1, 5, 9}, {5, 7, 8, 10}, {4, 7, 9}}, // 4-3-3
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 6}, {3, 7}, {1, 6, 8, 9}, {2, 3, 5, 7}, {4, 6, 9, 10}, {5, 9}, {5, 7, 8, 10}, {7, 9}}, // 4-3-3 (2)
            {{2, 3}, {2, 8}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 10}, {2, 6, 7}, {5, 7, 8, 9, 10}, {3, 5, 6}, {1, 6, 9}, {6, 8, 10}, {4, 6, 9}}, // 4-3-3 (3)
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 7}, {1, 2, 6, 8}, {5, 7, 9}, {3, 4, 6, 10}, {5, 9}, {6, 8, 10}, {7, 9}}, // 4-3-3 (4)
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 6}, {3, 7}, {1, 6, 8, 9}, {2, 3, 5, 7}, {4, 6, 9, 10}, {5, 9}, {5, 7, 8, 10}, {7, 9}}, // 4-3-3 (5)
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 10}, {2, 5, 7, 9}, {3, 6, 8, 9}, {4, 7, 10}, {6, 7, 10}, {5, 8, 9}}, // 4-4-1-1
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {2, 5, 7, 9}, {3, 6, 8, 10}, {4, 7, 10}, {5, 6, 10}, {7, 8, 9}}, // 4-4-2
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {2, 5, 7, 9}, {3, 6, 8, 10}, {4, 7, 10}, {5, 6, 10}, {7, 8, 9}}, // 4-4-2 (2)
            {{2, 3}, {2, 5}, {0, 1, 3, 7}, {0, 2, 4, 7}, {3, 9}, {1, 6}, {5, 7, 10}, {2, 3, 6, 8}, {7, 9, 10}, {4, 8}, {6, 8}}, // 4-5-1
            {{2, 3}, {2, 5}, {0, 1, 3, 7}, {0, 2, 4, 7}, {3, 9}, {1, 6}, {5, 7, 10}, {2, 3, 6, 8}, {7, 9, 10}, {4, 8}, {6, 8}}, // 4-5-1 (2)
            {{2, 3, 4}, {2, 6}, {0, 1, 3, 6}, {0, 2, 4}, {0, 3, 5, 7}, {4, 7}, {1, 2, 7, 8, 9}, {4, 5, 6, 8, 10}, {6, 7, 9, 10}, {6, 8, 10}, {7, 8, 9}}, // 5-2-1-2
            {{2, 3, 4}, {2, 8}, {0, 1, 3, 6}, {0, 2, 4}, {0, 3, 5, 7}, {4, 10}, {2, 7, 8, 9}, {4, 6, 9, 10}, {1, 6, 9}, {6, 7, 8, 10}, {5, 7, 9}}, // 5-2-3
            {{2, 3, 4}, {2, 6}, {0, 1, 3, 6}, {0, 2, 4, 7}, {0, 3, 5, 8}, {4, 8}, {1, 2, 7, 9}, {3, 6, 8, 9, 10}, {4, 5, 7, 10}, {6, 7, 10}, {7, 8, 9}}, // 5-3-2
            {{2, 3, 4}, {2, 6}, {0, 1, 3, 7}, {0, 2, 4}, {0, 3, 5, 8}, {4, 9}, {1, 7}, {2, 6, 8, 10}, {4, 7, 9, 10}, {5, 8}, {7, 8}}  // 5-4-1
    };

    /**
     * Slot points on the pitch as {x, y} percent of its width and height. The goalkeeper is at
     * the bottom; a card is drawn centred on x with its bottom just below y.
     */
    static int[][][] placesPercent = {
            {{50, 99}, {74, 78}, {50, 78}, {26, 78}, {50, 60}, {90, 50}, {68, 50}, {32, 50}, {10, 50}, {58, 28}, {42, 28}}, // 3-1-4-2
            {{50, 99}, {74, 78}, {50, 78}, {26, 78}, {90, 52}, {64, 54}, {36, 54}, {10, 52}, {50, 42}, {66, 28}, {34, 28}}, // 3-4-1-2
            {{50, 99}, {74, 78}, {50, 78}, {26, 78}, {92, 52}, {60, 54}, {40, 54}, {8, 52}, {76, 36}, {24, 36}, {50, 28}}, // 3-4-2-1
            {{50, 99}, {74, 78}, {50, 78}, {26, 78}, {92, 52}, {62, 54}, {38, 54}, {8, 52}, {78, 32}, {50, 28}, {22, 32}}, // 3-4-3
            {{50, 99}, {74, 78}, {50, 78}, {26, 78}, {90, 50}, {62, 62}, {50, 42}, {38, 62}, {10, 50}, {64, 28}, {36, 28}}, // 3-5-2
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {50, 62}, {70, 52}, {30, 52}, {50, 42}, {64, 28}, {36, 28}}, // 4-1-2-1-2
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {50, 62}, {88, 50}, {12, 50}, {50, 42}, {64, 28}, {36, 28}}, // 4-1-2-1-2 (2)
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {50, 64}, {88, 50}, {50, 44}, {12, 50}, {64, 28}, {36, 28}}, // 4-1-3-2
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {50, 64}, {90, 48}, {66, 48}, {34, 48}, {10, 48}, {50, 28}}, // 4-1-4-1
            {{50, 99}, {90, 74}, {70, 78}, {30, 78}, {10, 74}, {57, 66}, {43, 66}, {50, 46}, {82, 32}, {50, 27}, {18, 32}}, // 4-2-1-3
            {{50, 99}, {90, 74}, {70, 78}, {30, 78}, {10, 74}, {57, 64}, {43, 64}, {80, 44}, {20, 44}, {60, 28}, {40, 28}}, // 4-2-2-2
            {{50, 99}, {90, 74}, {70, 78}, {30, 78}, {10, 74}, {57, 66}, {43, 66}, {80, 44}, {50, 45}, {20, 44}, {50, 27}}, // 4-2-3-1
            {{50, 99}, {90, 74}, {70, 78}, {30, 78}, {10, 74}, {57, 66}, {43, 66}, {88, 50}, {50, 45}, {12, 50}, {50, 27}}, // 4-2-3-1 (2)
            {{50, 99}, {90, 74}, {70, 78}, {30, 78}, {10, 74}, {57, 56}, {43, 56}, {86, 32}, {62, 28}, {38, 28}, {14, 32}}, // 4-2-4
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {72, 52}, {50, 60}, {28, 52}, {50, 40}, {64, 28}, {36, 28}}, // 4-3-1-2
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {74, 54}, {50, 60}, {26, 54}, {68, 32}, {32, 32}, {50, 28}}, // 4-3-2-1
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {70, 54}, {50, 60}, {30, 54}, {84, 32}, {50, 28}, {16, 32}}, // 4-3-3
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {70, 52}, {50, 64}, {30, 52}, {84, 32}, {50, 28}, {16, 32}}, // 4-3-3 (2)
            {{50, 99}, {90, 74}, {70, 78}, {30, 78}, {10, 74}, {57, 66}, {50, 48}, {43, 66}, {84, 32}, {50, 27}, {16, 32}}, // 4-3-3 (3)
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {74, 54}, {50, 46}, {26, 54}, {84, 32}, {50, 27}, {16, 32}}, // 4-3-3 (4)
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {70, 52}, {50, 64}, {30, 52}, {84, 30}, {50, 38}, {16, 30}}, // 4-3-3 (5)
            {{50, 99}, {90, 74}, {70, 78}, {30, 78}, {10, 74}, {90, 50}, {62, 56}, {38, 56}, {10, 50}, {50, 46}, {50, 27}}, // 4-4-1-1
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {90, 50}, {62, 52}, {38, 52}, {10, 50}, {64, 28}, {36, 28}}, // 4-4-2
            {{50, 99}, {90, 74}, {70, 78}, {30, 78}, {10, 74}, {90, 48}, {57, 64}, {43, 64}, {10, 48}, {64, 28}, {36, 28}}, // 4-4-2 (2)
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {90, 50}, {70, 54}, {50, 58}, {30, 54}, {10, 50}, {50, 27}}, // 4-5-1
            {{50, 99}, {90, 74}, {66, 78}, {34, 78}, {10, 74}, {90, 50}, {70, 44}, {50, 58}, {30, 44}, {10, 50}, {50, 27}}, // 4-5-1 (2)
            {{50, 99}, {90, 66}, {70, 78}, {50, 78}, {30, 78}, {10, 66}, {64, 54}, {36, 54}, {50, 42}, {66, 28}, {34, 28}}, // 5-2-1-2
            {{50, 99}, {90, 66}, {70, 78}, {50, 78}, {30, 78}, {10, 66}, {62, 54}, {38, 54}, {82, 32}, {50, 28}, {18, 32}}, // 5-2-3
            {{50, 99}, {90, 66}, {70, 78}, {50, 78}, {30, 78}, {10, 66}, {70, 52}, {50, 56}, {30, 52}, {64, 28}, {36, 28}}, // 5-3-2
            {{50, 99}, {90, 74}, {70, 78}, {50, 78}, {30, 78}, {10, 74}, {90, 48}, {62, 52}, {38, 52}, {10, 48}, {50, 27}}  // 5-4-1
    };

    /**
     * Positions that give a slot 2 (chem2) or 1 (chem3) position points, by the slot's own
     * position, in the order of positions.
     */
    static String[][] chem2ByPosition = {
            {}, {"RWB"}, {"RB", "RM"}, {"CDM"}, {"LWB"}, {"LB", "LM"}, {"CM"}, {"CDM", "CAM"}, {"CM", "CF"},
            {"RW", "RWB"}, {"LW", "LWB"}, {"RM", "RF"}, {"LM", "LF"}, {"RW", "CF"}, {"LW", "CF"}, {"ST", "CAM"}, {"CF"}
    };
    /**
     * Rows follow positions as well: a CAM slot, row 8, gives 1 point to ST, RM and LM, while
     * chem2ByPosition gives it 2 for CM and CF. GK, row 0, gets none from either table.
     */
    static String[][] chem3ByPosition = {
            {}, {"CB", "RM"}, {"RW", "CB"}, {"RB", "LB"}, {"CB", "LM"}, {"LW", "CB"}, {"CB", "CAM"}, {"RM", "LM"},
            {"ST", "RM", "LM"}, {"RF", "CM", "RB"}, {"LF", "CM", "LB"}, {"ST", "CF"}, {"ST", "CF"}, {"ST", "CAM", "RM"},
            {"ST", "CAM", "LM"}, {"RF", "LF", "CM"}, {"RF", "LF", "CAM"}
    };

    /**
     * Draft keys of the bench (slots 11-17) and reserves (18-22); the starters' keys are their
     * positions.
     */
    static String[] draftBench = {"GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "FREE", "FREE", "FREE", "FREE", "FREE"};

    /**
     * Built from chem1List below: the slots' 2- and 1-point positions, the 23 draft keys, and the
     * match simulator's slot groups (defenders with the goalkeeper, midfielders, attackers, and
     * the left and right sides).
     */
    static String[][][] chem2List = new String[30][11][], chem3List = new String[30][11][];
    /**
     * Per formation, 23 draft keys: slots 0 to 10 hold the starters' positions, then come the
     * twelve draftBench keys.
     */
    static String[][] draftList = new String[30][23];
    /**
     * Slot lists whose length varies by formation. For 4-4-2, index 22, defenders is {0,1,2,3,4},
     * middles {5,6,7,8}, attacks {9,10}, leftSides {4,8} and rightSides {1,5}.
     */
    static int[][] defenders = new int[30][], middles = new int[30][], attacks = new int[30][],
            leftSides = new int[30][], rightSides = new int[30][];

    static {
        // Must come after the declarations of chem1List, the two ByPosition tables and the arrays
        // it fills, because static initializers run in text order and would otherwise see null.
        java.util.List<String> order = java.util.Arrays.asList(positions);
        // The 30 here must match the length of every per-formation table above.
        for (int f = 0; f < 30; f++) {
            for (int i = 0; i < 11; i++) {
                // Every chem1List entry must appear in positions; otherwise indexOf gives -1 and
                // class initialization fails. The row is assigned, not copied, so all slots with
                // the same position share one array.
                chem2List[f][i] = chem2ByPosition[order.indexOf(chem1List[f][i])];
                chem3List[f][i] = chem3ByPosition[order.indexOf(chem1List[f][i])];
                // Starter keys are the slot positions themselves, so a 4-4-2 draft asks for GK
                // first and ST last among the starters.
                draftList[f][i] = chem1List[f][i];
            }
            // Copies all twelve bench and reserve keys into indexes 11 to 22.
            System.arraycopy(draftBench, 0, draftList[f], 11, 12);
            defenders[f] = slotsWith(f, "GK", "RB", "RWB", "CB", "LB", "LWB");
            middles[f] = slotsWith(f, "CDM", "CM", "CAM", "RM", "LM");
            attacks[f] = slotsWith(f, "RW", "LW", "RF", "LF", "CF", "ST");
            // The side groups leave out central positions, so slots such as CB or CM are in
            // neither side list. For 5-2-3, index 27, leftSides is {5,10} and rightSides is {1,8}.
            leftSides[f] = slotsWith(f, "LB", "LWB", "LM", "LW", "LF");
            rightSides[f] = slotsWith(f, "RB", "RWB", "RM", "RW", "RF");
        }
    }

    /**
     * Starting slots of formation f whose position is one of group, in slot order.
     */
    static int[] slotsWith(int f, String... group) {
        java.util.List<String> g = java.util.Arrays.asList(group);
        int n = 0;
        // A first pass counts matches to size the result exactly, and the second fills it in slot
        // order. A group with no matching slot gives an empty array.
        for (String p : chem1List[f]) if (g.contains(p)) n++;
        int[] slots = new int[n];
        n = 0;
        for (int i = 0; i < 11; i++) if (g.contains(chem1List[f][i])) slots[n++] = i;
        return slots;
    }

    /**
     * Pixel point of every starting slot, [formation][slot] = {x, y}, inside a w x h pitch.
     */
    static int[][][] places_list_getter_landscape(int w, int h) {
        // Builds a fresh array on every call, so callers may keep or change it.
        int[][][] places = new int[30][11][2];
        for (int f = 0; f < 30; f++) {
            for (int i = 0; i < 11; i++) {
                // Integer math that multiplies first: with w 1000 and h 1500, the goalkeeper's
                // {50, 99} becomes {500, 1485}.
                places[f][i][0] = w * placesPercent[f][i][0] / 100;
                places[f][i][1] = h * placesPercent[f][i][1] / 100;
            }
        }
        return places;
    }

    /**
     * True when v is one of arr's values.
     */
    static boolean contains(int[] arr, int v) {
        // A linear scan; an empty arr gives false.
        for (int i : arr) {
            if (i == v) {
                return true;
            }
        }
        return false;
    }

    /**
     * Quick-sell coins of a card: the transfer list's quick-sell table.
     */
    static int quickSellPrice(Player p) {
        // Delegates to TransferListActivity, so both give the same figure for a card.
        return TransferListActivity.quickSellPrice(p);
    }

    /**
     * Buy-now coins of a card: its rating times a multiplier picked by cardType, the same kind of
     * table as TransferListAvailable.minSellPrice. Every multiplier is above the quick-sell one.
     */
    static int buyNowPrice(Player p) {
        // cardType is matched exactly, case included, and any string not listed falls to the last
        // branch.
        if (p.cardType.equals("fut21 gold non-rare nif") || p.cardType.equals("fut21 gold champions-league-common")) {
            return p.rating * 200;
        }
        else if (p.cardType.equals("fut21 gold nif") || p.cardType.equals("fut21 gold champions-league")) {
            // Above 82 the multiplier jumps, so 83 gives 83000 while 82 gives 24600.
            if (p.rating > 82) {
                return p.rating * 1000;
            }
            return p.rating * 300;
        }
        else if (p.cardType.equals("fut21 gold icon") || p.cardType.equals("fut21 gold icon moments")) {
            // An icon card rated 90 costs 1350000.
            return p.rating * 15000;
        }
        else if (p.cardType.equals("fut21 gold toty") || p.cardType.equals("fut21 gold tots")) {
            return p.rating * 12000;
        }
        else {
            // Every other type: 88 gives 440000 and 87 gives 130500.
            if (p.rating > 87) {
                return p.rating * 5000;
            }
            return p.rating * 1500;
        }
    }

    /**
     * Coins as shown on screen, with thousands separators: 12500 gives "12,500".
     */
    static String coinString(int s) {
        return TransferListActivity.coinString(s);
    }
    // ==== END FORMATIONS, POSITIONS AND PRICES ====
}
