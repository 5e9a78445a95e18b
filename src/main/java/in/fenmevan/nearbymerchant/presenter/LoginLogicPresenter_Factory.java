/*
 * Builds LoginLogicPresenter instances for dependency injection. get() takes a value from each of
 * four providers and passes them to the constructor. It then runs the members injector on the new
 * object before returning it. create() is a static shortcut that wraps the same five arguments in
 * a new factory. Nothing is cached, so every get() call asks each provider again and yields a new
 * presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class LoginLogicPresenter_Factory implements Factory<LoginLogicPresenter> {
  private final MembersInjector<LoginLogicPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<PrinterDataRepository> printerDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public LoginLogicPresenter_Factory(
      MembersInjector<LoginLogicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<PrinterDataRepository> printerDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert printerDataRepositoryProvider != null;
    this.printerDataRepositoryProvider = printerDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public LoginLogicPresenter get() {
    // Provider results are passed in the same order as the LoginLogicPresenter constructor
    // parameters: context, user repository, printer repository, executor transformer.
    LoginLogicPresenter instance =
        new LoginLogicPresenter(
            contextProvider.get(),
            userDataRepositoryProvider.get(),
            printerDataRepositoryProvider.get(),
            executorTransformerProvider.get());
    // Member injection runs after construction, so fields it fills are not yet set while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the factory typed as the Factory interface, so callers depend only on get().
   */
  public static Factory<LoginLogicPresenter> create(
      MembersInjector<LoginLogicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<PrinterDataRepository> printerDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new LoginLogicPresenter_Factory(
        membersInjector,
        contextProvider,
        userDataRepositoryProvider,
        printerDataRepositoryProvider,
        executorTransformerProvider);
  }
}
