/*
 * Holds one daily challenge: how many packs, matches and drafts it asks for, its coin reward and a
 * date string. buildFromOnlineData maps a Firestore document onto these fields, reading the reward
 * from the lower-case key "coinreward". It returns null if any numeric field is missing.
 */
package developers.nicotom.fut21;

import com.google.firebase.firestore.QueryDocumentSnapshot;

public class FirebaseDailyChallenge {
    public int packs;
    public int matches;
    public int drafts;
    public int coinReward;
    public String date;

    public FirebaseDailyChallenge(int packs, int matches, int drafts, int coinReward, String date) {
        this.packs = packs;
        this.matches = matches;
        this.drafts = drafts;
        this.coinReward = coinReward;
        this.date = date;
    }

    public static FirebaseDailyChallenge buildFromOnlineData(QueryDocumentSnapshot document) {
        try {
            return new FirebaseDailyChallenge(
                    document.getLong("packs").intValue(),
                    document.getLong("matches").intValue(),
                    document.getLong("drafts").intValue(),
                    document.getLong("coinreward").intValue(),
                    document.getString("date")
            );
        } catch (NullPointerException e) {
            return null;
        }
    }

}
