package in.fenmevan.nearbymerchant.push.db;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.database.room.dao.OrderPushDao;
import in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity;

/**
 * Access to the pushed-order table; call it off the main thread.
 */
public class OrderDbManager {
    private static volatile OrderDbManager instance;
    private final OrderPushDao orderPushDao;

    private OrderDbManager(Context context) {
        orderPushDao = DbProvider.getOrderDb(context.getApplicationContext()).orderPushDao();
    }

    public static OrderDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderDbManager.class) {
                if (instance == null) {
                    instance = new OrderDbManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Stores a newly pushed order; false when an order with that id is already stored.
     */
    public boolean insertNewOrder(OrderPushDbEntity entity) {
        if (orderPushDao.queryOrderById(entity.getId()) != null) {
            return false;
        }
        orderPushDao.insertOrder(entity);
        return true;
    }

    public boolean updateOrder(OrderPushDbEntity entity) {
        return orderPushDao.updateOrders(Collections.singletonList(entity)) > 0;
    }

    public List<OrderPushDbEntity> queryNotPrintedOrder() {
        return orderPushDao.queryOrdersByPrintStatus(false);
    }

    /**
     * Printed orders whose receipt has not reached the server yet.
     */
    public List<OrderPushDbEntity> queryNotReceiptOrder() {
        return orderPushDao.queryOrdersByReceiptAndPrintStatus(false, true);
    }
}
