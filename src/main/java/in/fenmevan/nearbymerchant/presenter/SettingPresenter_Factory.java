/*
 * Builds SettingPresenter for dependency injection: each get() reads one value from each of the
 * six constructor providers, creates a new presenter with them, then injects its members before
 * returning it. The providers decide whether the dependencies are shared or new on each call, but
 * the presenter itself is new every time.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * Fills the presenter's injected members after its constructor has run.
   */
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private final Provider<AppInitModelMapper> appInitModelMapperProvider;

  private final Provider<MeTabMapper> meTabMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<AppInitModelMapper> appInitModelMapperProvider,
      Provider<MeTabMapper> meTabMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert environmentDataRepoProvider != null;
    this.environmentDataRepoProvider = environmentDataRepoProvider;
    assert appInitModelMapperProvider != null;
    this.appInitModelMapperProvider = appInitModelMapperProvider;
    assert meTabMapperProvider != null;
    this.meTabMapperProvider = meTabMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public SettingPresenter get() {
    // Providers are read in the constructor's parameter order, so reordering the constructor
    // parameters means reordering these calls.
    SettingPresenter instance =
        new SettingPresenter(
            contextProvider.get(),
            userDataRepositoryProvider.get(),
            environmentDataRepoProvider.get(),
            appInitModelMapperProvider.get(),
            meTabMapperProvider.get(),
            executorTransformerProvider.get());
    // Member injection comes after construction, so injected members are not set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Gives the same result as the constructor, as a static method.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<AppInitModelMapper> appInitModelMapperProvider,
      Provider<MeTabMapper> meTabMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new SettingPresenter_Factory(
        membersInjector,
        contextProvider,
        userDataRepositoryProvider,
        environmentDataRepoProvider,
        appInitModelMapperProvider,
        meTabMapperProvider,
        executorTransformerProvider);
  }
}
