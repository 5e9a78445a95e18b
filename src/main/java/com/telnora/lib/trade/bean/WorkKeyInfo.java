/*
 * Holds what a key request returns: several key strings with their companion _chcv and _z strings,
 * plus usercd, key_version, busicd and the respcd and resperr pair. Every member is a bare getter
 * or setter, so values come back exactly as stored, and each starts as null.
 */
package com.telnora.lib.trade.bean;

public class WorkKeyInfo {//获取key后返回的结果

	private String usercd;

	private String key_version;

	private String pinkey;

	private String deskey;

	private String mackey;
	
	/**
	 * The _chcv and _z fields sit beside the keys they are named after, but nothing in this class
	 * ties them together or compares them; keeping them consistent is left to whoever fills the
	 * object.
	 */
	private String deskey_chcv;

	private String pinkey_chcv;

	private String mackey_chcv_z;
	
	private String mackey_z;
	
	private String busicd;

	private String respcd;
	
	private String resperr;
	
	public String getDeskey_chcv() {
    return deskey_chcv;
  }

  public void setDeskey_chcv(String deskey_chcv) {
    this.deskey_chcv = deskey_chcv;
  }

  public String getPinkey_chcv() {
    return pinkey_chcv;
  }

  public void setPinkey_chcv(String pinkey_chcv) {
    this.pinkey_chcv = pinkey_chcv;
  }

  public String getMackey_chcv_z() {
    return mackey_chcv_z;
  }

  public void setMackey_chcv_z(String mackey_chcv_z) {
    this.mackey_chcv_z = mackey_chcv_z;
  }

  public String getMackey_z() {
    return mackey_z;
  }

  public void setMackey_z(String mackey_z) {
    this.mackey_z = mackey_z;
  }

  public String getBusicd() {
		return busicd;
	}

	public void setBusicd(String busicd) {
		this.busicd = busicd;
	}

	public String getDeskey() {
		return deskey;
	}

	public void setDeskey(String deskey) {
		this.deskey = deskey;
	}

	public String getKey_version() {
		return key_version;
	}

	public void setKey_version(String key_version) {
		this.key_version = key_version;
	}

	public String getMackey() {
		return mackey;
	}

	public void setMackey(String mackey) {
		this.mackey = mackey;
	}

	public String getPinkey() {
		return pinkey;
	}

	public void setPinkey(String pinkey) {
		this.pinkey = pinkey;
	}

	public String getRespcd() {
		return respcd;
	}

	public void setRespcd(String respcd) {
		this.respcd = respcd;
	}

	public String getResperr() {
		return resperr;
	}

	public void setResperr(String resperr) {
		this.resperr = resperr;
	}

	public String getUsercd() {
		return usercd;
	}

	public void setUsercd(String usercd) {
		this.usercd = usercd;
	}

}
