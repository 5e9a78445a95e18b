/*
 * Dagger factory that builds a new ShopNoticeModelMapper on each get(), using whatever Context the
 * provider returns at that moment.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopNoticeModelMapper_Factory implements Factory<ShopNoticeModelMapper> {
  private final Provider<Context> contextProvider;

  public ShopNoticeModelMapper_Factory(Provider<Context> contextProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopNoticeModelMapper get() {
    return new ShopNoticeModelMapper(contextProvider.get());
  }

  public static Factory<ShopNoticeModelMapper> create(Provider<Context> contextProvider) {
    return new ShopNoticeModelMapper_Factory(contextProvider);
  }
}
