/*
 * Implements UserDao on the SIMPLE_ACCOUNT_INFO table through Room's statement classes: one insert
 * adapter, two reusable delete statements and two selects that differ only in their OPERATOR_ID
 * filter. Each write runs in a transaction on the shared RoomDatabase and is marked successful
 * only after the statement returns, so an exception rolls it back. Reads map each cursor row to a
 * new SimpleAccountInfo. The three statement holders are built once in the constructor and reused
 * by every call.
 */
package in.fenmevan.nearbymerchant.data.database.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import in.fenmevan.nearbymerchant.data.database.room.table.SimpleAccountInfo;

import java.util.ArrayList;
import java.util.List;

public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSimpleAccountInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPhoneAndOpid;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes an insert with an existing _id throw a constraint exception rather
    // than replace the row. Because _id is the INTEGER primary key, binding NULL lets SQLite pick
    // the next rowid.
    this.__insertionAdapterOfSimpleAccountInfo = new EntityInsertionAdapter<SimpleAccountInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SIMPLE_ACCOUNT_INFO`(`_id`,`USER_NAME`,`OPERATOR_ID`,`PASS_WORD`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleAccountInfo value) {
        // Placeholders are 1-based: 1 is _id, 2 USER_NAME, 3 OPERATOR_ID and 4 PASS_WORD. Nulls
        // bind as SQL NULL, but USER_NAME and PASS_WORD are NOT NULL in the table, so a null in
        // either makes the insert throw.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getOperatorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOperatorId());
        }
        if (value.getPassWord() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassWord());
        }
      }
    };
    // The compiled delete is cached and lent out through acquire and release, so callers that
    // overlap each get a statement of their own and never share bound arguments.
    this.__preparedStmtOfDeleteByPhoneAndOpid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SIMPLE_ACCOUNT_INFO where USER_NAME = ? and OPERATOR_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SIMPLE_ACCOUNT_INFO";
        return _query;
      }
    };
  }

  @Override
  public long insertUser(SimpleAccountInfo account) {
    // Returns the new row's id, which for a null _id is the rowid SQLite chose, e.g. 7 after rows
    // 1 to 6. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSimpleAccountInfo.insertAndReturnId(account);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByPhoneAndOpid(String phone, String opId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPhoneAndOpid.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null phone or opId binds NULL, and "= NULL" is never true in SQL, so such a call deletes
      // nothing and returns 0.
      if (phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, phone);
      }
      _argIndex = 2;
      if (opId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, opId);
      }
      // The number of rows removed, 0 when none match.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Runs after endTransaction on every path, handing the statement back for the next caller.
      __preparedStmtOfDeleteByPhoneAndOpid.release(_stmt);
    }
  }

  @Override
  public int clear() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every account row and returns how many there were.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<SimpleAccountInfo> queryByOpidEmpty() {
    // Accounts whose OPERATOR_ID is exactly empty, highest _id first. A row with a NULL
    // OPERATOR_ID matches neither this query nor queryByOpidNotEmpty, since any comparison with
    // NULL is false.
    final String _sql = "select * from SIMPLE_ACCOUNT_INFO where OPERATOR_ID = '' order by _id desc";
    // The query takes no arguments; the pooled RoomSQLiteQuery is released in the finally block,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if one is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("USER_NAME");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("OPERATOR_ID");
      final int _cursorIndexOfPassWord = _cursor.getColumnIndexOrThrow("PASS_WORD");
      // Presized to the row count, so an empty table gives an empty list, never null.
      final List<SimpleAccountInfo> _result = new ArrayList<SimpleAccountInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimpleAccountInfo _item;
        _item = new SimpleAccountInfo();
        final Long _tmp_id;
        // Checked with isNull so that a NULL _id stays null in the Long instead of becoming 0
        // through getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _item.setOperatorId(_cursor.getString(_cursorIndexOfOperatorId));
        _item.setPassWord(_cursor.getString(_cursorIndexOfPassWord));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SimpleAccountInfo> queryByOpidNotEmpty() {
    // Same mapping as queryByOpidEmpty, but for any non-empty OPERATOR_ID, still ordered by
    // highest _id first.
    final String _sql = "select * from SIMPLE_ACCOUNT_INFO where OPERATOR_ID <>'' order by _id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("USER_NAME");
      final int _cursorIndexOfOperatorId = _cursor.getColumnIndexOrThrow("OPERATOR_ID");
      final int _cursorIndexOfPassWord = _cursor.getColumnIndexOrThrow("PASS_WORD");
      final List<SimpleAccountInfo> _result = new ArrayList<SimpleAccountInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimpleAccountInfo _item;
        _item = new SimpleAccountInfo();
        final Long _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _item.setOperatorId(_cursor.getString(_cursorIndexOfOperatorId));
        _item.setPassWord(_cursor.getString(_cursorIndexOfPassWord));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
