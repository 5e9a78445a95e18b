/*
 * Alipay cancel request that adds the order's syssn and the amount to the common payment fields.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

/**
 * @des alipay cancel order request
 */
public class AlipayOrderCancelRequest extends BasePayRequest {
    /**
     * Private, yet Gson still serializes it in transferToMap.
     */
    private String syssn;

    public AlipayOrderCancelRequest(Context context, String syssn, String txamt) {
        super(context);
        this.busicd = "800105";
        this.businm = "alipay_cancel";
        this.txamt = txamt;
        this.syssn = syssn;

    }
}
