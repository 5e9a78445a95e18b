/*
 * WeChat order-close request sending syssn and the amount; syssn is private, but Gson still
 * serializes it in transferToMap.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

/**
 * @des wechat cancel order
 */
public class WxPayCancelOrderRequest extends BasePayRequest {

    private String syssn;

    public WxPayCancelOrderRequest(Context context, String syssn, String txamt) {
        super(context);
        this.businm = "weixin_close_order";
        this.busicd = "800205";
        this.txamt = txamt;
        this.syssn = syssn;
    }
}
