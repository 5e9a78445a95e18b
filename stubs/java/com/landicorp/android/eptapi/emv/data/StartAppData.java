// Stand-in for Landi's eptapi StartAppData: transaction data for starting an application.
package com.landicorp.android.eptapi.emv.data;

public class StartAppData {
    private byte transType;
    private int authAmount;
    private int otherAmount;
    private byte[] date;
    private byte[] time;

    public void setTransType(byte transType) {
        this.transType = transType;
    }

    public void setAuthAmount(int authAmount) {
        this.authAmount = authAmount;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setDate(byte[] date) {
        this.date = date;
    }

    public void setTime(byte[] time) {
        this.time = time;
    }
}
