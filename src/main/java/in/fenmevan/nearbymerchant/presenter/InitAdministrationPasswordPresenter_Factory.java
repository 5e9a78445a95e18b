/*
 * Builds InitAdministrationPasswordPresenter instances for Dagger. It takes a context, user
 * repository and executor transformer from their providers, calls the constructor with them and
 * then applies member injection. create() forwards straight to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class InitAdministrationPasswordPresenter_Factory implements Factory<InitAdministrationPasswordPresenter> {
  /**
   * Applied after construction, so injected members are absent while the constructor runs.
   */
  private final MembersInjector<InitAdministrationPasswordPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public InitAdministrationPasswordPresenter_Factory(
      MembersInjector<InitAdministrationPasswordPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Active only when assertions are enabled; otherwise a null provider is stored and fails later
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  /**
   * Each call yields a new presenter built from the values the providers return at that moment.
   */
  @Override
  public InitAdministrationPasswordPresenter get() {
    InitAdministrationPasswordPresenter instance =
        new InitAdministrationPasswordPresenter(
            contextProvider.get(),
            userRepositoryProvider.get(),
            executorTransformerProvider.get());
    // Needs the finished instance, so it comes after the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Entry point with the same argument order as the constructor.
   */
  public static Factory<InitAdministrationPasswordPresenter> create(
      MembersInjector<InitAdministrationPasswordPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new InitAdministrationPasswordPresenter_Factory(
        membersInjector, contextProvider, userRepositoryProvider, executorTransformerProvider);
  }
}
