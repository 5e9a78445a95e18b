/*
 * A Dagger Factory that builds a new MemberPayDetailModelMapper on each get(), taking the Context
 * from the provider at that call rather than once at construction. create() wraps a given provider
 * in a new factory.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPayDetailModelMapper_Factory implements Factory<MemberPayDetailModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberPayDetailModelMapper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberPayDetailModelMapper get() {
    return new MemberPayDetailModelMapper(contextProvider.get());
  }

  public static Factory<MemberPayDetailModelMapper> create(Provider<Context> contextProvider) {
    return new MemberPayDetailModelMapper_Factory(contextProvider);
  }
}
