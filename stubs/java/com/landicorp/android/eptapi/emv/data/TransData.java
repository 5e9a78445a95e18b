// Stand-in for Landi's eptapi TransData: transaction results the kernel fills in; with no kernel they stay zero.
package com.landicorp.android.eptapi.emv.data;

public class TransData {
    private final byte[] tvr = new byte[5];
    private final byte[] tsi = new byte[2];
    private final byte[] arc = new byte[2];
    private final byte[] ac = new byte[8];
    private final byte[] aip = new byte[2];
    private final byte[] atc = new byte[2];
    private final byte[] cvmr = new byte[3];
    private final byte[] unpreNumber = new byte[4];
    private final byte[] issAppDt = new byte[0];
    private final byte[] issSrptRslt = new byte[0];

    public byte[] getTVR() {
        return tvr;
    }

    public byte[] getTSI() {
        return tsi;
    }

    public byte[] getARC() {
        return arc;
    }

    public byte[] getAC() {
        return ac;
    }

    public byte[] getAIP() {
        return aip;
    }

    public byte[] getATC() {
        return atc;
    }

    public byte[] getCVMR() {
        return cvmr;
    }

    public byte[] getUnpreNumber() {
        return unpreNumber;
    }

    public byte[] getIssAppDt() {
        return issAppDt;
    }

    public byte[] getIssSrptRslt() {
        return issSrptRslt;
    }

    public int getNumIssSrptRslt() {
        return 0;
    }

    public byte getCID() {
        return 0;
    }

    public byte getCIDFlag() {
        return 0;
    }
}
