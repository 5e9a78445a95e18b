/*
 * Process-wide singleton that builds a Printer for a requested category and disconnects one on
 * release. The nested holder class creates the single instance on the first getInstance call, and
 * class initialization makes that creation thread-safe. For the AIO category the concrete printer
 * depends on which device model DeviceUtil reports. isAioPrinter uses the same three device checks
 * to say whether such a printer exists.
 */
package in.fenmevan.nearbymerchant.print;

import android.content.Context;

import com.cyrabex.base.lib.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.print.aio.a8pos.A8posPrinter;
import in.fenmevan.nearbymerchant.print.aio.sumi.SumiPrinter;
import in.fenmevan.nearbymerchant.print.aio.brarovik.BrarovikPrinter;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;

public class PrinterManager {

    static class InstanceHolder {
        private static final PrinterManager INSTANCE = new PrinterManager();
    }

    private PrinterManager() {

    }

    public static PrinterManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Printer createPrinter(Context context, PrinterCategory printerType) throws IllegalArgumentException {
        Printer printer = null;
        switch (printerType) {
            case PRINTER_TYPE_BT:
                printer = new BlueToothPrinter(context);
                break;
            case PRINTER_TYPE_ETHERNET:
                printer = new EthernetPrinter(context);
                break;
            // The checks run in order A8pos, then Summi, then BraroVik, so the first match wins;
            // if none matches, printer stays null and createPrinter returns null, which callers
            // must handle.
            case PRINTER_TYPE_AIO:
                if (DeviceUtil.isA8posDevice()) {
                    printer = new A8posPrinter(context);
                } else if (DeviceUtil.isSummiDevice()) {
                    printer = new SumiPrinter(context);
                } else if (DeviceUtil.isBraroVikDevice()) {
                    printer = new BrarovikPrinter(context);
                }
                break;
            // Not reached for any current enum constant; a null printerType throws
            // NullPointerException at the switch before any case runs.
            default:
                throw new IllegalArgumentException("unknown printer category : " + printerType);

        }
        return printer;
    }

    public void releasePrinter(Printer printer) {
        // Accepts null so a caller can pass whatever createPrinter returned, including the null
        // from an unmatched AIO device.
        if (printer != null) {
            // disconnect the printer.
            printer.disConnect();
        }
    }

    public boolean isAioPrinter() {
        return DeviceUtil.isSummiDevice() || DeviceUtil.isA8posDevice()||DeviceUtil.isBraroVikDevice();
    }

}
