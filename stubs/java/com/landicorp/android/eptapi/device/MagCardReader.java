// Stand-in for Landi's eptapi MagCardReader: there is no magnetic stripe reader, so a swipe search is refused.
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

public class MagCardReader {
    private static final MagCardReader INSTANCE = new MagCardReader();

    public interface OnSearchListener {
        void onCardStriped(boolean[] hasTrack, String[] track);

        void onFail(int errorCode);

        void onCrash();
    }

    public static MagCardReader getInstance() {
        return INSTANCE;
    }

    public void searchCard(OnSearchListener listener) throws RequestException {
        throw new RequestException("no card reader");
    }

    public void stopSearch() throws RequestException {
    }
}
