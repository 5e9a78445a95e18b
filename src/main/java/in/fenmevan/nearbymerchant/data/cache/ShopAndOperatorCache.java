/*
 * Holds shops, and the operators of each shop keyed by shop id, in memory for the life of the
 * process through a lazily created holder-class singleton. Getters return copies of the lists, so
 * a caller that changes a returned list does not change the cache. Nothing is persisted, and
 * access is not synchronized.
 */
package in.fenmevan.nearbymerchant.data.cache;

import com.cyrabex.base.lib.utils.StringUtil;

import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 收银员模块,店铺与店员信息缓存
 */

public class ShopAndOperatorCache {

    private List<ShopEntity> shops = new ArrayList<>(0);
    private Map<String, List<Operator>> operatorsByShopId = new HashMap<>();

    private static class InstanceHolder {
        /**
         * The JVM initialises the holder class once, on the first call to getInstance, and that
         * creates this instance.
         */
        private static final ShopAndOperatorCache INSTANCE = new ShopAndOperatorCache();
    }

    private ShopAndOperatorCache() {
    }

    public static ShopAndOperatorCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void saveShops(List<ShopEntity> shopEntities) {
        // By default the new list replaces the whole cached list.
        saveShops(shopEntities, true);
    }

    public void saveShops(List<ShopEntity> shopEntities, boolean clearOld) {
        // Null or empty input is only logged, so an empty list cannot clear the cache; clearShops
        // does that.
        if (shopEntities == null || shopEntities.size() == 0) {
            Timber.e("saveShops(): the param 'shopEntities' must not be null.");
        } else {
            if (clearOld) {
                shops.clear();
            }
            // With clearOld false, entries are appended without removing duplicates: saving [A]
            // and then [A,B] gives [A,A,B].
            shops.addAll(shopEntities);
        }
    }

    public List<ShopEntity> getShops() {
        List<ShopEntity> shopEntities = new ArrayList<>(0);
        shopEntities.addAll(shops);

        return shopEntities;
    }

    public void clearShops() {
        if (shops.size() > 0) {
            shops.clear();
        }
    }

    public void saveOperators(String shopId, List<Operator> operators) {
        if (StringUtil.isEmpty(shopId)) {
            Timber.e("saveOperators(): the param 'shopId' must not be null.");
        } else if (operators == null || operators.size() == 0) {
            Timber.e("saveOperators(): the param 'operators' must not be null.");
        } else {
            // Stores the caller's own list object, replacing any earlier list for this shop id.
            operatorsByShopId.put(shopId, operators);
        }
    }

    public List<Operator> getOperatorsByShopId(String shopId) {
        List<Operator> result = new ArrayList<>(0);
        if (StringUtil.isEmpty(shopId)) {
            Timber.e("getOperatorsByShopId(): the param 'shopId' must not be null.");
        } else if (operatorsByShopId.containsKey(shopId)) {
            List<Operator> operators = operatorsByShopId.get(shopId);
            // An unknown shop id gets an empty list, the same result as an empty or null id.
            result.addAll(operators);
        }

        return result;
    }

    public void clearOperators() {
        if (!operatorsByShopId.isEmpty()) {
            operatorsByShopId.clear();
        }
    }

    public void clearAllCache() {
        clearShops();
        clearOperators();
    }

    /**
     * get the size of cached shops
     */
    public int getCachedShopsSize() {
        return shops.size();
    }

    /**
     * get the size of cached operators
     */
    public int getCachedOperatorsSize() {
        // Counts shop ids that have operators, not operators: two shops with three operators each
        // give 2.
        return operatorsByShopId.size();
    }
}
