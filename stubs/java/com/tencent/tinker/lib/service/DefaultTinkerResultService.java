// Stand-in for Tinker's DefaultTinkerResultService: receives a PatchResult and hands it to onPatchResult.
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

public class DefaultTinkerResultService extends IntentService {
    public static final String RESULT_EXTRA = "tinker_result_extra";

    public DefaultTinkerResultService() {
        super("TinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onPatchResult(intent == null ? null : (PatchResult) intent.getSerializableExtra(RESULT_EXTRA));
    }

    public void onPatchResult(PatchResult result) {
        if (result == null) {
            return;
        }
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        if (result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));
        }
    }

    public static void deleteRawPatchFile(File rawFile) {
        if (rawFile.isFile()) {
            rawFile.delete();
        }
    }

    /** This process never loads a patch, so an applied one takes effect only after a restart. */
    public boolean checkIfNeedKill(PatchResult result) {
        return result.isSuccess;
    }
}
