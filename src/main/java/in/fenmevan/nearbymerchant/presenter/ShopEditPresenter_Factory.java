/*
 * Builds ShopEditPresenter for the injector. Each get call takes a new value from the context,
 * repository and transformer providers, calls the constructor, and then lets the members injector
 * fill the presenter's injected fields.
 */
package in.fenmevan.nearbymerchant.presenter;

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
    // These null checks run only when Java assertions are enabled.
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
    ShopEditPresenter presenter =
        new ShopEditPresenter(
            contextProvider.get(),
            userDataRepositoryProvider.get(),
            executorTransformerProvider.get());
    // Field injection runs after construction, so the injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that only wraps the four arguments in a new factory.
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
