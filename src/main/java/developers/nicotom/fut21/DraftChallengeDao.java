/*
 * Room queries on the DraftChallengeDatabase table: all rows, a single row by name or ID, and all
 * rows in a category. The LIKE comparisons treat % and _ in an argument as wildcards.
 */
package developers.nicotom.fut21;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DraftChallengeDao {

    @Query("SELECT * FROM DraftChallengeDatabase")
    List<DraftChallengeEntity> getAll();

    @Query("SELECT * FROM DraftChallengeDatabase WHERE Name LIKE :name" )
    DraftChallengeEntity findByName(String name);

    @Query("SELECT * FROM DraftChallengeDatabase WHERE Category LIKE :category" )
    List<DraftChallengeEntity> findByCategory(String category);

    @Query("SELECT * FROM DraftChallengeDatabase WHERE ID LIKE :id" )
    DraftChallengeEntity findByID(int id);
}
