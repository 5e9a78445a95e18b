/*
 * Implements OrderPushDao on a RoomDatabase by translating OrderPushDbEntity to and from the six
 * columns of cyrabex_push_order. The constructor builds one insertion adapter, one delete-by-id
 * adapter, one update-by-id adapter and one shared delete statement, and every call reuses them.
 * Each write runs in its own transaction that commits only after setTransactionSuccessful, so a
 * failure part way through a batch rolls back the whole batch. Each read binds its arguments into
 * a pooled RoomSQLiteQuery, maps cursor rows field by field, and closes the cursor and releases
 * the query in finally.
 */
package in.fenmevan.nearbymerchant.data.database.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderPushDao_Impl implements OrderPushDao {
  /**
   * This database opens and ends the transaction around every write, and it runs every read query.
   */
  private final RoomDatabase __db;

  /**
   * insertOrder and insertOrders both use this adapter, so single and batch inserts bind columns
   * identically.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrderPushDbEntity;

  /**
   * Deletes match only on id, so the other fields of a passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrderPushDbEntity;

  /**
   * Updates rewrite all six columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrderPushDbEntity;

  /**
   * deleteOrdersLessThanTm acquires and releases this compiled statement on each call instead of
   * compiling its SQL every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThanTm;

  public OrderPushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderPushDbEntity = new EntityInsertionAdapter<OrderPushDbEntity>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, such as an id already present, the insert aborts and the call
        // throws instead of replacing the row.
        return "INSERT OR ABORT INTO `cyrabex_push_order`(`id`,`order`,`order_data`,`printed`,`time_stamp`,`is_receipt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPushDbEntity value) {
        // Placeholders follow the column list: id, order and order_data as text, then printed,
        // time_stamp and is_receipt as integers; null text fields are bound with bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrder());
        }
        if (value.getOrder_data() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_data());
        }
        final int _tmp;
        // SQLite has no boolean type, so printed is written as 1 or 0, and readers turn any
        // nonzero value back into true.
        _tmp = value.isPrinted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getTime_stamp());
        final int _tmp_1;
        _tmp_1 = value.is_receipt() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // Binds only the id, so an entity whose id matches no row deletes nothing and adds 0 to the
    // count.
    this.__deletionAdapterOfOrderPushDbEntity = new EntityDeletionOrUpdateAdapter<OrderPushDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cyrabex_push_order` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPushDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOrderPushDbEntity = new EntityDeletionOrUpdateAdapter<OrderPushDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 fill the SET list and placeholder 7 is the WHERE key; id is also in
        // SET, so it is rewritten with the same value.
        return "UPDATE OR ABORT `cyrabex_push_order` SET `id` = ?,`order` = ?,`order_data` = ?,`printed` = ?,`time_stamp` = ?,`is_receipt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPushDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrder());
        }
        if (value.getOrder_data() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_data());
        }
        final int _tmp;
        _tmp = value.isPrinted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getTime_stamp());
        final int _tmp_1;
        _tmp_1 = value.is_receipt() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Position 7 reuses the entity's id, so the row is changed in place, and an entity with no
        // stored match changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOlderThanTm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The <= comparison makes the time_stamp cutoff inclusive, matching the query declared on
        // the interface method.
        final String _query = "delete from cyrabex_push_order where time_stamp <= ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrder(OrderPushDbEntity entity) {
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row, not the text id.
      long _result = __insertionAdapterOfOrderPushDbEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrders(List<OrderPushDbEntity> entities) {
    __db.beginTransaction();
    try {
      // Returns one rowid per entity in input order; if any insert aborts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already inserted.
      List<Long> _result = __insertionAdapterOfOrderPushDbEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOrders(List<OrderPushDbEntity> entities) {
    // _total starts at 0 and gains the number of rows handleMultiple deleted; for example, passing
    // three entities of which two exist returns 2.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfOrderPushDbEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrders(List<OrderPushDbEntity> entities) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count is the number of rows actually changed, so entities without a stored id add
      // nothing.
      _total +=__updateAdapterOfOrderPushDbEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOrdersLessThanTm(long tm) {
    // The compiled statement is acquired before the transaction opens and released only after it
    // ends, in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThanTm.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, tm);
      // For example, with stored time_stamps 100, 200 and 300 and tm 200, two rows are deleted and
      // 2 is returned.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderThanTm.release(_stmt);
    }
  }

  @Override
  public List<OrderPushDbEntity> queryAll() {
    final String _sql = "select * from cyrabex_push_order";
    // The query has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop, and the lookup throws if the result
      // lacks any of the six columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfOrderData = _cursor.getColumnIndexOrThrow("order_data");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfIsReceipt = _cursor.getColumnIndexOrThrow("is_receipt");
      // The list is pre-sized to the row count, so an empty table yields an empty list and never
      // null.
      final List<OrderPushDbEntity> _result = new ArrayList<OrderPushDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPushDbEntity _item;
        _item = new OrderPushDbEntity();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setOrder(_cursor.getString(_cursorIndexOfOrder));
        _item.setOrder_data(_cursor.getString(_cursorIndexOfOrderData));
        final int _tmp;
        // Any nonzero stored value reads as true, matching the 1 or 0 the adapters write.
        _tmp = _cursor.getInt(_cursorIndexOfPrinted);
        _item.setPrinted(_tmp != 0);
        _item.setTime_stamp(_cursor.getLong(_cursorIndexOfTimeStamp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReceipt);
        _item.setIs_receipt(_tmp_1 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderPushDbEntity> queryOrdersByPrintStatus(boolean printed) {
    final String _sql = "select * from cyrabex_push_order where printed = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is turned into 1 or 0 so that it compares equal to the stored integer.
    _tmp = printed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfOrderData = _cursor.getColumnIndexOrThrow("order_data");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfIsReceipt = _cursor.getColumnIndexOrThrow("is_receipt");
      final List<OrderPushDbEntity> _result = new ArrayList<OrderPushDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPushDbEntity _item;
        _item = new OrderPushDbEntity();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setOrder(_cursor.getString(_cursorIndexOfOrder));
        _item.setOrder_data(_cursor.getString(_cursorIndexOfOrderData));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPrinted);
        _item.setPrinted(_tmp_1 != 0);
        _item.setTime_stamp(_cursor.getLong(_cursorIndexOfTimeStamp));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReceipt);
        _item.setIs_receipt(_tmp_2 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderPushDbEntity queryOrderById(String id) {
    final String _sql = "select * from cyrabex_push_order where id = ?";
    // The statement comes from a pool, and the release in finally hands it back even if the cursor
    // read throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfOrderData = _cursor.getColumnIndexOrThrow("order_data");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfIsReceipt = _cursor.getColumnIndexOrThrow("is_receipt");
      final OrderPushDbEntity _result;
      // Only the first row is mapped, and the result is null when no row has the id.
      if(_cursor.moveToFirst()) {
        _result = new OrderPushDbEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setOrder(_cursor.getString(_cursorIndexOfOrder));
        _result.setOrder_data(_cursor.getString(_cursorIndexOfOrderData));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPrinted);
        _result.setPrinted(_tmp != 0);
        _result.setTime_stamp(_cursor.getLong(_cursorIndexOfTimeStamp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReceipt);
        _result.setIs_receipt(_tmp_1 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderPushDbEntity> queryOrdersByReceiptAndPrintStatus(boolean receipt,
      boolean printed) {
    final String _sql = "select * from cyrabex_push_order where is_receipt = ? and printed = ?";
    // Two arguments are bound by position: is_receipt first, then printed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = receipt ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The second placeholder takes printed, in the order the WHERE clause lists them.
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = printed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfOrderData = _cursor.getColumnIndexOrThrow("order_data");
      final int _cursorIndexOfPrinted = _cursor.getColumnIndexOrThrow("printed");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfIsReceipt = _cursor.getColumnIndexOrThrow("is_receipt");
      // Rows matching both flags are mapped one by one, and no match gives an empty list.
      final List<OrderPushDbEntity> _result = new ArrayList<OrderPushDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPushDbEntity _item;
        _item = new OrderPushDbEntity();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setOrder(_cursor.getString(_cursorIndexOfOrder));
        _item.setOrder_data(_cursor.getString(_cursorIndexOfOrderData));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPrinted);
        _item.setPrinted(_tmp_2 != 0);
        _item.setTime_stamp(_cursor.getLong(_cursorIndexOfTimeStamp));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReceipt);
        _item.setIs_receipt(_tmp_3 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees the result before the query returns to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
