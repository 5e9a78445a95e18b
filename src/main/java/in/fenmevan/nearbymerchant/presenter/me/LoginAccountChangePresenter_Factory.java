/*
 * Dagger factory for LoginAccountChangePresenter. Each get call builds a new presenter from the
 * context, repository and executor transformer providers, in the constructor's order, and then
 * lets the members injector fill in injected members.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class LoginAccountChangePresenter_Factory implements Factory<LoginAccountChangePresenter> {
  private final MembersInjector<LoginAccountChangePresenter> membersInjector;
  private final Provider<Context> context;
  private final Provider<UserDataRepository> userDataRepository;
  private final Provider<ExecutorTransformer> executorTransformer;

  public LoginAccountChangePresenter_Factory(
      MembersInjector<LoginAccountChangePresenter> membersInjector,
      Provider<Context> context,
      Provider<UserDataRepository> userDataRepository,
      Provider<ExecutorTransformer> executorTransformer) {
    // These asserts only check for null when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert context != null;
    this.context = context;
    assert userDataRepository != null;
    this.userDataRepository = userDataRepository;
    assert executorTransformer != null;
    this.executorTransformer = executorTransformer;
  }

  @Override
  public LoginAccountChangePresenter get() {
    LoginAccountChangePresenter instance =
        new LoginAccountChangePresenter(
            context.get(), userDataRepository.get(), executorTransformer.get());
    // Members injection follows construction, so it works on a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same providers.
   */
  public static Factory<LoginAccountChangePresenter> create(
      MembersInjector<LoginAccountChangePresenter> membersInjector,
      Provider<Context> context,
      Provider<UserDataRepository> userDataRepository,
      Provider<ExecutorTransformer> executorTransformer) {
    return new LoginAccountChangePresenter_Factory(
        membersInjector, context, userDataRepository, executorTransformer);
  }
}
