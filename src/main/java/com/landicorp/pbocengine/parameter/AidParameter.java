/*
 * Holds one application's terminal parameter set as a mutable bean: the application identifier and
 * its match mode, terminal type and capability bytes, risk-management limits and percentages, TAC
 * masks, quick-read and contactless limits, and a contact payment-method list. Instances are
 * Serializable so that managers can persist whole lists of them, and Cloneable for shallow copies.
 * Setters store and getters return the caller's arrays directly, with no check or copy.
 */
package com.landicorp.pbocengine.parameter;

import java.io.Serializable;

/**
 * 描述应用参数
 * 
 *
 */
public class AidParameter implements Serializable, Cloneable {
	
	/**
	 * Stored lists of this class are read back through Java serialization, so changing this value
	 * makes files written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	// 卡片标识
	private byte[] aid;
	//partSelect	是否部分匹配	0 需完全匹配 1 不需完全匹配
	private byte partSelect;
	
	private byte[] ddol;
	
	private byte tmType;// 终端种类
	private byte[] tmCap;// 终端性能
	private byte[] tmCapAd;// 终端附加性能
	
	private byte[] appVerNo;// 应用版本号

	private byte[] lmt;// 分段限额
	private byte[] percent;// 分段百分比
	private byte[] maxPercent;// 最大目标百分比
	
	private byte[] tac_Denial;// TAC-Denial
	private byte[] tac_Online;// TAC-Online
	private byte[] tac_Default;// TAC_Default
	private byte[] floorLmt;// 最低限额
	
	//快速读取模式相关参数
	private byte ecflag;//是否支持快速读取模式
	
	private byte[] ecLimt;//快速读取模式限额
 
	//非接触交易相关限额
	private byte[] rfFloorLmt;
	private byte[] rfLimt;
	private byte[] rfCVMLimt;
	
	/**
	 * Kept apart from ecMidList; nothing here checks that it equals the number of entries in that
	 * list.
	 */
	private int ecMidMum;//接触支付方式列表中包含支付方式个数
	private byte[] ecMidList;//接触支付方式列表
	
	/**
	 * Returns the stored array itself, so a caller that edits it changes this parameter and any
	 * clone that shares the array.
	 */
	public byte[] getAID() {
		return aid;
	}

	public void setAID(byte[] aid) {
		this.aid = aid;
	}

	/**
	 * AidParameterManager.find treats 0 as exact match and 1 as prefix match; any other value is
	 * matched in neither pass.
	 */
	public byte getPartSelect(){
		return partSelect;
	}
	
	public void setPartSelect(byte partSelect){
		this.partSelect = partSelect;
	}

	public byte[] getDDOL() {
		return ddol;
	}

	public void setDDOL(byte[] ddol) {
		this.ddol = ddol;
	}

	public byte getTmType() {
		return tmType;
	}

	public void setTmType(byte tmType) {
		this.tmType = tmType;
	}

	public byte[] getTmCap() {
		return tmCap;
	}

	public void setTmCap(byte[] tmCap) {
		this.tmCap = tmCap;
	}

	public byte[] getTmCapAd() {
		return tmCapAd;
	}

	public void setTmCapAd(byte[] tmCapAd) {
		this.tmCapAd = tmCapAd;
	}

	public byte[] getAppVerNo() {
		return appVerNo;
	}

	public void setAppVerNo(byte[] appVerNo) {
		this.appVerNo = appVerNo;
	}

	public byte[] getLmt() {
		return lmt;
	}

	public void setLmt(byte[] lmt) {
		this.lmt = lmt;
	}

	public byte[] getPercent() {
		return percent;
	}

	public void setPercent(byte[] percent) {
		this.percent = percent;
	}

	public byte[] getMaxPercent() {
		return maxPercent;
	}

	public void setMaxPercent(byte[] maxPercent) {
		this.maxPercent = maxPercent;
	}

	public byte[] getTACDenial() {
		return tac_Denial;
	}

	public void setTACDenial(byte[] bys) {
		this.tac_Denial = bys;
	}

	public byte[] getTACOnline() {
		return tac_Online;
	}

	public void setTACOnline(byte[] bys) {
		this.tac_Online = bys;
	}

	public byte[] getTACDefault() {
		return tac_Default;
	}

	public void setTACDefault(byte[] byte2) {
		this.tac_Default = byte2;
	}

	public byte[] getFloorLmt() {
		return floorLmt;
	}

	public void setFloorLmt(byte[] floorLmt) {
		this.floorLmt = floorLmt;
	}

	public byte getEcflag(){
		return ecflag;
	}
	
	public void setEcflag(byte ecflag){
		this.ecflag = ecflag;
	}
	
	public byte[] getEcLimt() {
		return ecLimt;
	}

	public void setEcLimt(byte[] bys) {
		this.ecLimt = bys;
	}
	
	public byte[] getRfFloorLmt() {
		return rfFloorLmt;
	}

	public void setRfFloorLmt(byte[] rfFloorLmt) {
		this.rfFloorLmt = rfFloorLmt;
	}
	
	public byte[] getRfLimt() {
		return rfLimt;
	}

	public void setRfLimt(byte[] bys) {
		this.rfLimt = bys;
	}

	public byte[] getRfCVMLimt() {
		return rfCVMLimt;
	}

	public void setRfCVMLimt(byte[] rfCVMLimt) {
		this.rfCVMLimt = rfCVMLimt;
	}

	public int getEcMidMum() {
		return ecMidMum;
	}

	public void setEcMidMum(int ecMidMum) {
		this.ecMidMum = ecMidMum;
	}

	public byte[] getEcMidList() {
		return ecMidList;
	}

	public void setEcMidList(byte[] ecMidList) {
		this.ecMidList = ecMidList;
	}

	/**
	 * Shallow copy through Object.clone: primitives are copied but every byte array is shared with
	 * the original, so replace arrays through setters rather than editing them in place when the
	 * original must stay unchanged.
	 */
	@Override
	public AidParameter clone() {
		AidParameter result = null;
		try {
			result = (AidParameter) super.clone();
		}catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
