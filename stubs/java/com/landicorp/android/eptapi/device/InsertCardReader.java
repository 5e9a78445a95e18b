// Stand-in for Landi's eptapi InsertCardReader: there is no card reader, so a card search is refused.
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.card.InsertCpuCardDriver;
import com.landicorp.android.eptapi.exception.RequestException;

public class InsertCardReader {
    private static final InsertCardReader INSTANCE = new InsertCardReader();

    public interface OnSearchListener {
        void onCardInsert();

        void onFail(int errorCode);

        void onCrash();
    }

    public static InsertCardReader getInstance() {
        return INSTANCE;
    }

    public InsertCpuCardDriver getDriver(String type) {
        return new InsertCpuCardDriver();
    }

    public void searchCard(OnSearchListener listener) throws RequestException {
        throw new RequestException("no card reader");
    }

    public void stopSearch() throws RequestException {
    }
}
