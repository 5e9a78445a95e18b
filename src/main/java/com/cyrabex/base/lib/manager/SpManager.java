/*
 * Typed access to the application's default SharedPreferences: save, get, a presence check and
 * removal, with every write going through write(). getInstance keeps one shared instance. The
 * public constructor can make others that use the same preferences but keep their own commit mode.
 */
package com.cyrabex.base.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

/**
 * The app's SharedPreferences. Writes are committed synchronously unless commit mode is off, then
 * they are applied in the background.
 */
public class SpManager {

    private static SpManager instance;

    private final SharedPreferences sp;
    /**
     * Commit mode is kept per instance. Calling setCommitMode(false) on the shared instance
     * changes every later write made through it.
     */
    private boolean commitMode = true;

    public SpManager(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static synchronized SpManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpManager(context);
        }
        return instance;
    }

    public void setCommitMode(boolean commitMode) {
        this.commitMode = commitMode;
    }

    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    public void save(String key, String value) {
        // Each single-value save opens its own editor, so several calls mean several separate
        // writes.
        write(sp.edit().putString(key, value));
    }

    public void save(String key, boolean value) {
        write(sp.edit().putBoolean(key, value));
    }

    public void save(String key, int value) {
        write(sp.edit().putInt(key, value));
    }

    public void save(String key, long value) {
        write(sp.edit().putLong(key, value));
    }

    /**
     * Saves each entry under its own key, in one write.
     */
    public void save(Map<String, Integer> values) {
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, Integer> entry : values.entrySet()) {
            // A null Integer throws when unboxed, and then nothing is saved, because the editor is
            // only written after the loop.
            editor.putInt(entry.getKey(), entry.getValue());
        }
        write(editor);
    }

    public String getString(String key, String defValue) {
        // The default comes back when the key is missing; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean hasValue(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        write(sp.edit().remove(key));
    }

    private void write(SharedPreferences.Editor editor) {
        // commit() writes to disk before it returns; apply() updates memory at once and writes in
        // the background. The mode is read at each write.
        if (commitMode) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
