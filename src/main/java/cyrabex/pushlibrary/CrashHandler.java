/*
 * Installs itself as the process-wide default uncaught exception handler and reports each crash as
 * a "-1015" exception record through MessageHandleManger, using the stored Context. It then passes
 * the crash on to the handler that was installed before it. setCustomCrashHanler has to run first,
 * because it supplies the Context and captures that earlier handler.
 */
package cyrabex.pushlibrary;

import android.content.Context;

/**
 * 推送进程的崩溃处理：上报异常信息后交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler mCrashHandler;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (mCrashHandler == null) {
            mCrashHandler = new CrashHandler();
        }
        return mCrashHandler;
    }

    public void setCustomCrashHanler(Context context) {
        mContext = context;
        // The check keeps a repeated call from storing this handler as its own predecessor, which
        // would make uncaughtException call itself endlessly; a second call only replaces the
        // Context.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.showLogInfo(PushConstant.TAG, "uncaughtException:" + ex.toString());
        MessageHandleManger.getInstance().handleOtherMessage(mContext,
                BuildSendDataUtils.getExceptionInfo("-1015", "uncaughtException", ex.toString()));
        // With no earlier handler, the crash ends here once it has been reported.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
