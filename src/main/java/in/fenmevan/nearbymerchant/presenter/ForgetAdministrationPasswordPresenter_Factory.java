/*
 * Dagger factory for ForgetAdministrationPasswordPresenter. get() takes the context, repository
 * and transformer from their providers, passes them in this presenter's constructor order, and
 * runs the members injector on the result. This order differs from ContactUsPresenter_Factory
 * because the two constructors differ. Each get() builds a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class ForgetAdministrationPasswordPresenter_Factory implements Factory<ForgetAdministrationPasswordPresenter> {
  private final MembersInjector<ForgetAdministrationPasswordPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> repositoryProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ForgetAdministrationPasswordPresenter_Factory(
      MembersInjector<ForgetAdministrationPasswordPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // The null checks are asserts, so they run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ForgetAdministrationPasswordPresenter get() {
    ForgetAdministrationPasswordPresenter instance =
        new ForgetAdministrationPasswordPresenter(
            contextProvider.get(), repositoryProvider.get(), transformerProvider.get());
    // Member injection comes after construction because it writes into the instance already built.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that forwards to the constructor with the same argument order: injector,
   * context, repository, transformer.
   */
  public static Factory<ForgetAdministrationPasswordPresenter> create(
      MembersInjector<ForgetAdministrationPasswordPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ForgetAdministrationPasswordPresenter_Factory(
        membersInjector, contextProvider, repositoryProvider, transformerProvider);
  }
}
