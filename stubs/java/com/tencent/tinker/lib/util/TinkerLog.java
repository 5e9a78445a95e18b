// Stand-in for Tinker's TinkerLog: the log front the app plugs its own logger into.
package com.tencent.tinker.lib.util;

import android.util.Log;

/**
 * Only i, w and printErrStackTrace are exposed as static calls here, while Tinker's TinkerLog also
 * has v, d and e.
 */
public final class TinkerLog {
    public interface TinkerLogImp {
        void v(String tag, String msg, Object... obj);

        void i(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }

    private static final TinkerLogImp DEFAULT = new TinkerLogImp() {
        @Override
        public void v(String tag, String msg, Object... obj) {
            Log.v(tag, format(msg, obj));
        }

        @Override
        public void i(String tag, String msg, Object... obj) {
            Log.i(tag, format(msg, obj));
        }

        @Override
        public void w(String tag, String msg, Object... obj) {
            Log.w(tag, format(msg, obj));
        }

        @Override
        public void d(String tag, String msg, Object... obj) {
            Log.d(tag, format(msg, obj));
        }

        @Override
        public void e(String tag, String msg, Object... obj) {
            Log.e(tag, format(msg, obj));
        }

        @Override
        public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
            Log.e(tag, format(format, obj), tr);
        }
    };

    private static TinkerLogImp imp = DEFAULT;

    private TinkerLog() {
    }

    public static void setTinkerLogImp(TinkerLogImp logImp) {
        imp = logImp == null ? DEFAULT : logImp;
    }

    public static void i(String tag, String msg, Object... obj) {
        imp.i(tag, msg, obj);
    }

    public static void w(String tag, String msg, Object... obj) {
        imp.w(tag, msg, obj);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        imp.printErrStackTrace(tag, tr, format, obj);
    }

    private static String format(String msg, Object... obj) {
        return obj == null || obj.length == 0 ? msg : String.format(msg, obj);
    }
}
