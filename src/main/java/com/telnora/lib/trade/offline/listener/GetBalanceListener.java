/*
 * Balance inquiry callback: it prompts to prepare the POS and wait for a swipe, reports card-read
 * status and progress, then ends with a ResultInfo or a failure code and message.
 */
package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.ResultInfo;

public interface GetBalanceListener {
	
	/**
	 * 调用拉迪 查询余额刷卡一系列的操作，回调该方法
	 * @param resultInfo
	 */
	public void onSuccess(ResultInfo resultInfo);

	public void onDoing(String type);
	public void onFailure(String code, String msg);
	/**
	 * 从Activity跳到拉迪前调用，第三方做一些处理
	 */
	public void startSettingPos();
	/**
	 * 接下来等待用户刷卡
	 */
	public void waitUserSwipeCard();

	/**
	 * 获取到卡信息
	 * @param isOK
	 */
	public void getCardInfoSucc(boolean isOK);


}
