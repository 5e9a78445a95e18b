/*
 * Prints pushed orders on the built-in printer by working through a queue one order at a time.
 * printOrder keeps only the orders this printer should handle and appends them to orderQueue. If
 * no run is active, it connects the printer, and a successful connection hands the connection to
 * startPrint, which runs printHeadOrder inside an Observable composed with
 * ReactiveExecutor.asycTransformer(). Each success callback removes the head, notifies
 * printListener and prints the next head; when the queue empties it disconnects. isPrinting is
 * shared by printOrder and the printer callbacks, so a call made during a run only enqueues.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.SecurityUtil;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.aio.AioPrinter;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Description:一体机打印
 */
public class AioOrderPrintMachine extends OrderPrintMachine {

    /**
     * FIFO of orders waiting to print. An order is removed only in the success callback, so an
     * order whose print fails stays at the head and is printed first on the next run.
     */
    private LinkedBlockingQueue<OrderPushDbEntity> orderQueue = null;

    private Context context;

    /**
     * Volatile because it is written from connect and print callbacks and read by printOrder on
     * the caller's thread.
     */
    private volatile boolean isPrinting;

    private AioPrinter printer;

    public AioOrderPrintMachine(Context context, AioPrinter aioPrinter) {
        this.context = context;
        orderQueue = new LinkedBlockingQueue<>();
        printer = aioPrinter;
    }

    @Override
    public void printOrder(List<OrderPushDbEntity> orders) {
        if (orders == null) {
            Timber.e("printOrder: order list is null, just return.");
            return;
        }

        List<OrderPushDbEntity> filterOrders = filterAioOrders(orders);
        if (filterOrders == null || filterOrders.size() == 0) {
            Timber.d("printOrder: no aio order to print, just return.");
            return;
        }

        // Orders added while a run is active are still printed, because onPrintSuc re-checks the
        // queue size after each poll.
        orderQueue.addAll(filterOrders);
        if (orderQueue.size() > 0) {
            Timber.i("prepare print aio order, isPrinting = %s", isPrinting);

            if (!isPrinting) {
                // Set before connecting so that calls arriving before the connect callback do not
                // open a second connection.
                isPrinting = true;
                trackEvent("sm_printer_connect");
                Timber.i("sm_printer_connect");
                printer.connect(new Printer.ConnectCallBack() {
                    @Override
                    public void onConnectSuc(PrinterConnection serialPort) {
                        trackEvent("sm_printer_connect_suc");
                        Timber.i("sm_printer_connect_suc");
                        startPrint(serialPort);
                    }

                    @Override
                    public void onConnectFail() {
                        // Cleared so the next printOrder call tries to connect again; the queued
                        // orders are kept for that attempt.
                        isPrinting = false;
                        trackEvent("sm_printer_connect_fail");
                        Timber.e("sm_printer_connect_fail");
                        if (null != printListener) {
                            printListener.onConnectFailed("cannot connect to the aio printer, please check!");
                        }
                    }
                });
            }

        }
    }

    @Override
    void release() {
        if (orderQueue != null) {
            orderQueue.clear();
            orderQueue = null;
        }

        if (printer != null) {
            printer.disConnect();
            printer = null;
        }
    }

    private void startPrint(PrinterConnection serialPort) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                printHeadOrder(serialPort);
                subscriber.onCompleted();
            }
        })
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<Object>(context) {
                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        Timber.i("Aio order queue print completely.");
                    }
                });
    }

    /**
     * Prints only the head; the rest of the queue is reached through the success callback calling
     * this method again with the same connection.
     */
    private void printHeadOrder(PrinterConnection serialPort) {
        Timber.d("current thread name is %s when printing aio order!", Thread.currentThread().getName());
        isPrinting = true;

        // peek rather than poll, so the order stays queued until the printer reports success.
        final OrderPushDbEntity entity = orderQueue.peek();
        if (entity == null) {
            Timber.e("mAioPrinterOrderQueue is empty, just return.");
            isPrinting = false;
            return;
        }

        /*---send print command---*/
        String order = SecurityUtil.decryptBASE64(entity.getOrder(), "GBK");
        Timber.i("aio printer print order is %s", order);

        // Strips the marker string from the decoded text so the marker itself is not printed.
        String orderContent = order.replace("nearmcht:sunmi-printer", "");
        // Clears pending commands on the connection first, so the job that startPrint sends holds
        // only this order's text.
        serialPort.clearPrintCommand();
        serialPort.printString(orderContent);

        trackEvent("sm_printer_print");
        serialPort.startPrint(new Printer.PrintCallBack() {

            @Override
            public void onPrintSuc() {
                Timber.i("aio order print suc, order is %s", entity.getOrder_data());
                trackEvent("sm_printer_print_suc");

                if (null != printListener) {
                    printListener.onPrintSuc(entity);
                }
                // Removed only after the listener has seen the order. The listener marks it
                // printed and saves it.
                orderQueue.poll();

                if (orderQueue.size() > 0) {
                    // Recurses once per remaining order; for example, three queued orders give
                    // three nested calls from successive success callbacks.
                    printHeadOrder(serialPort);
                } else {
                    Timber.i("Aio order queue is empty.");
                    isPrinting = false;
                    // The queue is empty here, so the run ends and the connection is closed until
                    // the next printOrder call.
                    printer.disConnect();
                }
            }

            @Override
            public void onPrintFail(String errorMsg) {
                Timber.i("aio order print fail, error is %s", errorMsg);
                trackEvent("sm_printer_print_fail");
                // The failed order is not polled; it remains the head for the next run.
                isPrinting = false;

                if (null != printListener) {
                    printListener.onPrintFailed(errorMsg);
                }
                printer.disConnect();
            }
        });

    }

    /**
     * 过滤出一体机订单
     *
     * @param orders 订单列表
     * @return 一体机订单列表
     */
    private List<OrderPushDbEntity> filterAioOrders(List<OrderPushDbEntity> orders) {
        //仅一体机方案时无需过滤、直接返回。
        int printerPlan = PrinterConfigUtils.getPrinterPlan(context);
        // With plan 1 the list is returned unfiltered, as the same list object. Otherwise an order
        // is kept only if its decoded GBK text contains the marker; an order with empty decoded
        // text is dropped.
        if (printerPlan == 1) {
            return orders;
        }

        List<OrderPushDbEntity> filterOrders = new ArrayList<>(0);
        for (OrderPushDbEntity entity : orders) {
            String content = SecurityUtil.decryptBASE64(entity.getOrder(), "GBK");
            if (!TextUtils.isEmpty(content) && content.contains("nearmcht:sunmi-printer")) {
                Timber.d("一体机添加订单内容：%s", content);
                filterOrders.add(entity);

            }
        }
        return filterOrders;
    }

    /**
     * Tags each statistic event with the plan last stored in AutoPrintManager, so events follow
     * the most recent getInstance or changePrintPlane value.
     */
    private void trackEvent(String eventName) {
        Map<String, String> eventProps = new HashMap<>();
        eventProps.put("print_plan", String.valueOf(AutoPrintManager.getPrintPlan()));
        NearStatistic.onSdkEvent(ApplicationAgency.getInstance().getApplicationContext(), eventName, eventProps);
    }
}
