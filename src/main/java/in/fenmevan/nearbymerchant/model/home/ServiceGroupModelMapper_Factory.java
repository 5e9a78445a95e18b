/*
 * Dagger factory that builds a new ServiceGroupModelMapper on each get(), taking the tip cache
 * from its provider every time.
 */
package in.fenmevan.nearbymerchant.model.home;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;

import javax.inject.Provider;

public final class ServiceGroupModelMapper_Factory implements Factory<ServiceGroupModelMapper> {
  private final Provider<MchtServiceTipCache> mchtServiceTipCacheProvider;

  public ServiceGroupModelMapper_Factory(
      Provider<MchtServiceTipCache> mchtServiceTipCacheProvider) {
    // This check runs only when Java assertions are enabled; without them a null provider is kept
    // and fails on the first get().
    assert mchtServiceTipCacheProvider != null;
    this.mchtServiceTipCacheProvider = mchtServiceTipCacheProvider;
  }

  @Override
  public ServiceGroupModelMapper get() {
    return new ServiceGroupModelMapper(mchtServiceTipCacheProvider.get());
  }

  public static Factory<ServiceGroupModelMapper> create(
      Provider<MchtServiceTipCache> mchtServiceTipCacheProvider) {
    return new ServiceGroupModelMapper_Factory(mchtServiceTipCacheProvider);
  }
}
