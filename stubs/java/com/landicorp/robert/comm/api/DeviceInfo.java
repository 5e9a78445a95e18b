// Stand-in for Landi's robert comm DeviceInfo: which reader to open and over which channel.
package com.landicorp.robert.comm.api;

public class DeviceInfo {
    private String identifier;
    private CommunicationManagerBase.DeviceCommunicationChannel devChannel;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setDevChannel(CommunicationManagerBase.DeviceCommunicationChannel devChannel) {
        this.devChannel = devChannel;
    }
}
