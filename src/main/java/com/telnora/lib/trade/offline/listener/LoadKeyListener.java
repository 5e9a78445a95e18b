/*
 * Asynchronous key download outcome: success, or failure with error text.
 */
package com.telnora.lib.trade.offline.listener;

/**
 * 下载秘钥异步回调
 * 
 *
 */
public interface LoadKeyListener {
     public void onSuccess();
     public void onFailure(String erroeInfo);
     
}
