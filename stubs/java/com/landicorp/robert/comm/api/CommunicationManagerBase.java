// Stand-in for Landi's robert comm CommunicationManagerBase: the channel kinds and the device search callback.
package com.landicorp.robert.comm.api;

public abstract class CommunicationManagerBase {
    public enum DeviceCommunicationChannel {
        BLUETOOTH
    }

    public interface DeviceSearchListener {
        void discoverOneDevice(DeviceInfo deviceInfo);

        void discoverComplete();
    }
}
