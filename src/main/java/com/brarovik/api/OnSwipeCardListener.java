package com.brarovik.api;

public interface OnSwipeCardListener {
    /** cardType 0 for a magnetic stripe card. */
    void onResult(int cardType, CardInfo cardInfo);

    void onError(int errorCode, String message);

    void onCancel(int reason);

    void onCheckOnlineResult(int result);
}
