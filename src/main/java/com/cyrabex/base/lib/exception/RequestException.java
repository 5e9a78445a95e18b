package com.cyrabex.base.lib.exception;

/**
 * A request failed on the client side (no usable response, parse error...).
 */
public class RequestException extends RuntimeException {

    public RequestException(String detailMessage) {
        super(detailMessage);
    }
}
