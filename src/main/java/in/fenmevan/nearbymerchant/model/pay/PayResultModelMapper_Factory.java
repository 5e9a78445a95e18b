/*
 * Dagger factory that creates a new PayResultModelMapper for each get(), using the Context the
 * provider supplies at that call.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayResultModelMapper_Factory implements Factory<PayResultModelMapper> {
  private final Provider<Context> contextProvider;

  public PayResultModelMapper_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayResultModelMapper get() {
    return new PayResultModelMapper(contextProvider.get());
  }

  public static Factory<PayResultModelMapper> create(Provider<Context> contextProvider) {
    return new PayResultModelMapper_Factory(contextProvider);
  }
}
