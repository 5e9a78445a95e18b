package com.telnora.lib.trade.offline.listener;

/**
 * 拉迪 网络请求回调
 * 
 * @param <T>
 */
public interface A8NetRequestListener<T> {


	/**
	 * Carries the parsed response of the request.
	 */
	public void onSuccess(T object);

	public void onFailure(String code,String msg);

}
