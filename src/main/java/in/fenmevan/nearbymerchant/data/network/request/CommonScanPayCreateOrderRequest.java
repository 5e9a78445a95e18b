/*
 * Swipe-order request that sets businm to "nocard_swipe" with a fixed busicd, and adds auth_code
 * and the amount to the common payment fields.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class CommonScanPayCreateOrderRequest extends BasePayRequest {

    public String auth_code = "";

    public CommonScanPayCreateOrderRequest(Context context, String txamt, String auth_code) {
        super(context);
        this.businm = "nocard_swipe";
        this.busicd = "800008";
        this.txamt = txamt;
        this.auth_code = auth_code;
    }
}
