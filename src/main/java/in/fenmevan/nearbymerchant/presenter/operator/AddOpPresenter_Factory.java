/*
 * Dagger Factory for AddOpPresenter. get reads a Context, an ExecutorTransformer and an
 * OperatorDataRepo from their providers, in the constructor's parameter order, and builds a new
 * presenter. It then lets the members injector fill the presenter's injected members before
 * returning it.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import javax.inject.Provider;

public final class AddOpPresenter_Factory implements Factory<AddOpPresenter> {
  private final MembersInjector<AddOpPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<OperatorDataRepo> operatorDataRepoProvider;

  public AddOpPresenter_Factory(
      MembersInjector<AddOpPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider) {
    // Each assert guards one argument against null, but only when assertions are enabled at run
    // time.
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
  public AddOpPresenter get() {
    // Every call yields a separate instance, so a caller that needs one shared presenter must keep
    // the reference.
    AddOpPresenter instance =
        new AddOpPresenter(
            contextProvider.get(), executorTransformerProvider.get(), operatorDataRepoProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method matching the constructor's four arguments.
   */
  public static Factory<AddOpPresenter> create(
      MembersInjector<AddOpPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider) {
    return new AddOpPresenter_Factory(
        membersInjector, contextProvider, executorTransformerProvider, operatorDataRepoProvider);
  }
}
