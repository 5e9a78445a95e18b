/*
 * Dagger Factory that keeps the Context provider and pulls a Context from it on every get(), so
 * each call builds a new MemberHeadModelMapper.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberHeadModelMapper_Factory implements Factory<MemberHeadModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberHeadModelMapper_Factory(Provider<Context> contextProvider) {
    // The assert is checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberHeadModelMapper get() {
    return new MemberHeadModelMapper(contextProvider.get());
  }

  public static Factory<MemberHeadModelMapper> create(Provider<Context> contextProvider) {
    return new MemberHeadModelMapper_Factory(contextProvider);
  }
}
