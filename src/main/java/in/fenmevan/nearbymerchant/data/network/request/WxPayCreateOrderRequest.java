/*
 * WeChat precreate request that sets its fixed businm and busicd plus the amount over the common
 * payment fields.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

/**
 * @des wechat create order request
 */
public class WxPayCreateOrderRequest extends BasePayRequest {

    public WxPayCreateOrderRequest(Context context, String txamt) {
        super(context);
        this.businm = "weixin_precreate";
        this.busicd = "800201";
        this.txamt = txamt;
    }
}
