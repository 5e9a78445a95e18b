/*
 * Dagger factory that builds a new SmsPopularCreateMapper on each get call, taking the Context
 * from the supplied provider at that moment rather than when the factory is created.
 */
package in.fenmevan.nearbymerchant.model.sms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsPopularCreateMapper_Factory implements Factory<SmsPopularCreateMapper> {
  private final Provider<Context> contextProvider;

  public SmsPopularCreateMapper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsPopularCreateMapper get() {
    return new SmsPopularCreateMapper(contextProvider.get());
  }

  public static Factory<SmsPopularCreateMapper> create(Provider<Context> contextProvider) {
    return new SmsPopularCreateMapper_Factory(contextProvider);
  }
}
