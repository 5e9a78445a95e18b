// Stand-in for Tinker's TinkerApplicationHelper: answers from the load result that TinkerApplication gave the ApplicationLike.
package com.tencent.tinker.lib.tinker;

import android.content.Intent;

import com.tencent.tinker.loader.app.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public final class TinkerApplicationHelper {
    private TinkerApplicationHelper() {
    }

    public static boolean isTinkerLoadSuccess(ApplicationLike applicationLike) {
        Intent result = applicationLike.getTinkerResultIntent();
        return result != null && result.getIntExtra(ShareConstants.INTENT_RETURN_CODE,
                ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST) == ShareConstants.ERROR_LOAD_OK;
    }

    /** No patch is ever loaded, so there is no current patch version. */
    public static String getCurrentVersion(ApplicationLike applicationLike) {
        return null;
    }

    public static void cleanPatch(ApplicationLike applicationLike) {
        Tinker.with(applicationLike.getApplication()).cleanPatch();
    }
}
