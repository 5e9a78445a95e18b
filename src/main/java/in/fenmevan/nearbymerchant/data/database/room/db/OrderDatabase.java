/*
 * Declares a Room database holding only OrderPushDbEntity at schema version 1 with schema export
 * turned off; OrderDatabase_Impl supplies orderPushDao.
 */
package in.fenmevan.nearbymerchant.data.database.room.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import in.fenmevan.nearbymerchant.data.database.room.dao.OrderPushDao;
import in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity;

/**
 * Raising the version without a matching migration makes the open fail, unless the builder allows
 * destructive fallback.
 */
@Database(entities = {OrderPushDbEntity.class}, version = 1, exportSchema = false)
public abstract class OrderDatabase extends RoomDatabase {

    public abstract OrderPushDao orderPushDao();
}
