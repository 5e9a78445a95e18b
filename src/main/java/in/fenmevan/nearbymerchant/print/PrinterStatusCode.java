/*
 * Holds integer printer status codes and turns a code into a user-facing message that starts with
 * the R.string.printer text. NORMAL is 0, the connection-state codes run from 1 to 6, and UNKNOWN
 * is -1.
 */
package in.fenmevan.nearbymerchant.print;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class only contain some print status code.
 */
public class PrinterStatusCode {
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrinterStatusCodeTemplate {

    }

    public static final int UNKNOWN = -1;
    public static final int CONNECTING = 1;
    public static final int DISCONNECTED = 2;
    public static final int PAPER_OUT = 3;
    public static final int CONNECTED = 4;
    public static final int CONNECT_LOST = 5;
    public static final int TIME_OUT = 6;

    public static final int NORMAL = 0;

    /**
     * Only PAPER_OUT and UNKNOWN get their own message, and every other code, including NORMAL and
     * CONNECTED, falls to the off-line text. For example, errorCode 3 yields printer plus
     * printer_no_paper, while 4 yields printer plus printer_off_line.
     */
    public static String transferErrorCode2Tip(Context context, int errorCode) {
        String printerPrefix = context.getString(R.string.printer);
        String message;
        switch (errorCode) {
            case PAPER_OUT:
                message = printerPrefix + context.getString(R.string.printer_no_paper);
                break;
            case UNKNOWN:
                message = printerPrefix + context.getString(R.string.printer_err);
                break;
            default:
                message = printerPrefix + context.getString(R.string.printer_off_line);
                break;
        }

        return message;
    }
}
