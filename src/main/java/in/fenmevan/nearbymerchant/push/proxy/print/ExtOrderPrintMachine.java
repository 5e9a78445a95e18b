/*
 * Prints pushed orders on an external printer whose connections are managed by a
 * PrinterConnScheduler. printOrder queues the orders whose text does not start with the marker
 * string and, if no run is active, asks the scheduler to connect with up to maxConnectRetries
 * attempts. This class is the scheduler's ConnectCallBack, so onConnectSuc starts a run. The run
 * checks the printer status, prints the queue head followed by a paper cut, and on success removes
 * it and checks again for the next order. When the run finishes, the connection is closed at once
 * for an EthernetPrinter and after three minutes otherwise. A local broadcast receiver reconnects
 * after a lost connection while orders remain.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.base.lib.utils.SecurityUtil;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;
import in.fenmevan.nearbymerchant.print.external.BaseExternalConnection;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.print.external.ExternalPrinter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Description:外接打印机打印
 */
public class ExtOrderPrintMachine extends OrderPrintMachine implements Printer.ConnectCallBack {

    /**
     * Attempt limit used both for the first connection and for reconnecting after a lost
     * connection.
     */
    private final int maxConnectRetries = 5;
    /**
     * 5000 ms, the delay value given to repeatConnWithIncreaseDelay when the connection is lost.
     */
    private final int connectRetryDelayMs = 1000 * 5;

    private final int connectTimeoutMs = 1000 * 10;
    /**
     * 180000 ms (3 minutes) before a non-Ethernet connection is closed after a run.
     */
    private final int disconnectDelayMs = 3 * 60 * 1000;


    private LinkedBlockingQueue<OrderPushDbEntity> orderQueue = null;
    private ExternalPrinter printer;
    private PrinterConnScheduler connScheduler;
    private LocalBroadcastManager broadcastManager;
    private ExtOrderPrintMachine.PrinterStatusChangeReceiver statusReceiver;
    private Context context;

    /**
     * Set when a run starts and cleared in onFinally; while true, printOrder only enqueues.
     */
    private volatile boolean isPrinting;

    /**
     * Latest open connection. onConnectSuc and the status-6 reconnect replace it, and the receiver
     * sets it to null when the connection is lost.
     */
    private BaseExternalConnection connection;

    public ExtOrderPrintMachine(Context context, ExternalPrinter externalPrinter) {
        orderQueue = new LinkedBlockingQueue<>();
        printer = externalPrinter;
        connScheduler = PrinterConnScheduler.createInstance(externalPrinter);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        this.context = context;

        //init printer status change broadcast receiver
        statusReceiver = new ExtOrderPrintMachine.PrinterStatusChangeReceiver();
        // Registered for the machine's whole life; release is the only place that unregisters it.
        broadcastManager.registerReceiver(statusReceiver,
                new IntentFilter("in.fenmevan.nearbymerchant.ACTION_PRINTER_STATUS_CHANGED"));
    }

    @Override
    public void printOrder(List<OrderPushDbEntity> orders) {
        if (orders == null) {
            Timber.e("printOrder: order list is null, just return.");
            return;
        }

        List<OrderPushDbEntity> filterOrders = filterExtOrders(orders);
        if (filterOrders == null || filterOrders.size() == 0) {
            Timber.d("printOrder: no ext order to print, just return.");
            return;
        }

        orderQueue.addAll(filterOrders);
        if (orderQueue.size() > 0) {
            Timber.i("prepare print ext order, isPrinting = %s", isPrinting);
            if (!isPrinting) {
                connScheduler.repeatConnWithLimitCount(this, maxConnectRetries);
            }
        }
    }

    @Override
    void release() {
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(statusReceiver);
            broadcastManager = null;
        }

        if (connScheduler != null) {
            connScheduler.stopReconnect();
            connScheduler = null;
        }

        if (orderQueue != null) {
            orderQueue.clear();
            orderQueue = null;
        }

        if (printer != null) {
            printer.disConnect();
            printer = null;
        }
    }

    /**
     * 1.ensure connect successfully
     * <p>
     * 2.check printer status
     * <p>
     * 3.print orders in order queue.
     */
    private void startPrint(BaseExternalConnection serialPort) {
        // Set before the Observable is built so that printOrder calls from here on do not ask for
        // another connection.
        isPrinting = true;
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                checkStatusAndPrint(serialPort);
                subscriber.onCompleted();
            }
        })
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<Object>(context) {
                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        Timber.d("external printer print completed!");
                        isPrinting = false;
                        // release may have nulled these while the run was going, in which case
                        // nothing is disconnected here.
                        if (printer == null || connScheduler == null) {
                            return;
                        }

                        /*---disconnect with printer---*/
                        if (printer instanceof EthernetPrinter) {
                            connScheduler.disConnectPrinterDelay(serialPort, 0);
                        } else {
                            connScheduler.disConnectPrinterDelay(serialPort, disconnectDelayMs);
                        }
                    }
                });
    }

    /**
     * The status is queried before every order. Status 0 prints the head. Status 6 closes all
     * printer connections, reconnects once after 1000 ms and prints the head without another
     * status query. Any other value is reported as a tip for that code, and the queue is left as
     * it is.
     */
    private void checkStatusAndPrint(BaseExternalConnection serialPort) {
        int status = serialPort.queryPrinterStatus();
        Timber.i("query_printer_status_%s", status);

        /*--status 0: print directly; status 6: reconnect and then print; else report the error---*/
        if (status == 0) {
            printHeadOrder(serialPort);

        } else if (6 == status) {
            if (printer == null || connScheduler == null) {
                return;
            }

            printer.closeAllConnection();
            Timber.i("ext_printer_connect");
            connScheduler.repeatConnDelayWithLimitCount(new Printer.ConnectCallBack() {

                @Override
                public void onConnectSuc(PrinterConnection serialPort1) {
                    Timber.i("ext_printer_connect_suc");
                    connection = (BaseExternalConnection) serialPort1;
                    printHeadOrder(connection);
                }

                @Override
                public void onConnectFail() {
                    Timber.i("ext_printer_connect_fail");
                    if (null != printListener) {
                        // Uses the status captured from the original query, so the tip is the one
                        // for code 6.
                        printListener.onConnectFailed(PrinterStatusCode.transferErrorCode2Tip(context, status));
                    }
                }
            }, 1000, 1);

        } else {
            if (null != printListener) {
                printListener.onConnectFailed(PrinterStatusCode.transferErrorCode2Tip(context, status));
            }
        }
    }

    /*-----print the head order of the queue, and than do the related callback process-------*/
    private void printHeadOrder(BaseExternalConnection serialPort) {
        Timber.d("current thread name is %s when printing ext order!", Thread.currentThread().getName());

        // Guards against release having nulled or emptied the queue while a run was in progress.
        if (orderQueue == null || orderQueue.size() == 0) {
            return;
        }

        // peek, so the order stays queued until the printer confirms success.
        final OrderPushDbEntity entity = orderQueue.peek();
        if (entity == null) {
            return;
        }

        /*---send print command---*/
        String decryptedOrder = SecurityUtil.decryptBASE64(entity.getOrder(), "GBk");
        trackEvent("gp_printer_print");
        Timber.i("ext_printer_print");

        serialPort.clearPrintCommand();
        serialPort.printString(decryptedOrder);
        // Two newlines and a cut command are added after the order text; startPrint then sends the
        // whole buffer as one job.
        serialPort.printString("\n\n");
        serialPort.cutePaper();
        serialPort.startPrint(new Printer.PrintCallBack() {

            @Override
            public void onPrintSuc() {
                Timber.i("ext print order suc, the print content is %s", decryptedOrder);
                trackEvent("gp_printer_print_suc");

                // Polled before the listener is told; the listener marks the order printed and
                // saves it.
                orderQueue.poll();
                if (null != printListener) {
                    printListener.onPrintSuc(entity);
                }

                // With orders left, it waits 150 ms and goes back through the status check rather
                // than printing directly. An interrupt stops the chain with the remaining orders
                // still queued.
                if (orderQueue.size() > 0) {
                    try {
                        Thread.sleep(150);

                        checkStatusAndPrint(serialPort);
                    } catch (InterruptedException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }

            @Override
            public void onPrintFail(String errorMsg) {
                // The failed order is not polled, so it is printed first on the next run.
                Timber.e("ext print order fail, order is %s", entity.getOrder_data());
                trackEvent("gp_printer_print_fail");

                if (null != printListener) {
                    printListener.onPrintFailed(errorMsg);
                }
            }
        });
    }

    /**
     * 过滤出外接打印机的订单
     *
     * @param orders 订单列表
     * @return 外接打印机的订单
     */
    private List<OrderPushDbEntity> filterExtOrders(List<OrderPushDbEntity> orders) {
        // Orders with empty raw text are skipped. The rest are decoded from GBK and kept unless
        // the text starts with the marker. For example, "<marker>..." is left to the built-in
        // printer, while "abc<marker>" is kept here.
        List<OrderPushDbEntity> filterOrders = new ArrayList<>(0);
        for (OrderPushDbEntity entity : orders) {
            String content = entity.getOrder();
            if (TextUtils.isEmpty(content)) {
                continue;
            }
            content = SecurityUtil.decryptBASE64(content, "GBK");
            if (!content.startsWith("nearmcht:sunmi-printer")) {
                Timber.d("外接打印机添加订单内容：%s", content);
                filterOrders.add(entity);
            }
        }

        return filterOrders;
    }

    @Override
    public void onConnectSuc(PrinterConnection serialPort) {
        Timber.i("connect external printer success!");
        connection = (BaseExternalConnection) serialPort;
        if (null != orderQueue && orderQueue.size() > 0) {
            startPrint(connection);
        }
    }

    @Override
    public void onConnectFail() {
        Timber.e("connect external printer fail!");
        if (null != printListener) {
            // -1 is the status code passed for a plain connection failure when building the tip
            // text.
            printListener.onConnectFailed(PrinterStatusCode.transferErrorCode2Tip(context, -1));
        }
    }

    private void trackEvent(String eventName) {
        Map<String, String> eventProps = new HashMap<>();
        eventProps.put("print_plan", String.valueOf(AutoPrintManager.getPrintPlan()));
        NearStatistic.onSdkEvent(ApplicationAgency.getInstance().getApplicationContext(), eventName, eventProps);
    }

    /**
     * Inner, non-static class so it can reach this machine's queue, scheduler and connection.
     */
    class PrinterStatusChangeReceiver extends BroadcastReceiver {

        private PrinterStatusChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the status-changed action is handled, compared ignoring case.
            if (null == action || !action.equalsIgnoreCase("in.fenmevan.nearbymerchant.ACTION_PRINTER_STATUS_CHANGED")) {
                return;
            }

            /*-----filter the status of the change, and handle the related event----*/
            int status = intent.getIntExtra("status", -1);
            Timber.i("PrinterStatusChangeReceiver： connect status is %s", status);
            switch (status) {
                // Status 5 (logged as CONNECT_LOST) forgets the connection and, only if orders are
                // waiting, asks the scheduler to reconnect with connectRetryDelayMs, 0 and
                // maxConnectRetries.
                case 5: {
                    Timber.i("PrinterStatusChangeReceiver： CONNECT_LOST");
                    connection = null;
                    if (orderQueue.size() > 0) {
                        connScheduler.repeatConnWithIncreaseDelay(ExtOrderPrintMachine.this,
                                connectRetryDelayMs, 0, maxConnectRetries);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }
}
