/*
 * Implements the location log DAO over Room, storing LocationTest rows in the `log` table and
 * reading them back as observable data. The constructor builds three statement adapters once
 * around the shared RoomDatabase, and each binds entity fields to positional SQL parameters. Each
 * write method wraps one adapter call in its own transaction, so a list is written all or nothing.
 * The query method prepares its statement once and lets Room's invalidation tracker rerun it
 * whenever the `log` table changes, mapping each cursor row to a new entity.
 */
package com.jalrito.beedriver.data.local.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrito.beedriver.data.local.db.LocationTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationLogDao_Impl extends LocationLogDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public LocationLogDao_Impl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE overwrites a row whose key already exists instead of failing. nullif(?, 0)
    // turns an id of 0 into NULL, so an entity with id 0 is inserted with a NULL id while one with
    // id 7 replaces any existing row 7.
    this.insertionAdapter = new EntityInsertionAdapter<LocationTest>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `log`(`id`,`response`,`lngLat`,`time`,`provider`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationTest value) {
        // Parameter indexes are 1-based and follow the column order in the query. Nullable strings
        // go through bindNull because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getResponse() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResponse());
        }
        if (value.getLngLat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLngLat());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvider());
        }
      }
    };
    // Rows are matched by id alone, so the entity's other fields are ignored, and an id with no
    // row deletes nothing.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LocationTest>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationTest value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The id is bound twice: parameter 1 rewrites the id column and parameter 6 selects the row in
    // WHERE, so the key stays as it was. OR REPLACE lets a unique-constraint clash remove the
    // clashing row instead of aborting the update.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocationTest>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `log` SET `id` = ?,`response` = ?,`lngLat` = ?,`time` = ?,`provider` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationTest value) {
        stmt.bindLong(1, value.getId());
        if (value.getResponse() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResponse());
        }
        if (value.getLngLat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLngLat());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvider());
        }
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void save(List<LocationTest> obj) {
    // endTransaction in finally rolls back unless setTransactionSuccessful ran, so a failure
    // partway through the list leaves none of its rows written. The assert fails when called from
    // inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void save(LocationTest obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(LocationTest obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(List<LocationTest> obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the update statement once per element, all inside this one
      // transaction.
      updateAdapter.handleMultiple(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(LocationTest obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<LocationTest>> all() {
    final String _sql = "SELECT * From log";
    // There are no arguments to bind. The statement lives as long as the returned LiveData and is
    // released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. The callable reruns each time the
    // `log` table is invalidated while the LiveData is observed.
    return database.getInvalidationTracker().createLiveData(new String[]{"log"}, false, new Callable<List<LocationTest>>() {
      @Override
      public List<LocationTest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Column indexes are looked up by name on each run, so the column order of SELECT * does
          // not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfLngLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lngLat");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          // The list is pre-sized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<LocationTest> _result = new ArrayList<LocationTest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationTest _item;
            _item = new LocationTest();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpResponse;
            _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
            _item.setResponse(_tmpResponse);
            final String _tmpLngLat;
            _tmpLngLat = _cursor.getString(_cursorIndexOfLngLat);
            _item.setLngLat(_tmpLngLat);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            _item.setProvider(_tmpProvider);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
