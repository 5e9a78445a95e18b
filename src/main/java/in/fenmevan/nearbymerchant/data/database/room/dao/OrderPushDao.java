/*
 * Declares Room access to cyrabex_push_order: single and batch inserts, delete and update matched
 * on the entity's id, deletion by time_stamp cutoff, and lookups by id, by print status, or by
 * receipt together with print status.
 */
package in.fenmevan.nearbymerchant.data.database.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity;

import java.util.List;

@Dao
public interface OrderPushDao {

    /**
     * Only insert data.
     * @param entity
     */
    @Insert
    long insertOrder(OrderPushDbEntity entity);
    /**
     * Only insert data.
     * @param entities
     */
    @Insert
    List<Long> insertOrders(List<OrderPushDbEntity> entities);
    /**
     * Delete data by id.
     * @param entities
     */
    @Delete
    int deleteOrders(List<OrderPushDbEntity> entities);
    /**
     * Only update data.(data that exists)
     * @param entities
     */
    @Update
    int updateOrders(List<OrderPushDbEntity> entities);

    /**
     * The cutoff is inclusive, so a row whose time_stamp equals tm is deleted too, and the count
     * of removed rows is returned.
     */
    @Query("delete from cyrabex_push_order where time_stamp <= :tm")
    int deleteOrdersLessThanTm(long tm);

    @Query("select * from cyrabex_push_order")
    List<OrderPushDbEntity> queryAll();

    /**
     * Booleans are stored as 0 or 1, so passing true selects rows whose printed column is 1.
     */
    @Query("select * from cyrabex_push_order where printed = :printed")
    List<OrderPushDbEntity> queryOrdersByPrintStatus(boolean printed);

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from cyrabex_push_order where id = :id")
    OrderPushDbEntity queryOrderById(String id);

    /**
     * Both conditions must hold; for example, receipt true with printed false returns receipt rows
     * not yet printed.
     */
    @Query("select * from cyrabex_push_order where is_receipt = :receipt and printed = :printed")
    List<OrderPushDbEntity> queryOrdersByReceiptAndPrintStatus(boolean receipt, boolean printed);
}
