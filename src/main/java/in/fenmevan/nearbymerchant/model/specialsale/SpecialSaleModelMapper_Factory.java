/*
 * Dagger factory that builds a new SpecialSaleModelMapper on each get(), asking the provider for
 * the Context every time.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialSaleModelMapper_Factory implements Factory<SpecialSaleModelMapper> {
  private final Provider<Context> contextProvider;

  public SpecialSaleModelMapper_Factory(Provider<Context> contextProvider) {
    // This assert runs only when JVM assertions are enabled; otherwise a null provider fails at
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecialSaleModelMapper get() {
    return new SpecialSaleModelMapper(contextProvider.get());
  }

  public static Factory<SpecialSaleModelMapper> create(Provider<Context> contextProvider) {
    return new SpecialSaleModelMapper_Factory(contextProvider);
  }
}
