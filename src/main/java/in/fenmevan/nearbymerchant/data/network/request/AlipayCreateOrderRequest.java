/*
 * Alipay precreate request that sets its fixed businm and busicd and the amount on top of
 * BasePayRequest's common fields.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

/**
 * @des Alipay precreate order request
 */
public class AlipayCreateOrderRequest extends BasePayRequest {

    public AlipayCreateOrderRequest(Context context, String txamt) {
        super(context);
        this.businm = "alipay_precreate";
        this.busicd = "800101";
        this.txamt = txamt;
    }
}
