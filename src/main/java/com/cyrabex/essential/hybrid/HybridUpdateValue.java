package com.cyrabex.essential.hybrid;

import android.content.Context;

import java.io.File;

/**
 * Where the offline pages live.
 */
public final class HybridUpdateValue {

    private static final String HYBRID_DIR = "hybrid";

    private HybridUpdateValue() {
    }

    /**
     * The directory that the downloaded page bundle is unpacked into.
     */
    public static String getHybridPrefixUrlLocalPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + HYBRID_DIR;
    }

    public static String getHybridPrefixUrl(Context context) {
        return "file://" + getHybridPrefixUrlLocalPath(context);
    }

    /**
     * The url of a page shipped in the assets.
     */
    public static String getHybridPrefixAssetLocalPath(String path) {
        return "file:///android_asset/" + HYBRID_DIR + (path.startsWith("/") ? "" : "/") + path;
    }

    public static String getDownloadImageName() {
        return "img_" + System.currentTimeMillis() + ".jpg";
    }
}
