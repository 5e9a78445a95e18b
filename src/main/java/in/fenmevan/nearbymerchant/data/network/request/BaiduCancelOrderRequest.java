/*
 * Baidu cancel request carrying syssn and the amount; businm is never set, so it stays null and
 * Gson leaves it out.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class BaiduCancelOrderRequest extends BasePayRequest {

    private String syssn;

    public BaiduCancelOrderRequest(Context context, String syssn, String txamt){
        super(context);
        this.busicd = "800405";
        this.txamt = txamt;
        this.syssn = syssn;
    }
}
