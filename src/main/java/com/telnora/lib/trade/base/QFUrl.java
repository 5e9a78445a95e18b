package com.telnora.lib.trade.base;

public class QFUrl {
    private static final String TRADE_API = "https://api.paysvc.example/";
    private static final String OPEN_API = "https://0.openapi2.paysvc.example/";

    public static final String URL_LOGIN = "trade/v1/login";
    public static final String URL_INIT = "trade/v1/init";
    public static final String URL_GET_TRADEINFO = "trade/v1/query";
    public static final String URL_ACTIVE = "trade/v1/bluetooth/active";
    public static final String URL_GET_MAINKEY = "trade/v1/bluetooth/mainkey";
    public static final String URL_GET_WORKEY = "trade/v1/bluetooth/workkey";
    public static final String URL_GET_PINKEY = "trade/v1/bluetooth/pinkey";
    public static final String URL_UPDATE_TCK = "trade/v1/bluetooth/tck";
    public static final String URL_BLUETOOTH_TRADE = "trade/v1/bluetooth/payment";
    public static final String URL_BLUETOOTH_NOTICE = "trade/v1/bluetooth/icnotice";
    public static final String URL_BLUETOOTH_REVERSAL = "trade/v1/bluetooth/reversal";
    public static final String URL_BLUETOOTH_CANCEL = "trade/v1/bluetooth/cancel";
    public static final String URL_BLUETOOTH_CANCEL_REVERSAL = "trade/v1/bluetooth/cancel_reversal";
    public static final String URL_BLUETOOTH_BALANCE = "trade/v1/bluetooth/balance";
    public static final String URL_GET_ALIPAY_CODE = "trade/v1/alipay/precreate";
    public static final String URL_ALIPAY_TRADE = "trade/v1/alipay/payment";
    public static final String URL_ALIPAY_ORDER_CLOSE = "trade/v1/alipay/close";
    public static final String URL_ALIPAY_ORDER_REPEAL = "trade/v1/alipay/refund";
    public static final String URL_GET_WECHAT_CODE = "trade/v1/weixin/precreate";
    public static final String URL_WECHAT_TRADE = "trade/v1/weixin/payment";
    public static final String URL_WECHAT_ORDER_CLOSE = "trade/v1/weixin/close";
    public static final String URL_WECHAT_ORDER_REPEAL = "trade/v1/weixin/refund";
    public static final String URL_JD_REFUND_CODE = "trade/v1/jdpay/refund";

    public static String getTradeApi() {
        return TRADE_API;
    }

    public static String getOpenApi() {
        return OPEN_API;
    }
}
