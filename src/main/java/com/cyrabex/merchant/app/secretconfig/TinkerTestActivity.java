/*
 * Offers two test actions that feed a hand-built patch result into PatchApplyManager. One uses
 * updateType 1, the other updateType 2 plus a description, and each then calls onPatchCombineSuc.
 * The screen itself only sets its layout and app bar.
 */
package com.cyrabex.merchant.app.secretconfig;

import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.merchant.app.R;
import com.cyrabex.merchant.app.tinker.PatchApplyManager;
import com.cyrabex.patch.core.PatchListener;

public class TinkerTestActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_tinker_test);
        applyScreenStayLit();

    }

    private void applyScreenStayLit() {
        setHasAppBar(true);
        getAppBar().setTitle(getString(R.string.app_title_secret_config));
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> {
            finish();
        });
        getAppBar().setShowRight(false);
    }

    @Override
    protected NearFragment onCreateFragment() {
        return null;
    }


    /**
     * Takes a View to fit the android:onClick handler form and ignores it; the result here carries
     * no description.
     */
    public void testSilenceUpdate(View view) {
        PatchApplyManager manager = PatchApplyManager.getInstance(getContext());
        PatchListener.PatchResult result = new PatchListener.PatchResult();
        result.updateType = 1;
        manager.onNewPatch(result);
        manager.onPatchCombineSuc();
    }

    /**
     * Like testSilenceUpdate, but with updateType 2 and a description taken from string resources.
     */
    public void testDialogUpdate(View view) {
        PatchApplyManager manager = PatchApplyManager.getInstance(getContext());
        PatchListener.PatchResult result = new PatchListener.PatchResult();
        result.updateType = 2;
        result.updateDesc = getString(R.string.secret_update_desc);
        manager.onNewPatch(result);
        manager.onPatchCombineSuc();
    }
}
