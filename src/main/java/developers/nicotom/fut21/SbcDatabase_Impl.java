/*
 * Backs the SbcDatabase21 table with SQLite through Room. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema, and hands it to the configured
 * SQLite helper factory. Room calls createAllTables on a fresh file and onValidateSchema against
 * an existing one. It calls onOpen once the connection is ready, and only then are the database
 * handle and invalidation tracker set up. The table layout is written twice, as CREATE SQL and as
 * the expected TableInfo, and both must keep matching SbcEntity's columns. Queries go through one
 * lazily built SbcDao, and clearAllTables empties the table and compacts the file.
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

public final class SbcDatabase_Impl extends SbcDatabase {
  /**
   * Cached DAO, volatile so that the unlocked null check in sbcDao only ever sees an instance that
   * another thread has fully constructed and published.
   */
  private volatile SbcDao _sbcDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 140. RoomOpenHelper compares the two hash strings passed
    // after the delegate with the one stored in room_master_table to decide whether the on-disk
    // schema matches or needs migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(140) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only ID is NOT NULL, and it is the primary key; every other column accepts NULL,
        // matching the boxed fields in SbcEntity. Column names and types here must agree with the
        // map in onValidateSchema, or opening an existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SbcDatabase21` (`ID` INTEGER NOT NULL, `MasterName` TEXT, `Name` TEXT, `MasterReward` TEXT, `Reward` TEXT, `Chemistry` INTEGER, `Rating` INTEGER, `NumberOfPlayers` INTEGER, `Rares` INTEGER, `Leagues` INTEGER, `Nations` INTEGER, `Clubs` INTEGER, `FromOneLeague` INTEGER, `FromOneNation` INTEGER, `FromOneClub` INTEGER, `SpecificLeague` INTEGER, `SpecificLeagueNum` INTEGER, `SpecificNation` INTEGER, `SpecificNationNum` INTEGER, `SpecificClub` INTEGER, `SpecificClubNum` INTEGER, `CardtypeOne` TEXT, `CardtypeOneNum` INTEGER, `CardtypeTwo` TEXT, `CardtypeTwoNum` INTEGER, `Formation` INTEGER, `Category` TEXT, `Repeatable` INTEGER, `Year1` INTEGER, `Year1Num` INTEGER, `Year2` INTEGER, `Year2Num` INTEGER, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity in the fixed row so that later opens can tell whether the
        // file was built from this same schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb493b6aad7ffc64895a3ffa03bab232')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SbcDatabase21`");
        // After the drop, registered callbacks are told of the destructive migration; a null list
        // means none were registered, so nothing is notified.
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
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and the invalidation tracker are set before user callbacks run, so a callback
        // that issues queries finds the database usable.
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
        // Clears any full-text sync triggers before a migration runs; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table: 32 columns keyed by name, each with a type, a NOT NULL flag
        // and a primary-key position, which is 1 for ID and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsSbcDatabase21 = new HashMap<String, TableInfo.Column>(32);
        _columnsSbcDatabase21.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("MasterName", new TableInfo.Column("MasterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("MasterReward", new TableInfo.Column("MasterReward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Reward", new TableInfo.Column("Reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Chemistry", new TableInfo.Column("Chemistry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Rating", new TableInfo.Column("Rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("NumberOfPlayers", new TableInfo.Column("NumberOfPlayers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Rares", new TableInfo.Column("Rares", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Leagues", new TableInfo.Column("Leagues", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Nations", new TableInfo.Column("Nations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Clubs", new TableInfo.Column("Clubs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("FromOneLeague", new TableInfo.Column("FromOneLeague", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("FromOneNation", new TableInfo.Column("FromOneNation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("FromOneClub", new TableInfo.Column("FromOneClub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificLeague", new TableInfo.Column("SpecificLeague", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificLeagueNum", new TableInfo.Column("SpecificLeagueNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificNation", new TableInfo.Column("SpecificNation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificNationNum", new TableInfo.Column("SpecificNationNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificClub", new TableInfo.Column("SpecificClub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificClubNum", new TableInfo.Column("SpecificClubNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("CardtypeOne", new TableInfo.Column("CardtypeOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("CardtypeOneNum", new TableInfo.Column("CardtypeOneNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("CardtypeTwo", new TableInfo.Column("CardtypeTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("CardtypeTwoNum", new TableInfo.Column("CardtypeTwoNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Formation", new TableInfo.Column("Formation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Category", new TableInfo.Column("Category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Repeatable", new TableInfo.Column("Repeatable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Year1", new TableInfo.Column("Year1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Year1Num", new TableInfo.Column("Year1Num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Year2", new TableInfo.Column("Year2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Year2Num", new TableInfo.Column("Year2Num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSbcDatabase21 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSbcDatabase21 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSbcDatabase21 = new TableInfo("SbcDatabase21", _columnsSbcDatabase21, _foreignKeysSbcDatabase21, _indicesSbcDatabase21);
        // Reads the actual column, key and index layout from the open file so it can be compared
        // with the expected description.
        final TableInfo _existingSbcDatabase21 = TableInfo.read(_db, "SbcDatabase21");
        if (! _infoSbcDatabase21.equals(_existingSbcDatabase21)) {
          // An invalid result makes RoomOpenHelper throw instead of opening the database. The
          // message prints the expected and found layouts so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "SbcDatabase21(developers.nicotom.fut21.SbcEntity).\n"
                  + " Expected:\n" + _infoSbcDatabase21 + "\n"
                  + " Found:\n" + _existingSbcDatabase21);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fb493b6aad7ffc64895a3ffa03bab232", "6aa89e721e37f92869bd2f2838094a2f");
    // The SQLite configuration reuses the context and database name from Room's configuration and
    // routes lifecycle events to the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in Room's configuration builds the concrete helper, which then drives
    // the callback's create, migrate and open steps.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, the tracker watches only SbcDatabase21 and notifies
    // observers when writes touch that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SbcDatabase21");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and running VACUUM can block, so a call from the main thread is rejected
    // up front.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE is committed only if setTransactionSuccessful is reached; if the delete throws,
      // endTransaction rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SbcDatabase21`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction closes, whether or not the delete succeeded. A full WAL
      // checkpoint moves pending pages into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction still open on the connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes that SbcDao_Impl reports, so Room can check they were
    // supplied when the database is built.
    _typeConvertersMap.put(SbcDao.class, SbcDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this schema declares no auto-migration specs, and getAutoMigrations below likewise
    // returns no automatic migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public SbcDao sbcDao() {
    // Double-checked locking. The common path returns the cached DAO without locking, and the
    // second check inside the lock stops two racing threads from each building one.
    if (_sbcDao != null) {
      return _sbcDao;
    } else {
      synchronized(this) {
        if(_sbcDao == null) {
          _sbcDao = new SbcDao_Impl(this);
        }
        return _sbcDao;
      }
    }
  }
}
