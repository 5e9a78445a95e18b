/*
 * HErrorHandler listener that logs a warning for each failed request, with its error kind, URL and
 * message, under the "NetError" tag.
 */
package com.cyrabex.base.lib.network;

import android.content.Context;

import com.cyrabex.base.lib.exception.NearLogger;

import retrofit.RetrofitError;

/**
 * Logs each failed request with its URL.
 */
public class MerchantNetErrListener implements HErrorHandler.NetErrorListener {

    @Override
    public void onNetError(Context context, RetrofitError error) {
        NearLogger.w("NetError", error.getKind() + " " + error.getUrl() + ": " + error.getMessage());
    }
}
