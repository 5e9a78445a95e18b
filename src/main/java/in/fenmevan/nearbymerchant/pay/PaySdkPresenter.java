/*
 * Drives the payment flow behind PaySdkView. It checks the fragment arguments, adds payment fields
 * to the request JSON, and fetches pay parameters through PaySdkDataRepositoryImpl on an IO
 * thread. It then hands them to the WeChat API on the main thread. The outcome is read in
 * onResume, from the paying flag and the static PayConstant.PAY_RESULT, when the screen comes
 * back. sendPay relies on the requestJson and userId set by initData, so initData must succeed
 * first.
 */
package in.fenmevan.nearbymerchant.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import in.fenmevan.nearbymerchant.pay.constant.PayConstant;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import com.cyrabex.base.lib.utils.NetUtil;
import in.fenmevan.nearmerchant.pay.R;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PaySdkPresenter {

    private Context context;

    private PaySdkView view;
    private Subscription subscription;
    private PaySdkDataRepositoryImpl dataRepository;
    /*处理支付业务*/
    private boolean paying=false;
    private String orderId="";
    private JSONObject requestJson;
    private String userId;
    private String goodsName;
    private long txamt;

    public PaySdkPresenter(Context context,PaySdkView view){
        this.context=context;
        dataRepository=PaySdkDataRepositoryImpl.createPaySdkDataRepository(context);
        this.view=view;
    }

    public static Bundle getArguments(String paramJson,String userId){
        Bundle arg=new Bundle();
        arg.putString("paramJson",paramJson);
        arg.putString("userId",userId);
        return arg;
    }

    public void initData(Bundle bundle){
        if(bundle==null){
            showParamError();
            return;
        }
        String paramJson=bundle.getString("paramJson");
        userId=bundle.getString("userId");
        // Example: {"goods_name":"Tea","txamt":150} passes these checks. A missing txamt reads as
        // 0 through optLong and a missing goods_name as an empty string, and either one stops with
        // the parameter error.
        if(TextUtils.isEmpty(paramJson)||TextUtils.isEmpty(userId)){
            showParamError();
            return;
        }else{
            try {
                requestJson=new JSONObject(paramJson);

            } catch (JSONException e) {
                e.printStackTrace();
                showParamError();
                return;
            }
        }
        goodsName=requestJson.optString("goods_name");
        txamt=requestJson.optLong("txamt");
        if(TextUtils.isEmpty(goodsName)||txamt==0){
            showParamError();
            return;
        }
        view.initView(goodsName, MoneyUtil.changeF2Y(txamt));
    }
    private void showParamError(){
        view.onError(context.getString(R.string.param_error));
    }

    public void onResume(){
        /*本Activity处于paying状态，则需要做状态检测处理*/
        if(paying){
            // While a payment is in flight, returning to this screen closes it with a result
            // chosen from PAY_RESULT. INIT maps to an unknown result, SUCCESS and ERROR map to
            // their own messages, and any other value reports nothing. The raw PAY_RESULT string
            // goes back as the response code.
            view.hideLoading();
            if(PayConstant.PAY_RESULT.equals(PayConstant.PAY_RESULT_INIT)){
                view.onPayResult(context.getString(R.string.unknown_result),PayConstant.PAY_RESULT,orderId);
            }else if(PayConstant.PAY_RESULT.equals(PayConstant.PAY_RESULT_SUCCESS)){
                view.onPayResult(context.getString(R.string.pay_success),PayConstant.PAY_RESULT,orderId);
            }else if(PayConstant.PAY_RESULT.equals(PayConstant.PAY_RESULT_ERROR)){
                view.onPayResult(context.getString(R.string.pay_failed),PayConstant.PAY_RESULT,orderId);
            }
        }
    }

    public void sendPay(final IWXAPI wxapi){
        //重置回调结果
        PayConstant.PAY_RESULT=PayConstant.PAY_RESULT_INIT;
        try {
            // These fields are put into the parsed argument JSON itself, so a repeated call
            // overwrites them instead of adding copies.
            requestJson.put("pay_type",800210);
            requestJson.put("userid",userId);
            requestJson.put("type","app");
        } catch (JSONException e) {
            view.onError(context.getString(R.string.request_err));
            return;
        }
        if(!NetUtil.isNetAvailable(context)){
            view.onError(context.getString(R.string.network_err));
            return;
        }
        // paying is set only after the local checks pass, so a validation or network error leaves
        // onResume inactive.
        paying=true;
        view.showLoading();
        // The request runs on the IO scheduler, while map, and so sendReq, runs on the main thread
        // because observeOn comes before it. The subscription is kept so onDestroy can cancel it.
        subscription=dataRepository.getPaySdkWxEntity(requestJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, PayReq>() {
                    @Override
                    public PayReq call(String s) {
                        // syssn from the response becomes the orderId reported later. Seven
                        // pay_params strings are copied into the PayReq and sent to WeChat here,
                        // so a non-null return means the request was already dispatched.
                        PayReq payReq=null;
                        try {
                                JSONObject resp=new JSONObject(s);
                                orderId=resp.optString("syssn");
                                JSONObject params=resp.optJSONObject("pay_params");
                                payReq=new PayReq();
                                payReq.appId=params.optString("appid");
                                payReq.partnerId=params.optString("partnerid");
                                payReq.prepayId=params.optString("prepayid");
                                payReq.packageValue=params.optString("package");
                                payReq.nonceStr=params.optString("noncestr");
                                payReq.timeStamp=params.optString("timestamp");
                                payReq.sign=params.optString("sign");
                                wxapi.sendReq(payReq);
                            } catch (JSONException e) {
                                // unparsable response: emit null so the subscriber reports a parse error
                            }
                        return payReq;
                    }
                }).subscribe(new PayReqSubscriber());
    }

    /**
     * Unsubscribing keeps late results from reaching a destroyed view.
     */
    public void onDestroy(){
        if(subscription!=null){
            subscription.unsubscribe();
        }
        view.hideLoading();
    }
    /**
     * A non-null PayReq needs no action here, since map already sent it; loading stays up and
     * paying stays true until onResume.
     */
    class PayReqSubscriber extends Subscriber<PayReq>{
        @Override
        public void onNext(PayReq payReq) {
            handleRequest(payReq);
        }

        public void handleRequest(PayReq payReq) {
            if(payReq==null){
                view.hideLoading();
                paying=false;
                view.onError(context.getString(R.string.net_data_parse_err));
            }
        }

        @Override
        public void onCompleted() {
            subscription.unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            subscription.unsubscribe();
            view.hideLoading();
            paying=false;
            view.onError(context.getString(R.string.get_serve_data_err));
        }
    }
}
