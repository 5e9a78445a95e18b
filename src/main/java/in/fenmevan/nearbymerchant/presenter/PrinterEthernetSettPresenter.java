/*
 * Drives the setup screen for a network printer. It fetches the account's printer template ids,
 * scans the phone's Wi-Fi subnet for hosts that accept a connection, connects to or test-prints on
 * a chosen address, and binds a template id to that printer. The scan is split across several
 * background subscriptions that share the foundPrinters vector and the searchCancelled flag, and
 * the last one to finish stops the countdown and reports to the view. Confirmed printer details
 * are kept in preferences keyed with the current user id as suffix, so each account keeps its own.
 * setView must be called before any method that touches the view, since view is used without a
 * null check.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.NetUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModel;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;
import in.fenmevan.nearbymerchant.model.PrinterSearchModel;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterNameAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.PrinterNameDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.utils.TelnetClient;
import in.fenmevan.nearbymerchant.view.PrinterSettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class PrinterEthernetSettPresenter extends BasePresenter {

    private static final String TAG = "PrinterSettingPresenter";

    /**
     * Scan timeout in seconds; multiplied by 1000 for the countdown timer and also the starting
     * value the timer displays.
     */
    private static final int TIME_OUT = 60;

    /**
     * The keys below that hold confirmed printer data get the user id appended when used; the temp
     * IP and port keys are saved without it.
     */
    private static final String CONFIG_SP_PRINTER_IP = "printer_ip";
    private static final String PRINTER_SP_TEMP_IP = "temp_printer_ip";
    private static final String PRINTER_SP_TEMP_PORT = "temp_printer_port";
    private static final String PRINTER_DEVICE_ID = "printer_device_id";
    private static final String PRINTER_DEVICE_NAME = "printer_device_name";
    private static final String CONFIG_GP_PRINTER_CONNECT = "config_gp_printer_connect";
    private static final String CONFIG_GP_PRINTER_CONNECT_SUC = "config_gp_printer_connect_suc";
    private static final String CONFIG_GP_PRINTER_BIND = "config_gp_printer_bind";
    private static final String CONFIG_GP_PRINTER_BIND_SUC = "config_gp_printer_bind_suc";
    private static final String SDK_PRINT_PLAN = "print_plan";

    private boolean searchPending = false;

    /**
     * Number of parallel scan subscriptions; static, so it is shared by all instances, and
     * searchPrinters lowers it to 1 when the address list is shorter than it.
     */
    private static int searchThreadCount = 6;
    /**
     * Read by probePrinters before each address; raised by stopSearch, searchByHand and destroy,
     * and cleared when a new scan starts.
     */
    private boolean searchCancelled;
    private PrinterDataRepository repository;
    private Context context;
    private ExecutorTransformer executorTransformer;
    /**
     * A Vector, so the concurrent probe threads can add entries without extra locking.
     */
    private Vector<PrinterSearchModel> foundPrinters;
    private List<PrinterIdModel> printerIds;
    private PrinterIdModelMapper idModelMapper;
    /**
     * One slot per scan segment; IpSearchSubscriber walks it to tell whether it is the last one
     * still running.
     */
    private Subscription[] searchSubscriptions;
    private PrinterSettingView view;

    private PrinterNameDialog nameDialog;
    private PrinterSearchCountDownTimer countDownTimer;
    private PrinterNameAdapter nameAdapter;
    private PrinterIdModel selectedPrinterId;

    /**
     * Address used when binding: starts as this user's saved IP, then is replaced by
     * connectingPrinter or by the chosen search result.
     */
    private String printerIp;

    /**
     * Counts presses for the hidden gesture in clickAppBar.
     */
    private int clickCount = 0;

    private PrinterManager printerManager;
    private EthernetPrinter ethernetPrinter;
    private PrinterConnection connection;

    private SpManager spManager;

    @Inject
    public PrinterEthernetSettPresenter(PrinterDataRepository repository, Context context, ExecutorTransformer executorTransformer, PrinterIdModelMapper idModelMapper) {

        this.repository = repository;
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.idModelMapper = idModelMapper;

        spManager = new SpManager(context);
        spManager.setCommitMode(false);

        printerIp = spManager.getString(CONFIG_SP_PRINTER_IP + UserCache.getInstance(context).getUserId(), "");
        printerManager = PrinterManager.getInstance();
        ethernetPrinter = (EthernetPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_ETHERNET);
    }


    /**
     * Each ACTION_DOWN adds one to the counter; once six presses are counted, the next event of
     * any kind shows the right-hand view and resets the count to 0.
     */
    public void clickAppBar(MotionEvent ev) {
        if (clickCount == 6) {
            clickCount = 0;
            view.showRightView();
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clickCount++;
                    break;
            }
        }
    }

    public void setView(PrinterSettingView view) {
        this.view = view;
    }

    public void handleBack() {
    }

    /**
     * Stores the push preference and starts or stops the push service to match it.
     */
    public void onPushCheckedChanged(boolean isChecked) {
        SettingConfigUtils.setPrinterPushOpen(context, isChecked);
        if (isChecked) {
            CommonUtils.startPushService(context);
        } else {
            CommonUtils.stopPushService(context);
        }
    }

    /**
     * Loads template ids in the background and maps them to models; PrinterIdSubscriber then
     * decides between showing the search step and clearing the saved printer.
     */
    public void getPrinterId() {
        view.showLoading();
        Subscription subscription =
                repository.getPrinterId()
                        .compose(ReactiveExecutor.asycTransformer())
                        .map(printerIdModels -> idModelMapper.transfer(printerIdModels))
                        .subscribe(new PrinterIdSubscriber(context));
        addSubscription(subscription);

    }

    /**
     * A scan needs Wi-Fi because the candidates come from the local address; without it, or when
     * no candidate list can be built, only a toast is shown.
     */
    public void startSearch() {
        if (!NetUtil.isWifiConnect(context)) {
            view.showToast(context.getString(R.string.connect_wifi_please));
            return;
        }
        List<String> ips = getIpCandidates(context);
        if (ips == null || ips.size() <= 0) {
            // 获取 IP 失败
            view.showToast(context.getString(R.string.get_ip_error));
            return;
        }
        searchPrinters(ips);
    }

    /**
     * 开启多线程去搜索局域网内打印机
     */
    private void searchPrinters(List<String> ips) {
        // Reused across scans and emptied first so results from an earlier scan don't mix in.
        if (foundPrinters == null)
            foundPrinters = new Vector<>();
        foundPrinters.clear();

        // The timer is created once; secondsLeft is reset on each scan so the display restarts at
        // 60.
        if (countDownTimer == null) {
            countDownTimer = new PrinterSearchCountDownTimer(view, TIME_OUT * 1000, 1000);
        }
        countDownTimer.setSecondsLeft(TIME_OUT);
        countDownTimer.start();

        searchPending = false;
        searchCancelled = false;
        int size = ips.size();
        // With fewer addresses than threads, range would be 0 and every segment but the last would
        // be empty, so one subscription takes the whole list.
        if (size < searchThreadCount) {
            searchThreadCount = 1;
        }
        searchSubscriptions = new Subscription[searchThreadCount];
        // With the usual 253 candidates and 6 threads, range is 42: segments cover 0–41, 42–83 and
        // so on up to 168–209, and the last takes 210–252, so the remainder of the division is not
        // lost.
        int range = size / searchThreadCount;
        for (int i = 0; i < searchThreadCount; i++) {
            final List<String> segList;
            if (i == searchThreadCount - 1) {
                segList = ips.subList(i * range, size);
            } else {
                segList = ips.subList(i * range, (i + 1) * range);
            }
            // Each segment is probed inside its own Observable on the executor from
            // executorTransformer and completes without emitting; completion is the only signal
            // IpSearchSubscriber acts on.
            Observable<String> observable = Observable.create(subscriber -> {
                probePrinters(segList);
                subscriber.onCompleted();
            });
            searchSubscriptions[i] = observable
                    .compose(executorTransformer.transformer())
                    .subscribe(new IpSearchSubscriber(context));
            addSubscription(searchSubscriptions[i]);
        }
    }

    /**
     * 判断打印机是否存在
     */
    @Nullable
    private Vector<PrinterSearchModel> probePrinters(List<String> ips) {
        // Tries a plain connection to each address in turn and adds every host that accepts to the
        // shared foundPrinters, as a search model with only its IP set. The cancel flag is read
        // before each attempt, so a stop takes effect once the current connect returns.
        for (int i = 0, size = ips.size(); i < size; i++) {
            if (searchCancelled) {
                return foundPrinters;
            }
            String ipT = ips.get(i);
            NearLogger.w(TAG, "before connectWs  is:" + ipT);
            TelnetClient client = new TelnetClient(ipT);
            boolean r = client.onlyConnect();
            if (r) {
                NearLogger.w(TAG, "find connectWs " + ipT);
                PrinterSearchModel searchModel = new PrinterSearchModel();
                searchModel.setIp(ipT);
                foundPrinters.add(searchModel);
            }
        }
        return foundPrinters;
    }

    /**
     * Only raises the flag: running probes stop at their next address, and the last finishing
     * subscriber then skips showing results.
     */
    public void stopSearch() {
        searchCancelled = true;
    }


    /**
     * Builds every host address in the phone's /24 subnet by cutting the local IP after its last
     * dot and appending 1 to 255. For a local address ending in .23 and a gateway ending in .1
     * this gives 255 entries minus those two, so 253. Returns null when either the local IP or the
     * gateway is empty.
     */
    @Nullable
    private List<String> getIpCandidates(Context context) {
        String currentIp = NetUtil.getLocalIp();
        String gateway = NetUtil.getGateWayIp(context);
        List<String> lIp = null;

        if (!TextUtils.isEmpty(currentIp) && !TextUtils.isEmpty(gateway)) {
            lIp = new ArrayList<>();
            final int lastSegmentStart = currentIp.lastIndexOf(".") + 1;
            String ip = currentIp.substring(0, lastSegmentStart);
            for (int i = 1; i <= 255; i++) {
                lIp.add(ip + i);
            }

            // List.remove(Object) drops an entry only if present, so a gateway outside this subnet
            // leaves 254 candidates.
            lIp.remove(currentIp);
            lIp.remove(gateway);
        }
        return lIp;
    }

    /**
     * Accepts four dot-separated numbers, each from 0 to 255; a part of 256 or a missing fourth
     * part fails.
     */
    private boolean isIpValid(String ip) {
        return ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
    }

    /**
     * An invalid IP gives a toast and false; a valid one is stored with its port under the temp
     * keys, which carry no user suffix.
     */
    private boolean saveManualIp(String ip, String port) {
        if (!isIpValid(ip)) {
            view.showToast(context.getString(R.string.ip_illegal));
            return false;
        }

        spManager.save(PRINTER_SP_TEMP_IP, ip);
        spManager.save(PRINTER_SP_TEMP_PORT, port);
        return true;
    }


    /**
     * Cancels any running scan and switches the view to manual entry.
     */
    public void searchByHand() {
        searchCancelled = true;
        view.searchByHand();
    }

    /**
     * The port is fixed at 9100 here. For a valid IP, earlier connections are closed before the
     * new address is set, and the outcome arrives through the callback; on success the connection
     * is kept for test prints and for destroy.
     */
    public void connectingPrinter(String ip) {
        if (saveManualIp(ip, "9100")) {
            printerIp = ip;
            view.connectingPrinter(ip);
            ethernetPrinter.closeAllConnection();
            ethernetPrinter.setEthernetPrinterIp(ip);

            trackEvent(CONFIG_GP_PRINTER_CONNECT);
            ethernetPrinter.connect(new Printer.ConnectCallBack() {
                @Override
                public void onConnectSuc(PrinterConnection connection) {
                    trackEvent(CONFIG_GP_PRINTER_CONNECT_SUC);
                    ethernetPrinter.removeConnCallBack();
                    view.showToast(context.getString(R.string.printer_test_success));
                    view.connectPrinterSuccess(printerIp);
                    PrinterEthernetSettPresenter.this.connection = connection;
                }

                @Override
                public void onConnectFail() {
                    ethernetPrinter.removeConnCallBack();
                    view.showToast(context.getString(R.string.printer_test_failed));
                    view.connectPrinterFailed(printerIp);
                }
            });

        }
    }


    /**
     * Builds an intent that opens WebActivity with the help page on finding the printer's IP,
     * titled from resources.
     */
    public Intent viewPrinterIp() {
        String title = context.getString(R.string.how_to_view_ip);
        String url = "http://help.example/near/print-modify-ip.html";
        return WebActivity.getIntent(context, url, title, true);
    }

    /**
     * Raises the cancel flag so background probes stop, cancels the countdown, then closes and
     * drops the printer and any stored connection. The printer fields are null afterwards, so no
     * connect or test method may run after this.
     */
    @Override
    public void destroy() {
        super.destroy();
        searchCancelled = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (ethernetPrinter != null) {
            ethernetPrinter.closeAllConnection();
            ethernetPrinter.disConnect();
            ethernetPrinter = null;
        }

        if (connection != null) {
            connection.disConnect();
            connection = null;
        }

        printerManager = null;
    }

    public void startBindPrinterId(Activity activity) {
        showTemplateDialog(activity);
    }

    /**
     * A null selection only shows a toast; otherwise the result's IP becomes the bind address
     * before the template dialog opens.
     */
    public void startBindPrinterId(Activity activity, PrinterSearchModel printerSearchModel) {
        if (printerSearchModel == null) {
            view.showToast(context.getString(R.string.please_select_printer));
            return;
        }
        printerIp = printerSearchModel.getIp();
        startBindPrinterId(activity);
    }

    /**
     * onNext keeps a non-empty list in printerIds or clears the saved printer; onCompleted then
     * shows the search step only if printerIds holds entries.
     */
    class PrinterIdSubscriber extends DefaultSubscriber<List<PrinterIdModel>> {

        public PrinterIdSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            unsubscribe();
            view.hideLoading();

            if (printerIds != null && printerIds.size() > 0) {
                view.searchingPrinter();
            } else {
                clearSavedPrinter();
            }
        }

        /**
         * On a failed load, the message is shown and the error page replaces the content.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
            view.setErrorPageVisible(true);
        }

        @Override
        public void onNext(List<PrinterIdModel> printerIdModels) {
            super.onNext(printerIdModels);
            view.setErrorPageVisible(false);
            if (printerIdModels != null && printerIdModels.size() > 0) {
                printerIds = printerIdModels;
            } else {
                clearSavedPrinter();
            }
        }
    }

    class IpSearchSubscriber extends DefaultSubscriber<String> {

        public IpSearchSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

            // Locking on the class makes check-and-return atomic across scan threads: each
            // finisher unsubscribes itself, then returns while any other slot is still subscribed,
            // so only the last one goes on.
            synchronized (PrinterEthernetSettPresenter.class) {
                unsubscribe();
                if (searchSubscriptions != null) {
                    for (Subscription subscription : searchSubscriptions) {
                        if (subscription != null && !(subscription.isUnsubscribed())) {
                            return;
                        }
                    }
                }
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            view.hideLoading();
            Timber.d(foundPrinters.size() + "");
            // A cancelled scan ends quietly: the timer and loading state are cleared, but no list
            // is shown.
            if (!searchCancelled) {
                view.printerSearchList();
                if (foundPrinters != null && foundPrinters.size() > 0) {
                    view.hasFoundPrinter(foundPrinters);
                } else {
                    view.hasNotFoundPrinter();
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
        }
    }

    class BindPrinterSubscriber extends DefaultSubscriber<BindPrinterResponse> {

        public BindPrinterSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            unsubscribe();
            view.hideLoading();
        }

        @Override
        protected void onFinally() {
            super.onFinally();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }


        /**
         * selectedPrinterId is set by the dialog listener before bindPrinter runs. On success, the
         * template id, its name and printerIp are saved for this user, plan 2 is recorded, the
         * push service is told the printer changed, push is enabled and the choose screen is
         * closed.
         */
        @Override
        public void onNext(BindPrinterResponse bindPrinterResponse) {
            super.onNext(bindPrinterResponse);
            trackEvent(CONFIG_GP_PRINTER_BIND_SUC);
            view.showToast(context.getString(R.string.bind_printer_success));
            // 以用户 ID 为后缀，保存到 SharePreference
            String prefix = UserCache.getInstance(context).getUserId();
            spManager.save(PRINTER_DEVICE_ID + prefix, selectedPrinterId.getPid());
            spManager.save(PRINTER_DEVICE_NAME + prefix, selectedPrinterId.getName());
            spManager.save(CONFIG_SP_PRINTER_IP + prefix, printerIp);
            SettingConfigUtils.savePrinterPlan(context, 2);
            CommonUtils.startPushService(context, Command.COMMAND_PRINTER_CHANGED);

            SettingConfigUtils.setPrinterPushOpen(context, true);

            AppManager.getAppManager().finishActivity(PrinterChooseActivity.class);

            view.showBindSuccessView();
        }
    }

    /**
     * Counts seconds itself instead of using millisUntilFinished: starting from 60, each tick
     * shows the count and then decrements it, so the view reads 60, 59, … down to 0.
     */
    class PrinterSearchCountDownTimer extends CountDownTimer {

        private PrinterSettingView view;

        private int secondsLeft = TIME_OUT;

        PrinterSearchCountDownTimer(PrinterSettingView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.view = view;
        }

        public void setSecondsLeft(int secondsLeft) {
            this.secondsLeft = secondsLeft;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // When the count reaches 0, cancel stops further ticks; 0 is still shown by the line
            // below.
            if (secondsLeft == 0) {
                cancel();
            }
            view.setTextView(secondsLeft + "");
            --secondsLeft;
        }

        @Override
        public void onFinish() {

        }
    }


    /**
     * Sends the template pid to the repository in the background; BindPrinterSubscriber handles
     * the reply.
     */
    private void bindPrinter(PrinterIdModel selectedPrinterId) {
        trackEvent(CONFIG_GP_PRINTER_BIND);
        view.showLoading();
        Subscription sub =
                repository.bindPrinter(selectedPrinterId.getPid())
                        .compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new BindPrinterSubscriber(context));
        addSubscription(sub);
    }

    private void showTemplateDialog(Activity activity) {

        resetPrinterNameDialog(activity);
        nameDialog.show();
    }

    /**
     * The adapter and dialog are built once and reused, and only the adapter data is refreshed
     * from printerIds; the dialog stays tied to the activity passed on the first call.
     */
    private void resetPrinterNameDialog(Activity activity) {
        if (nameAdapter == null)
            nameAdapter = new PrinterNameAdapter(context);

        if (printerIds != null) {
            nameAdapter.setData(printerIds);
        }

        if (nameDialog == null) {
            // On confirm, reads the adapter's selection; with nothing chosen the dialog stays open
            // with a toast, otherwise it closes and binding starts.
            PrinterNameDialog.Builder.PrinterNameDialogListener listener = () -> {
                selectedPrinterId = nameAdapter.getCurrSelectPrinterModel();
                if (selectedPrinterId == null) {
                    view.showToast(context.getString(R.string.please_select_template));
                    return;
                }
                nameDialog.cancel();
                bindPrinter(selectedPrinterId);
            };

            nameDialog = DialogFactory.getPrinterNameDialogBuilder()
                    .setTitle(activity.getString(R.string.select_printer_template))
                    .setListener(listener)
                    .setAdapter(nameAdapter)
                    .build(activity);
        }
    }


    /**
     * Connects to the given address after closing earlier connections; on success it keeps the
     * connection and runs testPrint, and on failure it shows an offline toast and clears loading.
     */
    public void clickPrinterTestButton(final String ip, String port) {
        view.showLoading();
        ethernetPrinter.closeAllConnection();
        ethernetPrinter.setEthernetPrinterIp(ip);
        ethernetPrinter.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                PrinterEthernetSettPresenter.this.connection = connection;
                testPrint(PrinterEthernetSettPresenter.this.connection);
            }

            @Override
            public void onConnectFail() {
                view.showToast(context.getString(R.string.printer) + context.getString(R.string.printer_off_line));
                view.hideLoading();
            }
        });
    }

    /**
     * Queries the printer status on the executor thread, then sends a print job only when the code
     * is 0; any other code is turned into a message by PrinterStatusCode. A null connection does
     * nothing and leaves loading shown.
     */
    private void testPrint(final PrinterConnection connection) {
        if (connection != null) {
            addSubscription(Observable.unsafeCreate((Observable.OnSubscribe<Integer>) subscriber -> {
                int statusCode;
                statusCode = connection.queryPrinterStatus();
                subscriber.onNext(statusCode);
                subscriber.onCompleted();
            }).compose(executorTransformer.transformer())
                    .subscribe(statusCode -> {
                        if (statusCode == 0) {  //打印机在线，正常情况
                            connection.clearPrintCommand();
                            connection.printString("");
                            connection.startPrint(new Printer.PrintCallBack() {
                                @Override
                                public void onPrintSuc() {
                                    view.hideLoading();
                                    ethernetPrinter.removeConnCallBack();
                                }

                                @Override
                                public void onPrintFail(String errorMsg) {
                                    view.hideLoading();
                                    view.showToast("");  //打印失败，弹窗提示
                                    view.hideLoading();
                                    ethernetPrinter.removeConnCallBack();
                                }
                            });
                        } else {
                            view.hideLoading();
                            view.showToast(PrinterStatusCode.transferErrorCode2Tip(context, statusCode));
                        }
                    }));
        }
    }

    /**
     * Reconnects to the IP saved for the current user rather than printerIp, and passes an empty
     * saved value through as it is.
     */
    public void clickReconnection() {
        view.showLoading();
        final String userId = UserCache.getInstance(context).getUserId();
        String printerIpT = spManager.getString(CONFIG_SP_PRINTER_IP + userId, "");
        ethernetPrinter.setEthernetPrinterIp(printerIpT);
        ethernetPrinter.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                PrinterEthernetSettPresenter.this.connection = connection;
                view.showToast(context.getString(R.string.printer_test_success));
                view.hideLoading();
                ethernetPrinter.removeConnCallBack();
            }

            @Override
            public void onConnectFail() {
                view.showToast(context.getString(R.string.printer_test_failed));
                view.hideLoading();
                ethernetPrinter.removeConnCallBack();
            }
        });

    }

    /**
     * Shows the no-printer state and blanks the three user-suffixed printer entries.
     */
    private void clearSavedPrinter() {
        view.hasNotAddPrinter();
        // 清空 SharePreference 中保存的打印机信息
        String prefix = UserCache.getInstance(context).getUserId();
        spManager.save(PRINTER_DEVICE_ID + prefix, "");
        spManager.save(PRINTER_DEVICE_NAME + prefix, "");
        spManager.save(CONFIG_SP_PRINTER_IP + prefix, "");
    }


    /**
     * 上报事件一个参数时
     *
     * @param eventId
     */
    private void trackEvent(String eventId) {
        // Every event carries print_plan set to 2, the same plan value that a successful bind
        // saves.
        Map<String, String> map = new HashMap<>();
        map.put(SDK_PRINT_PLAN, String.valueOf(2));
        NearStatistic.onSdkEvent(context, eventId, map);
    }
}
