/*
 * Implements AcceptedOrderDao against the AcceptedOrder table. The constructor builds one reusable
 * statement per write kind: insert, delete by key, update by key and delete all. Each binds an
 * order's fields to placeholders. Every write wraps its statement in a database transaction that
 * commits only if the statement finishes without throwing. allAcceptedOrder reads the table
 * through a cursor and turns each row into a new AcceptedOrder, changing submit from 0 or 1 back
 * into a boolean.
 */
package com.jalrito.beedriver.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcceptedOrderDao_Impl extends AcceptedOrderDao {
  // Every method runs its transactions and statements on this database.
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  // Shared statement: each acquire must be paired with a release, as deleteAllAcceptedOrder does
  // in its finally block.
  private final SharedSQLiteStatement preparedStmtOfDeleteAllAcceptedOrder;

  public AcceptedOrderDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AcceptedOrder>(database) {
      @Override
      public String createQuery() {
        // billId is not generated: saving an order whose bill is stored already replaces that
        // row.
        return "INSERT OR REPLACE INTO `AcceptedOrder`(`billId`,`lat`,`lng`,`submit`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcceptedOrder value) {
        // Bind positions follow the INSERT column list: 1 billId, 2 lat, 3 lng, 4 submit.
        stmt.bindLong(1, value.getBillId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        // The boolean is stored as 1 or 0.
        final int _tmp;
        _tmp = value.isSubmit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AcceptedOrder>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AcceptedOrder` WHERE `billId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcceptedOrder value) {
        stmt.bindLong(1, value.getBillId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AcceptedOrder>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE removes another row that the new values would collide with instead of
        // failing. Slots 1 and 5 both take the same billId, so an update never changes the key; an
        // order with billId 7 can only rewrite row 7.
        return "UPDATE OR REPLACE `AcceptedOrder` SET `billId` = ?,`lat` = ?,`lng` = ?,`submit` = ? WHERE `billId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcceptedOrder value) {
        stmt.bindLong(1, value.getBillId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        final int _tmp;
        _tmp = value.isSubmit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Slot 5 is the WHERE billId, matched against the entity's current key.
        stmt.bindLong(5, value.getBillId());
      }
    };
    this.preparedStmtOfDeleteAllAcceptedOrder = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AcceptedOrder";
        return _query;
      }
    };
  }

  @Override
  public void save(AcceptedOrder obj) {
    // endTransaction in the finally block commits only when setTransactionSuccessful was reached,
    // so an insert that throws is rolled back.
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
  public void save(List<AcceptedOrder> obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes into one transaction, so if any row throws, none of them is kept; an
      // empty list writes nothing.
      insertionAdapter.insert(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(AcceptedOrder obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Only the key is bound, so an order built with just its billId deletes the stored row.
      deletionAdapter.handle(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(AcceptedOrder obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Affects zero rows when no stored order has this billId; the count is dropped, so a missing
      // row goes unnoticed.
      updateAdapter.handle(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(List<AcceptedOrder> obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each order updates the row with its own billId, all inside one transaction.
      updateAdapter.handleMultiple(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllAcceptedOrder() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllAcceptedOrder.acquire();
    database.beginTransaction();
    try {
      // Removes every row; an empty table simply affects zero rows.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      preparedStmtOfDeleteAllAcceptedOrder.release(_stmt);
    }
  }

  @Override
  public List<AcceptedOrder> allAcceptedOrder() {
    final String _sql = "SELECT * FROM AcceptedOrder";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs at once on the calling thread and returns a plain list, not an observable one.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Column indices are looked up once by name, so the mapping does not depend on the column
      // order of SELECT *; a missing column throws.
      final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "submit");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<AcceptedOrder> _result = new ArrayList<AcceptedOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AcceptedOrder _item;
        _item = new AcceptedOrder();
        final int _tmpBillId;
        _tmpBillId = _cursor.getInt(_cursorIndexOfBillId);
        _item.setBillId(_tmpBillId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final boolean _tmpSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubmit);
        // Any non-zero value reads as true, so 1 gives true and 0 gives false, mirroring how bind
        // stores it.
        _tmpSubmit = _tmp != 0;
        _item.setSubmit(_tmpSubmit);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
