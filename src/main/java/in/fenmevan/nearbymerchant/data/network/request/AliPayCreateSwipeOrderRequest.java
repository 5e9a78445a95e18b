/*
 * Alipay swipe-order request that sets fixed businm and busicd values and adds auth_code and the
 * amount to the common fields BasePayRequest fills.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

/**
 * @des Alipay Swipe order create request
 */
public class AliPayCreateSwipeOrderRequest extends BasePayRequest {

    public String auth_code = "";

    public AliPayCreateSwipeOrderRequest(Context context, String txamt, String auth_code) {
        super(context);
        this.businm = "alipay_swipe";
        this.busicd = "800108";
        this.txamt = txamt;
        this.auth_code = auth_code;
    }
}
