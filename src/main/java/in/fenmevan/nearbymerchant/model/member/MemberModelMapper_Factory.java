/*
 * Dagger Factory that keeps the Context provider and requests a Context on every get(), so each
 * call constructs a new MemberModelMapper.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberModelMapper_Factory implements Factory<MemberModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberModelMapper_Factory(Provider<Context> contextProvider) {
    // The assert is checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberModelMapper get() {
    return new MemberModelMapper(contextProvider.get());
  }

  public static Factory<MemberModelMapper> create(Provider<Context> contextProvider) {
    return new MemberModelMapper_Factory(contextProvider);
  }
}
