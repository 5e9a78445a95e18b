package in.fenmevan.nearbymerchant.print.aio.a8pos;

import android.content.Context;

import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

import timber.log.Timber;

/**
 * Built-in printer of the Landi A8 terminal. The terminal's printer driver is not part of this
 * build, so every connect reports failure and callers fall back to their no-printer path.
 */
public class A8posPrinter extends BaseAioPrinter {

    public A8posPrinter(Context context) {
    }

    @Override
    public void connect(Printer.ConnectCallBack callBack) {
        Timber.e("the A8 printer driver is not available.");
        if (callBack != null) {
            callBack.onConnectFail();
        }
    }

    @Override
    public void disConnect() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }
}
