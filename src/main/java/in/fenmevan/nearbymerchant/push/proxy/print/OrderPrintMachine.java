package in.fenmevan.nearbymerchant.push.proxy.print;

import java.util.List;

import in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity;

/**
 * Prints pushed orders on one printer; results go to the OnPrintListener.
 */
public abstract class OrderPrintMachine {

    protected OnPrintListener printListener;

    public void setPrintListener(OnPrintListener printListener) {
        this.printListener = printListener;
    }

    public abstract void printOrder(List<OrderPushDbEntity> orders);

    /**
     * Drops queued orders and disconnects the printer.
     */
    abstract void release();

    public interface OnPrintListener {
        void onPrintSuc(OrderPushDbEntity entity);

        void onPrintFailed(String errorMsg);

        void onConnectFailed(String errorMsg);
    }
}
