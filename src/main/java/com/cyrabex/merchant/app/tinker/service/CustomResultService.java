/*
 * Receives the result of each patch attempt and stops the patch service process. On success it
 * deletes the raw patch file. When the inherited check says a restart is needed, it reports the
 * merge success, with its time cost, to CyrabexPatch and PatchApplyManager.
 */
package com.cyrabex.merchant.app.tinker.service;

import com.cyrabex.merchant.app.tinker.PatchApplyManager;
import com.cyrabex.patch.CyrabexPatch;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

import timber.log.Timber;

/**
 * 如果需要自定义 PatchResult 的回调，就继承 DefaultTinkerResultService 重载 onPatchResult 做需要的操作
 * 每次有补丁尝试修复后就会回调 onPatchResult
 */
public class CustomResultService extends DefaultTinkerResultService {
    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            Timber.e("CustomResultService received null result!");
            return;
        }
        Timber.i("CustomResultService receive result: %s", result.toString());

        // Runs before the result is inspected, so the patch process is stopped on both the success
        // and failure paths that follow.
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());


        //补丁修复成功：删除原始补丁文件，需要重启时上报合成成功
        if (result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            if (checkIfNeedKill(result)) {

                CyrabexPatch.getInstance(getApplicationContext()).onPatchxSuc("cost " + result.costTime + " ms");
                PatchApplyManager.getInstance(getApplicationContext()).onPatchCombineSuc();
            }
        }
    }
}
