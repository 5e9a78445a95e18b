/*
 * Small file-system helpers: making directories, checking existence, deleting trees and appending
 * text.
 */
package com.cyrabex.base.lib.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtil {

    public static boolean createDirIfNotExist(String path) {
        File dir = new File(path);
        // True if the path is already a directory or mkdirs makes it; a plain file at the path
        // gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Deletes a file, or a directory with all it holds.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles is null for a plain file, so recursion stops there; children go first because
        // a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The result reports only this file or directory, not its children.
        return file.delete();
    }

    /**
     * Appends msg to the file (UTF-8), making the file and its folders when missing.
     */
    public static void writeMsgToFile(File file, String msg) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // true opens in append mode, so existing text is kept.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
        try {
            writer.write(msg);
        } finally {
            writer.close();
        }
    }
}
