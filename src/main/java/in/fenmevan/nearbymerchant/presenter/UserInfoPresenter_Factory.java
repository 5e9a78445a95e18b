/*
 * Builds UserInfoPresenter instances for dagger. Each get call pulls one value from each of the
 * four providers and passes them to the constructor in the order repository, context, login
 * presenter, executor transformer. It then runs the members injector on the new object.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LoginLogicPresenter> loginLogicPresenterProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<LoginLogicPresenter> loginLogicPresenterProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // The null checks are assert statements and run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginLogicPresenterProvider != null;
    this.loginLogicPresenterProvider = loginLogicPresenterProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // A new presenter is created on every call; nothing is cached here.
    UserInfoPresenter instance =
        new UserInfoPresenter(
            userDataRepositoryProvider.get(),
            contextProvider.get(),
            loginLogicPresenterProvider.get(),
            executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the five arguments in a new factory.
   */
  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<LoginLogicPresenter> loginLogicPresenterProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new UserInfoPresenter_Factory(
        membersInjector,
        userDataRepositoryProvider,
        contextProvider,
        loginLogicPresenterProvider,
        executorTransformerProvider);
  }
}
