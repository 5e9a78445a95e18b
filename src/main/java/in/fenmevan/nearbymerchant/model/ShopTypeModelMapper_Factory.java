/*
 * Dagger factory with one enum instance; each get() builds a new ShopTypeModelMapper, whose
 * constructor takes no arguments.
 */
package in.fenmevan.nearbymerchant.model;

import dagger.internal.Factory;

public enum ShopTypeModelMapper_Factory implements Factory<ShopTypeModelMapper> {
    INSTANCE;

    @Override
    public ShopTypeModelMapper get() {
        return new ShopTypeModelMapper();
    }

    public static Factory<ShopTypeModelMapper> create() {
        return INSTANCE;
    }
}
