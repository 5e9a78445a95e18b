/*
 * Supplies new PurchaseHistoryModelMapper instances to the Dagger graph, each built from a Context
 * drawn from the injected provider.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseHistoryModelMapper_Factory implements Factory<PurchaseHistoryModelMapper> {
  private final Provider<Context> contextProvider;

  public PurchaseHistoryModelMapper_Factory(Provider<Context> contextProvider) {  
    // Checked only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseHistoryModelMapper get() {  
    // Makes a new mapper on every call, with nothing cached.
    return new PurchaseHistoryModelMapper(contextProvider.get());
  }

  public static Factory<PurchaseHistoryModelMapper> create(Provider<Context> contextProvider) {  
    return new PurchaseHistoryModelMapper_Factory(contextProvider);
  }
}
