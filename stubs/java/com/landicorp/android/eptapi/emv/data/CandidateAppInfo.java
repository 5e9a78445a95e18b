// Stand-in for Landi's eptapi CandidateAppInfo: a card application found by application selection.
package com.landicorp.android.eptapi.emv.data;

public class CandidateAppInfo {
    private byte[] aid = new byte[0];
    private byte[] apn = new byte[0];
    private byte[] appLabel = new byte[0];
    private byte issCTIndexFlag;

    public byte[] getAID() {
        return aid;
    }

    public byte[] getAPN() {
        return apn;
    }

    public void setAPN(byte[] apn) {
        this.apn = apn;
    }

    public byte[] getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(byte[] appLabel) {
        this.appLabel = appLabel;
    }

    public byte getIssCTIndexFlag() {
        return issCTIndexFlag;
    }
}
