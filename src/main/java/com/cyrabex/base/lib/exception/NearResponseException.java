package com.cyrabex.base.lib.exception;

/**
 * The server answered with a respcd other than success.
 */
public class NearResponseException extends NearNetWorkException {

    public NearResponseException(String message, String code) {
        super(message, code);
    }
}
