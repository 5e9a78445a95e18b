/*
 * Implements NotifyPushDao on a RoomDatabase by mapping NotifyPushDbEntity to the id and push_time
 * columns of cyrabex_notify. The constructor builds the insert adapter and the delete statement
 * once, and every call reuses them. Both writes run in a transaction that commits only if
 * setTransactionSuccessful is reached. The lookup binds its argument into a pooled query and
 * closes the cursor and releases the query in finally.
 */
package in.fenmevan.nearbymerchant.data.database.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import in.fenmevan.nearbymerchant.data.database.room.table.NotifyPushDbEntity;

public class NotifyPushDao_Impl implements NotifyPushDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotifyPushDbEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLessThanTm;

  public NotifyPushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder 1 takes id and placeholder 2 takes push_time, in the column order of the query.
    this.__insertionAdapterOfNotifyPushDbEntity = new EntityInsertionAdapter<NotifyPushDbEntity>(__db) {
      @Override
      public String createQuery() {
        // A row whose id is already present breaks the primary key, so the statement aborts and
        // the insert call throws.
        return "INSERT OR ABORT INTO `cyrabex_notify`(`id`,`push_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyPushDbEntity value) {
        // A null field goes through bindNull rather than bindString, so it is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPush_time() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPush_time());
        }
      }
    };
    this.__preparedStmtOfDeleteLessThanTm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from cyrabex_notify where push_time < ?";
        return _query;
      }
    };
  }

  @Override
  public long insertNotify(NotifyPushDbEntity notify) {
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row, not the text id.
      long _result = __insertionAdapterOfNotifyPushDbEntity.insertAndReturnId(notify);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLessThanTm(long tm) {
    // acquire hands out the shared compiled statement, and the release in finally returns it even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLessThanTm.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, tm);
      // Returns how many rows were removed, or 0 when no row is below the cutoff.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLessThanTm.release(_stmt);
    }
  }

  @Override
  public NotifyPushDbEntity queryById(String id) {
    final String _sql = "select * from cyrabex_notify where id = ?";
    // Takes a pooled query sized for one argument, which the release in finally returns to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name, and this throws if the result lacks the column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPush_time = _cursor.getColumnIndexOrThrow("push_time");
      final NotifyPushDbEntity _result;
      // Only the first row is read because id is the primary key, and with no match the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new NotifyPushDbEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setPush_time(_cursor.getString(_cursorIndexOfPush_time));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
