/*
 * Dagger factory that returns a new ShopModelMapper on each get(); a single enum instance is
 * enough because the mapper has no dependencies.
 */
package in.fenmevan.nearbymerchant.model.shopmanager;

import dagger.internal.Factory;

/**
 * 商圈实体映射类实例生成类.
 *
 */

public enum ShopModelMapper_Factory implements Factory<ShopModelMapper> {
    INSTANCE;

    @Override
    public ShopModelMapper get() {
        return new ShopModelMapper();
    }

    public static Factory<ShopModelMapper> create() {
        return INSTANCE;
    }
}
