// Stand-in for Landi's mpos QPayReaderListeners: callbacks of qPBOC reader requests.
package com.landicorp.mpos.reader;

public final class QPayReaderListeners {
    private QPayReaderListeners() {
    }

    public interface QPayUpdateWorkKeyListener {
        void onUpdateWorkkeyResult(boolean success);
    }

    /** Handed to QpbocStartListener.onCardTransmit; the reader never calls that here. */
    public interface onCardTransmitListener {
    }
}
