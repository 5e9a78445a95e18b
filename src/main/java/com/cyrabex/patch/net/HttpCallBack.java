/*
 * Delivers the outcome of a request: parsed data to response, or a message to onError.
 */
package com.cyrabex.patch.net;

/**
 * 网络请求回调
 */
public interface HttpCallBack<T> {

    void response(T data);

    void onError(String error);
}
