/*
 * Dagger Factory that builds a new AppConfigModelCache on every get call, passing the Context the
 * provider supplies at that moment. create wraps a provider in this factory.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigModelCache_Factory implements Factory<AppConfigModelCache> {
  private final Provider<Context> contextProvider;

  public AppConfigModelCache_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigModelCache get() {
    return new AppConfigModelCache(contextProvider.get());
  }

  public static Factory<AppConfigModelCache> create(Provider<Context> contextProvider) {
    return new AppConfigModelCache_Factory(contextProvider);
  }
}
