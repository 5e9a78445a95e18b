/*
 * Manages one external printer port through a remote printer service: the constructor binds the
 * service and registers a receiver for its connect-status broadcasts, and connectPrinter asks the
 * bound service to open a port. Outcomes arrive in two ways, from openPort's return code and later
 * from status broadcasts. Both feed onConnecting, onConnectSucceeded and onConnectFailed, which
 * update the shared connecting flag, invoke the single stored callback and rebroadcast a local
 * status. printerService is set only from the service connection callback, so a connect before the
 * bind completes just logs and returns.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cyrabex.qfprinter.PrinterService;
import com.cyrabex.qfprinter.command.Common;
import com.cyrabex.qfprinter.io.PortParameters;
import com.cyrabex.qfprinter.service.QfPrinterService;

import in.fenmevan.nearbymerchant.print.Printer;

import timber.log.Timber;

public abstract class BaseExternalPrinter implements ExternalPrinter {

    /**
     * Action of the local broadcasts sent by broadcastPrinterStatus. ARG_STATUS carries 1 for
     * connecting, 2 for failed, 4 for connected and 5 for disconnected; these numbers differ from
     * the service's own status codes.
     */
    public static final String ACTION_EXTERNAL_PRINTER_STATUS_CHANGED = "in.fenmevan.nearbymerchant.ACTION_PRINTER_STATUS_CHANGED";
    public static final String ARG_PRINTER_ID = "printer_id";
    public static final String ARG_STATUS = "status";

    private PrinterService printerService = null;
    private PrinterServiceConnection serviceConnection = null;
    private Context context = null;
    /**
     * Volatile because broadcast callbacks write it and connectPrinter reads it. It becomes true
     * only when the service reports status 2, and any success or failure clears it.
     */
    private volatile boolean connecting = false;
    /**
     * Only one callback is held: a newer connectPrinter call replaces it, and removeConnCallBack
     * or disConnect clears it.
     */
    private Printer.ConnectCallBack connectCallBack = null;
    private LocalBroadcastManager localBroadcastManager;

    BaseExternalPrinter(Context context) {
        this.context = context;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        bindPrinterService(context);
        registerStatusReceiver(context);
    }


    private void bindPrinterService(Context context) {

        if (context == null) {

            Timber.e("can't start QfPrinterService, because the context is null.");

        } else {

            Intent intent = new Intent();
            intent.setClass(context, QfPrinterService.class);

            // An existing connection object is reused when rebinding after binder death.
            // unbindPrinterService nulls it, so the next bind creates a new one.
            if (serviceConnection == null) {
                serviceConnection = new PrinterServiceConnection();
            }
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * When the service's binder dies, the stale death link is removed and the service is bound
     * again so onServiceConnected can supply a fresh interface.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {

            if (printerService != null) {
                printerService.asBinder()
                        .unlinkToDeath(deathRecipient, 0);
            }

            bindPrinterService(context);
        }
    };

    /**
     * 监听打印机的状态
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Missing extras default to printer id -1 and status 0, and status 0 only logs.
            if ("action.connect.status".equals(action)) {

                int printerId = intent.getIntExtra("printer.id", -1);
                int status = intent.getIntExtra("connect.status", 0);
                Timber.i("printer connect status is " + status);

                // Only statuses 6, 2, 3 and 7 change state or notify anyone; 4, 0 and 8 are just
                // logged.
                switch (status) {

                    case 4:
                        Timber.d("非佳博打印机");
                        break;

                    case 6:
                        Timber.d("连接打印机失败");
                        onConnectFailed(printerId);
                        break;

                    case 2:
                        Timber.d("正在连接打印机");
                        onConnecting(printerId);
                        break;

                    case 3:
                        Timber.d("连接打印机成功！");
                        onConnectSucceeded(printerId);
                        break;

                    case 7:
                        Timber.d("打印机断开连接");
                        notifyDisconnected(printerId);
                        break;

                    case 0:
                        Timber.d("打印机连接重置！");
                        break;

                    case 8:
                        Timber.d("关闭端口失败");
                        break;

                    default:
                        Timber.e("unknown printer status: %s", status);
                        break;
                }
            }
        }
    };

    private void registerStatusReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.connect.status");
        // This receiver is registered on the Context, apart from the localBroadcastManager used
        // for outgoing statuses, so unregisterStatusReceiver has to use the same context.
        context.registerReceiver(statusReceiver, filter);
    }

    private void unbindPrinterService(Context context) {

        context.unbindService(serviceConnection);
        serviceConnection = null;
    }

    private void unregisterStatusReceiver(Context context) {

        if (context != null) {
            context.unregisterReceiver(statusReceiver);
        }
    }

    @Override
    public boolean isConnected() {
        // True as soon as the service is bound, whether or not any printer port is open.
        return printerService != null;
    }

    @Override
    public void disConnect() {

        // Teardown runs only while the service is bound. Unbinding and unregistering both need the
        // context, so context, callback and broadcast manager are dropped only after those two
        // steps.
        if (isConnected()) {

            unbindPrinterService(context);
            unregisterStatusReceiver(context);
            context = null;
            connectCallBack = null;
            localBroadcastManager = null;
        }
    }

    @Override
    public void removeConnCallBack() {

        connectCallBack = null;
    }

    void connectPrinter(PortParameters param, int printerId, Printer.ConnectCallBack connectCallBack) {
        // The callback is stored before the checks, so even when this call returns early it still
        // receives outcomes from later broadcasts.
        this.connectCallBack = connectCallBack;
        if (printerService == null) {

            Timber.e("the Printer Service has not connected, just retry later.");

        } else if (connecting) {

            Timber.d("There already have a printer connecting, just return!");

        } else if (!isValidParameters(param)) {

            Timber.e("the printer connect parameter has error, please fix.");

        } else {

            int result = -1;
            try {

                // Each port type passes its own address, and only type 3 passes a real port number
                // while the others pass 0. isValidParameters has already rejected every other
                // type, so one case always runs.
                switch (param.getPortType()) {

                    case 4:
                        result = printerService.openPort(printerId,
                                param.getPortType(),
                                param.getBluetoothAddr(),
                                0);
                        break;

                    case 2:
                        result = printerService.openPort(printerId,
                                param.getPortType(),
                                param.getUsbDeviceName(),
                                0);
                        break;

                    case 3:
                        result = printerService.openPort(printerId,
                                param.getPortType(),
                                param.getIpAddr(),
                                param.getPortNumber());
                        break;
                }
            } catch (RemoteException ex) {
                ex.printStackTrace();
                onConnectFailed(printerId);
            }

            Timber.d("create new printer connection result code is %d, result msg is %s", result, Common.ERROR_CODE.values()[result]);
            // An already-open port counts as success at once, while SUCCESS itself does nothing
            // here and completion is left to a status 3 broadcast. Any other code reports failure.
            if (result == Common.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal()) {

                Timber.w("the printer connection is ok, just return.");
                onConnectSucceeded(printerId);

            } else if (result != Common.ERROR_CODE.SUCCESS.ordinal()) {

                onConnectFailed(printerId);
            }
        }
    }

    void closePort(int printerId) {

        try {

            if (printerService != null) {
                printerService.closePort(printerId);
            }

        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false for null parameters or an unknown port type. Bluetooth needs a non-empty
     * address, USB a non-empty device name, and network both a non-empty IP and a non-zero port,
     * so port 0 fails.
     */
    private boolean isValidParameters(PortParameters param) {

        boolean result = false;

        if (param != null) {

            int type = param.getPortType();
            switch (type) {

                case 4:
                    result = !TextUtils.isEmpty(param.getBluetoothAddr());
                    break;

                case 2:
                    result = !param.getUsbDeviceName().equals("");
                    break;

                case 3:
                    result = !(param.getIpAddr().equals("") || param.getPortNumber() == 0);
                    break;
            }
        }
        return result;
    }

    private void notifyDisconnected(int printerId) {
        broadcastPrinterStatus(5, printerId);
    }

    private void onConnectFailed(int printerId) {
        connecting = false;
        if (connectCallBack != null) {
            connectCallBack.onConnectFail();
        }
        broadcastPrinterStatus(2, printerId);
    }

    private void onConnectSucceeded(int printerId) {
        connecting = false;
        if (connectCallBack != null) {
            // Each success builds a new connection object that shares this printer's service and
            // id.
            connectCallBack.onConnectSuc(new BaseExternalConnection(context, printerService, printerId));
        }
        broadcastPrinterStatus(4, printerId);
    }

    private void onConnecting(int printerId) {
        connecting = true;
        broadcastPrinterStatus(1, printerId);
    }


    private void broadcastPrinterStatus(int status, int printerId) {
        Intent intent = new Intent(ACTION_EXTERNAL_PRINTER_STATUS_CHANGED);
        intent.putExtra(ARG_STATUS, status);
        intent.putExtra(ARG_PRINTER_ID, printerId);
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * Keeps printerService in step with the binding: it is set and death-linked on connect and
     * nulled on disconnect, so isConnected and connectPrinter see the loss.
     */
    class PrinterServiceConnection implements ServiceConnection {

        private PrinterServiceConnection() {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            Timber.d("onServiceDisconnected() called");
            printerService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            Timber.d("printer service connected...");
            printerService = PrinterService.Stub.asInterface(service);
            try {
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
