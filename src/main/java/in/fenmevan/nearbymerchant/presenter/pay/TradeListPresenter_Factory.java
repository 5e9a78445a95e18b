/*
 * Builds TradeListPresenter instances for dependency injection. Each get call pulls one value from
 * each of the seven providers and passes them to the constructor in its parameter order. It then
 * runs the members injector on the new instance before returning it. The static create method
 * wraps the same eight arguments in a new factory.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;

import javax.inject.Provider;

public final class TradeListPresenter_Factory implements Factory<TradeListPresenter> {
  /**
   * Runs after construction, so injected members are set only once the constructor, which already
   * calls setLoadType and setPageSize, has finished.
   */
  private final MembersInjector<TradeListPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PayDataRepository> payRepositoryProvider;
  private final Provider<EnvironmentDataRepo> environmentRepoProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<AppConfigModelCache> configCacheProvider;
  private final Provider<TradeTypeMapper> tradeTypeMapperProvider;
  private final Provider<SpManager> spManagerProvider;

  public TradeListPresenter_Factory(MembersInjector<TradeListPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<EnvironmentDataRepo> environmentRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> configCacheProvider,
      Provider<TradeTypeMapper> tradeTypeMapperProvider,
      Provider<SpManager> spManagerProvider) {  
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // is stored and fails later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
    assert environmentRepoProvider != null;
    this.environmentRepoProvider = environmentRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert configCacheProvider != null;
    this.configCacheProvider = configCacheProvider;
    assert tradeTypeMapperProvider != null;
    this.tradeTypeMapperProvider = tradeTypeMapperProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public TradeListPresenter get() {  
    // A new presenter is built on every call and nothing is kept here, so each caller gets its own
    // list state, filter and paging mode.
    TradeListPresenter instance = new TradeListPresenter(contextProvider.get(), payRepositoryProvider.get(), environmentRepoProvider.get(), executorTransformerProvider.get(), configCacheProvider.get(), tradeTypeMapperProvider.get(), spManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TradeListPresenter> create(MembersInjector<TradeListPresenter> membersInjector, Provider<Context> contextProvider, Provider<PayDataRepository> payRepositoryProvider, Provider<EnvironmentDataRepo> environmentRepoProvider, Provider<ExecutorTransformer> executorTransformerProvider, Provider<AppConfigModelCache> configCacheProvider, Provider<TradeTypeMapper> tradeTypeMapperProvider, Provider<SpManager> spManagerProvider) {  
    return new TradeListPresenter_Factory(membersInjector, contextProvider, payRepositoryProvider, environmentRepoProvider, executorTransformerProvider, configCacheProvider, tradeTypeMapperProvider, spManagerProvider);
  }
}
