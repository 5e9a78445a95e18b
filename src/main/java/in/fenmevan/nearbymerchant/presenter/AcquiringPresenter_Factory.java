/*
 * Dagger factory for AcquiringPresenter. Each get() builds a new presenter from the three
 * providers, then runs the members injector on it. Values injected into fields therefore arrive
 * only after the constructor has finished.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.model.AppConfigModelCache;

import javax.inject.Provider;

public final class AcquiringPresenter_Factory implements Factory<AcquiringPresenter> {
  private final MembersInjector<AcquiringPresenter> acquiringPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  public AcquiringPresenter_Factory(
      MembersInjector<AcquiringPresenter> acquiringPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument fails
    // later, when used.
    assert acquiringPresenterMembersInjector != null;
    this.acquiringPresenterMembersInjector = acquiringPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert appConfigModelCacheProvider != null;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
  }

  @Override
  public AcquiringPresenter get() {
    AcquiringPresenter instance = new AcquiringPresenter(
        contextProvider.get(), spManagerProvider.get(), appConfigModelCacheProvider.get());
    // Member injection follows construction, so the constructor cannot rely on any injected field.
    acquiringPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor with the same four arguments.
   */
  public static Factory<AcquiringPresenter> create(
      MembersInjector<AcquiringPresenter> acquiringPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    return new AcquiringPresenter_Factory(
        acquiringPresenterMembersInjector, contextProvider, spManagerProvider, appConfigModelCacheProvider);
  }
}
