/*
 * Backs PlayerDatabase with one playerDatabase table of seventeen nullable columns keyed by id.
 * createOpenHelper sets up a RoomOpenHelper delegate that creates the tables, checks an existing
 * file against the expected columns, and passes create, open and destructive-migration events on
 * to registered callbacks. playerDao lazily builds a single PlayerDao_Impl per database, and
 * clearAllTables empties the table off the main thread. No auto-migrations or migration spec
 * classes are declared.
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
public final class PlayerDatabase_Impl extends PlayerDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // taking the unlocked fast path in playerDao.
  private volatile PlayerDao _playerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 181 is the schema version the helper compares with the version stored in the file to choose
    // between create, migrate or destructive reset.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(181) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // No column is declared NOT NULL, which matches the boxed Integer and String fields of
        // PlayerEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playerDatabase` (`id` INTEGER, `year` INTEGER, `league` INTEGER, `club` INTEGER, `nation` INTEGER, `rating` INTEGER, `rating1` INTEGER, `rating2` INTEGER, `rating3` INTEGER, `rating4` INTEGER, `rating5` INTEGER, `rating6` INTEGER, `fullName` TEXT, `shortName` TEXT, `cardName` TEXT, `position` TEXT, `cardType` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper checks against the first hash passed below
        // when it opens an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b0b1c7aadd7f6662fdcd0367e7fd12f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Listeners hear about a destructive migration only after the table has been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `playerDatabase`");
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
        // mDatabase must be set before the invalidation tracker is initialised and before
        // callbacks receive the open database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column is given as name, type, not-null flag, primary-key position,
        // default and origin. Only id has a primary-key position (1), and no column is not-null.
        final HashMap<String, TableInfo.Column> _columnsPlayerDatabase = new HashMap<String, TableInfo.Column>(17);
        _columnsPlayerDatabase.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("league", new TableInfo.Column("league", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("club", new TableInfo.Column("club", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("nation", new TableInfo.Column("nation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating1", new TableInfo.Column("rating1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating2", new TableInfo.Column("rating2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating3", new TableInfo.Column("rating3", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating4", new TableInfo.Column("rating4", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating5", new TableInfo.Column("rating5", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating6", new TableInfo.Column("rating6", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("cardName", new TableInfo.Column("cardName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerDatabase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerDatabase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerDatabase = new TableInfo("playerDatabase", _columnsPlayerDatabase, _foreignKeysPlayerDatabase, _indicesPlayerDatabase);
        final TableInfo _existingPlayerDatabase = TableInfo.read(_db, "playerDatabase");
        // Any difference in columns, keys or indices from the file's actual table yields a failed
        // result holding both descriptions, and Room refuses to open the database with that
        // message.
        if (! _infoPlayerDatabase.equals(_existingPlayerDatabase)) {
          return new RoomOpenHelper.ValidationResult(false, "playerDatabase(developers.nicotom.fut21.PlayerEntity).\n"
                  + " Expected:\n" + _infoPlayerDatabase + "\n"
                  + " Found:\n" + _existingPlayerDatabase);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b0b1c7aadd7f6662fdcd0367e7fd12f", "4b733551f213d71393ab290edf2b0485");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the concrete SQLite helper; this method only
    // supplies the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only playerDatabase is tracked, with no shadow or view tables, so observers are notified of
    // changes to that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playerDatabase");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can block, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so the table is either fully emptied or left
      // unchanged.
      _db.execSQL("DELETE FROM `playerDatabase`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log into the main file, then VACUUM reclaims space.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes PlayerDao_Impl needs, so Room can check they were supplied.
    _typeConvertersMap.put(PlayerDao.class, PlayerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public PlayerDao playerDao() {
    // Double-checked locking: the common path returns without taking the lock, and the second null
    // check inside the lock stops two threads from each building a DAO.
    if (_playerDao != null) {
      return _playerDao;
    } else {
      synchronized(this) {
        if(_playerDao == null) {
          _playerDao = new PlayerDao_Impl(this);
        }
        return _playerDao;
      }
    }
  }
}
