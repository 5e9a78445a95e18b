/*
 * Lazily builds one process-wide Room database for user data and one for order printing data, each
 * created on the first call to its getter and reused afterwards. Both getters use double-checked
 * locking on the class monitor over volatile fields, so concurrent first calls build only one
 * instance. The user database registers an explicit 5-to-6 migration, and both fall back to
 * recreating the database when Room finds no migration path.
 */
package in.fenmevan.nearbymerchant.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.support.annotation.NonNull;

import in.fenmevan.nearbymerchant.data.database.room.db.OrderDatabase;
import in.fenmevan.nearbymerchant.data.database.room.db.UserDatabase;

import timber.log.Timber;

public class DbProvider {
    /**
     * Volatile lets a thread that reads the field outside the lock see only a fully built
     * instance, which the double-checked locking below relies on.
     */
    private static volatile UserDatabase userDb = null;
    private static volatile OrderDatabase orderDb = null;

    // 5 to 6
    private static final Migration userMigration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Room runs this only when an existing user database at version 5 is opened by a build
            // declaring version 6.
            Timber.d("User data base upgrade from 5 to 6.");
            // Drops the old push tables before creating cyrabex_notify, so version 6 starts without
            // leftover rows.
            database.execSQL("drop table if exists 'PUSH_DB_ENTITY'");
            database.execSQL("drop table if exists 'ORDER_PUSH_DB_ENTITY'");
            // The id column is a TEXT primary key, so NotifyPushDao_Impl's insert aborts on a
            // repeated id.
            database.execSQL("CREATE TABLE IF NOT EXISTS `cyrabex_notify` (`id` TEXT NOT NULL, `push_time` TEXT, PRIMARY KEY(`id`))");
        }
    };

    public static OrderDatabase getOrderDb(Context context){
        // The null check runs before the cached instance is returned, so a null context fails even
        // after the database exists.
        if (context == null) {
            throw new IllegalArgumentException("the context must not be null.");
        }

        // The outer check skips locking once the database is built, and the inner check stops a
        // second thread that waited on the lock from building another instance.
        if (orderDb == null) {
            synchronized (DbProvider.class) {
                if (orderDb == null) {
                    // No migrations are registered here, so any schema version change makes Room
                    // drop and recreate this database, losing its rows.
                    orderDb = Room.databaseBuilder(context, OrderDatabase.class, "merchant_order_print_db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return orderDb;
    }

    public static UserDatabase getUserDb(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("the context must not be null.");
        }

        if (userDb == null) {
            synchronized (DbProvider.class) {
                if (userDb == null) {
                    // An upgrade from 5 to 6 keeps data through userMigration5To6, and any other
                    // version change without a registered path is handled destructively.
                    userDb = Room.databaseBuilder(context, UserDatabase.class, "merchant_db")
                            .addMigrations(userMigration5To6)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return userDb;
    }
}
