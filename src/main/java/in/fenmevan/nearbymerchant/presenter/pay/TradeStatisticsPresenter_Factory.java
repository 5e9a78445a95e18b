/*
 * Supplies `TradeStatisticsPresenter` instances for dependency injection. It holds one provider
 * per constructor argument plus a members injector. Each `get()` builds a new presenter from
 * freshly provided values and runs member injection on it before returning it. `create` is a
 * static shortcut to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper;

import javax.inject.Provider;

public final class TradeStatisticsPresenter_Factory
    implements Factory<TradeStatisticsPresenter> {
  private final MembersInjector<TradeStatisticsPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<PayDataRepository> payDataRepositoryProvider;
  private final Provider<TradeFilterResultModelMapper> resultModelMapperProvider;
  /**
   * The `assert` checks run only when Java assertions are enabled; otherwise null providers pass
   * through and fail later in `get()`.
   */
  public TradeStatisticsPresenter_Factory(MembersInjector<TradeStatisticsPresenter> membersInjector, Provider<Context> contextProvider, Provider<ExecutorTransformer> executorTransformerProvider, Provider<PayDataRepository> payDataRepositoryProvider, Provider<TradeFilterResultModelMapper> resultModelMapperProvider) {    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert resultModelMapperProvider != null;
    this.resultModelMapperProvider = resultModelMapperProvider;
  }

  @Override
  public TradeStatisticsPresenter get() {
    // Every call asks each provider again, so scoping depends on the providers, not on this class.
    TradeStatisticsPresenter instance = new TradeStatisticsPresenter(contextProvider.get(), executorTransformerProvider.get(), payDataRepositoryProvider.get(), resultModelMapperProvider.get());
    // Member injection runs after construction, so injected fields and methods see a fully built
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TradeStatisticsPresenter> create(MembersInjector<TradeStatisticsPresenter> membersInjector, Provider<Context> contextProvider, Provider<ExecutorTransformer> executorTransformerProvider, Provider<PayDataRepository> payDataRepositoryProvider, Provider<TradeFilterResultModelMapper> resultModelMapperProvider) {    return new TradeStatisticsPresenter_Factory(membersInjector, contextProvider, executorTransformerProvider, payDataRepositoryProvider, resultModelMapperProvider);
  }
}
