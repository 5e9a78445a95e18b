/*
 * Dagger factory for BankCardModelMapper. Each get() builds a new mapper with a Context taken from
 * the provider at that moment, so no mapper instance is shared.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardModelMapper_Factory implements Factory<BankCardModelMapper> {
  private final Provider<Context> contextProvider;

  public BankCardModelMapper_Factory(Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BankCardModelMapper get() {  
    return new BankCardModelMapper(contextProvider.get());
  }

  public static Factory<BankCardModelMapper> create(Provider<Context> contextProvider) {  
    return new BankCardModelMapper_Factory(contextProvider);
  }
}
