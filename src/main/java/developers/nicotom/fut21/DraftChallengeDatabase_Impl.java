/*
 * Implements DraftChallengeDatabase on top of Room's open-helper machinery. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates the single DraftChallengeDatabase table and drops
 * it on destructive migration. On open, the delegate also checks the live table's columns against
 * the expected schema; Room calls these hooks itself when the file is opened. The invalidation
 * tracker watches that one table, clearAllTables empties it, and draftChallengeDao lazily creates
 * one DAO that later calls reuse.
 */
package developers.nicotom.fut21;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftChallengeDatabase_Impl extends DraftChallengeDatabase {
  // Cached DAO. It is volatile so that a thread reading it outside the lock in draftChallengeDao
  // sees a fully built instance once another thread has stored it.
  private volatile DraftChallengeDao _draftChallengeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 10, matching the @Database annotation; Room compares it
    // with the version stored in the file to choose between creation, migration or a plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only ID is NOT NULL, and it is the primary key; every other column is nullable, and the
        // validation map below must mirror this exactly or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DraftChallengeDatabase` (`ID` INTEGER NOT NULL, `Name` TEXT, `RewardOne` TEXT, `RewardTwo` TEXT, `RewardThree` TEXT, `RewardFour` TEXT, `Chemistry` INTEGER, `Rating` INTEGER, `Leagues` INTEGER, `Nations` INTEGER, `Clubs` INTEGER, `FromOneLeague` INTEGER, `FromOneNation` INTEGER, `FromOneClub` INTEGER, `SpecificLeague` INTEGER, `SpecificLeagueNum` INTEGER, `SpecificNation` INTEGER, `SpecificNationNum` INTEGER, `SpecificClub` INTEGER, `SpecificClubNum` INTEGER, `CardtypeOne` TEXT, `CardTypes` INTEGER, `LevelOne` INTEGER, `LevelTwo` INTEGER, `LevelThree` INTEGER, `LevelFour` INTEGER, `CardtypeOneNum` INTEGER, `CardtypeTwo` TEXT, `CardtypeTwoNum` INTEGER, `Category` TEXT, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash; on later opens Room reads it back and compares
        // it with the hash passed at the end of createOpenHelper to detect that the file's schema
        // differs from this code's.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc59e987e7ccef66109536822f9e5001')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses all rows; each registered callback then gets
        // onDestructiveMigration with the same database.
        _db.execSQL("DROP TABLE IF EXISTS `DraftChallengeDatabase`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs only when the file is first created, after createAllTables, giving each
            // registered callback its onCreate in list order.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before user callbacks
        // run, so queries issued from a callback go to this database and are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration, Room's full-text-search sync triggers are removed; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema rebuilt in code: 30 columns, each with its SQLite type, its NOT NULL
        // flag and its primary-key position, where 1 marks ID as the first and only key column and
        // 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDraftChallengeDatabase = new HashMap<String, TableInfo.Column>(30);
        _columnsDraftChallengeDatabase.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("RewardOne", new TableInfo.Column("RewardOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("RewardTwo", new TableInfo.Column("RewardTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("RewardThree", new TableInfo.Column("RewardThree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("RewardFour", new TableInfo.Column("RewardFour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("Chemistry", new TableInfo.Column("Chemistry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("Rating", new TableInfo.Column("Rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("Leagues", new TableInfo.Column("Leagues", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("Nations", new TableInfo.Column("Nations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("Clubs", new TableInfo.Column("Clubs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("FromOneLeague", new TableInfo.Column("FromOneLeague", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("FromOneNation", new TableInfo.Column("FromOneNation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("FromOneClub", new TableInfo.Column("FromOneClub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("SpecificLeague", new TableInfo.Column("SpecificLeague", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("SpecificLeagueNum", new TableInfo.Column("SpecificLeagueNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("SpecificNation", new TableInfo.Column("SpecificNation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("SpecificNationNum", new TableInfo.Column("SpecificNationNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("SpecificClub", new TableInfo.Column("SpecificClub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("SpecificClubNum", new TableInfo.Column("SpecificClubNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("CardtypeOne", new TableInfo.Column("CardtypeOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("CardTypes", new TableInfo.Column("CardTypes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("LevelOne", new TableInfo.Column("LevelOne", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("LevelTwo", new TableInfo.Column("LevelTwo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("LevelThree", new TableInfo.Column("LevelThree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("LevelFour", new TableInfo.Column("LevelFour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("CardtypeOneNum", new TableInfo.Column("CardtypeOneNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("CardtypeTwo", new TableInfo.Column("CardtypeTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("CardtypeTwoNum", new TableInfo.Column("CardtypeTwoNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftChallengeDatabase.put("Category", new TableInfo.Column("Category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftChallengeDatabase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftChallengeDatabase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftChallengeDatabase = new TableInfo("DraftChallengeDatabase", _columnsDraftChallengeDatabase, _foreignKeysDraftChallengeDatabase, _indicesDraftChallengeDatabase);
        // Reads the actual columns, keys and indices of the table from the open file; a missing
        // table will not equal the expected info.
        final TableInfo _existingDraftChallengeDatabase = TableInfo.read(_db, "DraftChallengeDatabase");
        if (! _infoDraftChallengeDatabase.equals(_existingDraftChallengeDatabase)) {
          // A mismatch is reported as invalid, with both the expected and the found schema spelled
          // out in the message, and Room then treats the open as failed.
          return new RoomOpenHelper.ValidationResult(false, "DraftChallengeDatabase(developers.nicotom.fut21.DraftChallengeEntity).\n"
                  + " Expected:\n" + _infoDraftChallengeDatabase + "\n"
                  + " Found:\n" + _existingDraftChallengeDatabase);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cc59e987e7ccef66109536822f9e5001", "5a8a1a0b149b0e9182cb906b74fa3980");
    // The file name comes from the Room configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper is built by the factory in the configuration; the RoomOpenHelper callback
    // passed to it is what makes the hooks above run.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker only watches
    // DraftChallengeDatabase for changes to report to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DraftChallengeDatabase");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the delete, checkpoint and vacuum block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a Room transaction, so it is committed only if
      // setTransactionSuccessful is reached.
      _db.execSQL("DELETE FROM `DraftChallengeDatabase`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run in finally, after the transaction ends, so they happen
      // even if the delete failed. VACUUM is skipped while a transaction is still open, for
      // example an outer one started by the caller, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO implementation reports which type converters it needs, and Room uses this map to
    // check that they were supplied when the database was built.
    _typeConvertersMap.put(DraftChallengeDao.class, DraftChallengeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations are declared, so version changes rely on the
    // migrations or fallback set when the database is built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public DraftChallengeDao draftChallengeDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and the second
    // check inside synchronized stops two threads that both saw null from building two instances.
    if (_draftChallengeDao != null) {
      return _draftChallengeDao;
    } else {
      synchronized(this) {
        if(_draftChallengeDao == null) {
          _draftChallengeDao = new DraftChallengeDao_Impl(this);
        }
        return _draftChallengeDao;
      }
    }
  }
}
