/*
 * Supplies new CouponNotifyListModelMapper instances to the Dagger graph, each built from a
 * Context taken from the injected provider.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponNotifyListModelMapper_Factory implements Factory<CouponNotifyListModelMapper> {
  private final Provider<Context> contextProvider;

  public CouponNotifyListModelMapper_Factory(Provider<Context> contextProvider) {  
    // Checked only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponNotifyListModelMapper get() {  
    // Builds a fresh mapper on every request.
    return new CouponNotifyListModelMapper(contextProvider.get());
  }

  public static Factory<CouponNotifyListModelMapper> create(Provider<Context> contextProvider) {  
    return new CouponNotifyListModelMapper_Factory(contextProvider);
  }
}
