/*
 * Lookups over SbcEntity rows; SBCButton uses findByRepeatable(0) to count challenges.
 */
package developers.nicotom.fut21;

import java.util.List;

public interface SbcDao {

    List<SbcEntity> getAll();

    List<SbcEntity> findByName(String name);

    SbcEntity findByID(int id);

    List<SbcEntity> findByReward(String reward);

    List<SbcEntity> findByCategory(String category);

    List<SbcEntity> findByRepeatable(Integer repeatable);

    List<SbcEntity> findByMasterName(String masterName);

    List<SbcEntity> findByMasterReward(Integer masterReward);

}
