/*
 * Builds a new QrcodePresenter on every get() call. It pulls one fresh value from each of its five
 * providers and passes them to the constructor in the order context, repository, mapper,
 * transformer, config cache. It then lets the members injector fill any injected fields or methods
 * on the new object, so the presenter is fully set up before it is returned. The providers are
 * fixed at construction, and create() is only a static shortcut to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.pay.qrcode;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.TradeModelMapper;

import javax.inject.Provider;

public final class QrcodePresenter_Factory implements Factory<QrcodePresenter> {
  /**
   * Runs after construction in get(), so injected members are only present once the constructor
   * has finished.
   */
  private final MembersInjector<QrcodePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<TradeModelMapper> tradeModelMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  public QrcodePresenter_Factory(
      MembersInjector<QrcodePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // silently and fails later with a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert tradeModelMapperProvider != null;
    this.tradeModelMapperProvider = tradeModelMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert appConfigModelCacheProvider != null;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
  }

  @Override
  public QrcodePresenter get() {
    // Each call asks every provider again, so a new presenter is made every time; it is shared
    // only if the providers hand back the same dependency objects.
    QrcodePresenter instance =
        new QrcodePresenter(
            contextProvider.get(),
            payDataRepositoryProvider.get(),
            tradeModelMapperProvider.get(),
            executorTransformerProvider.get(),
            appConfigModelCacheProvider.get());
    // Member injection must come after the constructor call, because it works on the finished
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the same six arguments in the same order as the constructor and adds no caching or
   * checks of its own.
   */
  public static Factory<QrcodePresenter> create(
      MembersInjector<QrcodePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    return new QrcodePresenter_Factory(
        membersInjector,
        contextProvider,
        payDataRepositoryProvider,
        tradeModelMapperProvider,
        executorTransformerProvider,
        appConfigModelCacheProvider);
  }
}
