/*
 * Holds one magnetic card read. IMagCardReader fills it, taking the PAN, service code and expiry
 * date from track 2 and using empty strings for missing tracks. It has no setters, so its values
 * are fixed at construction.
 */
package com.landicorp.pbocengine.data;

public class MagCardData {
    private String pan;
    private String track1;
    private String track2;
    private String track3;
    private String serviceCode;
    private String expireDate;

    public MagCardData(String pan, String track1, String track2, String track3, String serviceCode, String expireDate) {
        this.pan = pan;
        this.track1 = track1;
        this.track2 = track2;
        this.track3 = track3;
        this.serviceCode = serviceCode;
        this.expireDate = expireDate;
    }

    public String getPAN() {
        return pan;
    }

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getTrack3() {
        return track3;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
