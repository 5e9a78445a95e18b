/*
 * Declares Room access to the cyrabex_notify table: insert one row, delete rows whose push_time is
 * below a cutoff, and look one row up by id.
 */
package in.fenmevan.nearbymerchant.data.database.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import in.fenmevan.nearbymerchant.data.database.room.table.NotifyPushDbEntity;

@Dao
public interface NotifyPushDao {

    @Insert
    long insertNotify(NotifyPushDbEntity notify);

    @Query("delete from cyrabex_notify where push_time < :tm")
    int deleteLessThanTm(long tm);

    @Query("select * from cyrabex_notify where id = :id")
    NotifyPushDbEntity queryById(String id);
}
