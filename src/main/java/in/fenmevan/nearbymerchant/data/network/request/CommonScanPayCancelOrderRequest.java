/*
 * Cancel request for a scanned payment, where the caller supplies busicd.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;
import android.text.TextUtils;

public class CommonScanPayCancelOrderRequest extends BasePayRequest {

    private String syssn;

    public CommonScanPayCancelOrderRequest(Context context, String syssn, String txamt, String busicd) {
        // Uses "payment" as businm.
        this(context, syssn, txamt, busicd, "payment");
    }

    public CommonScanPayCancelOrderRequest(Context context, String syssn, String txamt, String busicd, String businm) {
        super(context);
        // A null or empty businm also falls back to "payment", so this constructor and the
        // four-argument one give the same default.
        this.businm = TextUtils.isEmpty(businm) ? "payment" : businm;
        this.busicd = busicd;
        this.syssn = syssn;
        this.txamt = txamt;
    }
}
