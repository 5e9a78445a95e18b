// Stand-in for the UnionPay cloudpos POSTerminal: hands out the named devices, none of which is present.
package com.unionpay.cloudpos;

import android.content.Context;

import com.unionpay.cloudpos.hsm.HSMDevice;
import com.unionpay.cloudpos.printer.PrinterDevice;

public class POSTerminal {
    private static final POSTerminal INSTANCE = new POSTerminal();

    public static POSTerminal getInstance(Context context) {
        return INSTANCE;
    }

    public TerminalSpec getTerminalSpec() {
        return new TerminalSpec();
    }

    public Device getDevice(String name) {
        switch (name) {
            case "cloudpos.device.printer":
                return new PrinterDevice();
            case "cloudpos.device.hsm":
                return new HSMDevice();
            default:
                return null;
        }
    }
}
