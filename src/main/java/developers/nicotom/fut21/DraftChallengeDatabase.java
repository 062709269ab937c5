/*
 * Room database holding DraftChallengeEntity rows at schema version 10, exposing its single DAO.
 */
package developers.nicotom.fut21;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {DraftChallengeEntity.class}, version = 10)
public abstract class DraftChallengeDatabase extends RoomDatabase {
    public abstract DraftChallengeDao draftChallengeDao();

}
