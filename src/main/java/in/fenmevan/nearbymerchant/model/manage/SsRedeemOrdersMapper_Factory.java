/*
 * Dagger factory that builds a new SsRedeemOrdersMapper on each get(), asking the provider for a
 * Context at every call instead of caching it.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsRedeemOrdersMapper_Factory implements Factory<SsRedeemOrdersMapper> {
  private final Provider<Context> contextProvider;

  public SsRedeemOrdersMapper_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SsRedeemOrdersMapper get() {
    return new SsRedeemOrdersMapper(contextProvider.get());
  }

  public static Factory<SsRedeemOrdersMapper> create(Provider<Context> contextProvider) {
    return new SsRedeemOrdersMapper_Factory(contextProvider);
  }
}
