/*
 * Builds ShopListPresenter instances for Dagger. Each get call takes fresh values from the three
 * providers and passes them to the constructor. The members injector then fills any injected
 * fields before the instance is returned.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;

import javax.inject.Provider;

public final class ShopListPresenter_Factory implements Factory<ShopListPresenter> {
  private final MembersInjector<ShopListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ShopModelMapper> shopModelMapperProvider;

  public ShopListPresenter_Factory(
      MembersInjector<ShopListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ShopModelMapper> shopModelMapperProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null provider is stored and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert shopModelMapperProvider != null;
    this.shopModelMapperProvider = shopModelMapperProvider;
  }

  @Override
  public ShopListPresenter get() {
    ShopListPresenter instance =
        new ShopListPresenter(
            contextProvider.get(),
            userDataRepositoryProvider.get(),
            shopModelMapperProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<ShopListPresenter> create(
      MembersInjector<ShopListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ShopModelMapper> shopModelMapperProvider) {
    return new ShopListPresenter_Factory(
        membersInjector, contextProvider, userDataRepositoryProvider, shopModelMapperProvider);
  }
}
