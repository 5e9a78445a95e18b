/*
 * Holds the fields of a finished trade as plain strings, plus a list for lnglat, with one getter
 * and one setter per field. No method validates, parses or converts anything, so each value reads
 * back exactly as it was set, and every field is null until its setter runs. Callers both fill and
 * read the object, and it keeps no other state.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

public class TradeResultInfo {//交易成功后返回的交易结果

 	//交易日期
	private String sysdtm;
  private String resperr;
  // 交易时间
  private String txdtm;
  
  private String userid;
  //交易金额
  private String txamt;
  //业务码
  private String busicd;
  //交易流水号
  private String clisn;

  private String respmsg;
  //系统流水号
  private String syssn;

  private String txcurrcd;

  private String respcd;
  
	/**
	 * Kept by reference: setLnglat stores the caller's list and getLnglat returns that same list,
	 * so later changes made through either side are visible here.
	 */
	private List<String> lnglat;

	public String getSysdtm() {
		return sysdtm;
	}
	public void setSysdtm(String sysdtm) {
		this.sysdtm = sysdtm;
	}
	public void setResperr(String resperr) {
    this.resperr = resperr;
  }
  public void setTxdtm(String txdtm) {
    this.txdtm = txdtm;
  }
  public void setUserid(String userid) {
    this.userid = userid;
  }
  public void setTxamt(String txamt) {
    this.txamt = txamt;
  }
 
  public void setBusicd(String busicd) {
    this.busicd = busicd;
  }
  public void setClisn(String clisn) {
    this.clisn = clisn;
  }
 
  public void setRespmsg(String respmsg) {
    this.respmsg = respmsg;
  }
 
  public void setSyssn(String syssn) {
    this.syssn = syssn;
  }
  public void setTxcurrcd(String txcurrcd) {
    this.txcurrcd = txcurrcd;
  }
  public void setRespcd(String respcd) {
    this.respcd = respcd;
  }
  public void setLnglat(List<String> lnglat) {
    this.lnglat = lnglat;
  }

  public String getResperr() {
    return resperr;
  }
  public String getTxdtm() {
    return txdtm;
  }
  public String getUserid() {
    return userid;
  }
  public String getTxamt() {
    return txamt;
  }
  public String getBusicd() {
    return busicd;
  }
  public String getClisn() {
    return clisn;
  }
  public String getRespmsg() {
    return respmsg;
  }
  public String getSyssn() {
    return syssn;
  }
  public String getTxcurrcd() {
    return txcurrcd;
  }
  public String getRespcd() {
    return respcd;
  }
  public List<String> getLnglat() {
    return lnglat;
  }
	
	
}
