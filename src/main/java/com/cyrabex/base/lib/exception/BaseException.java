package com.cyrabex.base.lib.exception;

/**
 * Unchecked base of the app's errors; carries an optional numeric error code.
 */
public class BaseException extends RuntimeException {

    private int errorCode;

    public BaseException(int errorCode) {
        this.errorCode = errorCode;
    }

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public BaseException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
