/*
 * Dagger factory that builds a new OldMemberPayPriceModelMapper on each get(), taking the Context
 * from the provider at that moment.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldMemberPayPriceModelMapper_Factory
        implements Factory<OldMemberPayPriceModelMapper> {
  private final Provider<Context> contextProvider;

  public OldMemberPayPriceModelMapper_Factory(Provider<Context> contextProvider) {
    // The null check is an assert, so it only fires when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OldMemberPayPriceModelMapper get() {
    return new OldMemberPayPriceModelMapper(contextProvider.get());
  }

  public static Factory<OldMemberPayPriceModelMapper> create(
      Provider<Context> contextProvider) {
    return new OldMemberPayPriceModelMapper_Factory(contextProvider);
  }
}
