/*
 * Receives the outcome of an online refund, including the result built locally when the request
 * fails.
 */
package com.telnora.lib.trade.online.callback;

import com.telnora.lib.trade.bean.OnlineRefoundInfo;

public interface RefundTradeCallback {

    void onResponse(OnlineRefoundInfo info);
}
