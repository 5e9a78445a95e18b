package com.telnora.lib.trade.online.callback;

/**
 * Reply to an online order request (QR code creation or order close).
 */
public interface OnlineReqCallback<T> {

    void onSuccess(T result);

    void onFailure(Exception e);
}
