// Stand-in for Landi's eptapi RFCpuCardDriver: there is no card reader, so no APDU can be exchanged.
package com.landicorp.android.eptapi.card;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.BytesBuffer;

public class RFCpuCardDriver extends RFDriver {
    public int exchangeApdu(byte[] apdu, BytesBuffer response) throws RequestException {
        throw new RequestException("no card reader");
    }
}
