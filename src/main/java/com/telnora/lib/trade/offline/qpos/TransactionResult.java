/*
 * Holds one transaction outcome: a result code from the four constants, a response code and error
 * text.
 */
package com.telnora.lib.trade.offline.qpos;

public class TransactionResult {

	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_FAILED = 1;
	public static final int RESULT_UNKNOW = 2;
	public static final int RESULT_REVERSAL = 3;
	/**
	 * Starts at -1, outside the four constants, so an unset result differs from success (0).
	 */
	private int result = -1;
	private String respCode;
	private String errorInfo;
	public int getResult() {
		return result;
	}
	/**
	 * Accepts any int; nothing limits it to the constants.
	 */
	public void setResult(int result) {
		this.result = result;
	}

	public String getRespCode() {
		return respCode;
	}
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}
	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}
	
}
