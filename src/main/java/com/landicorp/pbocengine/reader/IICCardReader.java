/*
 * Wraps the platform InsertCardReader and its CPU driver in a singleton that reports through
 * simpler listeners, each carrying an integer code and a message. Failures map to fixed codes: 2
 * for a search failure, with the message chosen from the device error code; 3 for a power-up
 * failure; 99 when the device service crashes; and 100 when the request itself throws
 * RequestException. stopSearch and powerDown only print a RequestException and then return
 * normally, so their callers get no failure signal.
 */
package com.landicorp.pbocengine.reader;

import com.landicorp.android.eptapi.card.InsertCpuCardDriver;
import com.landicorp.android.eptapi.device.InsertCardReader;
import com.landicorp.android.eptapi.exception.RequestException;

public class IICCardReader {
    private static final IICCardReader sInstance = new IICCardReader();
    private InsertCardReader icReader = InsertCardReader.getInstance();
    /**
     * Fetched once at construction by the driver name "CPU" and cast; every powerUp and powerDown
     * call uses this same driver.
     */
    private InsertCpuCardDriver cpuDriver = (InsertCpuCardDriver) icReader.getDriver("CPU");

    public static IICCardReader me() {
        return sInstance;
    }

    private IICCardReader() {
    }

    public interface OnInsertListener {
        public abstract void onCardInsert();

        public abstract void onFail(int code, String msg);
    }

    public void searchCard(final OnInsertListener listener) {
        // Rejected up front, because every outcome, including a thrown RequestException, is
        // reported through this listener.
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        try {
            icReader.searchCard(new InsertCardReader.OnSearchListener() {
                @Override
                public void onCardInsert() {
                    listener.onCardInsert();
                }

                @Override
                public void onFail(int errorCode) {
                    listener.onFail(2, getDescription(errorCode));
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
            icReader.stopSearch();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    public void powerUp(final OnPowerUpListener listener) {
        try {
            cpuDriver.powerup(new InsertCpuCardDriver.OnPowerupListener() {
                @Override
                public void onPowerup(int respCode, byte[] data) {
                    listener.onCardPowerUp(respCode, data);
                }

                @Override
                public void onFail(int errorCode) {
                    // The device error code is dropped here; every power-up failure becomes code
                    // 3.
                    listener.onFail(3, "IC卡上电失败");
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

    public void powerDown() {
        try {
            cpuDriver.powerdown();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the device code of a search failure: 143 gets a detection-failure message and 138 a
     * detection-timeout message, and any other code gets a generic unknown-error text.
     */
    private static String getDescription(int code) {
        String description;
        switch (code) {
            case 143:
                description = "检测卡失败"; break;
            case 138:
                description = "检测卡片超时"; break;
            default:
                description = "未知错误"; break;
        }
        return description;
    }

    public interface OnPowerUpListener {
        void onCardPowerUp(int respCode, byte[] data);

        void onFail(int code, String msg);
    }
}
