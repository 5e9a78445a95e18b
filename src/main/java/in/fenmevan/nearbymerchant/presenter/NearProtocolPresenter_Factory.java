/*
 * Builds NearProtocolPresenter instances for dependency injection. It holds one Provider for each
 * constructor argument. On every get() it pulls a value from each provider, constructs a new
 * presenter, and runs the members injector on it before returning it. Nothing is cached, so each
 * call returns a separate presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class NearProtocolPresenter_Factory implements Factory<NearProtocolPresenter> {
  private final MembersInjector<NearProtocolPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  private final Provider<UserDataRepository> repositoryProvider;
  public NearProtocolPresenter_Factory(
      MembersInjector<NearProtocolPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<UserDataRepository> repositoryProvider) {  
    // These null checks only run when the JVM has assertions enabled. Without them, a null
    // provider is accepted here and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NearProtocolPresenter get() {  
    // The provider values are passed in the constructor's order: context, transformer, repository.
    NearProtocolPresenter instance = new NearProtocolPresenter(contextProvider.get(), transformerProvider.get(), repositoryProvider.get());
    // Members are injected after construction, so any fields the injector sets are filled before
    // the caller receives the presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NearProtocolPresenter> create(
      MembersInjector<NearProtocolPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<UserDataRepository> repositoryProvider) {  
    // Equivalent to calling the constructor; it gives the same null checks and the same argument
    // order.
    return new NearProtocolPresenter_Factory(membersInjector, contextProvider, transformerProvider, repositoryProvider);
  }
}
