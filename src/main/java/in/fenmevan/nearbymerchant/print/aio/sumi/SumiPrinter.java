/*
 * Connects to the printer by binding to the IWoyouService Android service and gives callers a
 * SumiConnection wrapping the binder. connect keeps the callback and reports success at once if a
 * service is already bound. Otherwise it starts a bind, and onServiceConnected reports success
 * later. Each success report builds a new SumiConnection around the current service.
 */
package in.fenmevan.nearbymerchant.print.aio.sumi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

import timber.log.Timber;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class SumiPrinter extends BaseAioPrinter {

    private IWoyouService service;
    private SumiServiceConnection serviceConnection;
    private Context context;


    /**
     * Only the callback from the latest connect call is kept, and it receives whichever bind
     * result arrives later.
     */
    private Printer.ConnectCallBack callback;

    /**
     * Set only by the service connection callbacks and cleared on unbind; isConnected needs it
     * together with a non-null service.
     */
    private boolean bound = false;

    public SumiPrinter(Context context) {
        this.context = context;
    }

    @Override
    public void connect(Printer.ConnectCallBack connectCallBack) {
        this.callback = connectCallBack;
        if (this.isConnected()) {
            this.notifyConnectSuccess();
        } else {
            this.bindPrinterService(this.context);
        }
    }

    private void bindPrinterService(Context context) {
        try {
            Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService");
            intent.setPackage("woyou.aidlservice.jiuiv5");
            // One SumiServiceConnection is reused across binds, so unbindService gets the same
            // object that bindService was given.
            if (serviceConnection == null) {
                serviceConnection = new SumiServiceConnection();
            }
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            // Only an exception thrown by bindService itself reaches onConnectFail; a later
            // service disconnect is just logged.
            notifyConnectFail();
        }
    }

    private void unbindPrinterService(Context context) {
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            this.bound = false;
        }
    }

    @Override
    public void disConnect() {
        if (this.isConnected()) {
            this.unbindPrinterService(context);
        }
    }

    @Override
    public boolean isConnected() {
        // Unbinding clears bound but keeps the service reference, so this flag is what makes
        // isConnected false afterwards.
        return this.service != null && this.bound;
    }

    private void logServiceDisconnected() {
        Timber.d("summi printer service disconnect!");
    }


    private void notifyConnectSuccess() {
        if (callback != null) {
            callback.onConnectSuc(new SumiConnection(context, this.service));
        }
    }

    private void notifyConnectFail() {
        if (callback != null) {
            callback.onConnectFail();
        }
    }

    class SumiServiceConnection implements ServiceConnection {

        private SumiServiceConnection() {}

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SumiPrinter.this.service =
                    IWoyouService.Stub.asInterface(service);
            SumiPrinter.this.bound = true;
            notifyConnectSuccess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SumiPrinter.this.service = null;
            SumiPrinter.this.bound = false;
            logServiceDisconnected();
        }
    }

}
