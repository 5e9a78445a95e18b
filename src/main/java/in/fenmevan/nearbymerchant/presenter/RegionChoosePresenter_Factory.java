/*
 * Builds RegionChoosePresenter objects for dagger from four stored providers. Each get() call
 * takes a fresh UserDataRepository, Context and ExecutorTransformer and passes them to the
 * constructor in the order it declares. It then runs member injection on the new presenter before
 * returning it. The static create method is how the providers are supplied.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class RegionChoosePresenter_Factory implements Factory<RegionChoosePresenter> {
  private final MembersInjector<RegionChoosePresenter> membersInjector;
  private final Provider<UserDataRepository> repositoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public RegionChoosePresenter_Factory(
      MembersInjector<RegionChoosePresenter> membersInjector,
      Provider<UserDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These null checks run only when assertions are enabled, so without them a null provider is
    // kept and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public RegionChoosePresenter get() {
    RegionChoosePresenter instance =
        new RegionChoosePresenter(
            repositoryProvider.get(), contextProvider.get(), executorTransformerProvider.get());
    // Member injection happens after the constructor, so members it sets are unavailable during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegionChoosePresenter> create(
      MembersInjector<RegionChoosePresenter> membersInjector,
      Provider<UserDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new RegionChoosePresenter_Factory(
        membersInjector, repositoryProvider, contextProvider, executorTransformerProvider);
  }
}
