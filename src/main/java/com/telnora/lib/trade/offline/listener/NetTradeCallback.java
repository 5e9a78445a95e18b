/*
 * Receives the trade upload response, then the reversal outcome: info on success, code and message
 * on failure.
 */
package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;

//通知应用层上送并返回上送结果
public interface NetTradeCallback {

	void onResponse(QFQposTradeResultInfo info);
	void reversalSuccess(QFBlueReversalInfo info);
	void reversalFailure(String code, String msg);
}
