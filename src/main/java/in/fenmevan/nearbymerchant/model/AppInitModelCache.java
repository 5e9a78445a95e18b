/*
 * Process-wide singleton that stores one AppInitModel as Gson JSON under a single SpManager key
 * and keeps the last loaded or saved model in memory. get parses storage only until a model is
 * held, and save replaces the memory copy and the stored JSON together.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.base.lib.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;

import timber.log.Timber;

public class AppInitModelCache implements Cache<AppInitModel> {

    private static final String CACHE_APP_INIT_INFO = "cache_app_init_notify_change";

    private SpManager spManager;
    private AppInitModel appInitModel;
    private static AppInitModelCache instance;
    private Gson gson;

    private AppInitModelCache(Context context) {
        spManager = SpManager.getInstance(context);
        gson = new Gson();
    }

    public static AppInitModelCache getInstance(Context context) {
        // Double-checked creation: only the Context from the first call is used, and later
        // contexts are ignored.
        if (instance == null) {
            synchronized (AppInitModelCache.class) {
                if (instance == null) {
                    instance = new AppInitModelCache(context);
                }
            }
        }
        return instance;
    }

    @Override
    public AppInitModel get() {
        Timber.v("get cache");
        if (this.appInitModel != null) {
            return this.appInitModel;
        }
        try {
            // A JSON syntax error is swallowed and get returns null, leaving appInitModel unset so
            // the next call reads storage again.
            String cache = spManager.getString(CACHE_APP_INIT_INFO, "");
            Timber.i("App init info cache is '%s'.", cache);
            this.appInitModel = gson.fromJson(cache, AppInitModel.class);
            return this.appInitModel;
        } catch (JsonSyntaxException e) {

        }

        return null;
    }

    @Override
    public void save(AppInitModel appInitModel) {
        Timber.v("save cache");
        this.appInitModel = appInitModel;
        String json = gson.toJson(appInitModel);
        spManager.save(CACHE_APP_INIT_INFO, json);
    }

    @Override
    public boolean isCached() {
        String cache = spManager.getString(CACHE_APP_INIT_INFO, "");
        // Checks only that stored text exists, not that it parses.
        return !TextUtils.isEmpty(cache);
    }

    @Override
    public void clear() {
        Timber.v("clear cache ");
        spManager.remove(CACHE_APP_INIT_INFO);
    }

}
