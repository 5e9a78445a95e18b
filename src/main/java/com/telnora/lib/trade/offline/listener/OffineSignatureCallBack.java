/*
 * Handed to waitingUserSignature; the caller returns the signature string through it.
 */
package com.telnora.lib.trade.offline.listener;

/**
 *
 *	//获取签名结果
 */
public interface OffineSignatureCallBack {
		public void setSignature(String signature);
}
