package com.telnora.lib.trade.bean;

public class AlipayPrepareInfo {// 支付宝预下单返回的结果
	private String resperr;

	private String respcd;

	private String respmsg;

	private String busicd;

	private String syssn;

	private String txdtm;

	private String clisn;

	private String txamt;

	private String userid;

	private String qr_code;// 二维码内容

	public String getResperr() {
		return resperr;
	}

	public String getRespcd() {
		return respcd;
	}

	public String getRespmsg() {
		return respmsg;
	}

	public String getBusicd() {
		return busicd;
	}

	public String getSyssn() {
		return syssn;
	}

	public String getTxdtm() {
		return txdtm;
	}

	public String getClisn() {
		return clisn;
	}

	public String getTxamt() {
		return txamt;
	}

	public String getUserid() {
		return userid;
	}

	public String getQr_code() {
		return qr_code;
	}
}
