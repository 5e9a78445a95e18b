/*
 * Builds a new ScanPayPresenter on every get() call. It pulls one value from each of its six
 * providers and passes them in the constructor's order: repository first, then context, close
 * mapper, trade mapper, transformer and config cache. The members injector then completes the new
 * object before it is returned. Because the constructor reads the trade configuration from the
 * config cache, each presenter takes its own snapshot of that configuration at get() time.
 * create() only wraps the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.pay.scan;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.model.pay.ScanOrderCloseModelMapper;

import javax.inject.Provider;

public final class ScanPayPresenter_Factory implements Factory<ScanPayPresenter> {
  /**
   * Applied to each new instance after construction, so constructor code cannot rely on injected
   * members.
   */
  private final MembersInjector<ScanPayPresenter> membersInjector;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScanOrderCloseModelMapper> scanOrderCloseModelMapperProvider;

  private final Provider<TradeModelMapper> tradeModelMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  public ScanPayPresenter_Factory(
      MembersInjector<ScanPayPresenter> membersInjector,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ScanOrderCloseModelMapper> scanOrderCloseModelMapperProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    // These asserts run only when Java assertions are enabled; without them a null provider is
    // kept and first fails inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert scanOrderCloseModelMapperProvider != null;
    this.scanOrderCloseModelMapperProvider = scanOrderCloseModelMapperProvider;
    assert tradeModelMapperProvider != null;
    this.tradeModelMapperProvider = tradeModelMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert appConfigModelCacheProvider != null;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
  }

  @Override
  public ScanPayPresenter get() {
    // The argument order must match ScanPayPresenter's constructor exactly: repository, context,
    // close mapper, trade mapper, transformer, config cache. Several of these are of different
    // types, so a swap would not compile.
    ScanPayPresenter instance =
        new ScanPayPresenter(
            payDataRepositoryProvider.get(),
            contextProvider.get(),
            scanOrderCloseModelMapperProvider.get(),
            tradeModelMapperProvider.get(),
            executorTransformerProvider.get(),
            appConfigModelCacheProvider.get());
    // Runs on the finished instance, after the constructor has already built the SpManager and
    // read the trade configuration.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Mirrors the constructor's seven parameters one for one and returns a new factory each time it
   * is called.
   */
  public static Factory<ScanPayPresenter> create(
      MembersInjector<ScanPayPresenter> membersInjector,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ScanOrderCloseModelMapper> scanOrderCloseModelMapperProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    return new ScanPayPresenter_Factory(
        membersInjector,
        payDataRepositoryProvider,
        contextProvider,
        scanOrderCloseModelMapperProvider,
        tradeModelMapperProvider,
        executorTransformerProvider,
        appConfigModelCacheProvider);
  }
}
