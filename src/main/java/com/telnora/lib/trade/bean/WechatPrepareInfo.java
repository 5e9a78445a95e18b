/*
 * Carries the reply from a prepare step as one string field per value, each with a plain getter
 * and setter. Nothing is checked or derived: what a setter receives is what the getter returns,
 * and unset fields stay null. Several names repeat those in the other result holders of this
 * package, such as resperr, respcd, syssn and clisn, but each object keeps its own copies with no
 * link between them.
 */
package com.telnora.lib.trade.bean;

public class WechatPrepareInfo {// 预签成功后返回的结果
	private String resperr;
	// 响应码
	private String respcd;

	private String mchntnm;
	// 时间戳
	private String timestamp;
	// 业务码
	private String busicd;
	// 系统参考号
	private String syssn;

	private String chnlid;

	private String usercd;
	// 交易时间
	private String txdtm;

	private String sysdtm;

	private String prepay_id;// 预支付第三方流水号

	private String clisn;

	private String respmsg;

	private String txamt;

	private String userid;

	private String txcurrcd;

	private String code_url;// 二维码地址

	/**
	 * Accessor pairs do not follow the order of the fields; each pair only reads or overwrites its
	 * own field.
	 */
	public String getMchntnm() {
		return mchntnm;
	}

	public void setMchntnm(String mchntnm) {
		this.mchntnm = mchntnm;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getResperr() {
		return resperr;
	}

	public void setResperr(String resperr) {
		this.resperr = resperr;
	}

	public String getTxdtm() {
		return txdtm;
	}

	public void setTxdtm(String txdtm) {
		this.txdtm = txdtm;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsercd() {
		return usercd;
	}

	public void setUsercd(String usercd) {
		this.usercd = usercd;
	}

	public String getTxamt() {
		return txamt;
	}

	public void setTxamt(String txamt) {
		this.txamt = txamt;
	}

	public String getBusicd() {
		return busicd;
	}

	public void setBusicd(String busicd) {
		this.busicd = busicd;
	}

	public String getClisn() {
		return clisn;
	}

	public void setClisn(String clisn) {
		this.clisn = clisn;
	}

	public String getRespmsg() {
		return respmsg;
	}

	public void setRespmsg(String respmsg) {
		this.respmsg = respmsg;
	}

	public String getSysdtm() {
		return sysdtm;
	}

	public void setSysdtm(String sysdtm) {
		this.sysdtm = sysdtm;
	}

	public String getSyssn() {
		return syssn;
	}

	public void setSyssn(String syssn) {
		this.syssn = syssn;
	}

	public String getTxcurrcd() {
		return txcurrcd;
	}

	public void setTxcurrcd(String txcurrcd) {
		this.txcurrcd = txcurrcd;
	}

	public String getRespcd() {
		return respcd;
	}

	public void setRespcd(String respcd) {
		this.respcd = respcd;
	}

	public String getChnlid() {
		return chnlid;
	}

	public void setChnlid(String chnlid) {
		this.chnlid = chnlid;
	}

	/**
	 * Accessors for code_url and prepay_id keep the underscore from the field name, so anything
	 * that finds properties by name must use getCode_url and getPrepay_id exactly as spelled.
	 */
	public String getCode_url() {
		return code_url;
	}

	public void setCode_url(String code_url) {
		this.code_url = code_url;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}
}
