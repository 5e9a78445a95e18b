// Stand-in for Landi's mpos PBOCOnlineData: the host answer handed back to the card.
package com.landicorp.android.mpos.reader.model;

public class PBOCOnlineData {
    private byte[] onlineData;
    private byte[] authRespCode;

    public void setOnlineData(byte[] onlineData) {
        this.onlineData = onlineData;
    }

    public void setAuthRespCode(byte[] authRespCode) {
        this.authRespCode = authRespCode;
    }
}
