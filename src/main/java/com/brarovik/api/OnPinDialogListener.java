package com.brarovik.api;

public interface OnPinDialogListener {
    /** eventType 1 with the encrypted PIN block, 0 when no PIN was entered. */
    void onResult(int eventType, byte[] pinBlock);

    void onCancel(int reason);
}
