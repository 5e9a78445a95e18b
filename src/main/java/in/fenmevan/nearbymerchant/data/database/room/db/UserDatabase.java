/*
 * Declares a Room database for SimpleAccountInfo and NotifyPushDbEntity at schema version 6 with
 * schema export turned off; UserDatabase_Impl supplies both DAO getters.
 */
package in.fenmevan.nearbymerchant.data.database.room.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import in.fenmevan.nearbymerchant.data.database.room.dao.NotifyPushDao;
import in.fenmevan.nearbymerchant.data.database.room.dao.UserDao;
import in.fenmevan.nearbymerchant.data.database.room.table.NotifyPushDbEntity;
import in.fenmevan.nearbymerchant.data.database.room.table.SimpleAccountInfo;

/**
 * Version 6 must match the Delegate in UserDatabase_Impl. Opening an older file needs migrations
 * up to 6 given to the builder, or destructive fallback.
 */
@Database(entities = {SimpleAccountInfo.class, NotifyPushDbEntity.class}, version = 6, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract NotifyPushDao notifyPushDao();
}
