/*
 * Declares printer lookup, binding and receipt-printing calls, each returning an RxJava 1
 * Observable.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.common.PrinterDeviceType;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;

import java.util.List;

import rx.Observable;

public interface PrinterDataRepository {
    Observable<List<PrinterEntity>> getPrinterId();

    Observable<BindPrinterResponse> bindPrinter (String printerDeviceId);
    /**
     * Unlike bindPrinter, this bind also takes a shop id and a deviceType limited by the
     * PrinterDeviceTypeDef annotation.
     */
    Observable<BindPrinterResponse> bindSunmiAndBtPrinter(String shopId, String printerDeviceId, @PrinterDeviceType.PrinterDeviceTypeDef String deviceType);
    Observable<Boolean> sendOrderPrintReceipt(String txId);

}
