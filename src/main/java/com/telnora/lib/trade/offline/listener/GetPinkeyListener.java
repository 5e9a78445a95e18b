/*
 * Reports the entered PIN's length on input, or a bare error.
 */
package com.telnora.lib.trade.offline.listener;

/**
 * 获取密码键盘  回调监听
 */
public interface GetPinkeyListener {

	//输入密码长度
	public void onInput(int pinLength);

	public void onError();
}
