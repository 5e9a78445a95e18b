/*
 * Adapts Tinker's logging interface to Timber. Each message is prefixed with its tag, and the
 * format arguments are passed through for Timber to apply.
 */
package com.cyrabex.merchant.app.tinker.util;

import com.tencent.tinker.lib.util.TinkerLog;

import timber.log.Timber;

public class LogImp implements TinkerLog.TinkerLogImp {

	@Override
	public void v(String tag, String msg, Object... obj) {
		Timber.v(tag + ": " + msg, obj);
	}

	@Override
	public void i(String tag, String msg, Object... obj) {
		Timber.v(tag + ": " + msg, obj);
	}

	@Override
	public void w(String tag, String msg, Object... obj) {
		Timber.w(tag + ": " + msg, obj);
	}

	@Override
	public void d(String tag, String msg, Object... obj) {
		Timber.d(tag + ": " + msg, obj);
	}

	@Override
	public void e(String tag, String msg, Object... obj) {
		Timber.e(tag + ": " + msg, obj);
	}

	@Override
	public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
		// The throwable goes to Timber as its own argument, so its stack trace is logged together
		// with the formatted message.
		Timber.e(tr, tag + ": " + format, obj);
	}
}
