/*
 * Dagger factory for NewAccountVerificationPresenter. Each get call builds a new presenter from
 * the context, repository and executor transformer providers, in the constructor's order, and then
 * runs the members injector on it before returning it.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class NewAccountVerificationPresenter_Factory
    implements Factory<NewAccountVerificationPresenter> {
  private final MembersInjector<NewAccountVerificationPresenter> membersInjector;
  private final Provider<Context> context;
  private final Provider<UserDataRepository> userDataRepository;
  private final Provider<ExecutorTransformer> executorTransformer;

  public NewAccountVerificationPresenter_Factory(
      MembersInjector<NewAccountVerificationPresenter> membersInjector,
      Provider<Context> context,
      Provider<UserDataRepository> userDataRepository,
      Provider<ExecutorTransformer> executorTransformer) {
    // Java asserts, so these null checks have no effect unless assertions are enabled.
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
  public NewAccountVerificationPresenter get() {
    NewAccountVerificationPresenter instance =
        new NewAccountVerificationPresenter(
            context.get(), userDataRepository.get(), executorTransformer.get());
    // Injection after construction lets injected members build on the presenter's constructor
    // state.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that forwards the same four arguments to the constructor.
   */
  public static Factory<NewAccountVerificationPresenter> create(
      MembersInjector<NewAccountVerificationPresenter> membersInjector,
      Provider<Context> context,
      Provider<UserDataRepository> userDataRepository,
      Provider<ExecutorTransformer> executorTransformer) {
    return new NewAccountVerificationPresenter_Factory(
        membersInjector, context, userDataRepository, executorTransformer);
  }
}
