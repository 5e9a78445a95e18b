// Stand-in for Landi's eptapi Pinpad: there is no PIN pad, so it never opens and every request fails with ERROR_NO_DEVICE.
package com.landicorp.android.eptapi.pinpad;

import com.landicorp.pinpad.IntWraper;

public class Pinpad {
    public static final int ERROR_NO_DEVICE = -1;

    public interface OnPinInputListener {
        void onInput(int length, int key);

        void onConfirm(byte[] pinBlock, boolean isNonePin);

        void onCancel();

        void onError(int errorCode);
    }

    private OnPinInputListener listener;

    public Pinpad(int deviceId, String name) {
    }

    public static String getErrorDescription(int errorCode) {
        return errorCode == ERROR_NO_DEVICE ? "no pinpad device" : "pinpad error " + errorCode;
    }

    public boolean open() {
        return false;
    }

    public boolean isOpen() {
        return false;
    }

    public void close() {
    }

    public int getLastError() {
        return ERROR_NO_DEVICE;
    }

    public boolean format() {
        return false;
    }

    public boolean getKapMode(IntWraper mode) {
        return false;
    }

    public boolean isWorkMode(IntWraper mode) {
        return false;
    }

    public boolean loadMainKey(int keyIndex, byte[] key, boolean plain) {
        return false;
    }

    public boolean loadWorkKey(int mainKeyIndex, int keyIndex, int keyType, byte[] key) {
        return false;
    }

    public byte[] encryptMagTrack(int mode, int keyId, byte[] track) {
        return null;
    }

    public byte[] calcMAC(int mode, int keyIndex, boolean isDukpt, int keyId, byte[] iv, byte[] data) {
        return null;
    }

    public boolean isInputing() {
        return false;
    }

    public void cancelInput() {
    }

    public void setPinLengthLimit(byte[] limits) {
    }

    public void setOnPinInputListener(OnPinInputListener listener) {
        this.listener = listener;
    }

    public void inputOnlinePin(int timeoutSeconds) {
        if (listener != null) {
            listener.onError(ERROR_NO_DEVICE);
        }
    }

    public void inputOnlinePin(byte[] pan, int timeoutSeconds) {
        inputOnlinePin(timeoutSeconds);
    }
}
