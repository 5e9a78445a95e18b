package com.telnora.lib.trade.offline.listener;

/**
 * 拉迪 网络请求回调
 * 
 * @param <T>
 */
public interface NetRequestCallback<T> {


	/**
	 * Carries the response object; QFLianDiManager casts it to QFUpdateTCKInfo.
	 */
	public void onSuccess(T object);

	public void onFailure(String code,String msg);

}
