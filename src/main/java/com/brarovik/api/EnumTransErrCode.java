/*
 * Card read errors, each a numeric code with a user-facing message; getMessage maps any int back
 * to its text.
 */
package com.brarovik.api;

public enum EnumTransErrCode {
    MSRError(1, "刷卡失败"),
    ICError(2, "读卡失败"),
    Busy(3, "设备忙");

    private final int code;
    private final String message;

    EnumTransErrCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public static String getMessage(int code) {
        for (EnumTransErrCode value : values()) {
            if (value.code == code) {
                return value.message;
            }
        }
        // Codes with no matching constant, such as 0 or 4, get this fallback text.
        return "未知错误";
    }
}
