/*
 * Decides how a merged patch takes effect. onNewPatch saves the update type and description in
 * shared preferences. onPatchCombineSuc later reads only those stored values and either kills the
 * app's processes or asks the user first, so onNewPatch has to run before it. A restart while the
 * app is in the foreground waits for a screen-off broadcast through ScreenState; in the background
 * the processes are killed at once. When the top activity implements ICanNotShowNewPathDialog, a
 * flag is stored instead, and checkPatchUpdateDialog shows the prompt later.
 */
package com.cyrabex.merchant.app.tinker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.essential.tinker.ICanNotShowNewPathDialog;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.merchant.app.R;
import com.cyrabex.patch.core.PatchListener;

import timber.log.Timber;

/**
 *  用来处理通知用户手动重启进行补丁合成的交互问题。
 */
public class PatchApplyManager {
    /**
     * Volatile so the double-checked creation in getInstance makes the fully built object visible
     * to other threads.
     */
    private static volatile PatchApplyManager instance = null;
    /**
     * Used for every preference read and write, for foreground checks and for killing processes.
     */
    private Context context;

    private PatchApplyManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static PatchApplyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PatchApplyManager.class) {
                if (instance == null) {
                    instance = new PatchApplyManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 在patch下载完毕时调用，保存更新策略信息到本地。
     */
    public void onNewPatch(PatchListener.PatchResult patchResult) {
        // A null result stores nothing, so any previously saved type and description stay in
        // effect.
        if (patchResult == null) {
            Timber.e("onNewPatch: param 'patchResult is null.'");

        } else {
            savePatchUpdate(patchResult.updateType, patchResult.updateDesc);
        }

    }

    /**
     * 在patch合并完毕时调用，处理补丁合并完毕后重启进程的行为。
     */
    public void onPatchCombineSuc() {
        // Type 1 restarts without asking and type 2 asks the user. Any other value, including the
        // default 0 when nothing was saved, restarts the same way as type 1.
        switch (getPatchUpdateType()) {
            case 1:
                restartProcess();
                break;

            case 2:

                Activity activity = AppManager.getAppManager().getTopActivity();

                //当前页面不允许提示更新时，先记录标识，稍后再提示。
                if (activity instanceof ICanNotShowNewPathDialog) {
                    // checkPatchUpdateDialog reads this flag and clears it.
                    SpManager.getInstance(context).save("has_new_ready_patch", true);

                } else {
                    showPatchDialog(getPatchUpdateDesc());
                }
                break;
            default:
                restartProcess();
        }
    }

    /**
     *  非强制更新的dialog提示，需要用户确定更新；有待提示的新patch时再显示提示。
     */
    public void checkPatchUpdateDialog() {
        // The type is read again here, so if a type-1 patch was saved after the flag was set, no
        // dialog is shown and the flag stays set.
        int type = getPatchUpdateType();
        String desc = getPatchUpdateDesc();
        boolean hasNewReadyPatch = SpManager.getInstance(context).getBoolean("has_new_ready_patch", false);

        //提示更新的，根据标识判断是否要提示。
        if (type == 2 && hasNewReadyPatch) {
            // Cleared before the dialog is shown, so repeated calls prompt once per flagged patch.
            SpManager.getInstance(context).save("has_new_ready_patch", false);
            showPatchDialog(desc);
        }
    }

    /**
     * 持久化保存更新策略
     */
    private void savePatchUpdate(int type, String desc) {
        SpManager.getInstance(context).save("patch_update_type", type);
        SpManager.getInstance(context).save("patch_update_desc", desc);
    }

    private int getPatchUpdateType() {
        return SpManager.getInstance(context).getInt("patch_update_type", 0);
    }

    private String getPatchUpdateDesc() {
        // With the empty default, showPatchDialog skips the dialog and restarts directly.
        return SpManager.getInstance(context).getString("patch_update_desc", "");
    }

    /**
     * 重启进程，如果应用在前台时使用，需要监听手机的锁屏效果，等待到屏幕灭的时候才退出
     */
    private void restartProcess() {
        if (!ApkUtil.isAppForeground(context)) {
            Timber.i("App is background now, kill quietly.");
            killProcess();

        } else {
            Timber.i("Tinker wait screen to restart process.");
            // The ScreenState object is not kept; its constructor registers a receiver that kills
            // the processes on the next screen-off broadcast.
            new ScreenState(context, new ScreenState.IOnScreenOff() {
                @Override
                public void onScreenOff() {
                    killProcess();
                }
            });
        }
    }

    /**
     * 弹窗提示用户手动重启app变更生效。
     */
    private void showPatchDialog(String content) {
        // An empty description leaves nothing to show, so the type-2 path falls back to the same
        // restart as type 1.
        if (TextUtils.isEmpty(content)) {
            restartProcess();

        } else if (!ApkUtil.isAppForeground(context)) {
            //应用处于后台时降级为静默更新。
            Timber.i("downgrading to silence update because the app is not foreground.");
            restartProcess();

        } else {
            // Taken on the calling thread and captured by the posted task, so the dialog attaches
            // to the activity that is on top at this moment.
            final Activity activity = AppManager.getAppManager().getTopActivity();

            if (activity == null) {
                Timber.e("downgrading to silence update because get current activity failed.");
                restartProcess();
            } else {

                //必须在UI线程中弹窗。
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showConfirmDialog(activity, content);
                    }
                });
            }
        }
    }

    /**
     * 弹出新版本提示的dialog。
     */
    private void showConfirmDialog(Activity activity, String msg) {

        // Touches outside the dialog do not dismiss it, so the user must press a button. Confirm
        // kills the processes at once; cancel goes to restartProcess, which still restarts, at the
        // next screen-off if the app is in the foreground.
        DoubleBtnConfirmDialog
                .builder()
                .setTitle(activity.getResources().getString(R.string.common_dialog_title))
                .setMsg(msg)
                .setCancelBtnText(activity.getResources().getString(R.string.text_cancel))
                .setConfirmBtnText(activity.getResources().getString(R.string.text_ok))
                .setTouchOutDismiss(false)
                .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        killProcess();
                    }

                    @Override
                    public void onCancel() {
                        restartProcess();
                    }
                })
                .build(activity)
                .show();
    }

    private void killProcess() {
        ApkUtil.killAllProcess(context);
    }

    /**
     * One-shot listener for the screen-off broadcast.
     */
    public static class ScreenState {
        public interface IOnScreenOff {
            void onScreenOff();
        }

        public ScreenState(Context context, final IOnScreenOff onScreenOffInterface) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null intent becomes an empty action, so the comparison below fails instead
                    // of throwing.
                    String action = intent == null ? "" : intent.getAction();
                    Timber.i("ScreenReceiver action [%s]", action);
                    if (Intent.ACTION_SCREEN_OFF.equalsIgnoreCase(action)) {
                        if (onScreenOffInterface != null) {
                            onScreenOffInterface.onScreenOff();
                        }
                    }
                    // Unregisters after any delivered broadcast, so each ScreenState calls back at
                    // most once.
                    context.unregisterReceiver(this);
                }
            }, filter);
        }
    }
}
