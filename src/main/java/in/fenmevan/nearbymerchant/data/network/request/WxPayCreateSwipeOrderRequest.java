/*
 * WeChat swipe-order request that sets fixed businm and busicd values and adds the amount and
 * auth_code to the common payment fields.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

/**
 * @des wechat swipe order create request
 */
public class WxPayCreateSwipeOrderRequest extends BasePayRequest {

    public String auth_code = "";

    public WxPayCreateSwipeOrderRequest(Context context, String txamt, String auth_code) {
        super(context);
        this.businm = "weixin_swipe";
        this.busicd = "800208";
        this.txamt = txamt;
        this.auth_code = auth_code;
    }
}
