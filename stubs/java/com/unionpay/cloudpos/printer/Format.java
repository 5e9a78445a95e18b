// Stand-in for the UnionPay cloudpos printer Format: print settings as name/value pairs.
package com.unionpay.cloudpos.printer;

import java.util.HashMap;
import java.util.Map;

public class Format {
    private final Map<String, String> parameters = new HashMap<>();

    public void setParameter(String name, String value) {
        parameters.put(name, value);
    }
}
