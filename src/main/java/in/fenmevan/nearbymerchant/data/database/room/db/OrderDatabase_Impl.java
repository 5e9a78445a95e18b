/*
 * Concrete Room database for OrderDatabase. Its open helper delegate creates, drops and checks the
 * single push-order table, and stores a schema identity hash in room_master_table, which
 * RoomOpenHelper compares on each open to catch a schema change made without a version bump.
 * RoomOpenHelper calls createAllTables and onCreate for a new file, validateMigration after
 * migrations, and onOpen on every open. The invalidation tracker watches that one table,
 * clearAllTables empties it, and orderPushDao builds one OrderPushDao_Impl per database, on first
 * use.
 */
package in.fenmevan.nearbymerchant.data.database.room.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import in.fenmevan.nearbymerchant.data.database.room.dao.OrderPushDao;
import in.fenmevan.nearbymerchant.data.database.room.dao.OrderPushDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class OrderDatabase_Impl extends OrderDatabase {
  private volatile OrderPushDao _orderPushDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) has to equal the version in the @Database annotation. The two hash strings are
    // the identity and legacy hashes that RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The `order` column is quoted because ORDER is an SQL keyword. printed, time_stamp and
        // is_receipt are NOT NULL, while order and order_data may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cyrabex_push_order` (`id` TEXT NOT NULL, `order` TEXT, `order_data` TEXT, `printed` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `is_receipt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps a single row holding the hash and overwrites any
        // earlier one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"56e7d47236c181a6ab7d2460df1519c5\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table and keeps room_master_table; used when a destructive migration
        // rebuilds the schema.
        _db.execSQL("DROP TABLE IF EXISTS `cyrabex_push_order`");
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
        // mDatabase is set before the invalidation tracker is initialized, and registered
        // callbacks run last, so they see a database that is fully set up.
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
        // Builds the expected table column by column, with primary key position 1 for id and 0 for
        // the rest, then reads the real one with TableInfo.read. A different name, type, NOT NULL
        // flag or key makes the open throw, so a migration that leaves another table shape stops
        // here rather than at a later query.
        final HashMap<String, TableInfo.Column> _columnsCyrabexPushOrder = new HashMap<String, TableInfo.Column>(6);
        _columnsCyrabexPushOrder.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCyrabexPushOrder.put("order", new TableInfo.Column("order", "TEXT", false, 0));
        _columnsCyrabexPushOrder.put("order_data", new TableInfo.Column("order_data", "TEXT", false, 0));
        _columnsCyrabexPushOrder.put("printed", new TableInfo.Column("printed", "INTEGER", true, 0));
        _columnsCyrabexPushOrder.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0));
        _columnsCyrabexPushOrder.put("is_receipt", new TableInfo.Column("is_receipt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCyrabexPushOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCyrabexPushOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCyrabexPushOrder = new TableInfo("cyrabex_push_order", _columnsCyrabexPushOrder, _foreignKeysCyrabexPushOrder, _indicesCyrabexPushOrder);
        final TableInfo _existingCyrabexPushOrder = TableInfo.read(_db, "cyrabex_push_order");
        if (! _infoCyrabexPushOrder.equals(_existingCyrabexPushOrder)) {
          throw new IllegalStateException("Migration didn't properly handle cyrabex_push_order(in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity).\n"
                  + " Expected:\n" + _infoCyrabexPushOrder + "\n"
                  + " Found:\n" + _existingCyrabexPushOrder);
        }
      }
    }, "56e7d47236c181a6ab7d2460df1519c5", "56e7d47236c181a6ab7d2460df1519c5");
    // The helper comes from the factory in the configuration, so this code serves the default
    // SQLite helper and any other factory given to the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to the tables listed here notify observers; a table left out would never trigger an
    // invalidation.
    return new InvalidationTracker(this, "cyrabex_push_order");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits in one transaction. A full WAL checkpoint then moves its changes into
      // the main file, and VACUUM, which SQLite allows only outside a transaction, shrinks the
      // file. The inTransaction check skips VACUUM when the caller is already inside an outer
      // transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cyrabex_push_order`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OrderPushDao orderPushDao() {
    // Double-checked locking on the volatile field: the usual path returns without locking, and
    // the recheck inside synchronized gives two racing first callers the same instance.
    if (_orderPushDao != null) {
      return _orderPushDao;
    } else {
      synchronized(this) {
        if(_orderPushDao == null) {
          _orderPushDao = new OrderPushDao_Impl(this);
        }
        return _orderPushDao;
      }
    }
  }
}
