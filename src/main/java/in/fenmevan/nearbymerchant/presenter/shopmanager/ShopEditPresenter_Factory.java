/*
 * Builds ShopEditPresenter instances for Dagger. Each get call takes fresh values from the three
 * providers and passes them to the constructor. The members injector then fills any injected
 * fields before the instance is returned.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class ShopEditPresenter_Factory implements Factory<ShopEditPresenter> {
  private final MembersInjector<ShopEditPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public ShopEditPresenter_Factory(
      MembersInjector<ShopEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null provider is stored and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public ShopEditPresenter get() {
    ShopEditPresenter instance =
        new ShopEditPresenter(
            contextProvider.get(),
            userDataRepositoryProvider.get(),
            executorTransformerProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<ShopEditPresenter> create(
      MembersInjector<ShopEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new ShopEditPresenter_Factory(
        membersInjector,
        contextProvider,
        userDataRepositoryProvider,
        executorTransformerProvider);
  }
}
