// Stand-in for the UnionPay cloudpos Device: a terminal device; none is present, so it never opens.
package com.unionpay.cloudpos;

public abstract class Device {
    private final String name;

    protected Device(String name) {
        this.name = name;
    }

    public void open() throws DeviceException {
        throw notPresent();
    }

    public void close() throws DeviceException {
    }

    protected DeviceException notPresent() {
        return new DeviceException("device not present: " + name);
    }
}
