/*
 * Builds cache folder paths as strings on each call, starting from the external storage root.
 * Nothing here creates the folders.
 */
package in.fenmevan.nearbymerchant.data.utils;

import android.os.Environment;

import java.io.File;

/**
 * Cache folders of the app, all under one folder on the external storage.
 */
public class CachePathUtil {
    private static final String ROOT_DIR_NAME = "nearmerchant";

    /**
     * With storage at /storage/emulated/0, this returns /storage/emulated/0/nearmerchant.
     */
    public static String rootCacheDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + ROOT_DIR_NAME;
    }

    /**
     * Every folder below is built on rootCacheDir, so changing the root moves all of them.
     */
    public static String getImageCacheDir() {
        return rootCacheDir() + File.separator + "image";
    }

    public static String getVideoCacheDir() {
        return rootCacheDir() + File.separator + "video";
    }

    public static String getLogDir() {
        return rootCacheDir() + File.separator + "log";
    }

    public static String getAPKDir() {
        return rootCacheDir() + File.separator + "apk";
    }

    /**
     * Nested one level below the image folder rather than beside it.
     */
    public static String getMerchantQrcodeImageCachePath() {
        return getImageCacheDir() + File.separator + "merchantqrcode";
    }
}
