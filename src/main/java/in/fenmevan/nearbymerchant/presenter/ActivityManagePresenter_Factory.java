/*
 * Builds ActivityManagePresenter instances for Dagger. get takes a repository, an executor
 * transformer and a context from their providers, passes them to the constructor in that order,
 * then runs the members injector on the new object before returning it. create is a static
 * shortcut that forwards all four arguments to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

public final class ActivityManagePresenter_Factory implements Factory<ActivityManagePresenter> {

  private final MembersInjector<ActivityManagePresenter> membersInjector;

  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<Context> contextProvider;

  public ActivityManagePresenter_Factory(
      MembersInjector<ActivityManagePresenter> membersInjector,
      Provider<ManageRepository> repositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled. Without them, a null provider
    // is accepted here and fails only when get first dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManagePresenter get() {
    // Every call to get builds a new presenter and asks each provider again, so sharing between
    // calls depends on how those providers are bound.
    ActivityManagePresenter instance =
        new ActivityManagePresenter(
            repositoryProvider.get(), executorTransformerProvider.get(), contextProvider.get());
    // Members are injected only after the constructor returns, so injected members are unset while
    // the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityManagePresenter> create(
      MembersInjector<ActivityManagePresenter> membersInjector,
      Provider<ManageRepository> repositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<Context> contextProvider) {
    return new ActivityManagePresenter_Factory(
        membersInjector, repositoryProvider, executorTransformerProvider, contextProvider);
  }
}
