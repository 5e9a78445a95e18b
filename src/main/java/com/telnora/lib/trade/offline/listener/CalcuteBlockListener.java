/*
 * Returns a computed block string on success, or error text.
 */
package com.telnora.lib.trade.offline.listener;

/**
 * 获取信息快
 * 
 *
 */
public interface CalcuteBlockListener {
	public void onSuccess(String resultBlock);
	public void onFailure(String errorInfo);
}
