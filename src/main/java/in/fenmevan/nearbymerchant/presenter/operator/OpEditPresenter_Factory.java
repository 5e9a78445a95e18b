/*
 * Builds OpEditPresenter instances for Dagger. get() constructs one from the context, executor
 * transformer and operator repository providers, then runs the members injector on it before
 * returning it. Every call to get() asks each provider again, so each presenter receives whatever
 * each provider yields at that moment. The factory keeps only the four references it was handed.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import javax.inject.Provider;

public final class OpEditPresenter_Factory implements Factory<OpEditPresenter> {
  private final MembersInjector<OpEditPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<OperatorDataRepo> operatorDataRepoProvider;

  public OpEditPresenter_Factory(
      MembersInjector<OpEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider) {
    // These assert statements check for null only when Java assertions are enabled at runtime.
    // With them off, a null provider is stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert operatorDataRepoProvider != null;
    this.operatorDataRepoProvider = operatorDataRepoProvider;
  }

  @Override
  public OpEditPresenter get() {
    OpEditPresenter instance =
        new OpEditPresenter(
            contextProvider.get(),
            executorTransformerProvider.get(),
            operatorDataRepoProvider.get());
    // Member injection runs after construction, so injected fields and methods are filled in only
    // once the constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that gives the same result as calling the constructor with the same four
   * arguments.
   */
  public static Factory<OpEditPresenter> create(
      MembersInjector<OpEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider) {
    return new OpEditPresenter_Factory(
        membersInjector, contextProvider, executorTransformerProvider, operatorDataRepoProvider);
  }
}
