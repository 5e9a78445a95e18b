/*
 * Dagger factory for OtherVerificationPresenter. Each get call builds a new presenter and then
 * runs the members injector on it. Unlike the other presenters here, this constructor takes the
 * repository, executor transformer and context in that order, and the providers follow it.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class OtherVerificationPresenter_Factory implements Factory<OtherVerificationPresenter> {
  private final MembersInjector<OtherVerificationPresenter> membersInjector;
  private final Provider<UserDataRepository> userDataRepository;
  private final Provider<ExecutorTransformer> executorTransformer;
  private final Provider<Context> context;

  public OtherVerificationPresenter_Factory(
      MembersInjector<OtherVerificationPresenter> membersInjector,
      Provider<UserDataRepository> userDataRepository,
      Provider<ExecutorTransformer> executorTransformer,
      Provider<Context> context) {
    // Java asserts, so these null checks are active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userDataRepository != null;
    this.userDataRepository = userDataRepository;
    assert executorTransformer != null;
    this.executorTransformer = executorTransformer;
    assert context != null;
    this.context = context;
  }

  @Override
  public OtherVerificationPresenter get() {
    OtherVerificationPresenter instance =
        new OtherVerificationPresenter(
            userDataRepository.get(), executorTransformer.get(), context.get());
    // Runs after construction, so injected members are applied to a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that forwards its arguments, in constructor order, to a new factory.
   */
  public static Factory<OtherVerificationPresenter> create(
      MembersInjector<OtherVerificationPresenter> membersInjector,
      Provider<UserDataRepository> userDataRepository,
      Provider<ExecutorTransformer> executorTransformer,
      Provider<Context> context) {
    return new OtherVerificationPresenter_Factory(
        membersInjector, userDataRepository, executorTransformer, context);
  }
}
