/*
 * Callback set for a Landi card trade. It prompts the caller to prepare the POS, wait for a swipe
 * and collect a signature through OffineSignatureCallBack. It also reports card-read status,
 * results, failures, server progress and command/data pairs.
 */
package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.ResultInfo;

public interface A8CallBack {

	/**
	 * 调用拉迪 刷卡一系列的操作，回调该方法
	 *
	 */
	public void onResponse(ResultInfo resultInfo);

	/**
	 * 上送交易信息后,服务器相应响应成功
	 *
	 */
	public void onDoing(String state);

	/**
	 * 请求或者设置Pos出错
	 *
	 */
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


	/**
	 * 获取到卡信息
	 * @param isOK
	 */
	public void getCardInfoSucc(boolean isOK);

	/**
	 * 其他命令交互
	 * @param cmd A800001
	 */
	public void otherCommond(String cmd,String data);
}
