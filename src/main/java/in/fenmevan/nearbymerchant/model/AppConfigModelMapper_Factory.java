/*
 * Dagger Factory that builds a new AppConfigModelMapper on every get call, passing the Context the
 * provider supplies at that moment. create wraps a provider in this factory.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigModelMapper_Factory implements Factory<AppConfigModelMapper> {
  private final Provider<Context> contextProvider;

  public AppConfigModelMapper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigModelMapper get() {
    return new AppConfigModelMapper(contextProvider.get());
  }

  public static Factory<AppConfigModelMapper> create(Provider<Context> contextProvider) {
    return new AppConfigModelMapper_Factory(contextProvider);
  }
}
