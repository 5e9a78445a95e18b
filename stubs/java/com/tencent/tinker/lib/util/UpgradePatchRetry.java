// Stand-in for Tinker's UpgradePatchRetry: patches never run in a separate patch process here, so there is nothing to retry.
package com.tencent.tinker.lib.util;

import android.content.Context;

public final class UpgradePatchRetry {
    private static final UpgradePatchRetry INSTANCE = new UpgradePatchRetry();

    private UpgradePatchRetry() {
    }

    public static UpgradePatchRetry getInstance(Context context) {
        return INSTANCE;
    }

    public void setRetryEnable(boolean enable) {
    }
}
