/*
 * Builds OpPermissionRefusedPresenter instances for Dagger. get() calls the constructor with the
 * context, operator repository, model mapper and executor transformer from their providers, then
 * applies the members injector before returning the presenter. Every call to get() asks each
 * provider again. The static create method returns a factory equivalent to calling the constructor
 * directly.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;

import javax.inject.Provider;

public final class OpPermissionRefusedPresenter_Factory
    implements Factory<OpPermissionRefusedPresenter> {
  private final MembersInjector<OpPermissionRefusedPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<OperatorDataRepo> operatorDataRepoProvider;

  private final Provider<OperatorModelMapper> modelMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public OpPermissionRefusedPresenter_Factory(
      MembersInjector<OpPermissionRefusedPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<OperatorModelMapper> modelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Each assert checks for null only when Java assertions are enabled at runtime. Otherwise a
    // null provider is stored and the failure appears later when get() dereferences it.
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
  public OpPermissionRefusedPresenter get() {
    // Argument order must match the presenter constructor: context, repository, mapper, then
    // transformer.
    OpPermissionRefusedPresenter instance =
        new OpPermissionRefusedPresenter(
            contextProvider.get(),
            operatorDataRepoProvider.get(),
            modelMapperProvider.get(),
            executorTransformerProvider.get());
    // Member injection runs after the constructor returns, so members injected this way are not
    // yet set during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point taking the same five arguments as the constructor.
   */
  public static Factory<OpPermissionRefusedPresenter> create(
      MembersInjector<OpPermissionRefusedPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<OperatorModelMapper> modelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new OpPermissionRefusedPresenter_Factory(
        membersInjector,
        contextProvider,
        operatorDataRepoProvider,
        modelMapperProvider,
        executorTransformerProvider);
  }
}
