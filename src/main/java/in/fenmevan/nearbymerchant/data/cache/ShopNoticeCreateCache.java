/*
 * Persists one draft text for a shop notice in shared preferences under a fixed key. Every call
 * looks up SpManager through the Context that was injected.
 */
package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 发送店铺公告的缓存类
 */
public class ShopNoticeCreateCache implements Cache<String> {

    private Context context;

    @Inject
    @Singleton
    public ShopNoticeCreateCache(Context context) {
        this.context = context;
    }

    @Override
    public String get() {
        // Returns the empty string when nothing is saved.
        return SpManager.getInstance(context).getString("outreach_activity_cache_msg", "");
    }

    @Override
    public void save(String targetMsg) {
        SpManager.getInstance(context).save("outreach_activity_cache_msg", targetMsg);
    }

    @Override
    public boolean isCached() {
        // Checks that the key exists, which get alone cannot show because get falls back to the
        // empty string.
        return SpManager.getInstance(context).hasValue("outreach_activity_cache_msg");
    }

    @Override
    public void clear() {
        SpManager.getInstance(context).remove("outreach_activity_cache_msg");
    }
}
