// Stand-in for the UnionPay cloudpos HSMDevice (security module): not present, so it never opens.
package com.unionpay.cloudpos.hsm;

import com.unionpay.cloudpos.Device;
import com.unionpay.cloudpos.DeviceException;

public class HSMDevice extends Device {
    public HSMDevice() {
        super("cloudpos.device.hsm");
    }

    public String getEncryptedUniqueCode(String uniqueCode, String panSuffix) throws DeviceException {
        throw notPresent();
    }
}
