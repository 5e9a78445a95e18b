/*
 * Searches for Landi card readers and wraps each device found in a BluetoothDeviceInfo for the
 * caller's listener. The listener learns of each device as it is found, and then once when the
 * search completes.
 */
package com.telnora.lib.trade.offline.task;

import com.landicorp.android.mpos.reader.LandiMPos;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.telnora.lib.trade.bean.BluetoothDeviceInfo;
import com.telnora.lib.trade.offline.listener.OffineSearchDevListener;

public class OfflineSearchDeviceTask {

    public void execute(LandiMPos posInstance, final OffineSearchDevListener listener, long time){
        CommunicationManagerBase.DeviceSearchListener searchListener = new CommunicationManagerBase.DeviceSearchListener() {
            @Override
            public void discoverOneDevice(DeviceInfo deviceInfo) {
                // A new wrapper is made for each device found, so the listener never sees the
                // Landi DeviceInfo type.
                listener.discoverOneDevice(new BluetoothDeviceInfo(deviceInfo));
            }

            @Override
            public void discoverComplete() {
                listener.discoverComplete();
            }
        };
        // 开始搜索: boolean scanBT(是否搜索蓝牙), boolean scanUsb(是否搜索USB), long timeout(超时时间)
        posInstance.startSearchDev(searchListener,false,true,time);
    }
}
