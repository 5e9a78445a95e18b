/*
 * Fixes the parameter id type to byte arrays and compares ids by content through Arrays.equals.
 */
package com.landicorp.pbocengine.parameter;

import java.util.Arrays;

public abstract class ParameterManager<T> extends BaseParameterManager<byte[], T> {

    @Override
    protected boolean equals(byte[] oldId, byte[] newId) {
        return Arrays.equals(oldId, newId);
    }
}
