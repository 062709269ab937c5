/*
 * Reads challenge rows from the DraftChallengeDatabase table through Room and turns each row into
 * a DraftChallengeEntity, one field per column. The four queries follow the same steps: borrow a
 * pooled statement, bind any argument, run it on the shared RoomDatabase, look up all thirty
 * column positions once, copy the row or rows with a null check per column, then close the cursor
 * and release the statement in a finally block. getAll and findByCategory return lists ordered by
 * id, possibly empty; findByID and findByName return one entity or null. The only state is the
 * database handle given to the constructor.
 */
package developers.nicotom.fut21;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DraftChallengeDao by mapping cursors field by field; it holds no cache, so every call
 * queries the database again and returns new entity objects that belong to the caller.
 */
public final class DraftChallengeDao_Impl implements DraftChallengeDao {
  /**
   * Database handle used by every query; it is final and set once, so all methods run against the
   * same database for the lifetime of this object.
   */
  private final RoomDatabase __db;

  /**
   * The constructor only stores the handle; no query runs until one of the DAO methods is called.
   */
  public DraftChallengeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Loads every row of the table in ascending id order as a new list. On an empty table the loop
   * below never runs and an empty list, not null, is returned. If the table lacks any of the
   * thirty expected columns, a column lookup throws, and the finally block still closes the cursor
   * and releases the statement.
   */
  @Override
  public List<DraftChallengeEntity> getAll() {
    // No WHERE clause, so the whole table is read into memory at once; ORDER BY id gives a stable
    // order, e.g. rows stored with ids 3, 1, 2 come back as 1, 2, 3. The lowercase id resolves to
    // the ID column because SQLite column names ignore case.
    final String _sql = "SELECT * FROM DraftChallengeDatabase ORDER BY id";
    // Borrows a statement from Room's pool with zero bind slots; it goes back to the pool only
    // through the release() call in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this blocking query is called from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query; false asks Room to hand back the live cursor rather than a copy, and null
    // means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop, so each row costs only indexed reads.
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from the
      // result, so a schema mismatch fails at once instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfRewardOne = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardOne");
      final int _cursorIndexOfRewardTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardTwo");
      final int _cursorIndexOfRewardThree = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardThree");
      final int _cursorIndexOfRewardFour = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardFour");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "Leagues");
      final int _cursorIndexOfNations = CursorUtil.getColumnIndexOrThrow(_cursor, "Nations");
      final int _cursorIndexOfClubs = CursorUtil.getColumnIndexOrThrow(_cursor, "Clubs");
      final int _cursorIndexOfFromOneLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneLeague");
      final int _cursorIndexOfFromOneNation = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneNation");
      final int _cursorIndexOfFromOneClub = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneClub");
      final int _cursorIndexOfSpecificLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeague");
      final int _cursorIndexOfSpecificLeagueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeagueNum");
      final int _cursorIndexOfSpecificNation = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNation");
      final int _cursorIndexOfSpecificNationNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNationNum");
      final int _cursorIndexOfSpecificClub = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClub");
      final int _cursorIndexOfSpecificClubNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClubNum");
      // CardtypeOne is read as text below while the neighbouring CardTypes is read as a number;
      // each index must stay paired with the right getString or getInt call.
      final int _cursorIndexOfCardtypeOne = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOne");
      final int _cursorIndexOfCardTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "CardTypes");
      final int _cursorIndexOfLevelOne = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelOne");
      final int _cursorIndexOfLevelTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelTwo");
      final int _cursorIndexOfLevelThree = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelThree");
      final int _cursorIndexOfLevelFour = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelFour");
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      // Presizes the list to the cursor's row count so appending never has to grow the backing
      // array; with zero rows the list starts and stays empty.
      final List<DraftChallengeEntity> _result = new ArrayList<DraftChallengeEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends when it returns false after the last row. Each pass builds its own entity, so no
      // object is shared between list entries.
      while(_cursor.moveToNext()) {
        final DraftChallengeEntity _item;
        // A fresh entity for each row; the assignments below each read only their own column, so
        // their order does not affect the result.
        _item = new DraftChallengeEntity();
        // isNull is checked first because getInt returns a primitive int, which has no way to
        // express SQL NULL; the check keeps a missing id as null in the entity instead of a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          // Text columns go through getString; for a NULL value the branch gives the same null
          // that getString itself returns, so the check matters mainly for the numeric columns.
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfRewardOne)) {
          _item.rewardOne = null;
        } else {
          _item.rewardOne = _cursor.getString(_cursorIndexOfRewardOne);
        }
        if (_cursor.isNull(_cursorIndexOfRewardTwo)) {
          _item.rewardTwo = null;
        } else {
          _item.rewardTwo = _cursor.getString(_cursorIndexOfRewardTwo);
        }
        if (_cursor.isNull(_cursorIndexOfRewardThree)) {
          _item.rewardThree = null;
        } else {
          _item.rewardThree = _cursor.getString(_cursorIndexOfRewardThree);
        }
        if (_cursor.isNull(_cursorIndexOfRewardFour)) {
          _item.rewardFour = null;
        } else {
          _item.rewardFour = _cursor.getString(_cursorIndexOfRewardFour);
        }
        if (_cursor.isNull(_cursorIndexOfChemistry)) {
          _item.chemistry = null;
        } else {
          // Numeric values are autoboxed from the int that getInt returns; nothing here checks
          // that the stored value fits the int range.
          _item.chemistry = _cursor.getInt(_cursorIndexOfChemistry);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfLeagues)) {
          _item.leagues = null;
        } else {
          _item.leagues = _cursor.getInt(_cursorIndexOfLeagues);
        }
        if (_cursor.isNull(_cursorIndexOfNations)) {
          _item.nations = null;
        } else {
          _item.nations = _cursor.getInt(_cursorIndexOfNations);
        }
        if (_cursor.isNull(_cursorIndexOfClubs)) {
          _item.clubs = null;
        } else {
          _item.clubs = _cursor.getInt(_cursorIndexOfClubs);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneLeague)) {
          _item.fromOneLeague = null;
        } else {
          _item.fromOneLeague = _cursor.getInt(_cursorIndexOfFromOneLeague);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneNation)) {
          _item.fromOneNation = null;
        } else {
          _item.fromOneNation = _cursor.getInt(_cursorIndexOfFromOneNation);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneClub)) {
          _item.fromOneClub = null;
        } else {
          _item.fromOneClub = _cursor.getInt(_cursorIndexOfFromOneClub);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificLeague)) {
          _item.specificLeague = null;
        } else {
          _item.specificLeague = _cursor.getInt(_cursorIndexOfSpecificLeague);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificLeagueNum)) {
          _item.specificLeagueNum = null;
        } else {
          _item.specificLeagueNum = _cursor.getInt(_cursorIndexOfSpecificLeagueNum);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificNation)) {
          _item.specificNation = null;
        } else {
          _item.specificNation = _cursor.getInt(_cursorIndexOfSpecificNation);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificNationNum)) {
          _item.specificNationNum = null;
        } else {
          _item.specificNationNum = _cursor.getInt(_cursorIndexOfSpecificNationNum);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificClub)) {
          _item.specificClub = null;
        } else {
          _item.specificClub = _cursor.getInt(_cursorIndexOfSpecificClub);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificClubNum)) {
          _item.specificClubNum = null;
        } else {
          _item.specificClubNum = _cursor.getInt(_cursorIndexOfSpecificClubNum);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeOne)) {
          _item.cardtypeOne = null;
        } else {
          _item.cardtypeOne = _cursor.getString(_cursorIndexOfCardtypeOne);
        }
        if (_cursor.isNull(_cursorIndexOfCardTypes)) {
          _item.cardTypes = null;
        } else {
          // CardTypes is numeric even though CardtypeOne and CardtypeTwo are text; changing either
          // column's type means changing the matching getter in all four methods.
          _item.cardTypes = _cursor.getInt(_cursorIndexOfCardTypes);
        }
        if (_cursor.isNull(_cursorIndexOfLevelOne)) {
          _item.levelOne = null;
        } else {
          // The four level columns map one to one onto levelOne through levelFour; a NULL in any
          // of them leaves only that field null.
          _item.levelOne = _cursor.getInt(_cursorIndexOfLevelOne);
        }
        if (_cursor.isNull(_cursorIndexOfLevelTwo)) {
          _item.levelTwo = null;
        } else {
          _item.levelTwo = _cursor.getInt(_cursorIndexOfLevelTwo);
        }
        if (_cursor.isNull(_cursorIndexOfLevelThree)) {
          _item.levelThree = null;
        } else {
          _item.levelThree = _cursor.getInt(_cursorIndexOfLevelThree);
        }
        if (_cursor.isNull(_cursorIndexOfLevelFour)) {
          _item.levelFour = null;
        } else {
          _item.levelFour = _cursor.getInt(_cursorIndexOfLevelFour);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeOneNum)) {
          _item.cardtypeOneNum = null;
        } else {
          _item.cardtypeOneNum = _cursor.getInt(_cursorIndexOfCardtypeOneNum);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeTwo)) {
          _item.cardtypeTwo = null;
        } else {
          _item.cardtypeTwo = _cursor.getString(_cursorIndexOfCardtypeTwo);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeTwoNum)) {
          _item.cardtypeTwoNum = null;
        } else {
          _item.cardtypeTwoNum = _cursor.getInt(_cursorIndexOfCardtypeTwoNum);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        // Rows are appended in cursor order, so the list keeps the ORDER BY id sequence.
        _result.add(_item);
      }
      // The list is returned before finally runs, yet the finally block still closes the cursor;
      // the entities stay valid because every value was already copied out of it.
      return _result;
    } finally {
      // Closes the cursor, then returns the statement to the pool; both steps run whether mapping
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose category matches a LIKE pattern, ordered by id. Without wildcards,
   * SQLite's default LIKE is an exact match that ignores ASCII case, so 'gold' also finds 'Gold'.
   * With % or _ in the argument the match widens, e.g. 'G%' matches every category starting with
   * G. When nothing matches, an empty list is returned.
   */
  @Override
  public List<DraftChallengeEntity> findByCategory(final String Category) {
    // category and id are written in lowercase but resolve to the Category and ID columns, because
    // SQLite column names ignore case.
    final String _sql = "SELECT * FROM DraftChallengeDatabase WHERE category LIKE ? ORDER BY id";
    // One bind slot is reserved; the count passed to acquire has to equal the number of ? markers
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, as SQLite numbers parameters, not at 0.
    int _argIndex = 1;
    // A null category is bound as SQL NULL; since any value LIKE NULL evaluates to NULL, no row
    // passes the WHERE clause and the result is an empty list rather than an error.
    if (Category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Category);
    }
    __db.assertNotSuspendingTransaction();
    // The pattern travels as a bound value, so the caller's string is never pasted into the SQL
    // text; quotes in it are matched literally, and only % and _ act as wildcards.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same thirty lookups as in getAll; a column added to the entity has to be added here, in
      // getAll, in findByID and in findByName, or that field stays unset in this method's results.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfRewardOne = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardOne");
      final int _cursorIndexOfRewardTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardTwo");
      final int _cursorIndexOfRewardThree = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardThree");
      final int _cursorIndexOfRewardFour = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardFour");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "Leagues");
      final int _cursorIndexOfNations = CursorUtil.getColumnIndexOrThrow(_cursor, "Nations");
      final int _cursorIndexOfClubs = CursorUtil.getColumnIndexOrThrow(_cursor, "Clubs");
      final int _cursorIndexOfFromOneLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneLeague");
      final int _cursorIndexOfFromOneNation = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneNation");
      final int _cursorIndexOfFromOneClub = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneClub");
      final int _cursorIndexOfSpecificLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeague");
      final int _cursorIndexOfSpecificLeagueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeagueNum");
      final int _cursorIndexOfSpecificNation = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNation");
      final int _cursorIndexOfSpecificNationNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNationNum");
      final int _cursorIndexOfSpecificClub = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClub");
      final int _cursorIndexOfSpecificClubNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClubNum");
      final int _cursorIndexOfCardtypeOne = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOne");
      final int _cursorIndexOfCardTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "CardTypes");
      final int _cursorIndexOfLevelOne = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelOne");
      final int _cursorIndexOfLevelTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelTwo");
      final int _cursorIndexOfLevelThree = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelThree");
      final int _cursorIndexOfLevelFour = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelFour");
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      // Presized from getCount as in getAll; here the count covers only the matching rows.
      final List<DraftChallengeEntity> _result = new ArrayList<DraftChallengeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DraftChallengeEntity _item;
        _item = new DraftChallengeEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfRewardOne)) {
          _item.rewardOne = null;
        } else {
          _item.rewardOne = _cursor.getString(_cursorIndexOfRewardOne);
        }
        if (_cursor.isNull(_cursorIndexOfRewardTwo)) {
          _item.rewardTwo = null;
        } else {
          _item.rewardTwo = _cursor.getString(_cursorIndexOfRewardTwo);
        }
        if (_cursor.isNull(_cursorIndexOfRewardThree)) {
          _item.rewardThree = null;
        } else {
          _item.rewardThree = _cursor.getString(_cursorIndexOfRewardThree);
        }
        if (_cursor.isNull(_cursorIndexOfRewardFour)) {
          _item.rewardFour = null;
        } else {
          _item.rewardFour = _cursor.getString(_cursorIndexOfRewardFour);
        }
        if (_cursor.isNull(_cursorIndexOfChemistry)) {
          _item.chemistry = null;
        } else {
          _item.chemistry = _cursor.getInt(_cursorIndexOfChemistry);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfLeagues)) {
          _item.leagues = null;
        } else {
          _item.leagues = _cursor.getInt(_cursorIndexOfLeagues);
        }
        if (_cursor.isNull(_cursorIndexOfNations)) {
          _item.nations = null;
        } else {
          _item.nations = _cursor.getInt(_cursorIndexOfNations);
        }
        if (_cursor.isNull(_cursorIndexOfClubs)) {
          _item.clubs = null;
        } else {
          _item.clubs = _cursor.getInt(_cursorIndexOfClubs);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneLeague)) {
          _item.fromOneLeague = null;
        } else {
          _item.fromOneLeague = _cursor.getInt(_cursorIndexOfFromOneLeague);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneNation)) {
          _item.fromOneNation = null;
        } else {
          _item.fromOneNation = _cursor.getInt(_cursorIndexOfFromOneNation);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneClub)) {
          _item.fromOneClub = null;
        } else {
          _item.fromOneClub = _cursor.getInt(_cursorIndexOfFromOneClub);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificLeague)) {
          _item.specificLeague = null;
        } else {
          // The specific league, nation and club values each come with a separate Num column that
          // is read independently; a NULL in one does not affect its partner.
          _item.specificLeague = _cursor.getInt(_cursorIndexOfSpecificLeague);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificLeagueNum)) {
          _item.specificLeagueNum = null;
        } else {
          _item.specificLeagueNum = _cursor.getInt(_cursorIndexOfSpecificLeagueNum);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificNation)) {
          _item.specificNation = null;
        } else {
          _item.specificNation = _cursor.getInt(_cursorIndexOfSpecificNation);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificNationNum)) {
          _item.specificNationNum = null;
        } else {
          _item.specificNationNum = _cursor.getInt(_cursorIndexOfSpecificNationNum);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificClub)) {
          _item.specificClub = null;
        } else {
          _item.specificClub = _cursor.getInt(_cursorIndexOfSpecificClub);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificClubNum)) {
          _item.specificClubNum = null;
        } else {
          _item.specificClubNum = _cursor.getInt(_cursorIndexOfSpecificClubNum);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeOne)) {
          _item.cardtypeOne = null;
        } else {
          _item.cardtypeOne = _cursor.getString(_cursorIndexOfCardtypeOne);
        }
        if (_cursor.isNull(_cursorIndexOfCardTypes)) {
          _item.cardTypes = null;
        } else {
          _item.cardTypes = _cursor.getInt(_cursorIndexOfCardTypes);
        }
        if (_cursor.isNull(_cursorIndexOfLevelOne)) {
          _item.levelOne = null;
        } else {
          _item.levelOne = _cursor.getInt(_cursorIndexOfLevelOne);
        }
        if (_cursor.isNull(_cursorIndexOfLevelTwo)) {
          _item.levelTwo = null;
        } else {
          _item.levelTwo = _cursor.getInt(_cursorIndexOfLevelTwo);
        }
        if (_cursor.isNull(_cursorIndexOfLevelThree)) {
          _item.levelThree = null;
        } else {
          _item.levelThree = _cursor.getInt(_cursorIndexOfLevelThree);
        }
        if (_cursor.isNull(_cursorIndexOfLevelFour)) {
          _item.levelFour = null;
        } else {
          _item.levelFour = _cursor.getInt(_cursorIndexOfLevelFour);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeOneNum)) {
          _item.cardtypeOneNum = null;
        } else {
          _item.cardtypeOneNum = _cursor.getInt(_cursorIndexOfCardtypeOneNum);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeTwo)) {
          _item.cardtypeTwo = null;
        } else {
          _item.cardtypeTwo = _cursor.getString(_cursorIndexOfCardtypeTwo);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeTwoNum)) {
          _item.cardtypeTwoNum = null;
        } else {
          _item.cardtypeTwoNum = _cursor.getInt(_cursorIndexOfCardtypeTwoNum);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          // Category is read back from the row rather than copied from the argument, so a pattern
          // such as 'G%' still yields each row's own stored category.
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.add(_item);
      }
      // An empty result is an empty list, never null, so callers can iterate over it without a
      // null check.
      return _result;
    } finally {
      // Cleanup as in getAll: the cursor is closed, then the pooled statement is released, whether
      // mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by id and returns it, or null if there is none. The int argument is bound as
   * a long and compared with LIKE; a number cannot hold the % or _ wildcards, so 7 matches only an
   * id whose text form is exactly 7, not 17 or 70.
   */
  @Override
  public DraftChallengeEntity findByID(final int Id) {
    // LIMIT 1 caps the cursor at one row, so the database stops after the first match; moveToFirst
    // below would read only that row in any case.
    final String _sql = "SELECT * FROM DraftChallengeDatabase WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong takes a long, so the int id widens without loss; an int cannot be null, so unlike
    // the string lookups there is no bindNull branch.
    _statement.bindLong(_argIndex, Id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up even when no row matches, so a missing column throws here
      // before the null result is decided.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfRewardOne = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardOne");
      final int _cursorIndexOfRewardTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardTwo");
      final int _cursorIndexOfRewardThree = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardThree");
      final int _cursorIndexOfRewardFour = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardFour");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "Leagues");
      final int _cursorIndexOfNations = CursorUtil.getColumnIndexOrThrow(_cursor, "Nations");
      final int _cursorIndexOfClubs = CursorUtil.getColumnIndexOrThrow(_cursor, "Clubs");
      final int _cursorIndexOfFromOneLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneLeague");
      final int _cursorIndexOfFromOneNation = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneNation");
      final int _cursorIndexOfFromOneClub = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneClub");
      final int _cursorIndexOfSpecificLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeague");
      final int _cursorIndexOfSpecificLeagueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeagueNum");
      final int _cursorIndexOfSpecificNation = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNation");
      final int _cursorIndexOfSpecificNationNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNationNum");
      final int _cursorIndexOfSpecificClub = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClub");
      final int _cursorIndexOfSpecificClubNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClubNum");
      final int _cursorIndexOfCardtypeOne = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOne");
      final int _cursorIndexOfCardTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "CardTypes");
      final int _cursorIndexOfLevelOne = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelOne");
      final int _cursorIndexOfLevelTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelTwo");
      final int _cursorIndexOfLevelThree = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelThree");
      final int _cursorIndexOfLevelFour = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelFour");
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      // Java's definite-assignment rule requires each branch below to set this exactly once before
      // the return.
      final DraftChallengeEntity _result;
      // moveToFirst returns false on an empty cursor, which is how an unknown id becomes a null
      // result instead of an exception; on true the cursor sits on the single row.
      if(_cursor.moveToFirst()) {
        _result = new DraftChallengeEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          // The id is taken from the stored row, not from the argument, so the entity reflects
          // what the table holds.
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfRewardOne)) {
          _result.rewardOne = null;
        } else {
          _result.rewardOne = _cursor.getString(_cursorIndexOfRewardOne);
        }
        if (_cursor.isNull(_cursorIndexOfRewardTwo)) {
          _result.rewardTwo = null;
        } else {
          _result.rewardTwo = _cursor.getString(_cursorIndexOfRewardTwo);
        }
        if (_cursor.isNull(_cursorIndexOfRewardThree)) {
          _result.rewardThree = null;
        } else {
          _result.rewardThree = _cursor.getString(_cursorIndexOfRewardThree);
        }
        if (_cursor.isNull(_cursorIndexOfRewardFour)) {
          _result.rewardFour = null;
        } else {
          _result.rewardFour = _cursor.getString(_cursorIndexOfRewardFour);
        }
        if (_cursor.isNull(_cursorIndexOfChemistry)) {
          _result.chemistry = null;
        } else {
          _result.chemistry = _cursor.getInt(_cursorIndexOfChemistry);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _result.rating = null;
        } else {
          _result.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfLeagues)) {
          _result.leagues = null;
        } else {
          _result.leagues = _cursor.getInt(_cursorIndexOfLeagues);
        }
        if (_cursor.isNull(_cursorIndexOfNations)) {
          _result.nations = null;
        } else {
          _result.nations = _cursor.getInt(_cursorIndexOfNations);
        }
        if (_cursor.isNull(_cursorIndexOfClubs)) {
          _result.clubs = null;
        } else {
          _result.clubs = _cursor.getInt(_cursorIndexOfClubs);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneLeague)) {
          _result.fromOneLeague = null;
        } else {
          _result.fromOneLeague = _cursor.getInt(_cursorIndexOfFromOneLeague);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneNation)) {
          _result.fromOneNation = null;
        } else {
          _result.fromOneNation = _cursor.getInt(_cursorIndexOfFromOneNation);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneClub)) {
          _result.fromOneClub = null;
        } else {
          _result.fromOneClub = _cursor.getInt(_cursorIndexOfFromOneClub);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificLeague)) {
          _result.specificLeague = null;
        } else {
          _result.specificLeague = _cursor.getInt(_cursorIndexOfSpecificLeague);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificLeagueNum)) {
          _result.specificLeagueNum = null;
        } else {
          // Each Num column is read on its own; a row may hold a value in SpecificLeague and NULL
          // in SpecificLeagueNum, and the entity carries that mix unchanged.
          _result.specificLeagueNum = _cursor.getInt(_cursorIndexOfSpecificLeagueNum);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificNation)) {
          _result.specificNation = null;
        } else {
          _result.specificNation = _cursor.getInt(_cursorIndexOfSpecificNation);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificNationNum)) {
          _result.specificNationNum = null;
        } else {
          _result.specificNationNum = _cursor.getInt(_cursorIndexOfSpecificNationNum);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificClub)) {
          _result.specificClub = null;
        } else {
          _result.specificClub = _cursor.getInt(_cursorIndexOfSpecificClub);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificClubNum)) {
          _result.specificClubNum = null;
        } else {
          _result.specificClubNum = _cursor.getInt(_cursorIndexOfSpecificClubNum);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeOne)) {
          _result.cardtypeOne = null;
        } else {
          _result.cardtypeOne = _cursor.getString(_cursorIndexOfCardtypeOne);
        }
        if (_cursor.isNull(_cursorIndexOfCardTypes)) {
          _result.cardTypes = null;
        } else {
          _result.cardTypes = _cursor.getInt(_cursorIndexOfCardTypes);
        }
        if (_cursor.isNull(_cursorIndexOfLevelOne)) {
          _result.levelOne = null;
        } else {
          _result.levelOne = _cursor.getInt(_cursorIndexOfLevelOne);
        }
        if (_cursor.isNull(_cursorIndexOfLevelTwo)) {
          _result.levelTwo = null;
        } else {
          _result.levelTwo = _cursor.getInt(_cursorIndexOfLevelTwo);
        }
        if (_cursor.isNull(_cursorIndexOfLevelThree)) {
          _result.levelThree = null;
        } else {
          _result.levelThree = _cursor.getInt(_cursorIndexOfLevelThree);
        }
        if (_cursor.isNull(_cursorIndexOfLevelFour)) {
          _result.levelFour = null;
        } else {
          _result.levelFour = _cursor.getInt(_cursorIndexOfLevelFour);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeOneNum)) {
          _result.cardtypeOneNum = null;
        } else {
          _result.cardtypeOneNum = _cursor.getInt(_cursorIndexOfCardtypeOneNum);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeTwo)) {
          _result.cardtypeTwo = null;
        } else {
          _result.cardtypeTwo = _cursor.getString(_cursorIndexOfCardtypeTwo);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeTwoNum)) {
          _result.cardtypeTwoNum = null;
        } else {
          _result.cardtypeTwoNum = _cursor.getInt(_cursorIndexOfCardtypeTwoNum);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getString(_cursorIndexOfCategory);
        }
      } else {
        // No matching row: callers receive null and must check for it before reading any field.
        _result = null;
      }
      // The returned entity no longer depends on the cursor, which the finally block closes right
      // after.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a challenge by name with LIKE and returns the first row the cursor yields, or null.
   * There is no ORDER BY and no LIMIT, so if a pattern such as 'A%' matches two names, the cursor
   * holds both rows but only the first is mapped, and SQLite does not define which of them comes
   * first.
   */
  @Override
  public DraftChallengeEntity findByName(final String name) {
    // Backquotes are SQLite's identifier quoting; `name` still refers to the Name column because
    // column names ignore case.
    final String _sql = "SELECT * FROM DraftChallengeDatabase WHERE `name` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, which matches no row, so the method returns null, the same
    // result as a name that is not stored.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike findByID, this cursor may hold several rows, since the SQL sets no limit.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same thirty column lookups as in the other three methods; all four blocks have to stay in
      // step with the table's columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfRewardOne = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardOne");
      final int _cursorIndexOfRewardTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardTwo");
      final int _cursorIndexOfRewardThree = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardThree");
      final int _cursorIndexOfRewardFour = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardFour");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "Leagues");
      final int _cursorIndexOfNations = CursorUtil.getColumnIndexOrThrow(_cursor, "Nations");
      final int _cursorIndexOfClubs = CursorUtil.getColumnIndexOrThrow(_cursor, "Clubs");
      final int _cursorIndexOfFromOneLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneLeague");
      final int _cursorIndexOfFromOneNation = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneNation");
      final int _cursorIndexOfFromOneClub = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneClub");
      final int _cursorIndexOfSpecificLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeague");
      final int _cursorIndexOfSpecificLeagueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeagueNum");
      final int _cursorIndexOfSpecificNation = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNation");
      final int _cursorIndexOfSpecificNationNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNationNum");
      final int _cursorIndexOfSpecificClub = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClub");
      final int _cursorIndexOfSpecificClubNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClubNum");
      final int _cursorIndexOfCardtypeOne = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOne");
      final int _cursorIndexOfCardTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "CardTypes");
      final int _cursorIndexOfLevelOne = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelOne");
      final int _cursorIndexOfLevelTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelTwo");
      final int _cursorIndexOfLevelThree = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelThree");
      final int _cursorIndexOfLevelFour = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelFour");
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final DraftChallengeEntity _result;
      // Only the first row is read; any further rows in the cursor are dropped when it is closed
      // in the finally block.
      if(_cursor.moveToFirst()) {
        _result = new DraftChallengeEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          // Because LIKE ignores ASCII case, the stored name can differ from the argument, e.g.
          // 'abc' finding 'ABC'; this field holds the row's own spelling.
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfRewardOne)) {
          _result.rewardOne = null;
        } else {
          _result.rewardOne = _cursor.getString(_cursorIndexOfRewardOne);
        }
        if (_cursor.isNull(_cursorIndexOfRewardTwo)) {
          _result.rewardTwo = null;
        } else {
          _result.rewardTwo = _cursor.getString(_cursorIndexOfRewardTwo);
        }
        if (_cursor.isNull(_cursorIndexOfRewardThree)) {
          _result.rewardThree = null;
        } else {
          _result.rewardThree = _cursor.getString(_cursorIndexOfRewardThree);
        }
        if (_cursor.isNull(_cursorIndexOfRewardFour)) {
          _result.rewardFour = null;
        } else {
          _result.rewardFour = _cursor.getString(_cursorIndexOfRewardFour);
        }
        if (_cursor.isNull(_cursorIndexOfChemistry)) {
          _result.chemistry = null;
        } else {
          _result.chemistry = _cursor.getInt(_cursorIndexOfChemistry);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _result.rating = null;
        } else {
          _result.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfLeagues)) {
          _result.leagues = null;
        } else {
          _result.leagues = _cursor.getInt(_cursorIndexOfLeagues);
        }
        if (_cursor.isNull(_cursorIndexOfNations)) {
          _result.nations = null;
        } else {
          _result.nations = _cursor.getInt(_cursorIndexOfNations);
        }
        if (_cursor.isNull(_cursorIndexOfClubs)) {
          _result.clubs = null;
        } else {
          _result.clubs = _cursor.getInt(_cursorIndexOfClubs);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneLeague)) {
          _result.fromOneLeague = null;
        } else {
          _result.fromOneLeague = _cursor.getInt(_cursorIndexOfFromOneLeague);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneNation)) {
          _result.fromOneNation = null;
        } else {
          _result.fromOneNation = _cursor.getInt(_cursorIndexOfFromOneNation);
        }
        if (_cursor.isNull(_cursorIndexOfFromOneClub)) {
          _result.fromOneClub = null;
        } else {
          _result.fromOneClub = _cursor.getInt(_cursorIndexOfFromOneClub);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificLeague)) {
          _result.specificLeague = null;
        } else {
          _result.specificLeague = _cursor.getInt(_cursorIndexOfSpecificLeague);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificLeagueNum)) {
          _result.specificLeagueNum = null;
        } else {
          _result.specificLeagueNum = _cursor.getInt(_cursorIndexOfSpecificLeagueNum);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificNation)) {
          _result.specificNation = null;
        } else {
          _result.specificNation = _cursor.getInt(_cursorIndexOfSpecificNation);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificNationNum)) {
          _result.specificNationNum = null;
        } else {
          _result.specificNationNum = _cursor.getInt(_cursorIndexOfSpecificNationNum);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificClub)) {
          _result.specificClub = null;
        } else {
          _result.specificClub = _cursor.getInt(_cursorIndexOfSpecificClub);
        }
        if (_cursor.isNull(_cursorIndexOfSpecificClubNum)) {
          _result.specificClubNum = null;
        } else {
          _result.specificClubNum = _cursor.getInt(_cursorIndexOfSpecificClubNum);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeOne)) {
          _result.cardtypeOne = null;
        } else {
          _result.cardtypeOne = _cursor.getString(_cursorIndexOfCardtypeOne);
        }
        if (_cursor.isNull(_cursorIndexOfCardTypes)) {
          _result.cardTypes = null;
        } else {
          _result.cardTypes = _cursor.getInt(_cursorIndexOfCardTypes);
        }
        if (_cursor.isNull(_cursorIndexOfLevelOne)) {
          _result.levelOne = null;
        } else {
          _result.levelOne = _cursor.getInt(_cursorIndexOfLevelOne);
        }
        if (_cursor.isNull(_cursorIndexOfLevelTwo)) {
          _result.levelTwo = null;
        } else {
          _result.levelTwo = _cursor.getInt(_cursorIndexOfLevelTwo);
        }
        if (_cursor.isNull(_cursorIndexOfLevelThree)) {
          _result.levelThree = null;
        } else {
          _result.levelThree = _cursor.getInt(_cursorIndexOfLevelThree);
        }
        if (_cursor.isNull(_cursorIndexOfLevelFour)) {
          _result.levelFour = null;
        } else {
          _result.levelFour = _cursor.getInt(_cursorIndexOfLevelFour);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeOneNum)) {
          _result.cardtypeOneNum = null;
        } else {
          _result.cardtypeOneNum = _cursor.getInt(_cursorIndexOfCardtypeOneNum);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeTwo)) {
          _result.cardtypeTwo = null;
        } else {
          _result.cardtypeTwo = _cursor.getString(_cursorIndexOfCardtypeTwo);
        }
        if (_cursor.isNull(_cursorIndexOfCardtypeTwoNum)) {
          _result.cardtypeTwoNum = null;
        } else {
          _result.cardtypeTwoNum = _cursor.getInt(_cursorIndexOfCardtypeTwoNum);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getString(_cursorIndexOfCategory);
        }
      } else {
        // Reached when no row matches, including the case of a null argument.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when a column
      // lookup above threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters: every column is read directly as an int or a
   * String. The list from Collections.emptyList() is immutable, so callers cannot add to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
