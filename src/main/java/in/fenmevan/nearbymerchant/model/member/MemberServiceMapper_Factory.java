/*
 * A Dagger Factory that builds a new MemberServiceMapper on each get(), taking the Context from
 * the provider at that call. create() wraps a given provider in a new factory.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberServiceMapper_Factory implements Factory<MemberServiceMapper> {
  private final Provider<Context> contextProvider;

  public MemberServiceMapper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberServiceMapper get() {
    return new MemberServiceMapper(contextProvider.get());
  }

  public static Factory<MemberServiceMapper> create(Provider<Context> contextProvider) {
    return new MemberServiceMapper_Factory(contextProvider);
  }
}
