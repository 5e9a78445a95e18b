/*
 * Baidu create request that sets only busicd and the amount; businm stays null and is omitted when
 * serialized.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class BaiduCreateOrderRequest extends BasePayRequest {

    public BaiduCreateOrderRequest(Context context, String txamt){
        super(context);
        this.busicd = "800401";
        this.txamt = txamt;
    }
}
