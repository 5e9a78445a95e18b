/*
 * Wraps the printer HTTP service in RxJava 1 Observables. Each method defers one service call
 * until subscription, then emits a single value and completes. The service methods return a
 * ResponseDataWrapper directly, so each request runs on the subscribing thread, and subscribing
 * again sends the request again. Three of the four methods first pass the wrapper to the shared
 * NetMsgHandler and then emit its data field cast to the result type. The receipt method emits
 * only the wrapper's success flag.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.cyrabex.base.lib.network.handler.NetMsgHandler;

import in.fenmevan.nearbymerchant.data.common.PrinterDeviceType;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.PrinterService;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PrinterDataRepositoryIml implements PrinterDataRepository {

    /**
     * Both fields are set once in the constructor and shared by every Observable this instance
     * returns.
     */
    private PrinterService printerService;
    private NetMsgHandler netMsgHandler;

    public PrinterDataRepositoryIml(Context context) {
        printerService = RetrofitCreatorFactory.createQtServerInstance()
                .getService(PrinterService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<List<PrinterEntity>> getPrinterId() {

        return Observable.create(new Observable.OnSubscribe<List<PrinterEntity>>() {
            @Override
            public void call(Subscriber<? super List<PrinterEntity>> subscriber) {
                // The wrapper's data field is untyped, so the result type rests on the cast below.
                // A payload that is not a List throws ClassCastException there, and the types of
                // its elements are not checked by that cast.
                ResponseDataWrapper responseDataWrapper = printerService.getPrinterId();
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext((List<PrinterEntity>)responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BindPrinterResponse> bindPrinter(final String deviceNo) {

        return Observable.create(new Observable.OnSubscribe<BindPrinterResponse>() {
            @Override
            public void call(Subscriber<? super BindPrinterResponse> subscriber) {
                ResponseDataWrapper responseDataWrapper = printerService.bindPrinter(deviceNo);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext((BindPrinterResponse)responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BindPrinterResponse> bindSunmiAndBtPrinter(final String deviceNo, final String macaddress, @PrinterDeviceType.PrinterDeviceTypeDef final String deviceType) {

        return Observable.create(new Observable.OnSubscribe<BindPrinterResponse>() {
            @Override
            public void call(Subscriber<? super BindPrinterResponse> subscriber) {
                ResponseDataWrapper responseDataWrapper = printerService.bindSunmiAndBtPrinter(deviceNo, macaddress, deviceType);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext((BindPrinterResponse)responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Unlike the other methods, this one does not pass the response to NetMsgHandler and never
     * reads the data field. The subscriber gets only true or false from isSuccess.
     */
    @Override
    public Observable<Boolean> sendOrderPrintReceipt(final String orderId) {

        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper responseDataWrapper = printerService.autoOrder("save_order_id", orderId);
                subscriber.onNext(responseDataWrapper.isSuccess());
                subscriber.onCompleted();
            }
        });
    }
}
