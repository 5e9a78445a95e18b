// Stand-in for the UnionPay cloudpos DeviceException: a device request that failed.
package com.unionpay.cloudpos;

public class DeviceException extends Exception {
    public DeviceException(String message) {
        super(message);
    }
}
