// Stand-in for the QQ SDK's Tencent: passes a QQ share's activity result on to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;

public final class Tencent {
    private Tencent() {
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            listener.onCancel();
        } else {
            listener.onComplete(data.getExtras());
        }
    }
}
