/*
 * Reads the saved UI language tag from SpManager and applies it to the app's resources.
 * setRecordedLanguage splits the tag at '-' into language and country, so "zh-HK" becomes
 * Locale("zh", "HK"). It updates the default locale and the resource configuration only when that
 * locale differs from the current one.
 */
package com.cyrabex.base.lib.manager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The UI language: the tag saved under "string_lang_tag" (zh-CN, zh-HK, ja-JP), zh-CN when unset.
 */
public class LanguageManager {

    private static final String KEY_LANG_TAG = "string_lang_tag";
    private static LanguageManager instance;

    private final Context context;

    private LanguageManager(Context context) {
        // The application context is held instead of the given one, so the singleton does not keep
        // an activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized LanguageManager getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageManager(context);
        }
        return instance;
    }

    public String getCurLanguage() {
        return SpManager.getInstance(context).getString(KEY_LANG_TAG, "zh-CN");
    }

    public boolean isCurrentChinese() {
        // Only the language part counts, so zh-CN and zh-HK are both Chinese.
        return getCurLanguage().toLowerCase(Locale.US).startsWith("zh");
    }

    public boolean isCurrentJapanese() {
        return getCurLanguage().toLowerCase(Locale.US).startsWith("ja");
    }

    /**
     * Puts the saved language into the app's resources; true when that changed the locale.
     */
    public boolean setRecordedLanguage() {
        String[] parts = getCurLanguage().split("-");
        // A tag without '-' gives a locale with no country.
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (locale.equals(configuration.locale)) {
            return false;
        }
        // The JVM default is set as well, so code that formats with Locale.getDefault() follows
        // the chosen language.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return true;
    }
}
