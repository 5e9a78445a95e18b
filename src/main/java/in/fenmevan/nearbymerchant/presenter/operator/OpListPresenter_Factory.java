/*
 * Builds OpListPresenter instances for Dagger. get() calls the constructor with the context,
 * operator repository, model mapper and executor transformer taken from their providers, then
 * applies the members injector to the new object. The static create method gives the same result
 * as the constructor. The factory itself keeps only the five references it was handed.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;

import javax.inject.Provider;

public final class OpListPresenter_Factory implements Factory<OpListPresenter> {
  private final MembersInjector<OpListPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<OperatorDataRepo> operatorDataRepoProvider;
  private final Provider<OperatorModelMapper> modelMapperProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public OpListPresenter_Factory(
      MembersInjector<OpListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<OperatorModelMapper> modelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Each assert here checks for null only when Java assertions are enabled at runtime. With them
    // off, a null provider is kept and the failure surfaces later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert operatorDataRepoProvider != null;
    this.operatorDataRepoProvider = operatorDataRepoProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public OpListPresenter get() {
    // Each call builds a fresh presenter and asks every provider again for its value.
    OpListPresenter instance =
        new OpListPresenter(
            contextProvider.get(),
            operatorDataRepoProvider.get(),
            modelMapperProvider.get(),
            executorTransformerProvider.get());
    // Member injection runs only after the constructor returns, so injected members are not yet
    // available inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor with the same five arguments.
   */
  public static Factory<OpListPresenter> create(
      MembersInjector<OpListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<OperatorModelMapper> modelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new OpListPresenter_Factory(
        membersInjector,
        contextProvider,
        operatorDataRepoProvider,
        modelMapperProvider,
        executorTransformerProvider);
  }
}
