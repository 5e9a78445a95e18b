// Stand-in for Tinker's TinkerInstaller: installs the app's Tinker parts and hands received patches to its listener.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.loader.app.ApplicationLike;

public final class TinkerInstaller {
    private TinkerInstaller() {
    }

    /**
     * Tinker's install returns the Tinker instance it creates, but both overloads here return
     * nothing.
     */
    public static void install(ApplicationLike applicationLike) {
        Context app = applicationLike.getApplication();
        install(applicationLike, new DefaultLoadReporter(app), new DefaultPatchReporter(app), new DefaultPatchListener(app),
                DefaultTinkerResultService.class, new UpgradePatch());
    }

    public static void install(ApplicationLike applicationLike, DefaultLoadReporter loadReporter, DefaultPatchReporter patchReporter,
                               DefaultPatchListener listener, Class<? extends DefaultTinkerResultService> resultServiceClass,
                               UpgradePatch upgradePatch) {
        Tinker tinker = new Tinker(applicationLike.getApplication(), applicationLike.getTinkerFlags(), loadReporter, patchReporter,
                listener, resultServiceClass, upgradePatch);
        Tinker.create(tinker);
        tinker.install(applicationLike.getTinkerResultIntent());
    }

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        Tinker.with(context).getPatchListener().onPatchReceived(patchLocation);
    }

    public static void cleanPatch(Context context) {
        Tinker.with(context).cleanPatch();
    }
}
