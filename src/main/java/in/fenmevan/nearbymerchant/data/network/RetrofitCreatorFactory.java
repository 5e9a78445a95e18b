/*
 * Builds HRetrofitCreator instances, one per backend, each pairing a base URL with
 * HRetrofitCreator's error handler. The pay and trade-query URLs come from UserCache first and
 * fall back to ConstValue defaults when empty. The other methods read ConstValue fields, and some
 * switch to hard-coded hosts when SERVER_BY_FENMEVAN_URL equals one fixed address. Each call
 * returns a new creator, and nothing is kept in this class.
 */
package in.fenmevan.nearbymerchant.data.network;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.network.HRetrofitCreator;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;

public class RetrofitCreatorFactory {

    public static HRetrofitCreator createQposPayInstance(Context context) {
        // UserCache is looked up with the application context rather than the caller's own
        // context.
        String payUrl = resolvePayUrl(context.getApplicationContext());
        return new HRetrofitCreator(payUrl, HRetrofitCreator.getErrorHandler());
    }

    public static HRetrofitCreator createQposQueryInstance(Context context) {
        String payTradeQueryUrl = resolvePayTradeQueryUrl(context.getApplicationContext());
        return new HRetrofitCreator(payTradeQueryUrl, HRetrofitCreator.getErrorHandler());
    }

    public static HRetrofitCreator createFenmevanServerInstance() {
        return new HRetrofitCreator(ConstValue.SERVER_BY_FENMEVAN_URL, HRetrofitCreator.getErrorHandler());
    }

    public static HRetrofitCreator createQiNiuInstance() {
        // When the server constant equals the fixed address, this branch uses the constructor
        // overload that takes the error handler first and the URL second.
        if (ConstValue.SERVER_BY_FENMEVAN_URL.equals("http://203.0.113.1:6202")) {
            return new HRetrofitCreator(HRetrofitCreator.getErrorHandler(), "https://wx.merchant-pay.example");
        }
        return new HRetrofitCreator(ConstValue.SERVER_BY_FENMEVAN_URL, HRetrofitCreator.getErrorHandler());
    }

    public static HRetrofitCreator createQtServerInstance() {
        return new HRetrofitCreator(ConstValue.SERVER_BY_QT_URL, HRetrofitCreator.getErrorHandler());
    }

    public static HRetrofitCreator createFenmevan2ServerInstance() {
        return new HRetrofitCreator(ConstValue.SERVER_BY_FENMEVAN_URL_REAL, HRetrofitCreator.getErrorHandler());
    }

    public static HRetrofitCreator createGoodsManageInstance() {
        return new HRetrofitCreator(ConstValue.GOODS_MANAGE_URL, HRetrofitCreator.getErrorHandler());
    }

    public static HRetrofitCreator createAppConfigInstance() {
        String base_url = "https://init.merchant-pay.example";
        // base_url keeps its default unless SERVER_BY_FENMEVAN_URL equals the fixed address, in
        // which case the else branch replaces it.
        if (!ConstValue.SERVER_BY_FENMEVAN_URL.equals("http://203.0.113.1:6202") && !ConstValue.SERVER_BY_FENMEVAN_URL.equals("http://203.0.113.1:6202")) {
        } else {
            base_url = "http://203.0.113.2:9100";
        }

        return new HRetrofitCreator(base_url, HRetrofitCreator.getErrorHandler());
    }


    public static HRetrofitCreator createPushServerInstance() {
        // For the fixed address, both branches pass the same base URL string.
        if (ConstValue.SERVER_BY_FENMEVAN_URL.equals("http://203.0.113.1:6202")) {
            return new HRetrofitCreator("http://203.0.113.1:6202", HRetrofitCreator.getErrorHandler());
        }
        return new HRetrofitCreator(ConstValue.SERVER_BY_FENMEVAN_URL, HRetrofitCreator.getErrorHandler());
    }


    private static String resolvePayUrl(Context context) {
        String url = UserCache.getInstance(context).getPayUrl();
        // A null or empty cached URL falls back to ConstValue.PAY_URL, because TextUtils.isEmpty
        // treats both alike.
        return TextUtils.isEmpty(url) ? ConstValue.PAY_URL : url;
    }

    private static String resolvePayTradeQueryUrl(Context context) {
        String url = UserCache.getInstance(context).getPayTradeQueryUrl();
        // Falls back to ConstValue.PAY_TRADE_QUERY_URL in the same way when the cached value is
        // null or empty.
        return TextUtils.isEmpty(url) ? ConstValue.PAY_TRADE_QUERY_URL : url;
    }
}
