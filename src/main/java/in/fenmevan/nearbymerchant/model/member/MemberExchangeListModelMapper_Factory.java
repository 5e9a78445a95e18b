/*
 * Dagger Factory that keeps the Context provider and draws a Context from it on every get(), so
 * each call returns a new MemberExchangeListModelMapper instead of a shared one.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberExchangeListModelMapper_Factory implements Factory<MemberExchangeListModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberExchangeListModelMapper_Factory(Provider<Context> contextProvider) {
    // The assert is checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberExchangeListModelMapper get() {
    return new MemberExchangeListModelMapper(contextProvider.get());
  }

  public static Factory<MemberExchangeListModelMapper> create(Provider<Context> contextProvider) {
    return new MemberExchangeListModelMapper_Factory(contextProvider);
  }
}
