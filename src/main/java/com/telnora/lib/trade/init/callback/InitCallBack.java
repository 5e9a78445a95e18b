package com.telnora.lib.trade.init.callback;

/**
 * Outcome of the trade SDK's init request.
 */
public interface InitCallBack {

    void onSuccess(String msg);

    void onFailure(String code, String desc);
}
