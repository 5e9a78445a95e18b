// Stand-in for Landi's eptapi RequestException: a device request the device service refused or could not take.
package com.landicorp.android.eptapi.exception;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
