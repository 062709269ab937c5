/*
 * Declares the reads and inserts on the player table. PlayerDatabase.playerDao() hands out the
 * PlayerDao_Impl that implements this interface, and PlayerPickActivity uses findByID to fetch
 * cards by id. The card queries return PlayerEntity lists, while the club, league and nation
 * lookups return plain integer lists.
 */
package developers.nicotom.fut21;

import java.util.List;

public interface PlayerDao {

    int getSize();

    public List<Integer> dummyQuery();

    public List<PlayerEntity> getAll(int year);

    public List<PlayerEntity> getAll();

    public List<PlayerEntity> getAll(int[] ids);

    public List<PlayerEntity> getAllbyYear(int year);

    /**
     * Takes varargs, so one call can insert a single card or a whole batch.
     */
    public void insertPlayers(PlayerEntity... players);

    public List<PlayerEntity> packPlayerCommon();

    public List<PlayerEntity> packPlayerCommonRetro(int ids[]);

    public List<PlayerEntity> packPlayerRare(int year, int num);

    public List<PlayerEntity> packPlayerRareRetro(int year, int num, int[] ids);

    public List<PlayerEntity> packPlayerSpecific(int year, int num, String[] types);

    /**
     * The three fullSearch overloads differ only in their filters: a name, a name plus an array of
     * nations, or an array of card types in place of the name.
     */
    public List<PlayerEntity> fullSearch(int year, int league, int club, String name, int rating);
    public List<PlayerEntity> fullSearch(int year, int league, int club, String name, int rating, Integer[] nations);
    public List<PlayerEntity> fullSearch(int year, int league, int club, String[] types, int rating);

    public List<PlayerEntity> findByName(String name);

    /**
     * Returns one entity rather than a list; PlayerPickActivity wraps the result straight into a
     * Player.
     */
    public PlayerEntity findByID(int id);

    public List<Integer> getAllClubs();

    public List<Integer> getAllClubsbyLeague(int league);

    public List<Integer> getAllClubsbyLeague(int league, int year);

    public List<Integer> getAllLeagues();

    public List<Integer> getAllLeagues(int year);

    public List<Integer> getAllNations();

    public List<PlayerEntity> findByClub(int club, int year);

    /**
     * The club's year 21 attackers: positions ST, CF, LW, RW, LF and RF.
     */
    public List<PlayerEntity> findAttackersByTeam(int club);

    public List<PlayerEntity> findEuroCardsByNation(int nation);

    public List<PlayerEntity> getAllPlayersByLeague(int year, int league);

    public List<PlayerEntity> draftSelection21(int year, int maxrating, String[] cardTypes, boolean inform);

    public List<PlayerEntity> draftSelectionFreeRetro(int year, int rating);

    public List<PlayerEntity> draftSelectionFree21(int year, int rating, boolean inform);

    public List<PlayerEntity> draftSelectionRetro(int year, int rating, String[] types);

    public List<PlayerEntity> findByCardType(String cardType);

    public PlayerEntity findByLongName(String longName);
}
