/*
 * Dagger Factory that builds a new AppInitModelMapper on every get call, passing the Context the
 * provider supplies at that moment. create wraps a provider in this factory.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInitModelMapper_Factory implements Factory<AppInitModelMapper> {
  private final Provider<Context> contextProvider;

  public AppInitModelMapper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInitModelMapper get() {
    return new AppInitModelMapper(contextProvider.get());
  }

  public static Factory<AppInitModelMapper> create(Provider<Context> contextProvider) {
    return new AppInitModelMapper_Factory(contextProvider);
  }
}
