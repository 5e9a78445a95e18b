/*
 * Supplies GoodsTypeMapper instances for Dagger. Each get call asks the Context provider for a
 * Context and builds a new mapper with it, so no instance is cached here.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@link GoodsTypeMapper}.
 */
public final class GoodsTypeMapper_Factory implements Factory<GoodsTypeMapper> {

    private final Provider<Context> contextProvider;

    public GoodsTypeMapper_Factory(Provider<Context> contextProvider) {
        // This check runs only when Java assertions are enabled at runtime.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GoodsTypeMapper get() {
        return new GoodsTypeMapper(contextProvider.get());
    }

    public static Factory<GoodsTypeMapper> create(Provider<Context> contextProvider) {
        return new GoodsTypeMapper_Factory(contextProvider);
    }
}
