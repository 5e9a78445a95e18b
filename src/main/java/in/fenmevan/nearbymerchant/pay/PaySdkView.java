/*
 * Callbacks PaySdkPresenter uses to drive the payment screen; PaySdkFragment implements them.
 */
package in.fenmevan.nearbymerchant.pay;

public interface PaySdkView {
    public void onError(String msg);
    public void onPayResult(String msg,String result,String orderId);
    public void initView(String goodsName,String amount);
    public void showLoading();
    public void hideLoading();
}
