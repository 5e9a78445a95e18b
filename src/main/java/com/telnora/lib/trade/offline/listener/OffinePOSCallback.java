/*
 * Caller-side hooks for a POS trade. QFLianDiManager calls startSettingPos before opening the
 * reader, and calls onFailure with a null ResultInfo when a TCK update request fails.
 */
package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.ResultInfo;

public interface OffinePOSCallback {

	/**
	 * 回调终端返回的信息
	 * @param resultInfo
	 */
	public void onResponse(ResultInfo resultInfo);

	/**
	 * 上传交易消息，服务器响应成功
	 */
	public void onDoing(String type);
	public void onFailure(String code, String msg, ResultInfo resultInfo);

	/**
	 * 从Activity跳到本界面前调用，第三方做一些处理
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
