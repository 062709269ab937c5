/*
 * Abstract database whose one DAO, PlayerDao, PlayerDatabase_Impl supplies.
 */
package developers.nicotom.fut21;

import androidx.room.RoomDatabase;

public abstract class PlayerDatabase extends RoomDatabase {
    public abstract PlayerDao playerDao();
}
