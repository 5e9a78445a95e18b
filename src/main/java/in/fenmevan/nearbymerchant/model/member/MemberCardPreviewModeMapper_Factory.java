/*
 * Dagger Factory that keeps the Context provider and asks it for a Context on every get(), so each
 * call returns a new MemberCardPreviewModeMapper rather than a cached one.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCardPreviewModeMapper_Factory implements Factory<MemberCardPreviewModeMapper> {
  private final Provider<Context> contextProvider;

  public MemberCardPreviewModeMapper_Factory(Provider<Context> contextProvider) {
    // The assert is checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberCardPreviewModeMapper get() {
    return new MemberCardPreviewModeMapper(contextProvider.get());
  }

  public static Factory<MemberCardPreviewModeMapper> create(Provider<Context> contextProvider) {
    return new MemberCardPreviewModeMapper_Factory(contextProvider);
  }
}
