// Stand-in for Landi's eptapi DeviceService: there is no Landi device service to log in to.
package com.landicorp.android.eptapi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.RequestException;

public final class DeviceService {
    private DeviceService() {
    }

    public static void login(Context context) throws RequestException {
        throw new RequestException("no device service");
    }

    public static void logout() {
    }
}
