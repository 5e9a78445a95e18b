/*
 * Saves bitmaps as PNG files, hands image files to the system gallery, and tells image links by
 * their path ending.
 */
package com.cyrabex.base.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public class ImageUtils {

    /**
     * Writes the bitmap as PNG into dir; an empty fileName gets a name from the current time.
     */
    public static File saveBitmap2File(Bitmap bitmap, String dir, String fileName) throws IOException {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // A time-based name is in milliseconds, so two saves in the same millisecond write the
        // same file.
        File file = new File(folder, TextUtils.isEmpty(fileName) ? System.currentTimeMillis() + ".png" : fileName);
        OutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality 100 is ignored; a false from compress becomes an
            // IOException, and the stream is closed either way.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Puts the image file dir/fileName into the system gallery; true when the gallery took it.
     */
    public static boolean saveImage2Gallery(Context context, String dir, String fileName) throws IOException {
        File file = new File(dir, fileName);
        // insertImage copies the image into the media store and returns its content URI, or null
        // when it fails.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(),
                fileName, null);
        // The scan broadcast asks the media scanner to index the file at its own path too.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return uri != null;
    }

    public static boolean urlIsImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Uri.getPath drops query and fragment: "img/a.PNG?w=1" has path "img/a.PNG", which ends
        // in .png once lower-cased.
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        path = path.toLowerCase(Locale.US);
        return path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png")
                || path.endsWith(".gif") || path.endsWith(".bmp") || path.endsWith(".webp");
    }
}
