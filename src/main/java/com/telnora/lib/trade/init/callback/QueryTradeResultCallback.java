package com.telnora.lib.trade.init.callback;

import com.telnora.lib.trade.bean.QueryTradeResultInfo;

public interface QueryTradeResultCallback {

    void onSuccess(QueryTradeResultInfo info);

    void onFailure(String code, String desc);
}
