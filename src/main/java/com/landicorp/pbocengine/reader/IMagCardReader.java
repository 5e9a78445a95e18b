/*
 * searchCard starts an asynchronous swipe search on the shared device reader and turns each device
 * callback into one call on OnSwipeListener. A readable track 2 gives MagCardData. A missing track
 * 2 or a swipe error gives code 1, a device crash 99, and a refused request 100. stopSearch
 * cancels the search and only logs a refusal.
 */
package com.landicorp.pbocengine.reader;

import com.landicorp.android.eptapi.device.MagCardReader;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.pbocengine.data.MagCardData;

/**
 * Singleton wrapper over the magnetic stripe reader. It turns device callbacks into MagCardData or
 * (code, message) failures.
 */
public class IMagCardReader {
    /**
     * Created eagerly at class load, together with the device reader below.
     */
    private static final IMagCardReader sInstance = new IMagCardReader();
    private MagCardReader magReader = MagCardReader.getInstance();

    public static IMagCardReader me() {
        return sInstance;
    }

    private IMagCardReader() {
    }

    public interface OnSwipeListener {
        void onCardSwiped(MagCardData magCardData);

        void onFail(int code, String msg);
    }

    public void searchCard(final OnSwipeListener listener) {
        // The listener is checked up front, because every outcome, including a refused request, is
        // delivered to it.
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        try {
            magReader.searchCard(new MagCardReader.OnSearchListener() {
                @Override
                public void onCardStriped(boolean[] hasTrack, String[] track) {
                    // Index 1 holds track 2, and hasTrack says which entries are present; missing
                    // tracks become empty strings.
                    String track2 = hasTrack[1] ? track[1] : "";
                    // Track 2 is required, because the PAN, service code and expiry date are all
                    // taken from it.
                    if (track2 == null || track2.isEmpty()) {
                        listener.onFail(1, "读取磁道信息失败");
                        return;
                    }
                    listener.onCardSwiped(new MagCardData(TrackUtil.getPan(track2),
                            hasTrack[0] ? track[0] : "", track2, hasTrack[2] ? track[2] : "",
                            TrackUtil.getServiceCode(track2), TrackUtil.getExpireDate(track2)));
                }

                @Override
                public void onFail(int errorCode) {
                    // The device's own error code is dropped; every swipe failure reaches the
                    // listener as code 1.
                    listener.onFail(1, "刷卡失败");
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
            magReader.stopSearch();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }
}
