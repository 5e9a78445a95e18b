/*
 * Extends Printer with closing open ports and dropping the stored connect callback.
 */
package in.fenmevan.nearbymerchant.print.external;

import in.fenmevan.nearbymerchant.print.Printer;

public interface ExternalPrinter extends Printer {

    void closeAllConnection();

    void removeConnCallBack();
}
