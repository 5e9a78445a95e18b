/*
 * Builds SpecialSaleRedeemPresenter for dagger. get() takes one value from each of the five
 * providers and passes them to the injected constructor in its parameter order. It then runs
 * membersInjector on the new instance before returning it. create() is a static shortcut to the
 * constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;

import javax.inject.Provider;

public final class SpecialSaleRedeemPresenter_Factory implements Factory<SpecialSaleRedeemPresenter> {
  private final MembersInjector<SpecialSaleRedeemPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ManageRepository> repositoryProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  private final Provider<SsRedeemOrdersMapper> mapperProvider;
  private final Provider<SpManager> spManagerProvider;

  /**
   * The null checks run only when JVM assertions are enabled. Otherwise a null provider fails
   * later, inside get().
   */
  public SpecialSaleRedeemPresenter_Factory(MembersInjector<SpecialSaleRedeemPresenter> membersInjector, Provider<Context> contextProvider, Provider<ManageRepository> repositoryProvider, Provider<ExecutorTransformer> transformerProvider, Provider<SsRedeemOrdersMapper> mapperProvider, Provider<SpManager> spManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public SpecialSaleRedeemPresenter get() {  
    // Each call constructs a new presenter and calls get() on every provider, so any reuse of
    // dependencies is decided by the providers.
    SpecialSaleRedeemPresenter instance =
        new SpecialSaleRedeemPresenter(
            contextProvider.get(), repositoryProvider.get(), transformerProvider.get(), mapperProvider.get(), spManagerProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialSaleRedeemPresenter> create(MembersInjector<SpecialSaleRedeemPresenter> membersInjector, Provider<Context> contextProvider, Provider<ManageRepository> repositoryProvider, Provider<ExecutorTransformer> transformerProvider, Provider<SsRedeemOrdersMapper> mapperProvider, Provider<SpManager> spManagerProvider) {  
    return new SpecialSaleRedeemPresenter_Factory(membersInjector, contextProvider, repositoryProvider, transformerProvider, mapperProvider, spManagerProvider);
  }
}
