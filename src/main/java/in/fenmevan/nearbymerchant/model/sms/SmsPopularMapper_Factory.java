/*
 * Dagger factory that creates a fresh SmsPopularMapper on each get call, taking the Context from
 * the supplied provider at that time. The static create method simply wraps the given provider in
 * a new factory.
 */
package in.fenmevan.nearbymerchant.model.sms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsPopularMapper_Factory implements Factory<SmsPopularMapper> {
  private final Provider<Context> contextProvider;

  public SmsPopularMapper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsPopularMapper get() {
    return new SmsPopularMapper(contextProvider.get());
  }

  public static Factory<SmsPopularMapper> create(Provider<Context> contextProvider) {
    return new SmsPopularMapper_Factory(contextProvider);
  }
}
