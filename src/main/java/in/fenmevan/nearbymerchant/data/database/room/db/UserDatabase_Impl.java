/*
 * Concrete Room database for UserDatabase with two tables, accounts and notification records.
 * RoomOpenHelper drives the delegate: createAllTables and onCreate for a new file, migrations and
 * then validateMigration for an older one, and onOpen on every open, after the stored identity
 * hash has been checked. Both tables feed one invalidation tracker, clearAllTables empties both in
 * a single transaction, and each DAO getter builds its implementation once per database instance,
 * on first use.
 */
package in.fenmevan.nearbymerchant.data.database.room.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import in.fenmevan.nearbymerchant.data.database.room.dao.NotifyPushDao;
import in.fenmevan.nearbymerchant.data.database.room.dao.NotifyPushDao_Impl;
import in.fenmevan.nearbymerchant.data.database.room.dao.UserDao;
import in.fenmevan.nearbymerchant.data.database.room.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class UserDatabase_Impl extends UserDatabase {
  private volatile UserDao _userDao;

  private volatile NotifyPushDao _notifyPushDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(6) matches version 6 in UserDatabase. Whenever a migration has run,
    // validateMigration compares the result to the schema below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is a nullable INTEGER primary key, so SQLite assigns it when an insert gives NULL.
        // USER_NAME and PASS_WORD are NOT NULL, and OPERATOR_ID may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SIMPLE_ACCOUNT_INFO` (`_id` INTEGER, `USER_NAME` TEXT NOT NULL, `OPERATOR_ID` TEXT, `PASS_WORD` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Keyed by a non-null text id, with an optional push_time string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cyrabex_notify` (`id` TEXT NOT NULL, `push_time` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed to RoomOpenHelper below, and a file storing a different hash
        // makes the open throw IllegalStateException.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0a08355c0416da3df62834e936af6a27\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both data tables, so a destructive migration recreates them empty.
        _db.execSQL("DROP TABLE IF EXISTS `SIMPLE_ACCOUNT_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `cyrabex_notify`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database, then starts invalidation tracking on it, and only then runs
        // registered callbacks, so they can already query and observe.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // SIMPLE_ACCOUNT_INFO is expected to have a nullable _id at key position 1 and NOT NULL
        // USER_NAME and PASS_WORD; any column that differs in type, NOT NULL flag or key position
        // fails here.
        final HashMap<String, TableInfo.Column> _columnsSIMPLEACCOUNTINFO = new HashMap<String, TableInfo.Column>(4);
        _columnsSIMPLEACCOUNTINFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsSIMPLEACCOUNTINFO.put("USER_NAME", new TableInfo.Column("USER_NAME", "TEXT", true, 0));
        _columnsSIMPLEACCOUNTINFO.put("OPERATOR_ID", new TableInfo.Column("OPERATOR_ID", "TEXT", false, 0));
        _columnsSIMPLEACCOUNTINFO.put("PASS_WORD", new TableInfo.Column("PASS_WORD", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSIMPLEACCOUNTINFO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSIMPLEACCOUNTINFO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSIMPLEACCOUNTINFO = new TableInfo("SIMPLE_ACCOUNT_INFO", _columnsSIMPLEACCOUNTINFO, _foreignKeysSIMPLEACCOUNTINFO, _indicesSIMPLEACCOUNTINFO);
        final TableInfo _existingSIMPLEACCOUNTINFO = TableInfo.read(_db, "SIMPLE_ACCOUNT_INFO");
        if (! _infoSIMPLEACCOUNTINFO.equals(_existingSIMPLEACCOUNTINFO)) {
          throw new IllegalStateException("Migration didn't properly handle SIMPLE_ACCOUNT_INFO(in.fenmevan.nearbymerchant.data.database.room.table.SimpleAccountInfo).\n"
                  + " Expected:\n" + _infoSIMPLEACCOUNTINFO + "\n"
                  + " Found:\n" + _existingSIMPLEACCOUNTINFO);
        }
        // The notify table is checked only after the account table passes, so the exception names
        // the first table that differs.
        final HashMap<String, TableInfo.Column> _columnsCyrabexNotify = new HashMap<String, TableInfo.Column>(2);
        _columnsCyrabexNotify.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCyrabexNotify.put("push_time", new TableInfo.Column("push_time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCyrabexNotify = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCyrabexNotify = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCyrabexNotify = new TableInfo("cyrabex_notify", _columnsCyrabexNotify, _foreignKeysCyrabexNotify, _indicesCyrabexNotify);
        final TableInfo _existingCyrabexNotify = TableInfo.read(_db, "cyrabex_notify");
        if (! _infoCyrabexNotify.equals(_existingCyrabexNotify)) {
          throw new IllegalStateException("Migration didn't properly handle cyrabex_notify(in.fenmevan.nearbymerchant.data.database.room.table.NotifyPushDbEntity).\n"
                  + " Expected:\n" + _infoCyrabexNotify + "\n"
                  + " Found:\n" + _existingCyrabexNotify);
        }
      }
    }, "0a08355c0416da3df62834e936af6a27", "0a08355c0416da3df62834e936af6a27");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of either table are notified when that table is written.
    return new InvalidationTracker(this, "SIMPLE_ACCOUNT_INFO","cyrabex_notify");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SIMPLE_ACCOUNT_INFO`");
      _db.execSQL("DELETE FROM `cyrabex_notify`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, so they happen even after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Each DAO has its own volatile field, but both lock on this database object, so building one
    // briefly blocks the first call to the other.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public NotifyPushDao notifyPushDao() {
    if (_notifyPushDao != null) {
      return _notifyPushDao;
    } else {
      synchronized(this) {
        if(_notifyPushDao == null) {
          _notifyPushDao = new NotifyPushDao_Impl(this);
        }
        return _notifyPushDao;
      }
    }
  }
}
