/*
 * Dagger factory that returns a new OperatorModelMapper for each get(), built with the Context the
 * provider gives at that call.
 */
package in.fenmevan.nearbymerchant.model.operator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperatorModelMapper_Factory implements Factory<OperatorModelMapper> {
  private final Provider<Context> contextProvider;

  public OperatorModelMapper_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OperatorModelMapper get() {
    return new OperatorModelMapper(contextProvider.get());
  }

  public static Factory<OperatorModelMapper> create(Provider<Context> contextProvider) {
    return new OperatorModelMapper_Factory(contextProvider);
  }
}
