/*
 * Wraps Log.i behind a global switch: showLogInfo prints only while show_log is true, and
 * PrintLogFlag sets that switch.
 */
package cyrabex.pushlibrary;

import android.util.Log;

/**
 * 日志打印
 */
public class LogUtils {

    public static boolean show_log = true;

    // 打印日志
    public static void showLogInfo(String tag, String msg) {
        if (show_log) {
            Log.i(tag, msg);
        }
    }

    public static void PrintLogFlag(boolean flag){
        show_log = flag;
    }
}
