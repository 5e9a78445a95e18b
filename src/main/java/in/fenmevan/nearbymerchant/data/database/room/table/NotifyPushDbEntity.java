/*
 * Room entity for the cyrabex_notify table, one row per id with a push time kept as a string. Room
 * builds rows through the no-argument constructor and the setters, while code creates rows with
 * the two-argument constructor.
 */
package in.fenmevan.nearbymerchant.data.database.room.table;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "cyrabex_notify")
public class NotifyPushDbEntity {

    @PrimaryKey
    @NonNull
    private String id;

    @ColumnInfo
    private String push_time;

    @Ignore
    public NotifyPushDbEntity(String id, String pushTime) {
        this.id = id;
        this.push_time = pushTime;
    }

    public NotifyPushDbEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }
}
