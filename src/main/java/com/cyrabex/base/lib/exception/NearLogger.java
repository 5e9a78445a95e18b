/*
 * Thin front on Timber that logs a throwable, or info and warning text under a given tag.
 */
package com.cyrabex.base.lib.exception;

import timber.log.Timber;

public class NearLogger {

    public static void log(Throwable e) {
        Timber.e(e);
    }

    public static void i(String tag, String msg) {
        Timber.tag(tag).i(msg);
    }

    public static void w(String tag, String msg) {
        Timber.tag(tag).w(msg);
    }
}
