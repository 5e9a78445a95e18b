/*
 * Routes the statistics library's Logger output into Timber. Each call joins tag and message with
 * a hyphen and passes the args on as format arguments for that combined string.
 */
package com.cyrabex.essential.statistic;

import com.cyrabex.clientstat.utils.Logger;

import timber.log.Timber;

/**
 * 统计 log 实现
 **/
public class ClientStatLogImp implements Logger.LogImp {


    @Override
    public void v(String tag, String msg, Object... args) {
        Timber.v(tag + "-" + msg, args);
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        // Info messages are written at Timber's debug level, the same level d uses.
        Timber.d(tag + "-" + msg, args);
    }

    @Override
    public void d(String tag, String msg, Object... args) {
        Timber.d(tag + "-" + msg, args);
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        Timber.w(tag + "-" + msg, args);
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        Timber.e(tag + "-" + msg, args);
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        Timber.e(tag + "-" + tag, tr, format, args);
    }
}
