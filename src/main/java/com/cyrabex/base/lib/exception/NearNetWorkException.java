package com.cyrabex.base.lib.exception;

/**
 * A network call failed; the message is meant for the user, the code is the server's respcd
 * (or "-1" when the client made the error up).
 */
public class NearNetWorkException extends RuntimeException {

    private String code;

    public NearNetWorkException(String message) {
        super(message);
    }

    public NearNetWorkException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
