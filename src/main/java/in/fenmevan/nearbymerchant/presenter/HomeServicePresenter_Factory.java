/*
 * Builds HomeServicePresenter instances for Dagger. get() pulls one value from each of five
 * providers, calls the presenter constructor with them in order, then applies member injection
 * before returning it. create() only forwards its arguments to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;

import javax.inject.Provider;

public final class HomeServicePresenter_Factory implements Factory<HomeServicePresenter> {
  /**
   * Runs after construction, so injected fields and methods are filled on the finished presenter.
   */
  private final MembersInjector<HomeServicePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<ServiceGroupModelMapper> serviceGroupMapperProvider;

  private final Provider<MchtServiceTipCache> tipCacheProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * Stores the providers without resolving them; dependencies are fetched only when get() is
   * called.
   */
  public HomeServicePresenter_Factory(
      MembersInjector<HomeServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ServiceGroupModelMapper> serviceGroupMapperProvider,
      Provider<MchtServiceTipCache> tipCacheProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These checks take effect only when Java assertions are enabled; otherwise a null provider is
    // kept and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert serviceGroupMapperProvider != null;
    this.serviceGroupMapperProvider = serviceGroupMapperProvider;
    assert tipCacheProvider != null;
    this.tipCacheProvider = tipCacheProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  /**
   * Each call constructs a new presenter, and whether its dependencies are shared depends on each
   * provider's binding. The argument types all differ, so a reordering would not compile.
   */
  @Override
  public HomeServicePresenter get() {
    HomeServicePresenter instance =
        new HomeServicePresenter(
            contextProvider.get(),
            userRepositoryProvider.get(),
            serviceGroupMapperProvider.get(),
            tipCacheProvider.get(),
            executorTransformerProvider.get());
    // Member injection needs the constructed instance, so it must come after the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeServicePresenter> create(
      MembersInjector<HomeServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ServiceGroupModelMapper> serviceGroupMapperProvider,
      Provider<MchtServiceTipCache> tipCacheProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new HomeServicePresenter_Factory(
        membersInjector,
        contextProvider,
        userRepositoryProvider,
        serviceGroupMapperProvider,
        tipCacheProvider,
        executorTransformerProvider);
  }
}
