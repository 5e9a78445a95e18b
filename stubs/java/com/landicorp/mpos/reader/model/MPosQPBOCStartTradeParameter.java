// Stand-in for Landi's mpos MPosQPBOCStartTradeParameter: the data of a qPBOC trade start.
package com.landicorp.mpos.reader.model;

public class MPosQPBOCStartTradeParameter {
    private String tradeAmount;
    private String otherAmount;
    private byte tradeType;
    private String date;
    private String time;
    private byte onlineFlag;

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setTradeType(byte tradeType) {
        this.tradeType = tradeType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setOnlineFlag(byte onlineFlag) {
        this.onlineFlag = onlineFlag;
    }
}
