/*
 * Card read outcome: IC or magnetic-stripe card details as CardInfo, a timeout message, or an
 * error code and message.
 */
package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.CardInfo;

/**
 * 刷卡监听
 * 
 *
 */
public interface SwipeCardListener {
	/**
	 * 返回IC卡信息
	 * @param info
	 */
	public void geICCardInfo(CardInfo info);
	public void getMagCardInfo(CardInfo info);
	public void onTimeout(String message);
	public void onError(int errorCode, String message);
}
