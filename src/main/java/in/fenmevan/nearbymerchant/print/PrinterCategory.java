/*
 * Lists the three printer kinds that PrinterManager.createPrinter switches on.
 */
package in.fenmevan.nearbymerchant.print;

public enum PrinterCategory {
    PRINTER_TYPE_BT,
    PRINTER_TYPE_ETHERNET,
    PRINTER_TYPE_AIO
}
