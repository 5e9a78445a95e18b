/*
 * Builds ShopInfoUpdatePresenter instances on demand. It keeps providers for the repository and
 * the context, and each get() call takes one value from each and passes them to the presenter
 * constructor. It then runs the members injector on the new object before returning it.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class ShopInfoUpdatePresenter_Factory implements Factory<ShopInfoUpdatePresenter> {
  private final MembersInjector<ShopInfoUpdatePresenter> membersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ShopInfoUpdatePresenter_Factory(
      MembersInjector<ShopInfoUpdatePresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopInfoUpdatePresenter get() {
    ShopInfoUpdatePresenter instance =
        new ShopInfoUpdatePresenter(
            userDataRepositoryProvider.get(), contextProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // presenter's constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopInfoUpdatePresenter> create(
      MembersInjector<ShopInfoUpdatePresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ShopInfoUpdatePresenter_Factory(
        membersInjector, userDataRepositoryProvider, contextProvider);
  }
}
