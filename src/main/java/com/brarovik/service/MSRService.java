package com.brarovik.service;

import com.brarovik.api.SwiperController;
import com.brarovik.utils.AppUtil;

/**
 * Magnetic stripe reader of the swiper. open() waits for a swipe on a worker thread and reports
 * it through SwiperController.msrReadCompleted; state is 0 once the reader is closed.
 */
public class MSRService {
    private static final int STATE_CLOSED = 0;
    private static final int STATE_OPEN = 1;

    static {
        try {
            System.loadLibrary("jni_cloudpos_msr");
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.e("MSRService", "MSR library not available: " + e.getMessage());
        }
    }

    public volatile int state = STATE_CLOSED;

    private static native int msr_open();

    private static native int msr_close();

    /** Waits up to timeoutMillis for a swipe; 0 when one was read, 1 on timeout. */
    private static native int msr_poll(int timeoutMillis);

    /** Copies the ASCII data of track 1, 2 or 3 into buffer and returns its length. */
    private static native int msr_get_track_data(int track, byte[] buffer, int length);

    public synchronized void open() {
        if (state != STATE_CLOSED || msr_open() < 0) {
            return;
        }
        state = STATE_OPEN;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result;
                do {
                    result = msr_poll(500);
                } while (result == 1 && state == STATE_OPEN);
                if (state != STATE_OPEN) {
                    return;
                }
                if (result == 0) {
                    String track2 = readTrack(2);
                    SwiperController.tradeInfo.setTrack2Data(track2);
                    SwiperController.tradeInfo.setTrack3Data(readTrack(3));
                    SwiperController.tradeInfo.setCardNum(AppUtil.getCardNoFromTrack2(track2));
                    SwiperController.tradeInfo.setExpireDate(AppUtil.getExpirationFromTrack2(track2));
                }
                DeviceService.swiperController.msrReadCompleted(result);
            }
        }, "msr").start();
    }

    private static String readTrack(int track) {
        byte[] buffer = new byte[128];
        int len = msr_get_track_data(track, buffer, buffer.length);
        return len > 0 ? new String(buffer, 0, len) : "";
    }

    public synchronized void close() {
        if (state != STATE_CLOSED) {
            msr_close();
            state = STATE_CLOSED;
        }
    }
}
