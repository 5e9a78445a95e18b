/*
 * Builds PayRefundHistoryPresenter for Dagger. get() takes a fresh context, repository,
 * transformer and app config cache from their providers and passes them to the constructor in that
 * order. It then runs the members injector on the new instance before returning it. Each call
 * produces a separate presenter, and create only wraps the given providers in a new factory.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;

import javax.inject.Provider;

public final class PayRefundHistoryPresenter_Factory implements Factory<PayRefundHistoryPresenter> {
  private final MembersInjector<PayRefundHistoryPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PayDataRepository> payDataRepositoryProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<AppConfigModelCache> appConfigCacheProvider;

  public PayRefundHistoryPresenter_Factory(
      MembersInjector<PayRefundHistoryPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigCacheProvider) {
    // The null checks apply only when Java assertions are enabled; without them a null provider
    // would surface only when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert appConfigCacheProvider != null;
    this.appConfigCacheProvider = appConfigCacheProvider;
  }

  @Override
  public PayRefundHistoryPresenter get() {
    // The constructor already disables load-more, so the presenter comes out of this call
    // configured for a single unpaged list.
    PayRefundHistoryPresenter instance =
        new PayRefundHistoryPresenter(
            contextProvider.get(),
            payDataRepositoryProvider.get(),
            executorTransformerProvider.get(),
            appConfigCacheProvider.get());
    // Injection of members happens after the constructor has run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayRefundHistoryPresenter> create(
      MembersInjector<PayRefundHistoryPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigCacheProvider) {
    return new PayRefundHistoryPresenter_Factory(
        membersInjector,
        contextProvider,
        payDataRepositoryProvider,
        executorTransformerProvider,
        appConfigCacheProvider);
  }
}
