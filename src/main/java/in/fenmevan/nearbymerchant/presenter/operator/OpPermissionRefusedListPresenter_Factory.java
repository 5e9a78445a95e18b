/*
 * Builds OpPermissionRefusedListPresenter instances for Dagger. get() passes the context, operator
 * repository and executor transformer from their providers to the constructor, then runs the
 * members injector on the result. Providers are asked again on every call. The static create
 * method is equivalent to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import javax.inject.Provider;

public final class OpPermissionRefusedListPresenter_Factory
    implements Factory<OpPermissionRefusedListPresenter> {
  private final MembersInjector<OpPermissionRefusedListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<OperatorDataRepo> operatorDataRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public OpPermissionRefusedListPresenter_Factory(
      MembersInjector<OpPermissionRefusedListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts check for null only when Java assertions are enabled at runtime. With them
    // off, a null provider is stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert operatorDataRepoProvider != null;
    this.operatorDataRepoProvider = operatorDataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public OpPermissionRefusedListPresenter get() {
    // The arguments follow the presenter constructor's order of context, repository, transformer,
    // which differs from the order the providers are declared in this factory.
    OpPermissionRefusedListPresenter instance =
        new OpPermissionRefusedListPresenter(
            contextProvider.get(),
            operatorDataRepoProvider.get(),
            executorTransformerProvider.get());
    // Member injection happens after construction, so injected members are unavailable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OpPermissionRefusedListPresenter> create(
      MembersInjector<OpPermissionRefusedListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new OpPermissionRefusedListPresenter_Factory(
        membersInjector, contextProvider, operatorDataRepoProvider, executorTransformerProvider);
  }
}
