// Stand-in for the UnionPay cloudpos TerminalSpec: with no terminal there is no unique code.
package com.unionpay.cloudpos;

public class TerminalSpec {
    public String getUniqueCode() {
        return null;
    }
}
