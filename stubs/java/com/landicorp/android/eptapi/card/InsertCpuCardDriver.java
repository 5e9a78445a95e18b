// Stand-in for Landi's eptapi InsertCpuCardDriver: there is no card reader, so power requests are refused.
package com.landicorp.android.eptapi.card;

import com.landicorp.android.eptapi.exception.RequestException;

public class InsertCpuCardDriver {
    public interface OnPowerupListener {
        void onPowerup(int respCode, byte[] data);

        void onFail(int errorCode);

        void onCrash();
    }

    public void powerup(OnPowerupListener listener) throws RequestException {
        throw new RequestException("no card reader");
    }

    public void powerdown() throws RequestException {
    }
}
