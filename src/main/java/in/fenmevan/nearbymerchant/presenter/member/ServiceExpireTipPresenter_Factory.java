/*
 * Supplies ServiceExpireTipPresenter objects. get() takes a value from each of the context,
 * repository and mapper providers, constructs the presenter with them in that order, and runs the
 * members injector on it before returning. The static create method is a shortcut that wraps the
 * four inputs in a new factory.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;

import javax.inject.Provider;

public final class ServiceExpireTipPresenter_Factory implements Factory<ServiceExpireTipPresenter> {
  private final MembersInjector<ServiceExpireTipPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<AccountPayStateModelMapper> accountPayStateModelMapperProvider;

  public ServiceExpireTipPresenter_Factory(
      MembersInjector<ServiceExpireTipPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<AccountPayStateModelMapper> accountPayStateModelMapperProvider) {
    // Each null check runs only when Java assertions are enabled at runtime; otherwise a null
    // provider fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert accountPayStateModelMapperProvider != null;
    this.accountPayStateModelMapperProvider = accountPayStateModelMapperProvider;
  }

  @Override
  public ServiceExpireTipPresenter get() {
    // Context comes first here to match this presenter's constructor, unlike the purchase history
    // factory, which passes context last.
    ServiceExpireTipPresenter instance =
        new ServiceExpireTipPresenter(
            contextProvider.get(),
            userDataRepositoryProvider.get(),
            accountPayStateModelMapperProvider.get());
    // Fields marked for injection are filled only after the constructor returns, so they cannot be
    // used during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ServiceExpireTipPresenter> create(
      MembersInjector<ServiceExpireTipPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<AccountPayStateModelMapper> accountPayStateModelMapperProvider) {
    return new ServiceExpireTipPresenter_Factory(
        membersInjector,
        contextProvider,
        userDataRepositoryProvider,
        accountPayStateModelMapperProvider);
  }
}
