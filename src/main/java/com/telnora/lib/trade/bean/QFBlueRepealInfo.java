/*
 * Holds thirty string fields and one list of strings, each with a getter followed by its setter,
 * as a plain mutable container. Its fields repeat every QFBalanceInfo field except cardtp, and it
 * adds chnltermid, chnluserid, chnlusernm, txcurrcd, mac, cardexpire and contact. Neither class
 * extends the other or a shared base class, so values must be copied field by field to move
 * between them. Nothing is derived or validated, and unset fields read as null.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

public class QFBlueRepealInfo {
	private String issuerbank;
	private String chnltermid;
	private String authid;
	private String chnluserid;
	private String trackdata;
	private String respmsg;
	private String usercd;
	private String chnlid;
	private String icccondcode;
	private String resperr;
	private String txdtm;
	private String syssn;
	private String timestamp;
	private String iccdata;
	private String psamid;
	/**
	 * txcurrcd is held separately from txamt, and nothing here ties the two together or checks
	 * either one.
	 */
	private String txcurrcd;
	private String chnlusernm;
	/**
	 * mac is an opaque string here. Nothing computes or verifies it, so whatever value a caller
	 * sets is kept unchanged.
	 */
	private String mac;
	/**
	 * cardexpire is not parsed or compared with any date; it is kept as text.
	 */
	private String cardexpire;
	private String mchntnm;
	private String cardseqnum;
	private String userid;
	private String terminalid;
	private String txamt;
	private String busicd;
	private String clisn;
	/**
	 * contact is a plain string with no format check, and it is null unless set.
	 */
	private String contact;
	private String appid;
	private String respcd;
	private String chnlsn;
	/**
	 * As in QFBalanceInfo, the list is held by reference: the setter stores the caller's list and
	 * the getter returns it unchanged. Empty lists, null and any number of entries are all
	 * accepted.
	 */
	private List<String> lnglat;

	public String getIssuerbank() {
		return issuerbank;
	}

	public void setIssuerbank(String issuerbank) {
		this.issuerbank = issuerbank;
	}

	public String getChnltermid() {
		return chnltermid;
	}

	public void setChnltermid(String chnltermid) {
		this.chnltermid = chnltermid;
	}

	public String getAuthid() {
		return authid;
	}

	public void setAuthid(String authid) {
		this.authid = authid;
	}

	public String getChnluserid() {
		return chnluserid;
	}

	public void setChnluserid(String chnluserid) {
		this.chnluserid = chnluserid;
	}

	public String getTrackdata() {
		return trackdata;
	}

	public void setTrackdata(String trackdata) {
		this.trackdata = trackdata;
	}

	public String getRespmsg() {
		return respmsg;
	}

	public void setRespmsg(String respmsg) {
		this.respmsg = respmsg;
	}

	public String getUsercd() {
		return usercd;
	}

	public void setUsercd(String usercd) {
		this.usercd = usercd;
	}

	public String getChnlid() {
		return chnlid;
	}

	public void setChnlid(String chnlid) {
		this.chnlid = chnlid;
	}

	public String getIcccondcode() {
		return icccondcode;
	}

	public void setIcccondcode(String icccondcode) {
		this.icccondcode = icccondcode;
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

	public String getSyssn() {
		return syssn;
	}

	public void setSyssn(String syssn) {
		this.syssn = syssn;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getIccdata() {
		return iccdata;
	}

	public void setIccdata(String iccdata) {
		this.iccdata = iccdata;
	}

	public String getPsamid() {
		return psamid;
	}

	public void setPsamid(String psamid) {
		this.psamid = psamid;
	}

	public String getTxcurrcd() {
		return txcurrcd;
	}

	public void setTxcurrcd(String txcurrcd) {
		this.txcurrcd = txcurrcd;
	}

	public String getChnlusernm() {
		return chnlusernm;
	}

	public void setChnlusernm(String chnlusernm) {
		this.chnlusernm = chnlusernm;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getCardexpire() {
		return cardexpire;
	}

	public void setCardexpire(String cardexpire) {
		this.cardexpire = cardexpire;
	}

	public String getMchntnm() {
		return mchntnm;
	}

	public void setMchntnm(String mchntnm) {
		this.mchntnm = mchntnm;
	}

	public String getCardseqnum() {
		return cardseqnum;
	}

	public void setCardseqnum(String cardseqnum) {
		this.cardseqnum = cardseqnum;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getTerminalid() {
		return terminalid;
	}

	public void setTerminalid(String terminalid) {
		this.terminalid = terminalid;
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

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getRespcd() {
		return respcd;
	}

	public void setRespcd(String respcd) {
		this.respcd = respcd;
	}

	public String getChnlsn() {
		return chnlsn;
	}

	public void setChnlsn(String chnlsn) {
		this.chnlsn = chnlsn;
	}

	/**
	 * Returns the stored list itself, so mutations through the result change this object's state.
	 */
	public List<String> getLnglat() {
		return lnglat;
	}

	public void setLnglat(List<String> lnglat) {
		this.lnglat = lnglat;
	}
}
