/*
 * Holds profile values in static fields, so all code shares one copy.
 */
package developers.nicotom.fut21;

import java.util.HashMap;
import java.util.List;

public class OnlineProfile {
    public static int                    XP;
    public static String                 clubName;
    public static int                    coins;
    /**
     * Reference fields such as this one start null and the int fields start at zero until
     * assigned.
     */
    public static List<Integer>          crests;
    public static int                    nicotomPoints;
    public static List<Integer>          players;
    public static boolean                premiumAccount;
    public static HashMap<Integer, Integer> myClubPlayers;
    public static SeasonObject season;

}
