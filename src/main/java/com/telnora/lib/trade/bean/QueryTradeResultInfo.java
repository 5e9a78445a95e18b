package com.telnora.lib.trade.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class QueryTradeResultInfo {//按流水号查询到的交易结果
	private String cancel;
	private String respcd;
	private String resperr;
	private String clisn;
	private String txdtm;
	private String txamt;
	private String mchntnm;
	private ArrayList<HashMap<String, Object>> data;

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public void setRespcd(String respcd) {
		this.respcd = respcd;
	}

	public void setResperr(String resperr) {
		this.resperr = resperr;
	}

	public void setClisn(String clisn) {
		this.clisn = clisn;
	}

	public void setTxdtm(String txdtm) {
		this.txdtm = txdtm;
	}

	public void setTxamt(String txamt) {
		this.txamt = txamt;
	}

	public void setMchntnm(String mchntnm) {
		this.mchntnm = mchntnm;
	}

	public void setData(ArrayList<HashMap<String, Object>> data) {
		this.data = data;
	}
}
