/*
 * Dagger factory whose get builds a new CouponPreviewModelMapper from the provided Context on each
 * call; no members injector is involved because the mapper has no injected fields.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPreviewModelMapper_Factory implements Factory<CouponPreviewModelMapper> {
  private final Provider<Context> contextProvider;

  public CouponPreviewModelMapper_Factory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponPreviewModelMapper get() {
    return new CouponPreviewModelMapper(contextProvider.get());
  }

  public static Factory<CouponPreviewModelMapper> create(Provider<Context> contextProvider) {
    return new CouponPreviewModelMapper_Factory(contextProvider);
  }
}
