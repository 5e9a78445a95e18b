/*
 * Dagger factory that builds a new NewCustomersModelMapper on every get call from the provider's
 * current Context; create wraps a provider in this factory.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCustomersModelMapper_Factory implements Factory<NewCustomersModelMapper> {
  private final Provider<Context> contextProvider;

  public NewCustomersModelMapper_Factory(Provider<Context> contextProvider) {
    // Only enforced when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public NewCustomersModelMapper get() {
    return new NewCustomersModelMapper(contextProvider.get());
  }

  public static Factory<NewCustomersModelMapper> create(Provider<Context> contextProvider) {
    return new NewCustomersModelMapper_Factory(contextProvider);
  }
}
