/*
 * Dagger factory that creates a new CouponsModelMapper on every get call from the Context the
 * provider returns; create wraps a provider in this factory.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponsModelMapper_Factory implements Factory<CouponsModelMapper> {
    private final Provider<Context> contextProvider;

    public CouponsModelMapper_Factory(Provider<Context> contextProvider) {
        // Checked only when JVM assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CouponsModelMapper get() {
        return new CouponsModelMapper(contextProvider.get());
    }

    public static Factory<CouponsModelMapper> create(Provider<Context> contextProvider) {
        return new CouponsModelMapper_Factory(contextProvider);
    }
}
