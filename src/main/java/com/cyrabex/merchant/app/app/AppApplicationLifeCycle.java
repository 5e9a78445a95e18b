/*
 * Runs the application's lifecycle as a Tinker application-like delegate. When the base context is
 * attached, it installs MultiDex and, only in the main or patch process, sets up Tinker. In
 * onCreate it starts crash reporting and, in those same processes, configures and fetches hot-fix
 * patches. It registers activity callbacks only in the main process, then registers the
 * ApplicationAgency with the Router when that agency asks for it.
 */
package com.cyrabex.merchant.app.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.cyrabex.base.lib.exception.NearFabric;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.component.lib.router.Router;
import com.cyrabex.essential.app.BaseApplicationAgency;
import com.cyrabex.merchant.app.tinker.TinkerManager;
import com.cyrabex.merchant.app.tinker.applicationcallback.TinkerActivityLifecycleCallback;
import com.cyrabex.merchant.app.tinker.reporter.PatchQueryListener;
import com.cyrabex.merchant.app.tinker.util.LogImp;
import com.cyrabex.patch.CyrabexPatch;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;

import timber.log.Timber;

public class AppApplicationLifeCycle extends BaseApplicationAgency {

    public AppApplicationLifeCycle(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed before Tinker setup so that classes in the secondary dex files can
        // be loaded.
        MultiDex.install(base);
        // Any other process started by the app skips Tinker installation.
        if (ShareTinkerInternals.isInMainProcess(base) || ShareTinkerInternals.isInPatchProcess(base)) {
            initTinker();
        }
    }

    private void initTinker() {
        TinkerManager.setApplicationLike(AppApplicationLifeCycle.this);
        TinkerManager.iniFastCrashProtect();
        //should set before tinker is installed
        TinkerManager.setUpgradeRetryEnable(true);

        // Installation runs only after the application-like is set and the retry flag is enabled.
        // After it, Tinker.with can return the installed instance.
        TinkerManager.customInstallTinker(AppApplicationLifeCycle.this);

        Tinker.with(getApplication());

        TinkerLog.setTinkerLogImp(new LogImp());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NearFabric.initFabric(getApplication());
        if (ShareTinkerInternals.isInMainProcess(getApplication()) || ShareTinkerInternals.isInPatchProcess(getApplication())) {
            initTinkerPatch(getApplication());
        }
        if (ShareTinkerInternals.isInMainProcess(getApplication())) {
            getApplication().registerActivityLifecycleCallbacks(new TinkerActivityLifecycleCallback());
        }

        ApplicationAgency applicationAgency = new ApplicationAgency();
        if(applicationAgency.isAutoRegister()) {
            Router.getInstance().register(applicationAgency);
        }
    }

    /**
     * Configures the patch client and only then fetches. The server domain, the app key and
     * version name, and the user, channel and SDK version conditions are all set before fetchPatch
     * sends its query. The app key and SDK version come from manifest meta-data.
     */
    public static void initTinkerPatch(Context context) {
        Timber.d("init tinker patch library...");
        CyrabexPatch patch = CyrabexPatch.getInstance(context);
        patch.setDomain(ConstValue.SERVER_HOT_FIX_URL);
        patch.initialize(ApkUtil.getMetaValue(context, "QF_PATCH_APP_KEY"), ApkUtil.getVersionName(context));
        patch.addCondition("user_id", UserCache.getInstance(context).getUserId());
        patch.addCondition("channel", ApkUtil.getChannel(context));
        patch.addCondition("sdk_ver", ApkUtil.getMetaValue(context, "TINKER_SDK_VERSION"));
        patch.setDebuggable(false);
        patch.addPatchListener(new PatchQueryListener());
        patch.fetchPatch();
    }
}
