/*
 * Builds ShopTypePresenter instances. Each get() takes one value from each of the repository,
 * context and transformer providers and passes them in the constructor's parameter order. It then
 * applies the members injector to the new presenter before handing it out.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class ShopTypePresenter_Factory implements Factory<ShopTypePresenter> {
  private final MembersInjector<ShopTypePresenter> membersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ShopTypePresenter_Factory(
      MembersInjector<ShopTypePresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Checked only when assertions are enabled at runtime; with them off, a null provider surfaces
    // as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ShopTypePresenter get() {
    // The providers are queried on every call, so whether presenters share these dependencies
    // depends on each provider's own scoping.
    ShopTypePresenter instance =
        new ShopTypePresenter(
            userDataRepositoryProvider.get(), contextProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<ShopTypePresenter> create(
      MembersInjector<ShopTypePresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ShopTypePresenter_Factory(
        membersInjector, userDataRepositoryProvider, contextProvider, transformerProvider);
  }
}
