/*
 * Dagger factory that builds a new CouponTemplateModelMapper on every get call, taking a Context
 * from the injected provider at that moment; create simply wraps a provider in this factory.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponTemplateModelMapper_Factory implements Factory<CouponTemplateModelMapper> {
  private final Provider<Context> contextProvider;

  public CouponTemplateModelMapper_Factory(Provider<Context> contextProvider) {
    // The assert only runs when JVM assertions are enabled, so otherwise a null provider is stored
    // and fails later in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public CouponTemplateModelMapper get() {
    return new CouponTemplateModelMapper(contextProvider.get());
  }

  public static Factory<CouponTemplateModelMapper> create(Provider<Context> contextProvider) {
    return new CouponTemplateModelMapper_Factory(contextProvider);
  }
}
