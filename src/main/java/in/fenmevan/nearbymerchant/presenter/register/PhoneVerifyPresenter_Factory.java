/*
 * Builds PhoneVerifyPresenter for dependency injection. get() takes a repository and a Context
 * from their providers and calls the package-private constructor. It then lets the members
 * injector fill injected members, returning a new instance on every call; create() is a static
 * shortcut to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class PhoneVerifyPresenter_Factory implements Factory<PhoneVerifyPresenter> {
  private final MembersInjector<PhoneVerifyPresenter> membersInjector;
  private final Provider<UserDataRepository> userDataRepositoryProvider;
  private final Provider<Context> contextProvider;

  public PhoneVerifyPresenter_Factory(
      MembersInjector<PhoneVerifyPresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider) {
    // These asserts reject null arguments only when JVM assertions are enabled; otherwise a null
    // surfaces later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneVerifyPresenter get() {
    PhoneVerifyPresenter instance =
        new PhoneVerifyPresenter(userDataRepositoryProvider.get(), contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhoneVerifyPresenter> create(
      MembersInjector<PhoneVerifyPresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider) {
    return new PhoneVerifyPresenter_Factory(
        membersInjector, userDataRepositoryProvider, contextProvider);
  }
}
