/*
 * Room database giving access to SbcDao; SBCButton compares version with the stored newSbcs.
 */
package developers.nicotom.fut21;

import androidx.room.RoomDatabase;

public abstract class SbcDatabase extends RoomDatabase {
    public static int version= 140;
    public abstract SbcDao sbcDao();

}
