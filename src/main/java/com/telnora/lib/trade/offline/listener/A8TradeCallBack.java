/*
 * A narrower trade callback: success or failure with a ResultInfo, plus prompts to prepare the
 * POS, wait for a swipe and collect a signature.
 */
package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.ResultInfo;

public interface A8TradeCallBack {
	
	/**
	 * 调用拉迪 刷卡一系列的操作，回调该方法
	 * @param resultInfo
	 */
	public void onSuccess(ResultInfo resultInfo);
	public void onFailure(String code, String msg, ResultInfo resultInfo);

	/**
	 * 从Activity跳到拉迪前调用，第三方做一些处理
	 */
	public void startSettingPos();
	/**
	 * 接下来等待用户刷卡
	 */
	public void waitUserSwipeCard();

	/**
	 * 等待用户签名
	 */
	public void waitingUserSignature(OffineSignatureCallBack callBack);


}
