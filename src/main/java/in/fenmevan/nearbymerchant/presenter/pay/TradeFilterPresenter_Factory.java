/*
 * Builds TradeFilterPresenter instances for Dagger from six providers: context, executor
 * transformer, operator repository, environment repository, operator model mapper and trade type
 * mapper. Each get() asks every provider for a value and constructs the presenter with them in
 * that order. It then hands the presenter to the members injector so any injected members are
 * filled in before the caller sees it.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each dependency is resolved again on every get() rather
 * than once when the factory is built.
 */
public final class TradeFilterPresenter_Factory implements Factory<TradeFilterPresenter> {
  private final MembersInjector<TradeFilterPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<OperatorDataRepo> operatorDataRepoProvider;
  private final Provider<EnvironmentDataRepo> environmentDataRepoProvider;
  private final Provider<OperatorModelMapper> operatorModelMapperProvider;
  private final Provider<TradeTypeMapper> tradeTypeMapperProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; without them, a null
   * provider is stored and fails on the first get().
   */
  public TradeFilterPresenter_Factory(MembersInjector<TradeFilterPresenter> membersInjector, Provider<Context> contextProvider, Provider<ExecutorTransformer> executorTransformerProvider, Provider<OperatorDataRepo> operatorDataRepoProvider, Provider<EnvironmentDataRepo> environmentDataRepoProvider, Provider<OperatorModelMapper> operatorModelMapperProvider, Provider<TradeTypeMapper> tradeTypeMapperProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert operatorDataRepoProvider != null;
    this.operatorDataRepoProvider = operatorDataRepoProvider;
    assert environmentDataRepoProvider != null;
    this.environmentDataRepoProvider = environmentDataRepoProvider;
    assert operatorModelMapperProvider != null;
    this.operatorModelMapperProvider = operatorModelMapperProvider;
    assert tradeTypeMapperProvider != null;
    this.tradeTypeMapperProvider = tradeTypeMapperProvider;
  }

  @Override
  public TradeFilterPresenter get() {  
    // Values are passed by position in the presenter constructor's order. All six parameter types
    // differ, so the compiler catches any mix-up.
    TradeFilterPresenter instance = new TradeFilterPresenter(contextProvider.get(), executorTransformerProvider.get(), operatorDataRepoProvider.get(), environmentDataRepoProvider.get(), operatorModelMapperProvider.get(), tradeTypeMapperProvider.get());
    // Member injection must follow construction; the presenter is fully wired only after this
    // call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method mirroring the constructor, so callers hold the result through the
   * Factory interface.
   */
  public static Factory<TradeFilterPresenter> create(MembersInjector<TradeFilterPresenter> membersInjector, Provider<Context> contextProvider, Provider<ExecutorTransformer> executorTransformerProvider, Provider<OperatorDataRepo> operatorDataRepoProvider, Provider<EnvironmentDataRepo> environmentDataRepoProvider, Provider<OperatorModelMapper> operatorModelMapperProvider, Provider<TradeTypeMapper> tradeTypeMapperProvider) {  
    return new TradeFilterPresenter_Factory(membersInjector, contextProvider, executorTransformerProvider, operatorDataRepoProvider, environmentDataRepoProvider, operatorModelMapperProvider, tradeTypeMapperProvider);
  }
}
