/*
 * Baidu refund request built on the common payment fields.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class BaiduRefundRequest extends BasePayRequest {

    private String origssn;
    private String syssn;

    public BaiduRefundRequest(Context context, String syssn, String txamt){
        super(context);
        this.busicd = "800403";
        this.txamt = txamt;
        this.syssn = syssn;
        // syssn and origssn receive the same argument, so both keys carry one value.
        this.origssn = syssn;
    }
}
