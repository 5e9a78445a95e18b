/*
 * Receives the outcome of an online payment: a final result, a request exception, or an interim
 * waiting result.
 */
package com.telnora.lib.trade.online.callback;

import com.telnora.lib.trade.bean.OnlineTradeResultInfo;

public interface CallBackImpl<T> {

    void onResponse(OnlineTradeResultInfo result);

    void onFailure(Exception e);

    void waiting(OnlineTradeResultInfo result);
}
