/*
 * Levels advance by calling checkXP and then endXP: each level n needs n·1000 XP, and the surplus
 * carries into the next level. Once the level runs past the reward table, checkXP stays false and
 * XP only accumulates.
 */
package developers.nicotom.fut21;

/**
 * The club's XP level and the XP gained inside it, stored with Gson under "myXP". Also holds the
 * reward tables: rewards row XPlevel-1 is what reaching the next level gives, as
 * {player id or "", coins, pack key}; daily_rewards rows are {points, coins, pack key}, "" for none.
 */
public class XPObject {
    public int XPlevel = 1;
    /**
     * XP gained within the current level, not in total.
     */
    public int xp = 0;

    public static String[][] rewards = {
            {"", "1000", "GOLD PACK"},
            {"", "1500", "GOLD PACK"},
            {"", "2000", "PREMIUM GOLD PACK"},
            {"", "2500", "TWO PLAYERS PACK"},
            {"50061", "3000", "PREMIUM GOLD PACK"},
            {"", "3500", "JUMBO PREMIUM GOLD PACK"},
            {"", "4000", "PREMIUM GOLD PACK"},
            {"", "4500", "RARE PLAYERS PACK"},
            {"", "5000", "TWO PLAYERS PACK"},
            {"50121", "6000", "81+ PLAYER PICK"},
            {"", "7000", "JUMBO PREMIUM GOLD PACK"},
            {"", "8000", "RARE PLAYERS PACK"},
            {"", "9000", "GUARANTEED INFORM PACK"},
            {"", "10000", "JUMBO PREMIUM GOLD PACK"},
            {"50097", "12000", "RARE PLAYER PICK"},
            {"", "14000", "RARE PLAYERS PACK"},
            {"", "16000", "GUARANTEED INFORM PACK"},
            {"", "18000", "JUMBO RARE PLAYERS PACK"},
            {"", "20000", "TOTW PLAYER PICK"},
            {"46001", "25000", "ULTIMATE PACK"}
    };

    public static String[][] daily_rewards = {
            {"", "1000", ""},
            {"10", "", ""},
            {"", "2000", "GOLD PACK"},
            {"20", "", ""},
            {"", "3000", "PREMIUM GOLD PACK"},
            {"30", "", "TWO PLAYERS PACK"},
            {"50", "5000", "RARE PLAYERS PACK"}
    };

    /**
     * XP needed to pass the given level.
     */
    public static int xpthresholds(int level) {
        return level * 1000;
    }

    /**
     * True when the level is passed and the table still has a reward for it.
     */
    public boolean checkXP() {
        // With 20 reward rows, levels 1 to 20 can pass; level 20 needs 20000 XP, and level 21
        // never passes.
        return XPlevel <= rewards.length && xp >= xpthresholds(XPlevel);
    }

    /**
     * Moves to the next level, keeping the XP above the threshold.
     */
    public void endXP() {
        // Callers check checkXP first: at level 2 with 2300 XP this leaves 300 at level 3, and
        // without the check xp could go negative.
        xp = xp - xpthresholds(XPlevel);
        XPlevel++;
    }
}
