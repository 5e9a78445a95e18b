/*
 * Builds LoginPresenter instances for dependency injection. get() pulls a value from each of five
 * providers, including one for the nested LoginLogicPresenter, and passes them to the constructor.
 * It then runs the members injector on the new object before returning it. create() is a static
 * shortcut that wraps the same six arguments. No instance is cached here, so each get() creates a
 * new LoginPresenter and asks every provider again.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<LoginLogicPresenter> loginLogicPresenterProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<LoginLogicPresenter> loginLogicPresenterProvider) {
    // These asserts reject null only when assertions are enabled; otherwise a null provider is
    // kept and fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert loginLogicPresenterProvider != null;
    this.loginLogicPresenterProvider = loginLogicPresenterProvider;
  }

  @Override
  public LoginPresenter get() {
    // Arguments follow the LoginPresenter constructor order. Whether loginLogicPresenterProvider
    // returns a shared or fresh presenter depends on how it is bound.
    LoginPresenter instance =
        new LoginPresenter(
            contextProvider.get(),
            spManagerProvider.get(),
            userDataRepositoryProvider.get(),
            executorTransformerProvider.get(),
            loginLogicPresenterProvider.get());
    // Injection happens after construction, so injected fields are unavailable inside the
    // LoginPresenter constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point returning the interface type, so callers need only Factory.get().
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<LoginLogicPresenter> loginLogicPresenterProvider) {
    return new LoginPresenter_Factory(
        membersInjector,
        contextProvider,
        spManagerProvider,
        userDataRepositoryProvider,
        executorTransformerProvider,
        loginLogicPresenterProvider);
  }
}
