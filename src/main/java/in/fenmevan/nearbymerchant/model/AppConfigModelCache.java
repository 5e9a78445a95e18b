/*
 * Persists one AppConfigModel as Gson JSON under a single SpManager key and keeps the last loaded
 * or saved model in memory, so get parses storage at most until a model is held.
 * getTradeConfigModels and getSupportPayType fall back to built-in defaults when the model lacks
 * trade templates or payment types. getTradeTypeNameByBusinessCode uses those templates to turn a
 * payment code into its display name. The template list is held in a static soft reference that
 * all instances share.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.base.lib.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AppConfigModelCache implements Cache<AppConfigModel> {
    /**
     * 在新版本发现有冲突，模板的json改变的时候，请修改这个key的版本号即可
     */
    private static final String KEY_APP_CONFIG_CACHE = "cacheAppConfig_4_3_1";

    private AppConfigModel appConfigModel;
    private SpManager spManager;
    private Context context;
    private Gson gson;
    /**
     * Static, so every instance sees the same list. The garbage collector may clear it under
     * memory pressure, after which the list is rebuilt from the model or the defaults.
     */
    private static SoftReference<List<TradeConfigEntity>> tradeConfigsCache;

    @Inject
    public AppConfigModelCache(Context context) {
        spManager = SpManager.getInstance(context);
        gson = new Gson();
        this.context = context;
    }

    @Override
    public AppConfigModel get() {
        if (appConfigModel != null) {
            return appConfigModel;
        }
        String cache = spManager.getString(KEY_APP_CONFIG_CACHE, "");
        Timber.d("App config cache is '%s'.", cache);
        // A parse failure is logged and leaves appConfigModel null, so get returns null and the
        // next call reads storage again.
        try {
            appConfigModel = gson.fromJson(cache, AppConfigModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Timber.e("JsonSyntaxException happened when get app config cache.");
        }
        return appConfigModel;
    }

    @Override
    public void save(AppConfigModel appConfigModel) {
        // The memory copy is replaced first, so later get calls return this exact object without
        // re-parsing.
        this.appConfigModel = appConfigModel;
        String json = gson.toJson(appConfigModel);
        Timber.v("save cache " + json);
        spManager.save(KEY_APP_CONFIG_CACHE, json);
    }

    @Override
    public boolean isCached() {
        // Looks only at whether stored text exists, not at whether get can parse it.
        String cache = spManager.getString(KEY_APP_CONFIG_CACHE, "");
        return !TextUtils.isEmpty(cache);
    }

    @Override
    public void clear() {
        Timber.v("clear cache ");
        spManager.remove(KEY_APP_CONFIG_CACHE);
    }

    public List<TradeConfigEntity> getTradeConfigModels() {
        // The softly held list is reused only while still reachable and non-empty; an empty list
        // forces a rebuild.
        if (tradeConfigsCache != null && tradeConfigsCache.get() != null && tradeConfigsCache.get().size() != 0) {
            return tradeConfigsCache.get();
        }
        List<TradeConfigEntity> result;
        if (isCached()) {
            AppConfigModel model = get();
            // The model's templates win only when non-null and non-empty. Otherwise
            // TradeConfigListModel's defaults are used; for example, a cached model with an empty
            // trade_config list still yields the defaults.
            boolean cached = model != null && model.getTradeConfigs() != null && model.getTradeConfigs().size() != 0;
            result = cached ?
                    get().getTradeConfigs() :
                    TradeConfigListModel.getDefaultTradeConfigs(context);
        } else {
            result = TradeConfigListModel.getDefaultTradeConfigs(context);
        }
        // Whatever was chosen, defaults included, is shared statically and returned on later calls
        // without consulting the model, for as long as the reference holds.
        tradeConfigsCache = new SoftReference<>(result);
        return result;
    }


    public List<String> getSupportPayType() {
        // A missing model, or a null or empty list, gives a new list of "wx" then "alipay".
        // Otherwise the model's own list object is returned.
        AppConfigModel model = get();
        if (model == null) {
            return getDefaultPayTypes();
        }
        List<String> tradeConfigs = model.getSupportPayType();
        if (tradeConfigs == null || tradeConfigs.size() == 0) {
            return getDefaultPayTypes();
        }
        return tradeConfigs;
    }

    private List<String> getDefaultPayTypes() {
        List<String> payTypeList = new ArrayList<>(2);
        payTypeList.add("wx");
        payTypeList.add("alipay");
        return payTypeList;
    }

    /**
     * 根据收银渠道的code 翻译成中文名称
     */
    public String getTradeTypeNameByBusinessCode(String businessCode) {
        // Each entry's getPayType() list is searched for the code, and the name at the same
        // position in getPayTypeName() is returned, so the two lists must align by index. For
        // example, pay types [wx, alipay] with names [A, B] map "alipay" to B. The entry at index
        // 0 is skipped, the first later match wins, and no match returns null.
        List<TradeConfigEntity> tradeConfigs = getTradeConfigModels();
        String name = null;

        for (int i = 0; i < tradeConfigs.size(); i++) {
            if (i == 0) {
                continue;
            }

            TradeConfigEntity configItem = tradeConfigs.get(i);
            int index = configItem.getPayType().indexOf(businessCode);
            if (index != -1) {
                return configItem.getPayTypeName().get(index);
            }
        }

        return name;
    }
}
