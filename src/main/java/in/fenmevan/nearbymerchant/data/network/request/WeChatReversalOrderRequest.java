/*
 * WeChat reversal request that adds the amount and a syssn to the common payment fields built by
 * BasePayRequest.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class WeChatReversalOrderRequest extends BasePayRequest {

    public String syssn = "";

    public WeChatReversalOrderRequest(Context context, String txamt, String syssn) {
        super(context);
        this.businm = "weixin_reversal";
        this.busicd = "800209";
        this.txamt = txamt;
        this.syssn = syssn;
    }
}
