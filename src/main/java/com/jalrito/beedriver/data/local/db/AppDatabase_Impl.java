/*
 * Implements AppDatabase on top of a SupportSQLiteOpenHelper. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the two tables. On each open the delegate checks their
 * shape against the entities and hands the open database to the invalidation tracker.
 * createInvalidationTracker names the same two tables, so LiveData queries such as
 * LocationLogDao.all can observe them. clearAllTables empties both tables in one transaction. The
 * DAO accessors each build one implementation lazily, and every DAO shares this database.
 */
package com.jalrito.beedriver.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.jalrito.beedriver.data.local.db.dao.AcceptedOrderDao;
import com.jalrito.beedriver.data.local.db.dao.AcceptedOrderDao_Impl;
import com.jalrito.beedriver.data.local.db.dao.LocationLogDao;
import com.jalrito.beedriver.data.local.db.dao.LocationLogDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked fast-path read in acceptedOrderDao sees a fully built DAO that
  // another thread published.
  private volatile AcceptedOrderDao _acceptedOrderDao;

  // Guarded the same way as _acceptedOrderDao, by the lock on this database.
  private volatile LocationLogDao _locationLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the only schema. The identity hash is stored in room_master_table on creation
    // and checked on every open, so a file written with another schema is refused.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // billId is the caller's key with no AUTOINCREMENT, so REPLACE inserts overwrite by bill.
        // lat and lng are REAL, and the boolean submit is stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AcceptedOrder` (`billId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `submit` INTEGER NOT NULL, PRIMARY KEY(`billId`))");
        // id autoincrements; the four TEXT columns accept null, matching the String fields of
        // LocationTest.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `response` TEXT, `lngLat` TEXT, `time` TEXT, `provider` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single master row has a fixed id, so INSERT OR REPLACE overwrites it rather than
        // adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eeb9c1664812e6e541b431863e88994b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables and leaves room_master_table. It then tells each
        // registered callback about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `AcceptedOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `log`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder and is null when none were added,
        // hence the check here and in the other hooks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored in RoomDatabase's field before the tracker and the callbacks run.
        mDatabase = _db;
        // The invalidation tracker needs the open database before LiveData queries can observe
        // the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step touches the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares each table as found in the file with the entity it must match: column names,
       * types, nullability and primary key positions.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected AcceptedOrder: all four columns NOT NULL, with billId alone at primary-key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsAcceptedOrder = new HashMap<String, TableInfo.Column>(4);
        _columnsAcceptedOrder.put("billId", new TableInfo.Column("billId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptedOrder.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptedOrder.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcceptedOrder.put("submit", new TableInfo.Column("submit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcceptedOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcceptedOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcceptedOrder = new TableInfo("AcceptedOrder", _columnsAcceptedOrder, _foreignKeysAcceptedOrder, _indicesAcceptedOrder);
        // Reads what the file actually holds; equals compares columns, foreign keys and indices
        // with the expected description.
        final TableInfo _existingAcceptedOrder = TableInfo.read(_db, "AcceptedOrder");
        // The first mismatch returns an invalid result with an Expected/Found message, so log is
        // checked only when AcceptedOrder matched.
        if (! _infoAcceptedOrder.equals(_existingAcceptedOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "AcceptedOrder(com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder).\n"
                  + " Expected:\n" + _infoAcceptedOrder + "\n"
                  + " Found:\n" + _existingAcceptedOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(5);
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Here notNull is false: the text columns of log may hold null, unlike every column of
        // AcceptedOrder.
        _columnsLog.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("lngLat", new TableInfo.Column("lngLat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
        final TableInfo _existingLog = TableInfo.read(_db, "log");
        if (! _infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "log(com.jalrito.beedriver.data.local.db.LocationTest).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        // Reached only when both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eeb9c1664812e6e541b431863e88994b", "384862bb9a5e25df936f5a42d0692375");
    // The file name is the one passed to the builder; the configuration's helper factory opens it
    // with the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps stay empty and only the two entity
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AcceptedOrder","log");
  }

  @Override
  public void clearAllTables() {
    // Checks the calling thread against the builder's main-thread setting before any write.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AcceptedOrder`");
      _db.execSQL("DELETE FROM `log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a FULL WAL checkpoint writes the deletions back to the main
      // file. VACUUM then shrinks the file, but only when no outer transaction is still open,
      // because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each DAO is created on first use and then kept, one per database instance.
   */
  @Override
  public AcceptedOrderDao acceptedOrderDao() {
    // The fast path reads the volatile field without locking. The second null check under the lock
    // stops two racing threads from both building a DAO.
    if (_acceptedOrderDao != null) {
      return _acceptedOrderDao;
    } else {
      synchronized(this) {
        if(_acceptedOrderDao == null) {
          _acceptedOrderDao = new AcceptedOrderDao_Impl(this);
        }
        return _acceptedOrderDao;
      }
    }
  }

  @Override
  public LocationLogDao locationLogDao() {
    // Same pattern as acceptedOrderDao; both accessors lock on this database.
    if (_locationLogDao != null) {
      return _locationLogDao;
    } else {
      synchronized(this) {
        if(_locationLogDao == null) {
          _locationLogDao = new LocationLogDao_Impl(this);
        }
        return _locationLogDao;
      }
    }
  }
}
