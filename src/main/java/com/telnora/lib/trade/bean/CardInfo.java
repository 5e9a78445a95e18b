package com.telnora.lib.trade.bean;

/**
 * Card data read for a trade: tracks, PAN, card sequence number and the IC (field 55) data.
 */
public class CardInfo {
	private String pan;
	private String track1;
	private String track2;
	private String track3;
	private String service_code;
	private String expired_date;
	private String cardSN;
	private String iccdata;

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public void setTrack1(String track1) {
		this.track1 = track1;
	}

	public String getTrack2() {
		return track2;
	}

	public void setTrack2(String track2) {
		this.track2 = track2;
	}

	public String getTrack3() {
		return track3;
	}

	public void setTrack3(String track3) {
		this.track3 = track3;
	}

	public void setService_code(String service_code) {
		this.service_code = service_code;
	}

	public void setExpired_date(String expired_date) {
		this.expired_date = expired_date;
	}

	public String getCardSN() {
		return cardSN;
	}

	public void setCardSN(String cardSN) {
		this.cardSN = cardSN;
	}

	public String getIccdata() {
		return iccdata;
	}

	public void setIccdata(String iccdata) {
		this.iccdata = iccdata;
	}
}
