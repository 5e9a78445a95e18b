/*
 * Handles patch query results. On PATCH_NEW_VERSION it hands an existing patch file to Tinker for
 * merging and stores the update policy through PatchApplyManager. A rollback removes the installed
 * patch.
 */
package com.cyrabex.merchant.app.tinker.reporter;

import com.cyrabex.essential.app.BaseApplicationAgency;
import com.cyrabex.merchant.app.tinker.PatchApplyManager;
import com.cyrabex.merchant.app.tinker.TinkerManager;
import com.cyrabex.patch.core.PatchListener;
import com.cyrabex.patch.core.PatchState;

import timber.log.Timber;

public class PatchQueryListener implements PatchListener {

    @Override
    public void onQueryResult(PatchResult patchResult) {
        System.out.println("onQueryResult: result is {'%s'}" + patchResult.toString());

        if (patchResult.state != null && patchResult.state == PatchState.PATCH_NEW_VERSION) {

            if (patchResult.patchFile != null && patchResult.patchFile.exists()) {
                TinkerManager.applyTinkerPatch(patchResult.patchFile.getAbsolutePath());
            }

            // The policy is saved even when no patch file exists, so onPatchCombineSuc can later
            // read a type and description.
            PatchApplyManager
                    .getInstance(BaseApplicationAgency.getInstance().getApplication())
                    .onNewPatch(patchResult);
        }
    }

    @Override
    public void onRollBack() {
        Timber.w("patch roll back!");
        TinkerManager.clearTinkerPatch();
    }
}
