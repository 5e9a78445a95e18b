/*
 * Wraps the checkout POST in an RxJava Observable so the subscriber chooses the thread it runs on;
 * the presenter subscribes on the IO scheduler.
 */
package in.fenmevan.nearbymerchant.pay;

import android.content.Context;

import in.fenmevan.nearbymerchant.pay.constant.PayConstant;
import in.fenmevan.nearbymerchant.pay.network.HttpRequestUtil;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class PaySdkDataRepositoryImpl {
    private Context context;
    public static PaySdkDataRepositoryImpl createPaySdkDataRepository(Context context){
        return new PaySdkDataRepositoryImpl(context);
    }
    public PaySdkDataRepositoryImpl(Context context){
        this.context=context;
    }


    /**
     * Posts the request JSON to one of two checkout endpoints, picked by PayConstant.DEBUG.
     * Nothing runs until subscription. On success the raw response body is emitted once, then
     * completion follows; any exception from the request goes to onError instead.
     */
    public Observable<String> getPaySdkWxEntity(final JSONObject p){

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String json = HttpRequestUtil.sendPostRequest(PayConstant.DEBUG?"https://openapi.qa.payments.example/trade/v1/checkout":"https://openapi.payments.example/trade/v1/checkout", p, null);
                    subscriber.onNext(json);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
