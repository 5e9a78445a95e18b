package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

/**
 * Refund of a paid order; busicd and businm are the refund codes of the order's pay type.
 */
public class RefundRequest extends BasePayRequest {

    private String origssn;
    private String syssn;

    public RefundRequest(Context context, String syssn, String txamt,
                         String busicd, String businm) {
        super(context);
        this.busicd = busicd;
        this.businm = businm;
        this.txamt = txamt;
        this.syssn = syssn;
        this.origssn = syssn;
    }
}
