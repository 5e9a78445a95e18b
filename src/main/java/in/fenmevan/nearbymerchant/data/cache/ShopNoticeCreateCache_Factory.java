/*
 * Dagger factory that builds a new ShopNoticeCreateCache from the provided Context each time get()
 * is called.
 */
package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopNoticeCreateCache_Factory implements Factory<ShopNoticeCreateCache> {
  private final Provider<Context> contextProvider;

  public ShopNoticeCreateCache_Factory(Provider<Context> contextProvider) {
    // This check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopNoticeCreateCache get() {
    // The provider is asked for a Context on every call, not just once.
    return new ShopNoticeCreateCache(contextProvider.get());
  }

  public static Factory<ShopNoticeCreateCache> create(Provider<Context> contextProvider) {
    return new ShopNoticeCreateCache_Factory(contextProvider);
  }
}
