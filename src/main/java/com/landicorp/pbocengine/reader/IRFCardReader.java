/*
 * searchCard reports the type string of a detected contactless card, and passing that string to
 * activate yields the RFDriver used to talk to the card. halt stops the card and stopSearch
 * cancels detection. Both only log a refused request. Failures reach the listeners as code 4 for
 * search, 5 for activation, 99 for a crashed device service and 100 for a refused request, and the
 * device's own error codes are dropped.
 */
package com.landicorp.pbocengine.reader;

import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.device.RFCardReader;
import com.landicorp.android.eptapi.exception.RequestException;

/**
 * Singleton wrapper over the contactless reader: search, activation of the passed card's driver
 * and halt.
 */
public class IRFCardReader {
    private static final IRFCardReader sInstance = new IRFCardReader();
    private RFCardReader rfReader = RFCardReader.getInstance();

    public static IRFCardReader me() {
        return sInstance;
    }

    private IRFCardReader() {
    }

    public interface OnPassListener {
        void onCardPass(String cardType);

        void onFail(int code, String msg);
    }

    public interface OnActivateListener {
        void onCardActivate(RFDriver intf);

        void onFail(int code, String msg);
    }

    public void searchCard(final OnPassListener listener) {
        // The listener is checked up front, because every outcome is delivered to it.
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        try {
            rfReader.searchCard(new RFCardReader.OnSearchListener() {
                @Override
                public void onCardPass(String cardType) {
                    listener.onCardPass(cardType);
                }

                @Override
                public void onFail(int errorCode) {
                    listener.onFail(4, "非接卡检测失败");
                }

                @Override
                public void onCrash() {
                    listener.onFail(99, "设备服务异常");
                }
            });
        } catch (RequestException e) {
            e.printStackTrace();
            listener.onFail(100, "设备服务出错");
        }
    }

    /**
     * cardType should be the string reported by onCardPass. This method does not check the
     * listener for null the way searchCard does.
     */
    public void activate(String cardType, final OnActivateListener listener) {
        try {
            rfReader.activate(cardType, new RFCardReader.OnActiveListener() {
                @Override
                public void onCardActivate(RFDriver driver) {
                    listener.onCardActivate(driver);
                }

                @Override
                public void onFail(int errorCode) {
                    listener.onFail(5, "非接卡激活失败");
                }

                @Override
                public void onCrash() {
                    listener.onFail(99, "设备服务异常");
                }
            });
        } catch (RequestException e) {
            e.printStackTrace();
            listener.onFail(100, "设备服务出错");
        }
    }

    public void stopSearch() {
        try {
            rfReader.stopSearch();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * A refused halt is only logged; callers are not told about it.
     */
    public void halt() {
        try {
            rfReader.halt();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }
}
