// Stand-in for Tinker's DefaultPatchListener: checks a received patch, runs the patcher and sends the result to the result service.
package com.tencent.tinker.lib.listener;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;

public class DefaultPatchListener {
    private static final String TAG = "Tinker.DefaultPatchListener";
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }

    public void onPatchReceived(String path) {
        Tinker tinker = Tinker.with(context);
        if (!tinker.isTinkerEnabled() || !ShareTinkerInternals.isTinkerEnableWithSharedPreferences(context)) {
            TinkerLog.w(TAG, "tinker is disabled, patch ignored: %s", path);
            return;
        }
        if (path == null || !new File(path).isFile()) {
            TinkerLog.w(TAG, "patch file not found: %s", path);
            return;
        }
        long start = SystemClock.elapsedRealtime();
        PatchResult result = new PatchResult();
        result.rawPatchFilePath = path;
        result.isSuccess = tinker.getUpgradePatch().tryPatch(context, path);
        result.costTime = SystemClock.elapsedRealtime() - start;
        context.startService(new Intent(context, tinker.getResultServiceClass())
                .putExtra(DefaultTinkerResultService.RESULT_EXTRA, result));
    }
}
