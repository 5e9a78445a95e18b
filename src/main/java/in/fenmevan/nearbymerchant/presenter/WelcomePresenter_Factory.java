/*
 * Builds WelcomePresenter for Dagger. Each get() takes one value from every provider, passes them
 * to the constructor in its parameter order, then runs the members injector on the new object. The
 * static create method wraps the same eight arguments, and nothing is cached here, so every get()
 * yields a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  /**
   * Handles whatever injection the constructor does not perform, applied after construction.
   */
  private final MembersInjector<WelcomePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private final Provider<MerchantEnvironment> merchantEnvironmentProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<AppInitModelMapper> appInitModelMapperProvider;

  private final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  private final Provider<SpManager> spManagerProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<MerchantEnvironment> merchantEnvironmentProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppInitModelMapper> appInitModelMapperProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<SpManager> spManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a failure inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert environmentDataRepoProvider != null;
    this.environmentDataRepoProvider = environmentDataRepoProvider;
    assert merchantEnvironmentProvider != null;
    this.merchantEnvironmentProvider = merchantEnvironmentProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert appInitModelMapperProvider != null;
    this.appInitModelMapperProvider = appInitModelMapperProvider;
    assert appConfigModelCacheProvider != null;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The argument order follows the constructor; each provider is asked once per get(), so scoped
    // or unscoped behaviour comes from the providers themselves.
    WelcomePresenter instance =
        new WelcomePresenter(
            contextProvider.get(),
            environmentDataRepoProvider.get(),
            merchantEnvironmentProvider.get(),
            executorTransformerProvider.get(),
            appInitModelMapperProvider.get(),
            appConfigModelCacheProvider.get(),
            spManagerProvider.get());
    // Anything injected here is still unset while the constructor runs, so the constructor cannot
    // rely on it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the same parameters as the constructor, returned as the Factory
   * interface.
   */
  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<MerchantEnvironment> merchantEnvironmentProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppInitModelMapper> appInitModelMapperProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<SpManager> spManagerProvider) {
    return new WelcomePresenter_Factory(
        membersInjector,
        contextProvider,
        environmentDataRepoProvider,
        merchantEnvironmentProvider,
        executorTransformerProvider,
        appInitModelMapperProvider,
        appConfigModelCacheProvider,
        spManagerProvider);
  }
}
