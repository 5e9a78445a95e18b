// Stand-in for Landi's mpos LandiMPos (Bluetooth/USB card reader): no reader is present, so searches find nothing and requests fail through their callbacks.
package com.landicorp.android.mpos.reader;

import android.content.Context;

import com.landicorp.android.mpos.reader.model.PBOCOnlineData;
import com.landicorp.mpos.reader.BasicReaderListeners;
import com.landicorp.mpos.reader.QPayReaderListeners;
import com.landicorp.mpos.reader.model.MPosQPBOCStartTradeParameter;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;

public class LandiMPos {
    private static LandiMPos instance;

    public static synchronized LandiMPos getInstance(Context context) {
        if (instance == null) {
            instance = new LandiMPos();
        }
        return instance;
    }

    public void startSearchDev(CommunicationManagerBase.DeviceSearchListener listener, boolean scanBT, boolean scanUsb, long timeout) {
        listener.discoverComplete();
    }

    public void openDevice(DeviceInfo deviceInfo, BasicReaderListeners.OpenDeviceListener listener) {
        listener.onOpenDeviceResult(false);
    }

    public void updateWorkKey(String digitalEnvelope, QPayReaderListeners.QPayUpdateWorkKeyListener listener) {
        listener.onUpdateWorkkeyResult(false);
    }

    /** No reader is open, so no card data is ever transmitted. */
    public void qpbocStartTrade(MPosQPBOCStartTradeParameter parameter, BasicReaderListeners.QpbocStartListener listener) {
    }

    /** No reader is open, so the online data goes nowhere. */
    public void onlineDataProcess(PBOCOnlineData onlineData, PBOCOnlineDataProcessListener listener) {
    }
}
