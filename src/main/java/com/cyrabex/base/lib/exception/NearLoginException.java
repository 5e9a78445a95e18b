package com.cyrabex.base.lib.exception;

/**
 * The server answered that the session is missing or was ended (respcd 2002 / 2100).
 */
public class NearLoginException extends NearResponseException {

    public NearLoginException(String message, String code) {
        super(message, code);
    }
}
