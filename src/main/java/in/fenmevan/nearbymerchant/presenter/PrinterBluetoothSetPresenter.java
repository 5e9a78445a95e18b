/*
 * Drives the Bluetooth printer setup screen: it lists paired devices, scans for new ones, connects
 * to a chosen printer and then binds it to the shop on the server, reporting each step to
 * PrinterBluetoothView. Picking a device runs onItemClick, whose connect callback stores
 * printerConnection and calls bindPrinter; BindSubscriber then saves printerKey and printer
 * settings and starts the push service. Two broadcast receivers feed adapter state changes and
 * discovery results to the view. registerReceiver adds them and loads paired devices, and destroy
 * removes them and releases the printer and connection. The test and reconnect actions use the
 * saved printer MAC instead of a list choice.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.ui.activity.print.BluetoothManager;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterBluetoothView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class PrinterBluetoothSetPresenter extends BasePresenter {

    private Context context;
    private PrinterDataRepository printerDataRepository;
    private ExecutorTransformer executorTransformer;
    private PrinterBluetoothView view;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Set by whichever connect callback last succeeded; destroy disconnects it and clears the
     * field.
     */
    private PrinterConnection printerConnection;
    private PrinterManager printerManager;
    /**
     * The one Bluetooth printer obtained from PrinterManager, reused for every connect, test and
     * reconnect, and handed back to the manager in destroy.
     */
    private BlueToothPrinter blueToothPrinter;
    /**
     * User id concatenated with the printer MAC. For example, user id 42 and address
     * 00:11:22:33:44:55 give "4200:11:22:33:44:55". It is sent as the device key when binding and
     * stored after a bind succeeds.
     */
    private String printerKey;
    /**
     * The device picked in the list, or the paired device whose address matches the saved printer
     * MAC; it keeps its old value when no paired device matches.
     */
    private PrinterBluetoothModel selectedModel;
    /**
     * Counts ACTION_DOWN touches on the app bar toward revealing the right view; see clickAppBar.
     */
    private int appBarClickCount = 0;


    @Inject
    public PrinterBluetoothSetPresenter(PrinterDataRepository printerDataRepository, Context context,
                                        ExecutorTransformer executorTransformer) {
        this.printerDataRepository = printerDataRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;
        // Null on hardware without Bluetooth, which is why every use of the adapter below checks
        // for null first.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        printerManager = PrinterManager.getInstance();
        // The cast relies on the manager returning a BlueToothPrinter for PRINTER_TYPE_BT; any
        // other type would throw ClassCastException here.
        blueToothPrinter = (BlueToothPrinter) printerManager.createPrinter(this.context, PrinterCategory.PRINTER_TYPE_BT);
    }

    public void setView(PrinterBluetoothView view) {
        this.view = view;
    }

    public void handleBack() {

    }

    @Override
    public void create() {
        super.create();
        // Requests a single location fix, since setOnceLocation(true) stops the client after its
        // first result.
        AMapLocationClient mapLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setOnceLocation(true);
        mapLocationClient.setLocationOption(clientOption);
        mapLocationClient.startLocation();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancels discovery and drops both receivers before the printer and connection are
        // released.
        unregisterReceivers();
        if (printerManager != null) {
            // Handing the printer back and nulling the field makes a second destroy skip this
            // block; the connection below is handled the same way.
            printerManager.releasePrinter(blueToothPrinter);
            printerManager = null;
        }
        if (printerConnection != null) {
            printerConnection.disConnect();
            printerConnection = null;
        }
    }

    /**
     * 绑定打印机
     */
    private void bindPrinter() {
        // An empty key skips the server call and shows the device id error instead.
        if (TextUtils.isEmpty(printerKey)) {
            view.showGetDeviceIdError();
        } else {
            view.showLoading(context.getString(R.string.printer_binding_please_wait));
            trackEvent("config_gp_printer_bind");
            String shopName = UserCache.getInstance(context).getShopName();
            // Sends the key, the cached shop name and the fixed type "bluetooth"; BindSubscriber
            // handles the response and hides loading when the call ends.
            addSubscription(printerDataRepository.bindSunmiAndBtPrinter(printerKey, shopName, "bluetooth")
                    .compose(executorTransformer.<BindPrinterResponse>transformer())
                    .subscribe(new BindSubscriber(context)));
        }
    }

    /**
     * 搜索周边设备
     */
    public void discoveryDevice() {
        // Without an adapter this method does nothing.
        if (bluetoothAdapter != null) {
            // Cancelling a running scan first makes discovery start over; found devices and the
            // finish event come back through deviceDiscoveryReceiver.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();
        }
    }

    /**
     * 点击新发现的条目
     *
     * @param model    条目数据
     */
    public void onItemClick(PrinterBluetoothModel model, boolean isClose, boolean force) {
        // Discovery is stopped before connecting because an active scan slows Bluetooth
        // connections; this happens even when the model has no MAC, which then makes the rest a
        // no-op.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        if (!TextUtils.isEmpty(model.getDeviceMac())) {
            trackEvent("config_gp_printer_connect");
            selectedModel = model;
            view.showLoading();
            // The key is built here for bindPrinter, which runs only after the connection
            // succeeds.
            printerKey = UserCache.getInstance(context).getUserId() + model.getDeviceMac();
            SettingConfigUtils.saveTempBluetoothPrinterMac(context, model.getDeviceMac());
            // Existing connections are dropped before the new address is set, so the connect below
            // targets only the chosen device.
            blueToothPrinter.closeAllConnection();
            blueToothPrinter.setBtPrinterAddress(model.getDeviceMac());
            blueToothPrinter.connect(new Printer.ConnectCallBack() {
                @Override
                public void onConnectSuc(PrinterConnection printerConnection) {
                    trackEvent("config_gp_printer_connect_suc");
                    blueToothPrinter.removeConnCallBack();
                    PrinterBluetoothSetPresenter.this.printerConnection = printerConnection;
                    view.hideLoading();
                    bindPrinter();
                }

                @Override
                public void onConnectFail() {
                    blueToothPrinter.removeConnCallBack();
                    view.showToast(context.getString(R.string.printer) + context.getString(R.string.printer_off_line));
                    view.hideLoading();
                }
            });
            trackEvent("config_gp_printer_connect");
        }
    }

    /**
     * 点击测试打印机按钮
     */
    public void clickPrinterTestButton() {
        // Test printing works on the saved printer MAC rather than a list selection, rebuilding
        // printerKey and the temporary MAC from it.
        view.showLoading();
        String blueToothAddress = SettingConfigUtils.getBluetoothPrinterMac(context);
        SettingConfigUtils.saveTempBluetoothPrinterMac(context, blueToothAddress);
        printerKey = UserCache.getInstance(context).getUserId() + blueToothAddress;
        blueToothPrinter.setBtPrinterAddress(blueToothAddress);
        blueToothPrinter.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection printerConnection) {
                PrinterBluetoothSetPresenter.this.printerConnection = printerConnection;
                printTestPage(printerConnection);
            }

            @Override
            public void onConnectFail() {
                // The printer name is formatted into the connect_printer_failed string.
                view.showToast(context.getString(R.string.connect_printer_failed, context.getString(R.string.printer)));
                view.hideLoading();
            }
        });
    }

    /**
     * 打印测试页
     */
    private void printTestPage(final PrinterConnection connection) {
        if (connection != null) {
            // Wraps the status query in an Observable so it runs under the executor transformer's
            // scheduling, with the result handled in the subscriber.
            addSubscription(Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(Subscriber<? super Integer> subscriber) {
                    subscriber.onNext(connection.queryPrinterStatus());
                    subscriber.onCompleted();
                }
            }).compose(executorTransformer.<Integer>transformer()).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer value) {
                    // Any non-zero status is an error: loading hides, and PrinterStatusCode turns
                    // the code into a message. Only status 0 goes on to clear, queue and start the
                    // print.
                    if (value.intValue() != 0) {
                        view.hideLoading();
                        view.showToast(PrinterStatusCode.transferErrorCode2Tip(context, value));
                    } else {
                        // Queued commands are cleared first, so startPrint sends only what is
                        // queued next.
                        connection.clearPrintCommand();
                        connection.printString("");
                        connection.startPrint(new Printer.PrintCallBack() {
                            @Override
                            public void onPrintSuc() {
                                view.hideLoading();
                                blueToothPrinter.removeConnCallBack();
                            }

                            @Override
                            public void onPrintFail(String errorMsg) {
                                view.hideLoading();
                                blueToothPrinter.removeConnCallBack();
                            }
                        });
                    }
                }
            }));
        }
    }

    /**
     * 点击设置打印机按钮
     */
    public void clickSetPrinterButton() {
        // Registering the receivers also reloads the paired device list.
        registerReceiver();
    }

    /**
     * 初始化蓝牙
     */
    public void initBluetoothAdapter() {
        // Receivers are registered before the check below, so a later state change still reaches
        // the view; the paired list is loaded as part of registration.
        registerReceiver();
        //判断蓝牙是否开启
        if (BluetoothManager.isBluetoothEnabled()) {
            view.bluetoothTurnOn();
        } else {
            view.bluetoothTurnOff();
        }
    }

    /**
     * 点击重连已绑定的打印机
     */
    public void clickReconnectPrinter() {
        // Only connects to the saved MAC, without printing or binding; the result is reported with
        // the test success and failure strings.
        view.showLoading();
        String blueToothAddress = SettingConfigUtils.getBluetoothPrinterMac(context);
        blueToothPrinter.setBtPrinterAddress(blueToothAddress);
        blueToothPrinter.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection printerConnection) {
                PrinterBluetoothSetPresenter.this.printerConnection = printerConnection;
                view.showToast(context.getString(R.string.printer_test_success));
                view.hideLoading();
                blueToothPrinter.removeConnCallBack();
            }

            @Override
            public void onConnectFail() {
                view.showToast(context.getString(R.string.printer_test_failed));
                view.hideLoading();
                blueToothPrinter.removeConnCallBack();
            }
        });
    }

    /**
     * 推送开关被点击
     */
    public void onPushCheckedChanged(boolean isOpen) {
        // The switch value is saved before the push service is started or stopped.
        SettingConfigUtils.setBluetoothPrinterPushOpen(context, isOpen);
        if (isOpen) {
            CommonUtils.startPushService(context);
        } else {
            CommonUtils.stopPushService(context);
        }
    }

    /**
     * 点击开启或者关闭蓝牙按钮
     */
    public void toggleBluetoothChanged() {
        // Only requests the change; the turning-on, on, turning-off and off states reach the view
        // through bluetoothStateReceiver while it is registered.
        if (!BluetoothManager.isBluetoothEnabled()) { //蓝牙关闭
            BluetoothManager.turnOnBluetooth();//启动蓝牙
        } else { //蓝牙已打开
            BluetoothManager.turnOffBluetooth();//关闭
        }
    }

    /**
     * 点击头部6次后显示右侧视图
     */
    public void clickAppBar(MotionEvent env) {
        // The sixth ACTION_DOWN only raises the count to 6; the next event of any action shows the
        // right view and resets the count to 0. Below 6, events other than ACTION_DOWN are not
        // counted.
        if (appBarClickCount == 6) {
            appBarClickCount = 0;
            view.showRightView();
        } else {
            if (env.getAction() == MotionEvent.ACTION_DOWN) {
                appBarClickCount++;
            }
        }
    }

    /**
     * Maps adapter state broadcasts to four view callbacks. A missing EXTRA_STATE reads as 0,
     * which matches no case and is ignored.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            String action = data.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED: //蓝牙开关状态改变
                    int state = data.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_TURNING_ON: //蓝牙正在开启
                            view.bluetoothTurningOn();
                            break;
                        case BluetoothAdapter.STATE_ON: //蓝牙处于开启状态
                            view.bluetoothTurnOn();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF: //蓝牙正在关闭
                            view.bluetoothTurningOff();
                            break;
                        case BluetoothAdapter.STATE_OFF: //蓝牙处于关闭状态
                            view.bluetoothTurnOff();
                            break;
                    }
                    break;
            }

        }
    };

    /**
     * Reports devices found during a scan and the end of the scan.
     */
    private final BroadcastReceiver deviceDiscoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices are skipped here because getBonedDevices already lists them as
                // paired.
                if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    PrinterBluetoothModel model = new PrinterBluetoothModel();
                    model.setDeviceName(bluetoothDevice.getName());
                    model.setDeviceMac(bluetoothDevice.getAddress());
                    view.addNewDeviceModel(model);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                view.discoveryFinish();
            }
        }

    };

    /**
     * One receiver listens for adapter state, the other for found devices and scan end; the paired
     * list is then loaded.
     */
    public void registerReceiver() {
        IntentFilter bluetoothStateFilter = new IntentFilter();
        bluetoothStateFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(bluetoothStateReceiver, bluetoothStateFilter);
        IntentFilter deviceFilter = new IntentFilter();
        deviceFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        deviceFilter.addAction(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(deviceDiscoveryReceiver, deviceFilter);
        getBonedDevices();
    }

    private void unregisterReceivers() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so each
        // call is wrapped and the error is only logged.
        if (deviceDiscoveryReceiver != null) {
            try {
                context.unregisterReceiver(deviceDiscoveryReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bluetoothStateReceiver != null) {
            try {
                context.unregisterReceiver(bluetoothStateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 获得已配对的设备列表
     */
    public void getBonedDevices() {
        // Without an adapter the view gets a retry toast, and neither list is touched.
        if (bluetoothAdapter == null) {
            view.showToast(context.getString(R.string.bluetooth_error_please_retry));
            return;
        }
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        // A null or empty set shows the no-paired-devices state instead of an empty list.
        if (bondedDevices != null && bondedDevices.size() > 0) {
            List<PrinterBluetoothModel> models = new ArrayList<>();
            for (BluetoothDevice device : bondedDevices) {
                PrinterBluetoothModel model = new PrinterBluetoothModel();
                model.setDeviceName(device.getName());
                model.setDeviceMac(device.getAddress());
                models.add(model);
                String mac = device.getAddress();
                // The paired device whose address equals the saved printer MAC becomes
                // selectedModel. If none match, selectedModel keeps its earlier value, possibly
                // null, and that value is passed to notifyConnectPrinterSuccess.
                if (SettingConfigUtils.getBluetoothPrinterMac(context).equals(mac)) {
                    selectedModel = model;
                }
            }
            view.addPairedDevicesModel(models);
            view.notifyConnectPrinterSuccess(selectedModel);
        } else {
            view.showNoPairedDevicesModel();
        }
    }

    /**
     * Handles the bind response: onNext goes to onBindSuccess, onError shows a failure dialog, and
     * onFinally hides loading on top of DefaultSubscriber's own handling.
     */
    class BindSubscriber extends DefaultSubscriber<BindPrinterResponse> {

        public BindSubscriber(Context context) {
            super(context);
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Unsubscribes itself once the stream completes.
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showDialog(context.getString(R.string.device_bind_failed));
        }

        @Override
        public void onNext(BindPrinterResponse bindPrinterResponse) {
            onBindSuccess(bindPrinterResponse);
        }

        /**
         * Saves the binding: printerKey is stored through saveBluetoothPrinterAddress, push is
         * turned on, and the print plan is set to 4 when printerManager.isAioPrinter() is true,
         * otherwise to 3.
         */
        public void onBindSuccess(BindPrinterResponse bindPrinterResponse) {
            super.onNext(bindPrinterResponse);
            trackEvent("config_gp_printer_bind_suc");
            view.setErrorPageVisible(false);
            // The earlier bind device id is read before anything is saved, so it can be compared
            // with the new key below.
            String bindDeviceId = SettingConfigUtils.getBindDeviceId(context);
            SettingConfigUtils.saveBluetoothPrinterAddress(context, printerKey);
            SettingConfigUtils.setBluetoothPrinterPushOpen(context, true);
            if (printerManager.isAioPrinter()) {
                SettingConfigUtils.savePrinterPlan(context, 4);
            } else {
                SettingConfigUtils.savePrinterPlan(context, 3);
            }
            // A non-empty earlier id that differs from the key starts the push service with
            // COMMAND_PRINTER_CHANGED; an empty id or the same key starts it plainly. The
            // comparison ignores case, so "42aa:bb" and "42AA:BB" count as the same.
            if (!TextUtils.isEmpty(bindDeviceId) && !bindDeviceId.equalsIgnoreCase(printerKey)) {
                CommonUtils.startPushService(context, Command.COMMAND_PRINTER_CHANGED);
            } else {
                CommonUtils.startPushService(context);
            }
            // Closes PrinterChooseActivity through AppManager before the success view is shown.
            AppManager.getAppManager().finishActivity(PrinterChooseActivity.class);
            view.showBindSuccessView();
        }
    }

    /**
     * 打点
     */
    private void trackEvent(String event) {
        // Every event carries print_plan "3", whatever plan onBindSuccess stores.
        Map<String, String> map = new HashMap<>();
        map.put("print_plan", String.valueOf(3));
        NearStatistic.onSdkEvent(context, event, map);
    }
}
