/*
 * Builds ShopChoosePresenter instances for Dagger. Each get() call pulls a context, a user
 * repository, a shop mapper and an executor transformer from its providers and passes them to the
 * constructor. It then runs the members injector on the new object before returning it.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;

import javax.inject.Provider;

public final class ShopChoosePresenter_Factory implements Factory<ShopChoosePresenter> {
  private final MembersInjector<ShopChoosePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserDataRepository> userDataRepositoryProvider;
  private final Provider<ShopModelMapper> shopModelMapperProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * The asserts only fire when the JVM runs with assertions enabled. Otherwise a null provider is
   * stored and only fails on the first get().
   */
  public ShopChoosePresenter_Factory(MembersInjector<ShopChoosePresenter> membersInjector, Provider<Context> contextProvider, Provider<UserDataRepository> userDataRepositoryProvider, Provider<ShopModelMapper> shopModelMapperProvider, Provider<ExecutorTransformer> executorTransformerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert shopModelMapperProvider != null;
    this.shopModelMapperProvider = shopModelMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public ShopChoosePresenter get() {  
    // A fresh presenter is built on every call, and every provider is asked for its value again
    // each time.
    ShopChoosePresenter instance = new ShopChoosePresenter(contextProvider.get(), userDataRepositoryProvider.get(), shopModelMapperProvider.get(), executorTransformerProvider.get());
    // Field and method injection runs after the constructor, so the constructor cannot rely on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point taking the same arguments as the constructor and returning the factory
   * typed as its interface.
   */
  public static Factory<ShopChoosePresenter> create(MembersInjector<ShopChoosePresenter> membersInjector, Provider<Context> contextProvider, Provider<UserDataRepository> userDataRepositoryProvider, Provider<ShopModelMapper> shopModelMapperProvider, Provider<ExecutorTransformer> executorTransformerProvider) {  
    return new ShopChoosePresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, shopModelMapperProvider, executorTransformerProvider);
  }
}
