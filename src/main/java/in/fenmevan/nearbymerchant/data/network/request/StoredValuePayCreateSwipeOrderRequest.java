/*
 * Stored-value card swipe request that sets businm, busicd, the amount and auth_code, and also
 * overrides txcurrcd.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

/**
 * 平台储值卡刷卡请求参数封装
 */
public class StoredValuePayCreateSwipeOrderRequest extends BasePayRequest {

    public String auth_code = "";

    public StoredValuePayCreateSwipeOrderRequest(Context context, String txamt, String auth_code) {
        super(context);
        this.businm = "storedvalue_swipe";
        this.busicd = "700003";
        // Set after super(context), so this fixed value replaces the currency taken from
        // UserCache.
        this.txcurrcd = "156";
        this.txamt = txamt;
        this.auth_code = auth_code;
    }
}
