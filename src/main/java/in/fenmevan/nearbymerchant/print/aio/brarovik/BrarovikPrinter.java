/*
 * Opens the terminal's printer device and hands it to callers as a BrarovikConnection. connect
 * looks up the device under "cloudpos.device.printer" and opens it. On success the callback's
 * onConnectSuc gets a new connection, and a DeviceException from the lookup or the open goes to
 * onConnectFail. disConnect closes the device and only logs a failure.
 */
package in.fenmevan.nearbymerchant.print.aio.brarovik;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.unionpay.cloudpos.DeviceException;
import com.unionpay.cloudpos.POSTerminal;
import com.unionpay.cloudpos.printer.PrinterDevice;

import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

import timber.log.Timber;

public class BrarovikPrinter extends BaseAioPrinter {

    private PrinterDevice device = null;
    private Context context;

    public BrarovikPrinter(Context context) {
        this.context = context;
    }

    @Override
    public void connect(Printer.ConnectCallBack connectCallBack) {
        try {
            // The field is assigned before open, so if open throws, the reference is still kept
            // and isConnected returns true.
            this.device = (PrinterDevice) POSTerminal.getInstance(this.context).getDevice("cloudpos.device.printer");
            this.device.open();
            if (connectCallBack != null) {
                connectCallBack.onConnectSuc(new BrarovikConnection(this.device));
            }
        } catch (DeviceException e) {
            ThrowableExtension.printStackTrace(e);
            Timber.e(e, "open wizar pos device error.");
            if (connectCallBack != null) {
                connectCallBack.onConnectFail();
            }
        }
    }

    @Override
    public void disConnect() {
        try {
            if (this.device != null) {
                this.device.close();
            }
        } catch (DeviceException e) {
            ThrowableExtension.printStackTrace(e);
            Timber.e(e, "close wizar pos device error.");
        }
    }

    @Override
    public boolean isConnected() {
        // Only checks that a device reference exists; disConnect closes the device but does not
        // clear this field.
        return this.device != null;
    }

}
