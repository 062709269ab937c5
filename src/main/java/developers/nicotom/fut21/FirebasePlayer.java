/*
 * Pulls player records changed since the last sync from the Firestore "player" collection and
 * stores them in the local player database. A timestamp saved in TinyDB marks the last successful
 * sync, and when none exists the query starts one year back. Each returned document becomes a
 * PlayerEntity through buildFromOnlineData. Documents that cannot be converted are dropped, the
 * rest are inserted in one batch, and then the mark is moved forward.
 */
package developers.nicotom.fut21;

import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FirebasePlayer {

    public static void updateAllNew21Players(){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        Timestamp tsp;
        if (tinyDB.preferences.contains("latestPlayersUpdate")){
             tsp = tinyDB.getLatestPlayersUpdate();
        } else {
            tsp = oneYearAgo();
        }
        // The filter is strictly greater-than, so a document whose timestamp equals the saved mark
        // is not fetched again.
        db.collection("player")
                .whereGreaterThan("timestamp", tsp)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        List<PlayerEntity> newPlayers = new ArrayList<>();
                        for (QueryDocumentSnapshot playerData : task.getResult()) {
                            PlayerEntity player = buildFromOnlineData(playerData);
                            // Documents that fail conversion are skipped, so the batch can hold
                            // fewer players than the query returned, while the log below still
                            // counts every returned document.
                            if (player != null)
                                newPlayers.add(player);
                        }
                        MyApplication.get21PlayersDb().playerDao().insertPlayers(newPlayers.toArray(new PlayerEntity[newPlayers.size()]));
                        Log.e("nicotom", "Updated " + task.getResult().size() + " players from online");
                        // The mark moves only on success, and it takes the time the results
                        // arrived, not the time the query was sent.
                        tinyDB.putLatestPlayersUpdate(Timestamp.now());
                    } else {
                        // On failure the saved mark is left as it was, so the next call asks for
                        // the same window again.
                        Log.e("NICOTOM", "Error getting documents.", task.getException());
                    }
                });
    }

    // Returns null when any required field is missing from the document
    private static PlayerEntity buildFromOnlineData(QueryDocumentSnapshot playerData){

        // Null comes only from a thrown NullPointerException. getLong returns null for a missing
        // numeric field and intValue then throws, while a missing string field is simply passed on
        // as null.
        try {
            return new PlayerEntity(
                    Integer.parseInt(playerData.getId()),
                    playerData.getLong("year").intValue(),
                    playerData.getLong("league").intValue(),
                    playerData.getLong("club").intValue(),
                    playerData.getLong("nation").intValue(),
                    playerData.getLong("rating").intValue(),
                    playerData.getLong("rating1").intValue(),
                    playerData.getLong("rating2").intValue(),
                    playerData.getLong("rating3").intValue(),
                    playerData.getLong("rating4").intValue(),
                    playerData.getLong("rating5").intValue(),
                    playerData.getLong("rating6").intValue(),
                    playerData.getString("fullName"),
                    playerData.getString("shortName"),
                    playerData.getString("cardName"),
                    playerData.getString("position"),
                    playerData.getString("cardType")
            );
        }
        catch(NullPointerException e){
            return null;
        }
    }

    private static Timestamp oneYearAgo() {

        Calendar calendar = Calendar.getInstance();
        Timestamp twelvemonthsago = null;
        calendar.setTime(Timestamp.now().toDate());
        // Subtracting a calendar year keeps the month and day and clamps when needed, so a run on
        // 29 February gives 28 February of the year before.
        calendar.add(Calendar.YEAR, -1);
        twelvemonthsago = new Timestamp(calendar.getTime());

        return twelvemonthsago;
    }
}
