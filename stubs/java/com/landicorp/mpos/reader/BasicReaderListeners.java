// Stand-in for Landi's mpos BasicReaderListeners: callbacks of reader requests.
package com.landicorp.mpos.reader;

public final class BasicReaderListeners {
    private BasicReaderListeners() {
    }

    public interface OpenDeviceListener {
        void onOpenDeviceResult(boolean isSuccess);
    }

    public interface QpbocStartListener {
        void onCardTransmit(byte[] data, QPayReaderListeners.onCardTransmitListener listener);
    }
}
