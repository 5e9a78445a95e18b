/*
 * Lifecycle callbacks in which only the resume hook does work. Whenever an activity that does not
 * implement ICanNotShowNewPathDialog resumes, PatchApplyManager is asked to check for a pending
 * patch prompt. Every other hook is empty.
 */
package com.cyrabex.merchant.app.tinker.applicationcallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cyrabex.essential.tinker.ICanNotShowNewPathDialog;
import com.cyrabex.merchant.app.tinker.PatchApplyManager;

/**
 * Shows the postponed "new patch ready" prompt once a page that allows it comes to the front.
 */
public class TinkerActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        // Pages carrying the marker interface are skipped; the check then waits for the next
        // resumed page without it.
        if (!(activity instanceof ICanNotShowNewPathDialog)) {
            // Passes the application context rather than the activity to the manager singleton.
            PatchApplyManager.getInstance(activity.getApplicationContext()).checkPatchUpdateDialog();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
