/*
 * Keeps a set of tip ids in one shared-preference entry, as a JSON object whose keys and values
 * are the same id, so a seen id can be looked up by key. Nothing is held in memory between calls:
 * adding an id reads the whole map, inserts the id and writes the map back.
 */
package in.fenmevan.nearbymerchant.data.cache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.base.lib.manager.SpManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * 客户服务模块的TIP_ID的缓存类
 */
public class MchtServiceTipCache  implements Cache<Map<String, String>> {
    private Gson gson;
    private SpManager spManager;

    @Inject
    @Singleton
    public MchtServiceTipCache(SpManager spManager) {
        this.spManager = spManager;
        this.gson = new Gson();
    }

    @Override
    public Map<String, String> get() {
        // Starts as an empty mutable map, so a missing entry or JSON that fails to parse yields an
        // empty map rather than an exception.
        Map<String, String> ids = new HashMap<>(0);
        try {
            String idJsonStr = spManager.getString("string_service_tip_id", "");
            Timber.d("get(): tip ids from cached = %s", idJsonStr);
            if (!idJsonStr.equals("")) {
                Type type = new TypeToken<Map<String, String>>() {}.getType();
                ids = gson.fromJson(idJsonStr, type);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        return ids;
    }

    /**
     * 将tipid添加到缓存中
     */
    public void addTipIp(String tipId) {
        // Read, modify, write: a stored {"a":"a"} plus id b is saved as {"a":"a","b":"b"}, and
        // adding an id that is already stored leaves the map unchanged.
        Map<String, String> ids = get();
        ids.put(tipId, tipId);
        save(ids);
    }

    @Override
    public void save(Map<String, String> tipIds) {
        String idsJsonStr = gson.toJson(tipIds);
        Timber.d("save(): tip ids cached to = %s", idsJsonStr);
        spManager.save("string_service_tip_id", idsJsonStr);
    }

    @Override
    public boolean isCached() {
        // Checks only that the key exists, not that it parses or holds any ids.
        return spManager.hasValue("string_service_tip_id");
    }

    @Override
    public void clear() {
        spManager.remove("string_service_tip_id");
    }
}
