/*
 * Every static call goes to the one LogImp held in a volatile field, so a printer set with
 * setPrinterLogImp is seen by all threads. d and i read the debug flag on each call. The default
 * printer formats the message only when arguments are given and passes the text to
 * android.util.Log.
 */
package com.cyrabex.clientstat.utils;

import android.util.Log;

/**
 * Log facade of the statistics library. Debug and info logs are printed only in debug mode;
 * warnings and errors always. The printer can be replaced with setPrinterLogImp.
 */
public class Logger {

    /**
     * Contract for a replacement printer. Each method receives the raw message and arguments, so
     * the implementation decides how to format them.
     */
    public interface LogImp {
        void v(String tag, String msg, Object... args);

        void i(String tag, String msg, Object... args);

        void d(String tag, String msg, Object... args);

        void w(String tag, String msg, Object... args);

        void e(String tag, String msg, Object... args);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... args);
    }

    private static final LogImp DEFAULT_IMP = new LogImp() {
        @Override
        public void v(String tag, String msg, Object... args) {
            Log.v(tag, format(msg, args));
        }

        @Override
        public void i(String tag, String msg, Object... args) {
            Log.i(tag, format(msg, args));
        }

        @Override
        public void d(String tag, String msg, Object... args) {
            Log.d(tag, format(msg, args));
        }

        @Override
        public void w(String tag, String msg, Object... args) {
            Log.w(tag, format(msg, args));
        }

        @Override
        public void e(String tag, String msg, Object... args) {
            Log.e(tag, format(msg, args));
        }

        @Override
        public void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
            Log.e(tag, format(format, args), tr);
        }
    };

    private static volatile LogImp logImp = DEFAULT_IMP;
    private static volatile boolean debug = false;

    private static String format(String msg, Object... args) {
        // With no arguments, msg is logged as is, so a % in it is not read as a format sign. With
        // arguments, a mismatched format makes String.format throw.
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public static void setPrinterLogImp(LogImp imp) {
        // null restores the default printer instead of leaving the field null, so later calls
        // never reach a null printer.
        logImp = imp == null ? DEFAULT_IMP : imp;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String tag, String msg, Object... args) {
        // When debug is off, the caller has already built the arguments; only formatting and
        // printing are skipped.
        if (debug) {
            logImp.d(tag, msg, args);
        }
    }

    public static void i(String tag, String msg, Object... args) {
        if (debug) {
            logImp.i(tag, msg, args);
        }
    }

    public static void w(String tag, String msg, Object... args) {
        logImp.w(tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        logImp.e(tag, msg, args);
    }
}
