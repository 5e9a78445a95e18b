/*
 * Dagger factory that builds a new HomeConfigModelMapper on every get() call. It takes the
 * context, SpManager and ServiceGroupModelMapper fresh from their providers each time, so the
 * providers decide whether instances are shared.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeConfigModelMapper_Factory implements Factory<HomeConfigModelMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider;

  public HomeConfigModelMapper_Factory(
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider) {
    // These null checks run only when the JVM has assertions enabled; without them a null provider
    // is stored and fails later at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert serviceGroupModelMapperProvider != null;
    this.serviceGroupModelMapperProvider = serviceGroupModelMapperProvider;
  }

  @Override
  public HomeConfigModelMapper get() {
    return new HomeConfigModelMapper(
        contextProvider.get(), spManagerProvider.get(), serviceGroupModelMapperProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<HomeConfigModelMapper> create(
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider) {
    return new HomeConfigModelMapper_Factory(
        contextProvider, spManagerProvider, serviceGroupModelMapperProvider);
  }
}
