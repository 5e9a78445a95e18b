/*
 * Keeps one set of print machines for the current print plan and passes every order batch to each
 * of them. getInstance creates a single process-wide instance and stores the plan statically, and
 * the machines read it for their statistics. The constructor builds the machines and then re-sends
 * orders the database still lists as unprinted. Each machine reports back through the
 * OnPrintListener methods here: a success marks the order printed, saves it, and then sends
 * receipts for every order still lacking one. A connection failure becomes an error broadcast with
 * a category. changePrintPlane swaps the machines for a new plan, and destroy releases them.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.iml.PrinterDataRepositoryIml;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.aio.AioPrinter;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;
import in.fenmevan.nearbymerchant.push.db.OrderDbManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Description:自动打印执行管理器
 */
public class AutoPrintManager implements OrderPrintMachine.OnPrintListener {

    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed instance, as
     * double-checked locking requires.
     */
    public static volatile AutoPrintManager mInstance;

    /**
     * Static and overwritten on every getInstance call, even when the instance already exists, but
     * the machines are rebuilt only by changePrintPlane.
     */
    private static int printPlan;

    /**
     * context and plan are used to build the instance only on the first call; later calls just
     * update printPlan and return the existing one.
     */
    public static AutoPrintManager getInstance(Context context, int plan) {
        printPlan = plan;
        if (null == mInstance) {
            synchronized (AutoPrintManager.class) {
                if (null == mInstance) {
                    mInstance = new AutoPrintManager(context, plan);
                }
            }
        }
        return mInstance;
    }

    public static int getPrintPlan() {
        return printPlan;
    }

    private Context context;

    private OrderDbManager orderDbManager;

    private PrinterDataRepository printerDataRepository;

    /**
     * Holds the machines for the current plan: one or two, or none for plan 0 and unknown plans.
     */
    private List<OrderPrintMachine> printMachines = new ArrayList<>(2);

    private AutoPrintManager(Context context, int plan) {
        this.context = context;
        orderDbManager = OrderDbManager.getInstance(context);
        printerDataRepository = new PrinterDataRepositoryIml(context);

        // Machines must exist before resumeUnprintedOrders, since the delayed printOrder call goes
        // to printMachines.
        createMachines(context, plan);

        /*-----continue to handle un-printed orders------*/
        resumeUnprintedOrders(context);
    }

    public void changePrintPlane(int plan) {
        printPlan = plan;
        Timber.d("changePrintPlane...");
        // Each old machine is released before the list is cleared, so receivers are unregistered
        // and printers disconnected rather than left behind.
        releaseMachines(printMachines);
        printMachines.clear();
        createMachines(context, plan);
    }

    /**
     * Reads all orders not yet marked printed and, if there are any, passes them to printOrder
     * after 10 seconds. Each machine's filter then decides which of those orders it prints.
     */
    private void resumeUnprintedOrders(Context context) {
        Observable.unsafeCreate(new Observable.OnSubscribe<List<OrderPushDbEntity>>() {
            @Override
            public void call(Subscriber<? super List<OrderPushDbEntity>> subscriber) {
                //query all un-printed orders
                subscriber.onNext(orderDbManager.queryNotPrintedOrder());
                subscriber.onCompleted();
            }
        })
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<List<OrderPushDbEntity>>(context) {
                    @Override
                    public void onNext(List<OrderPushDbEntity> orderPushDbEntities) {
                        super.onNext(orderPushDbEntities);

                        // A null or empty result means nothing to resume, so no delayed print is
                        // scheduled.
                        if (orderPushDbEntities == null || orderPushDbEntities.size() <= 0) {
                            return;
                        }

                        Timber.w("there are %d orders that has not be printed, when push service start!", orderPushDbEntities.size());
                        //延迟 10 秒后再打印
                        Handler handler = new Handler();
                        // 10000 ms delay; printOrder is called with the same list that was
                        // queried.
                        handler.postDelayed(() -> printOrder(orderPushDbEntities), 10000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ThrowableExtension.printStackTrace(e);
                    }
                });
    }

    /**
     * Plan 1 creates only the built-in machine; plan 2 adds an Ethernet machine and plan 4 a
     * Bluetooth one next to it; plan 3 creates only a Bluetooth machine. Plan 0 and any other
     * value create none. Each machine gets this instance as its listener.
     */
    private void createMachines(Context context, int plan) {
        PrinterManager printerManager = PrinterManager.getInstance();

        switch (plan) {
            case 0:
                Timber.w("please set print plan first!");
                break;

            case 1: {
                // The cast relies on createPrinter returning the subclass that matches the
                // requested category.
                AioPrinter aioPrinter = (AioPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
                AioOrderPrintMachine aioOrderPrintMachine = new AioOrderPrintMachine(context, aioPrinter);
                aioOrderPrintMachine.setPrintListener(this);
                printMachines.add(aioOrderPrintMachine);
                break;
            }

            case 4: {
                AioPrinter aioPrinter = (AioPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
                BlueToothPrinter blueToothPrinter = (BlueToothPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_BT);
                // The stored MAC is read once here; a later change reaches the printer only when
                // the machines are rebuilt.
                String macAddress = PrinterConfigUtils.getBluetoothPrinterMac(context);
                blueToothPrinter.setBtPrinterAddress(macAddress);

                AioOrderPrintMachine aioOrderPrintMachine = new AioOrderPrintMachine(context, aioPrinter);
                aioOrderPrintMachine.setPrintListener(this);
                ExtOrderPrintMachine extOrderPrintMachine = new ExtOrderPrintMachine(context, blueToothPrinter);
                extOrderPrintMachine.setPrintListener(this);
                printMachines.add(aioOrderPrintMachine);
                printMachines.add(extOrderPrintMachine);
                break;
            }

            case 2: {
                AioPrinter aioPrinter = (AioPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
                EthernetPrinter ethernetPrinter = (EthernetPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_ETHERNET);
                // As with the MAC address, the stored IP is read only when the machines are built.
                String ip = PrinterConfigUtils.getBindPrinterIp(context);
                ethernetPrinter.setEthernetPrinterIp(ip);

                AioOrderPrintMachine aioOrderPrintMachine = new AioOrderPrintMachine(context, aioPrinter);
                aioOrderPrintMachine.setPrintListener(this);
                ExtOrderPrintMachine extOrderPrintMachine = new ExtOrderPrintMachine(context, ethernetPrinter);
                extOrderPrintMachine.setPrintListener(this);
                printMachines.add(aioOrderPrintMachine);
                printMachines.add(extOrderPrintMachine);
                break;
            }

            case 3: {
                BlueToothPrinter blueToothPrinter = (BlueToothPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_BT);
                String macAddress = PrinterConfigUtils.getBluetoothPrinterMac(context);
                blueToothPrinter.setBtPrinterAddress(macAddress);

                ExtOrderPrintMachine extOrderPrintMachine = new ExtOrderPrintMachine(context, blueToothPrinter);
                extOrderPrintMachine.setPrintListener(this);
                printMachines.add(extOrderPrintMachine);
                break;
            }
            default:
                break;
        }
    }

    private void releaseMachines(List<OrderPrintMachine> machines) {
        if (machines == null) {
            return;
        }

        for (OrderPrintMachine machine : machines) {
            machine.release();
        }
    }

    public void destroy() {
        // Releases every machine but keeps them in the list and keeps the singleton.
        releaseMachines(printMachines);
    }

    /**
     * print orders automatically.
     *
     * @param orders the orders that need to print
     */
    public void printOrder(List<OrderPushDbEntity> orders) {
        // The same list goes to every machine, and each one filters it itself. With plan 2 or 4
        // the built-in machine takes orders whose text contains the marker, and the external one
        // takes orders whose text does not start with it.
        for (OrderPrintMachine machine : printMachines) {
            machine.printOrder(orders);
        }
    }

    /*==========print handle========*/
    @Override
    public void onPrintSuc(OrderPushDbEntity entity) {
        // The flag is set on the entity before updateOrder saves it.
        entity.setPrinted(true);
        updateAndSendReceipt(entity);
    }

    /**
     * Saves the printed flag, then sends receipts for all orders still without one. The subscriber
     * adds no handling, so results and errors go only to DefaultSubscriber.
     */
    private void updateAndSendReceipt(OrderPushDbEntity entity) {
        updateOrder(entity)
                .flatMap(unused -> sendPendingReceipts())
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {

                });
    }

    private Observable<Boolean> updateOrder(OrderPushDbEntity entity) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Emits the result of the database update; sendPendingReceipts runs for each
                // emitted value.
                subscriber.onNext(orderDbManager.updateOrder(entity));
            }
        });
    }

    /**
     * Queries every order without a receipt, not only the one just printed, and emits nothing when
     * there are none. Entities with empty order_data are skipped. Each send is retried up to 3
     * times, so an order can be sent up to 4 times. After a send succeeds the receipt flag is set
     * and saved, and the update's boolean is emitted.
     */
    private Observable<Boolean> sendPendingReceipts() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<OrderPushDbEntity>>() {
            @Override
            public void call(Subscriber<? super List<OrderPushDbEntity>> subscriber) {
                List<OrderPushDbEntity> pendingReceipts = orderDbManager.queryNotReceiptOrder();
                if (pendingReceipts != null && pendingReceipts.size() > 0) {
                    subscriber.onNext(pendingReceipts);
                }

                subscriber.onCompleted();
            }
        })
                .flatMap(Observable::from)
                .filter(entity -> entity != null && !TextUtils.isEmpty(entity.getOrder_data()))
                .flatMap(entity -> printerDataRepository.sendOrderPrintReceipt(entity.getOrder_data())
                        .retry(3)
                        .map(aVoid -> {
                            entity.setIs_receipt(true);
                            boolean isUpdateSuc = orderDbManager.updateOrder(entity);
                            if (isUpdateSuc) {
                                Timber.i("send receipt suc, order is %s", entity.getOrder_data());
                                NearStatistic.onSdkEvent(context, "send_order_receipt_suc");
                            }
                            return isUpdateSuc;
                        }));
    }

    @Override
    public void onPrintFailed(String errorMsg) {
        Timber.e("print failed, the reason is %s", errorMsg);
    }

    @Override
    public void onConnectFailed(String errorMsg) {
        Timber.e("connectWs failed, the reason is %s", errorMsg);

        // A null message is logged but sends no broadcast.
        if (errorMsg == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("printer_connection_error_msg", errorMsg);

        /*---errMsg category : printer_error / printer_paper_out ---*/
        if (errorMsg.endsWith(context.getString(R.string.printer_err))) {
            bundle.putString("printer_connection_error_category", "printer_error");
        } else if (errorMsg.endsWith(context.getString(R.string.printer_no_paper))) {
            bundle.putString("printer_connection_error_category", "printer_paper_out");
        } else {
            bundle.putString("printer_connection_error_category", "printer_error");
        }

        trigger(bundle);
    }

    /*---trigger "ACTION_PRINTER_ERROR" broadcast to show error message---*/
    private void trigger(Bundle bundle) {
        // Sent with context.sendBroadcast, a system-wide broadcast, unlike the
        // LocalBroadcastManager that ExtOrderPrintMachine listens on.
        Intent broadcast = new Intent("in.fenmevan.nearbymerchant.ACTION_PRINTER_ERROR");
        broadcast.putExtras(bundle);
        context.sendBroadcast(broadcast);
    }
}
