/*
 * Implements the printer repository as an empty stub. Every method (printer lookup, binding by
 * printer id or by device identifiers, and receipt printing) returns null without reading its
 * arguments.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import java.util.List;

import rx.Observable;

public class PrinterDataRepositoryMock implements PrinterDataRepository {

    @Override
    public Observable<List<PrinterEntity>> getPrinterId() {
        return null;
    }

    @Override
    public Observable<BindPrinterResponse> bindPrinter(String mPrintId) {
        return null;
    }

    @Override
    public Observable<BindPrinterResponse> bindSunmiAndBtPrinter(String imei, String usn, String elseData) {
        return null;
    }

    @Override
    public Observable<Boolean> sendOrderPrintReceipt(String orderId) {
        return null;
    }

}
