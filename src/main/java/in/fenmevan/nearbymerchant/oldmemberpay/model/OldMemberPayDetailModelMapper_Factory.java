/*
 * Dagger factory that builds a new OldMemberPayDetailModelMapper on each get(), taking the Context
 * from the provider at that moment.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldMemberPayDetailModelMapper_Factory
        implements Factory<OldMemberPayDetailModelMapper> {
  private final Provider<Context> contextProvider;

  public OldMemberPayDetailModelMapper_Factory(Provider<Context> contextProvider) {
    // The null check is an assert, so it only fires when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OldMemberPayDetailModelMapper get() {
    return new OldMemberPayDetailModelMapper(contextProvider.get());
  }

  public static Factory<OldMemberPayDetailModelMapper> create(
      Provider<Context> contextProvider) {
    return new OldMemberPayDetailModelMapper_Factory(contextProvider);
  }
}
