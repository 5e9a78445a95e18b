/*
 * Stores one ChengduUser in shared preferences under the key "user", as its JSON encoded in
 * Base64, and reads it back with Gson. A single instance per process holds the Context from the
 * first getInstance call, and every read or write goes through SpManager.getInstance with that
 * Context.
 */
package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.data.entity.ChengduUser;

import timber.log.Timber;

/**
 * 缓存成都用户类
 */

public class ChengduUserCache {

    private Context context;

    /**
     * 单例·内存状态创建（只依赖上下文）
     * 在进程的生命周期内,当前实例是唯一的
     */
    private static volatile ChengduUserCache instance = null;
    public static ChengduUserCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ChengduUserCache.class) {
                if (instance == null) {
                    // Only the Context from the first call is kept; contexts passed on later calls
                    // are ignored.
                    instance = new ChengduUserCache(context);
                    Timber.v("INSTANCE---" + instance);
                }
            }
        }
        return instance;
    }

    /**
     * 将构建函数设为private私有,即外部不能通过构造函数来创建实例
     */
    private ChengduUserCache(Context context) {
        this.context = context;
    }

    public void cacheUser(ChengduUser user) {
        // The old entry is removed before the new one is written, so the key ends up holding only
        // this user.
        clearUserCache();
        String json = SecurityUtil.encodeBase64(user.toJson());
        SpManager.getInstance(context).save("user", json);
    }

    public ChengduUser getCacheUser() {
        // Reverses cacheUser: reads the stored string, decodes the Base64 and parses the JSON into
        // a ChengduUser.
        String userString = SecurityUtil.decodeBase64(SpManager.getInstance(context).getString("user", ""));
        Gson gson = new Gson();
        return gson.fromJson(userString, ChengduUser.class);
    }

    public void clearUserCache() {
        SpManager.getInstance(context).remove("user");
    }
}
