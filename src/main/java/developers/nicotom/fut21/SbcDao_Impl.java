/*
 * Reads rows of the SQLite table SbcDatabase21 and turns each one into an SbcEntity, through the
 * Room database passed to the constructor. getAll returns every row, findByID returns at most one
 * row or null, and the other find methods return a list of rows whose chosen column matches a LIKE
 * pattern. Every query method runs the same steps: acquire a pooled statement, bind any argument,
 * check the transaction state, run the query, look up all 32 column indexes by name, copy each row
 * field by field while keeping SQL NULL as Java null, then close the cursor and release the
 * statement in a finally block. The only shared state is the database reference, which is never
 * reassigned.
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
 * Implements the SbcDao interface with plain cursor reads and no caching, so every call sends a
 * fresh query to SQLite and reflects the table as it is at that moment. Changes made through
 * another path are seen by the next call, and no returned entity stays linked to its row. The only
 * field is final and set once, so one instance can serve any number of calls.
 */
public final class SbcDao_Impl implements SbcDao {
  /**
   * Every query method runs against this database, so its open state and thread rules apply to
   * each call. Query methods in this class cannot open a connection on their own.
   */
  private final RoomDatabase __db;

  /**
   * Keeps the given database without checking it. A null argument is not caught here; the first
   * query would then fail with a NullPointerException at __db.assertNotSuspendingTransaction.
   */
  public SbcDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns every row of SbcDatabase21 as a new list in the order SQLite yields rows, which no
   * ORDER BY fixes, so callers must not rely on any particular order. An empty table gives an
   * empty list, never null. The whole result is read into memory before returning, so memory use
   * grows with the row count.
   */
  @Override
  public List<SbcEntity> getAll() {
    // The statement has no WHERE and no placeholders, so nothing needs to be bound and the
    // argument count given to acquire below is 0.
    final String _sql = "SELECT * FROM SbcDatabase21";
    // acquire takes a statement from a shared pool kept by RoomSQLiteQuery, sized for the given
    // argument count. It must go back through release once the cursor is done, which the finally
    // block below does on both the normal path and the exception path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This call throws when the database is inside a suspending transaction that does not belong
    // to the current thread, so a blocking read cannot run outside that transaction's thread. It
    // comes before the query so no cursor is opened in that state.
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the result into memory first, so rows are read
    // straight from the live cursor. The null argument passes no cancellation signal, so the query
    // cannot be cancelled once it starts. Room's query path also refuses to run on the main thread
    // unless the database was built to allow it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything that reads the cursor sits inside this try, so a missing column or a failed read
    // still reaches the finally block that closes the cursor and releases the statement.
    try {
      // Each column index is found once, before the loop, so reading a row uses only integer
      // positions. getColumnIndexOrThrow throws IllegalArgumentException if the table has no
      // column of that name, which stops the whole call before any row is read. On Android the
      // cursor's name lookup ignores letter case.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMasterReward = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterReward");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "Reward");
      // Chemistry is read below with getInt, so this column is expected to hold integers. The same
      // holds for every other column read with getInt, while MasterName, Name, MasterReward,
      // Reward, CardtypeOne, CardtypeTwo and Category are read with getString.
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfNumberOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfPlayers");
      final int _cursorIndexOfRares = CursorUtil.getColumnIndexOrThrow(_cursor, "Rares");
      final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "Leagues");
      final int _cursorIndexOfNations = CursorUtil.getColumnIndexOrThrow(_cursor, "Nations");
      final int _cursorIndexOfClubs = CursorUtil.getColumnIndexOrThrow(_cursor, "Clubs");
      final int _cursorIndexOfFromOneLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneLeague");
      final int _cursorIndexOfFromOneNation = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneNation");
      final int _cursorIndexOfFromOneClub = CursorUtil.getColumnIndexOrThrow(_cursor, "FromOneClub");
      final int _cursorIndexOfSpecificLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeague");
      // Each column lookup above is one pass over the cursor's column names, so 32 lookups per
      // call is a fixed cost paid whether the table holds zero rows or thousands.
      final int _cursorIndexOfSpecificLeagueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificLeagueNum");
      final int _cursorIndexOfSpecificNation = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNation");
      final int _cursorIndexOfSpecificNationNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificNationNum");
      final int _cursorIndexOfSpecificClub = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClub");
      final int _cursorIndexOfSpecificClubNum = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecificClubNum");
      final int _cursorIndexOfCardtypeOne = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOne");
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "Formation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "Repeatable");
      // The index variables are kept in the same order as the reads in the loop, which makes a
      // missing or extra field easy to spot when the table gains or loses a column. A new column
      // must be added both here and in the loop, or its field stays at whatever SbcEntity's
      // constructor sets.
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1");
      final int _cursorIndexOfYear1Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1Num");
      final int _cursorIndexOfYear2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2");
      final int _cursorIndexOfYear2Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2Num");
      // The list starts with capacity equal to the cursor's row count, so adding every row never
      // forces a resize. For example, with 40 rows the backing array is sized 40 up front; with 0
      // rows the list is empty and is still returned as is.
      final List<SbcEntity> _result = new ArrayList<SbcEntity>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so the loop
      // visits each row exactly once and is skipped entirely for an empty result.
      while(_cursor.moveToNext()) {
        final SbcEntity _item;
        // A fresh entity is made for every row, so list entries never share state and a caller may
        // change one without affecting the others.
        _item = new SbcEntity();
        // The isNull check comes first because getInt on a NULL value returns 0, which would make
        // a missing id look like a real id of 0. Checking first keeps the boxed field null
        // instead. For example, a row whose ID is NULL gives id == null, not 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          // getInt reads the stored value as a long and narrows it to int, so a value outside the
          // int range wraps. For example, 4294967297 becomes 1. Values within the int range pass
          // through unchanged.
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMasterName)) {
          _item.masterName = null;
        } else {
          // getString on a non-NULL integer value returns its text form, so a column holding 12
          // yields "12" here. The isNull branch above is what separates a real NULL from any
          // stored text.
          _item.masterName = _cursor.getString(_cursorIndexOfMasterName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMasterReward)) {
          _item.masterReward = null;
        } else {
          // MasterReward is read as text even though findByMasterReward binds an Integer for the
          // same column. LIKE compares both sides as text, so a stored text "300" matches a bound
          // 300.
          _item.masterReward = _cursor.getString(_cursorIndexOfMasterReward);
        }
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _item.reward = null;
        } else {
          _item.reward = _cursor.getString(_cursorIndexOfReward);
        }
        // All integer-valued columns follow the same two-branch rule. NULL becomes Java null, and
        // anything else goes through getInt. Callers must therefore unbox with a null check, or a
        // NULL column will throw NullPointerException at the point of use.
        if (_cursor.isNull(_cursorIndexOfChemistry)) {
          _item.chemistry = null;
        } else {
          _item.chemistry = _cursor.getInt(_cursorIndexOfChemistry);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          // Rating follows the same rule: a NULL rating stays null on the entity rather than
          // turning into 0, so callers can tell an unset rating from a real zero.
          _item.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfNumberOfPlayers)) {
          _item.numberOfPlayers = null;
        } else {
          _item.numberOfPlayers = _cursor.getInt(_cursorIndexOfNumberOfPlayers);
        }
        if (_cursor.isNull(_cursorIndexOfRares)) {
          _item.rares = null;
        } else {
          _item.rares = _cursor.getInt(_cursorIndexOfRares);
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
        // Each "Num" column is read on its own, separately from the column it is named after, so a
        // row may carry a value in one and NULL in the other. No pairing between them is enforced
        // here.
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
          // CardtypeOne is text, while CardtypeOneNum below is an integer, so the two use
          // different getters. A type change in the table would need the getter here changed to
          // match.
          _item.cardtypeOne = _cursor.getString(_cursorIndexOfCardtypeOne);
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
        if (_cursor.isNull(_cursorIndexOfFormation)) {
          _item.formation = null;
        } else {
          // Formation is read with getInt. A text value that cannot be read as a number is not
          // rejected here; it yields whatever the cursor's conversion returns, with no error
          // thrown.
          _item.formation = _cursor.getInt(_cursorIndexOfFormation);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfRepeatable)) {
          _item.repeatable = null;
        } else {
          // Repeatable is kept as an Integer rather than a boolean, so any stored integer, not
          // just 0 or 1, reaches the caller unchanged.
          _item.repeatable = _cursor.getInt(_cursorIndexOfRepeatable);
        }
        if (_cursor.isNull(_cursorIndexOfYear1)) {
          _item.year1 = null;
        } else {
          _item.year1 = _cursor.getInt(_cursorIndexOfYear1);
        }
        if (_cursor.isNull(_cursorIndexOfYear1Num)) {
          _item.year1Num = null;
        } else {
          _item.year1Num = _cursor.getInt(_cursorIndexOfYear1Num);
        }
        if (_cursor.isNull(_cursorIndexOfYear2)) {
          _item.year2 = null;
        } else {
          _item.year2 = _cursor.getInt(_cursorIndexOfYear2);
        }
        if (_cursor.isNull(_cursorIndexOfYear2Num)) {
          _item.year2Num = null;
        } else {
          // Year2Num is the last of the 32 fields, and the entity is complete only after this
          // step. Adding it to the list before all reads finish would expose a half-filled object
          // if a read threw.
          _item.year2Num = _cursor.getInt(_cursorIndexOfYear2Num);
        }
        // Items are added in cursor order, so the list order is whatever SQLite returned for this
        // plain SELECT.
        _result.add(_item);
      }
      // The return value is computed before the finally block runs, and the list holds only copied
      // values. It therefore stays valid after the cursor is closed below.
      return _result;
    } finally {
      // Closing the cursor frees its window memory and ends the read. The close comes before
      // release so the statement is no longer in use when it goes back to the pool.
      _cursor.close();
      // After release the statement may be handed to another caller by acquire, so it must not be
      // touched again in this method.
      _statement.release();
    }
  }

  /**
   * Looks up one row by its id and returns it, or returns null when no row matches. Callers must
   * handle the null return. LIMIT 1 means that if several rows share an id, only the first one
   * SQLite yields comes back.
   */
  @Override
  public SbcEntity findByID(final int id) {
    // The id is compared with LIKE rather than =. SQLite turns both sides into text for LIKE, so a
    // bound 7 matches an id of 7 but not 17, because the pattern has no % or _ wildcard. The
    // lowercase id in the WHERE clause refers to the ID column, because SQLite identifiers ignore
    // letter case.
    final String _sql = "SELECT * FROM SbcDatabase21 WHERE id LIKE ? LIMIT 1";
    // One placeholder appears in the SQL, so the statement is acquired with room for one argument.
    // If another ? were added without raising this count, binding the second argument would fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder positions in SQLite start at 1, not 0, so the only argument goes to position 1.
    int _argIndex = 1;
    // The int is widened to long for bindLong with no loss. Because the parameter is a primitive
    // int, no null check is needed here, unlike the String and Integer finders.
    _statement.bindLong(_argIndex, id);
    // The same transaction check as in getAll runs before any cursor is opened for this lookup.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups run even when no row matches, so a schema missing any of these columns
      // fails here with an exception rather than returning null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMasterReward = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterReward");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "Reward");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfNumberOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfPlayers");
      final int _cursorIndexOfRares = CursorUtil.getColumnIndexOrThrow(_cursor, "Rares");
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
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "Formation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "Repeatable");
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1");
      final int _cursorIndexOfYear1Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1Num");
      final int _cursorIndexOfYear2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2");
      final int _cursorIndexOfYear2Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2Num");
      // _result is final and assigned in exactly one branch of the if below, so it always holds
      // either a filled entity or null when the method returns.
      final SbcEntity _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null branch. With
      // LIMIT 1 there is at most one row, so there is no loop.
      if(_cursor.moveToFirst()) {
        _result = new SbcEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          // The ID read here can differ in form from the argument only through getInt's narrowing.
          // For any id within int range, the returned id equals the one requested.
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMasterName)) {
          _result.masterName = null;
        } else {
          _result.masterName = _cursor.getString(_cursorIndexOfMasterName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMasterReward)) {
          _result.masterReward = null;
        } else {
          _result.masterReward = _cursor.getString(_cursorIndexOfMasterReward);
        }
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _result.reward = null;
        } else {
          _result.reward = _cursor.getString(_cursorIndexOfReward);
        }
        if (_cursor.isNull(_cursorIndexOfChemistry)) {
          _result.chemistry = null;
        } else {
          _result.chemistry = _cursor.getInt(_cursorIndexOfChemistry);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _result.rating = null;
        } else {
          // Rating is filled with the same null rule as in the list queries, so a single-row
          // result follows the same null handling as rows from getAll.
          _result.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfNumberOfPlayers)) {
          _result.numberOfPlayers = null;
        } else {
          _result.numberOfPlayers = _cursor.getInt(_cursorIndexOfNumberOfPlayers);
        }
        if (_cursor.isNull(_cursorIndexOfRares)) {
          _result.rares = null;
        } else {
          _result.rares = _cursor.getInt(_cursorIndexOfRares);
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
        if (_cursor.isNull(_cursorIndexOfFormation)) {
          _result.formation = null;
        } else {
          // Formation is copied even for this single-row lookup, so the returned object has every
          // column filled, with no lighter partial form.
          _result.formation = _cursor.getInt(_cursorIndexOfFormation);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfRepeatable)) {
          _result.repeatable = null;
        } else {
          _result.repeatable = _cursor.getInt(_cursorIndexOfRepeatable);
        }
        if (_cursor.isNull(_cursorIndexOfYear1)) {
          _result.year1 = null;
        } else {
          _result.year1 = _cursor.getInt(_cursorIndexOfYear1);
        }
        if (_cursor.isNull(_cursorIndexOfYear1Num)) {
          _result.year1Num = null;
        } else {
          _result.year1Num = _cursor.getInt(_cursorIndexOfYear1Num);
        }
        if (_cursor.isNull(_cursorIndexOfYear2)) {
          _result.year2 = null;
        } else {
          _result.year2 = _cursor.getInt(_cursorIndexOfYear2);
        }
        if (_cursor.isNull(_cursorIndexOfYear2Num)) {
          _result.year2Num = null;
        } else {
          _result.year2Num = _cursor.getInt(_cursorIndexOfYear2Num);
        }
      } else {
        // No matching row gives null, not an empty entity. A caller that reads fields without
        // checking will get a NullPointerException.
        _result = null;
      }
      // The entity holds copied values only, so it stays valid after the cursor below is closed.
      return _result;
    } finally {
      // The cursor is closed even on the null path, since it was opened whether or not a row
      // matched.
      _cursor.close();
      // The statement goes back to the pool only after the cursor is closed, in the same order as
      // getAll, so it is never reused while still in use.
      _statement.release();
    }
  }

  /**
   * Returns every row whose masterName matches the given LIKE pattern. Callers can pass % for any
   * run of characters and _ for one character. SQLite's default LIKE ignores case for ASCII
   * letters, so "abc%" also matches values starting with "ABC". No rows give an empty list.
   */
  @Override
  public List<SbcEntity> findByMasterName(final String mastername) {
    // The column name sits in backticks, which SQLite accepts as identifier quotes. The text
    // itself goes in through the placeholder rather than into the SQL string, so quote characters
    // in the argument cannot change the statement.
    final String _sql = "SELECT * FROM SbcDatabase21 WHERE `masterName` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. In SQLite, anything LIKE NULL evaluates to NULL, not
    // true, so no row passes the WHERE clause and the method returns an empty list rather than
    // rows whose masterName is NULL.
    if (mastername == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The string is bound exactly as given, with no trimming and no wildcards added. "abc"
      // therefore matches only values equal to abc, ignoring ASCII case, not values that merely
      // contain it.
      _statement.bindString(_argIndex, mastername);
    }
    // The transaction check runs after binding but before the query, so a failure here leaves no
    // cursor open. The acquired statement, however, is not released on this path, because the try
    // block has not yet started.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup is identical in every finder, so a renamed column would need the same
      // change in all seven query methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMasterReward = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterReward");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "Reward");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfNumberOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfPlayers");
      final int _cursorIndexOfRares = CursorUtil.getColumnIndexOrThrow(_cursor, "Rares");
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
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "Formation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "Repeatable");
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1");
      final int _cursorIndexOfYear1Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1Num");
      final int _cursorIndexOfYear2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2");
      final int _cursorIndexOfYear2Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2Num");
      // The capacity matches the number of rows matched by the pattern, not the table size. A
      // pattern that matches nothing gives a list of capacity 0.
      final List<SbcEntity> _result = new ArrayList<SbcEntity>(_cursor.getCount());
      // Each matching row is copied in turn, with no de-duplication. Two rows with the same
      // masterName both appear in the list.
      while(_cursor.moveToNext()) {
        final SbcEntity _item;
        _item = new SbcEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMasterName)) {
          _item.masterName = null;
        } else {
          // The stored masterName is returned with its original case even though the match ignored
          // ASCII case. Callers comparing it to their pattern must allow for that difference.
          _item.masterName = _cursor.getString(_cursorIndexOfMasterName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMasterReward)) {
          _item.masterReward = null;
        } else {
          _item.masterReward = _cursor.getString(_cursorIndexOfMasterReward);
        }
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _item.reward = null;
        } else {
          _item.reward = _cursor.getString(_cursorIndexOfReward);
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
        if (_cursor.isNull(_cursorIndexOfNumberOfPlayers)) {
          _item.numberOfPlayers = null;
        } else {
          _item.numberOfPlayers = _cursor.getInt(_cursorIndexOfNumberOfPlayers);
        }
        if (_cursor.isNull(_cursorIndexOfRares)) {
          _item.rares = null;
        } else {
          _item.rares = _cursor.getInt(_cursorIndexOfRares);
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
        if (_cursor.isNull(_cursorIndexOfFormation)) {
          _item.formation = null;
        } else {
          _item.formation = _cursor.getInt(_cursorIndexOfFormation);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfRepeatable)) {
          _item.repeatable = null;
        } else {
          _item.repeatable = _cursor.getInt(_cursorIndexOfRepeatable);
        }
        if (_cursor.isNull(_cursorIndexOfYear1)) {
          _item.year1 = null;
        } else {
          _item.year1 = _cursor.getInt(_cursorIndexOfYear1);
        }
        if (_cursor.isNull(_cursorIndexOfYear1Num)) {
          _item.year1Num = null;
        } else {
          _item.year1Num = _cursor.getInt(_cursorIndexOfYear1Num);
        }
        if (_cursor.isNull(_cursorIndexOfYear2)) {
          _item.year2 = null;
        } else {
          _item.year2 = _cursor.getInt(_cursorIndexOfYear2);
        }
        if (_cursor.isNull(_cursorIndexOfYear2Num)) {
          _item.year2Num = null;
        } else {
          _item.year2Num = _cursor.getInt(_cursorIndexOfYear2Num);
        }
        // Rows are added only after all 32 fields are set, the same as in getAll.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on the normal path and on any exception from the column lookups or
      // reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose name matches the given LIKE pattern, with the same wildcard and case
   * rules as findByMasterName. The result is a new list each call, empty when nothing matches.
   */
  @Override
  public List<SbcEntity> findByName(final String name) {
    // The filter column is name. The rest of the statement is the same full-row SELECT used by
    // every finder, so each match comes back with every column filled.
    final String _sql = "SELECT * FROM SbcDatabase21 WHERE `name` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the other String finders, a null name matches nothing, because LIKE against NULL is
    // never true, so the list returned is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A name containing % or _ is treated as a pattern, not literal text. For example, passing
      // "a_c" also matches "abc".
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal, so a slow pattern scan over a large table runs
    // to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMasterReward = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterReward");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "Reward");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfNumberOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfPlayers");
      final int _cursorIndexOfRares = CursorUtil.getColumnIndexOrThrow(_cursor, "Rares");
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
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "Formation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "Repeatable");
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1");
      final int _cursorIndexOfYear1Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1Num");
      final int _cursorIndexOfYear2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2");
      final int _cursorIndexOfYear2Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2Num");
      // Sizing from getCount makes the cursor count all matching rows before any is copied, so the
      // scan cost is paid up front.
      final List<SbcEntity> _result = new ArrayList<SbcEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbcEntity _item;
        _item = new SbcEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMasterName)) {
          _item.masterName = null;
        } else {
          _item.masterName = _cursor.getString(_cursorIndexOfMasterName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          // Name is copied as text. A NULL name stays null here, even though such a row could not
          // have been selected by a LIKE against a non-null pattern.
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMasterReward)) {
          _item.masterReward = null;
        } else {
          _item.masterReward = _cursor.getString(_cursorIndexOfMasterReward);
        }
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _item.reward = null;
        } else {
          _item.reward = _cursor.getString(_cursorIndexOfReward);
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
        if (_cursor.isNull(_cursorIndexOfNumberOfPlayers)) {
          _item.numberOfPlayers = null;
        } else {
          _item.numberOfPlayers = _cursor.getInt(_cursorIndexOfNumberOfPlayers);
        }
        if (_cursor.isNull(_cursorIndexOfRares)) {
          _item.rares = null;
        } else {
          _item.rares = _cursor.getInt(_cursorIndexOfRares);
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
        if (_cursor.isNull(_cursorIndexOfFormation)) {
          _item.formation = null;
        } else {
          _item.formation = _cursor.getInt(_cursorIndexOfFormation);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfRepeatable)) {
          _item.repeatable = null;
        } else {
          _item.repeatable = _cursor.getInt(_cursorIndexOfRepeatable);
        }
        if (_cursor.isNull(_cursorIndexOfYear1)) {
          _item.year1 = null;
        } else {
          _item.year1 = _cursor.getInt(_cursorIndexOfYear1);
        }
        if (_cursor.isNull(_cursorIndexOfYear1Num)) {
          _item.year1Num = null;
        } else {
          _item.year1Num = _cursor.getInt(_cursorIndexOfYear1Num);
        }
        if (_cursor.isNull(_cursorIndexOfYear2)) {
          _item.year2 = null;
        } else {
          _item.year2 = _cursor.getInt(_cursorIndexOfYear2);
        }
        if (_cursor.isNull(_cursorIndexOfYear2Num)) {
          _item.year2Num = null;
        } else {
          _item.year2Num = _cursor.getInt(_cursorIndexOfYear2Num);
        }
        // Each item is appended in the order the cursor yields matching rows. That order is not
        // fixed by any ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing happens in finally, so an exception while reading a row still frees the cursor
      // before it propagates to the caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose category matches the given LIKE pattern, built the same way as the
   * other String finders. Passing "%" matches every row with a non-NULL category, but not rows
   * whose category is NULL.
   */
  @Override
  public List<SbcEntity> findByCategory(final String category) {
    // Only the column in the WHERE clause differs from findByName, so the binding and row copying
    // below behave the same.
    final String _sql = "SELECT * FROM SbcDatabase21 WHERE `category` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds SQL NULL and therefore returns an empty list, not the rows whose
    // category is NULL.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The category text is passed unchanged as the pattern. Matching ignores ASCII case but not
      // case in other alphabets, because SQLite's default LIKE folds only ASCII letters.
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMasterReward = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterReward");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "Reward");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfNumberOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfPlayers");
      final int _cursorIndexOfRares = CursorUtil.getColumnIndexOrThrow(_cursor, "Rares");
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
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "Formation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "Repeatable");
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1");
      final int _cursorIndexOfYear1Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1Num");
      final int _cursorIndexOfYear2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2");
      final int _cursorIndexOfYear2Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2Num");
      // The list is sized to the matched rows only, so the capacity equals the final size.
      final List<SbcEntity> _result = new ArrayList<SbcEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbcEntity _item;
        _item = new SbcEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMasterName)) {
          _item.masterName = null;
        } else {
          _item.masterName = _cursor.getString(_cursorIndexOfMasterName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMasterReward)) {
          _item.masterReward = null;
        } else {
          _item.masterReward = _cursor.getString(_cursorIndexOfMasterReward);
        }
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _item.reward = null;
        } else {
          _item.reward = _cursor.getString(_cursorIndexOfReward);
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
        if (_cursor.isNull(_cursorIndexOfNumberOfPlayers)) {
          _item.numberOfPlayers = null;
        } else {
          _item.numberOfPlayers = _cursor.getInt(_cursorIndexOfNumberOfPlayers);
        }
        if (_cursor.isNull(_cursorIndexOfRares)) {
          _item.rares = null;
        } else {
          _item.rares = _cursor.getInt(_cursorIndexOfRares);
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
        if (_cursor.isNull(_cursorIndexOfFormation)) {
          _item.formation = null;
        } else {
          _item.formation = _cursor.getInt(_cursorIndexOfFormation);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          // The category read back is the stored value, which can differ in ASCII case from the
          // pattern that matched it.
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfRepeatable)) {
          _item.repeatable = null;
        } else {
          _item.repeatable = _cursor.getInt(_cursorIndexOfRepeatable);
        }
        if (_cursor.isNull(_cursorIndexOfYear1)) {
          _item.year1 = null;
        } else {
          _item.year1 = _cursor.getInt(_cursorIndexOfYear1);
        }
        if (_cursor.isNull(_cursorIndexOfYear1Num)) {
          _item.year1Num = null;
        } else {
          _item.year1Num = _cursor.getInt(_cursorIndexOfYear1Num);
        }
        if (_cursor.isNull(_cursorIndexOfYear2)) {
          _item.year2 = null;
        } else {
          _item.year2 = _cursor.getInt(_cursorIndexOfYear2);
        }
        if (_cursor.isNull(_cursorIndexOfYear2Num)) {
          _item.year2Num = null;
        } else {
          _item.year2Num = _cursor.getInt(_cursorIndexOfYear2Num);
        }
        _result.add(_item);
      }
      // A new list is returned each call. Changing it does not touch the table or any list
      // returned earlier.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose reward matches the given LIKE pattern. The rules are the same as for
   * the other String finders: % and _ act as wildcards, ASCII case is ignored, and a null argument
   * gives an empty list.
   */
  @Override
  public List<SbcEntity> findByReward(final String reward) {
    // The filter column is reward. The statement is otherwise the same full-row select.
    final String _sql = "SELECT * FROM SbcDatabase21 WHERE `reward` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same null branch as the other String finders applies, so there is no way to select rows
    // whose reward is NULL through this method.
    if (reward == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The reward string is bound as text. Since reward is read back with getString, the
      // comparison and the returned value are both text.
      _statement.bindString(_argIndex, reward);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMasterReward = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterReward");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "Reward");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfNumberOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfPlayers");
      final int _cursorIndexOfRares = CursorUtil.getColumnIndexOrThrow(_cursor, "Rares");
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
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "Formation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "Repeatable");
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1");
      final int _cursorIndexOfYear1Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1Num");
      final int _cursorIndexOfYear2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2");
      final int _cursorIndexOfYear2Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2Num");
      final List<SbcEntity> _result = new ArrayList<SbcEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbcEntity _item;
        _item = new SbcEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMasterName)) {
          _item.masterName = null;
        } else {
          _item.masterName = _cursor.getString(_cursorIndexOfMasterName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMasterReward)) {
          _item.masterReward = null;
        } else {
          _item.masterReward = _cursor.getString(_cursorIndexOfMasterReward);
        }
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _item.reward = null;
        } else {
          // Reward is copied as text regardless of how it was matched. The list therefore shows
          // the stored form, not the pattern.
          _item.reward = _cursor.getString(_cursorIndexOfReward);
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
        if (_cursor.isNull(_cursorIndexOfNumberOfPlayers)) {
          _item.numberOfPlayers = null;
        } else {
          _item.numberOfPlayers = _cursor.getInt(_cursorIndexOfNumberOfPlayers);
        }
        if (_cursor.isNull(_cursorIndexOfRares)) {
          _item.rares = null;
        } else {
          _item.rares = _cursor.getInt(_cursorIndexOfRares);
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
        if (_cursor.isNull(_cursorIndexOfFormation)) {
          _item.formation = null;
        } else {
          _item.formation = _cursor.getInt(_cursorIndexOfFormation);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfRepeatable)) {
          _item.repeatable = null;
        } else {
          _item.repeatable = _cursor.getInt(_cursorIndexOfRepeatable);
        }
        if (_cursor.isNull(_cursorIndexOfYear1)) {
          _item.year1 = null;
        } else {
          _item.year1 = _cursor.getInt(_cursorIndexOfYear1);
        }
        if (_cursor.isNull(_cursorIndexOfYear1Num)) {
          _item.year1Num = null;
        } else {
          _item.year1Num = _cursor.getInt(_cursorIndexOfYear1Num);
        }
        if (_cursor.isNull(_cursorIndexOfYear2)) {
          _item.year2 = null;
        } else {
          _item.year2 = _cursor.getInt(_cursorIndexOfYear2);
        }
        if (_cursor.isNull(_cursorIndexOfYear2Num)) {
          _item.year2Num = null;
        } else {
          _item.year2Num = _cursor.getInt(_cursorIndexOfYear2Num);
        }
        _result.add(_item);
      }
      // An empty match returns an empty list sized 0, never null, so callers can iterate it at
      // once.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose masterReward matches the given Integer. The number is bound as an
   * integer, but LIKE converts both sides to text, so 500 matches a stored "500" or 500 and does
   * not match "5000". A null argument matches nothing and gives an empty list.
   */
  @Override
  public List<SbcEntity> findByMasterReward(final Integer masterreward) {
    // LIKE on a number still works as a text pattern. Because a bound integer's text form has no %
    // or _, the match is always exact, apart from case, which digits do not have.
    final String _sql = "SELECT * FROM SbcDatabase21 WHERE `masterReward` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For a null Integer the SQL NULL path is taken, and an empty list results. Unboxing is
    // avoided here, so no NullPointerException is thrown.
    if (masterreward == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is auto-unboxed and widened to long for bindLong. This branch runs only when
      // the value is not null, which makes the unboxing safe.
      _statement.bindLong(_argIndex, masterreward);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMasterReward = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterReward");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "Reward");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfNumberOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfPlayers");
      final int _cursorIndexOfRares = CursorUtil.getColumnIndexOrThrow(_cursor, "Rares");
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
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "Formation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "Repeatable");
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1");
      final int _cursorIndexOfYear1Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1Num");
      final int _cursorIndexOfYear2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2");
      final int _cursorIndexOfYear2Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2Num");
      final List<SbcEntity> _result = new ArrayList<SbcEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbcEntity _item;
        _item = new SbcEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMasterName)) {
          _item.masterName = null;
        } else {
          _item.masterName = _cursor.getString(_cursorIndexOfMasterName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMasterReward)) {
          _item.masterReward = null;
        } else {
          // The column filtered on is read back as a String. A caller that passed 500 receives
          // masterReward as "500" on each matched entity, not as a number.
          _item.masterReward = _cursor.getString(_cursorIndexOfMasterReward);
        }
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _item.reward = null;
        } else {
          _item.reward = _cursor.getString(_cursorIndexOfReward);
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
        if (_cursor.isNull(_cursorIndexOfNumberOfPlayers)) {
          _item.numberOfPlayers = null;
        } else {
          _item.numberOfPlayers = _cursor.getInt(_cursorIndexOfNumberOfPlayers);
        }
        if (_cursor.isNull(_cursorIndexOfRares)) {
          _item.rares = null;
        } else {
          _item.rares = _cursor.getInt(_cursorIndexOfRares);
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
        if (_cursor.isNull(_cursorIndexOfFormation)) {
          _item.formation = null;
        } else {
          _item.formation = _cursor.getInt(_cursorIndexOfFormation);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfRepeatable)) {
          _item.repeatable = null;
        } else {
          _item.repeatable = _cursor.getInt(_cursorIndexOfRepeatable);
        }
        if (_cursor.isNull(_cursorIndexOfYear1)) {
          _item.year1 = null;
        } else {
          _item.year1 = _cursor.getInt(_cursorIndexOfYear1);
        }
        if (_cursor.isNull(_cursorIndexOfYear1Num)) {
          _item.year1Num = null;
        } else {
          _item.year1Num = _cursor.getInt(_cursorIndexOfYear1Num);
        }
        if (_cursor.isNull(_cursorIndexOfYear2)) {
          _item.year2 = null;
        } else {
          _item.year2 = _cursor.getInt(_cursorIndexOfYear2);
        }
        if (_cursor.isNull(_cursorIndexOfYear2Num)) {
          _item.year2Num = null;
        } else {
          _item.year2Num = _cursor.getInt(_cursorIndexOfYear2Num);
        }
        _result.add(_item);
      }
      // The returned list holds rows in cursor order, each with masterReward in text form.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose repeatable value matches the given Integer, using the same text
   * comparison by LIKE as findByMasterReward. Passing 1 matches rows whose repeatable reads as 1
   * but not 10 or 11. A null argument gives an empty list.
   */
  @Override
  public List<SbcEntity> findByRepeatable(final Integer repeatable) {
    // The filter column is repeatable. It is read back with getInt, so the Integer passed in and
    // the field on each result have the same type.
    final String _sql = "SELECT * FROM SbcDatabase21 WHERE `repeatable` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null Integer is bound as SQL NULL, so LIKE never succeeds and the list is empty, rather
    // than holding rows where repeatable is NULL.
    if (repeatable == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The value is unboxed only on this non-null branch and widened to long. Negative numbers
      // are bound as they are, so -1 matches a stored -1.
      _statement.bindLong(_argIndex, repeatable);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMasterReward = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterReward");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "Reward");
      final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "Chemistry");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfNumberOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfPlayers");
      final int _cursorIndexOfRares = CursorUtil.getColumnIndexOrThrow(_cursor, "Rares");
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
      final int _cursorIndexOfCardtypeOneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeOneNum");
      final int _cursorIndexOfCardtypeTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwo");
      final int _cursorIndexOfCardtypeTwoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CardtypeTwoNum");
      final int _cursorIndexOfFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "Formation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "Repeatable");
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1");
      final int _cursorIndexOfYear1Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1Num");
      final int _cursorIndexOfYear2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2");
      final int _cursorIndexOfYear2Num = CursorUtil.getColumnIndexOrThrow(_cursor, "Year2Num");
      // Capacity equals the matched row count. For a value no row holds, this is 0 and the loop
      // below does not run.
      final List<SbcEntity> _result = new ArrayList<SbcEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbcEntity _item;
        _item = new SbcEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMasterName)) {
          _item.masterName = null;
        } else {
          _item.masterName = _cursor.getString(_cursorIndexOfMasterName);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMasterReward)) {
          _item.masterReward = null;
        } else {
          _item.masterReward = _cursor.getString(_cursorIndexOfMasterReward);
        }
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _item.reward = null;
        } else {
          _item.reward = _cursor.getString(_cursorIndexOfReward);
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
        if (_cursor.isNull(_cursorIndexOfNumberOfPlayers)) {
          _item.numberOfPlayers = null;
        } else {
          _item.numberOfPlayers = _cursor.getInt(_cursorIndexOfNumberOfPlayers);
        }
        if (_cursor.isNull(_cursorIndexOfRares)) {
          _item.rares = null;
        } else {
          _item.rares = _cursor.getInt(_cursorIndexOfRares);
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
        if (_cursor.isNull(_cursorIndexOfFormation)) {
          _item.formation = null;
        } else {
          _item.formation = _cursor.getInt(_cursorIndexOfFormation);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfRepeatable)) {
          _item.repeatable = null;
        } else {
          // Repeatable on each returned entity equals the argument whenever the stored value is an
          // integer in int range, since the match was exact on text form.
          _item.repeatable = _cursor.getInt(_cursorIndexOfRepeatable);
        }
        if (_cursor.isNull(_cursorIndexOfYear1)) {
          _item.year1 = null;
        } else {
          _item.year1 = _cursor.getInt(_cursorIndexOfYear1);
        }
        if (_cursor.isNull(_cursorIndexOfYear1Num)) {
          _item.year1Num = null;
        } else {
          _item.year1Num = _cursor.getInt(_cursorIndexOfYear1Num);
        }
        if (_cursor.isNull(_cursorIndexOfYear2)) {
          _item.year2 = null;
        } else {
          _item.year2 = _cursor.getInt(_cursorIndexOfYear2);
        }
        if (_cursor.isNull(_cursorIndexOfYear2Num)) {
          _item.year2Num = null;
        } else {
          _item.year2Num = _cursor.getInt(_cursorIndexOfYear2Num);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, the same order as in every other
      // query method.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports which type converter classes this DAO needs. Every column here is read with getInt or
   * getString and every argument is bound as a long, a string or NULL, so no conversion is
   * required and the list is empty. The list from Collections.emptyList cannot be modified; adding
   * to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
