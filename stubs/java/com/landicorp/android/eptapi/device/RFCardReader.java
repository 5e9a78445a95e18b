// Stand-in for Landi's eptapi RFCardReader: there is no contactless reader, so search and activation are refused.
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.exception.RequestException;

public class RFCardReader {
    private static final RFCardReader INSTANCE = new RFCardReader();

    public interface OnSearchListener {
        void onCardPass(String cardType);

        void onFail(int errorCode);

        void onCrash();
    }

    public interface OnActiveListener {
        void onCardActivate(RFDriver driver);

        void onFail(int errorCode);

        void onCrash();
    }

    public static RFCardReader getInstance() {
        return INSTANCE;
    }

    public void searchCard(OnSearchListener listener) throws RequestException {
        throw new RequestException("no card reader");
    }

    public void activate(String cardType, OnActiveListener listener) throws RequestException {
        throw new RequestException("no card reader");
    }

    public void stopSearch() throws RequestException {
    }

    public void halt() throws RequestException {
    }
}
