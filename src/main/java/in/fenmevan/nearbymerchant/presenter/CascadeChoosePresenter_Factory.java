/*
 * Builds a CascadeChoosePresenter for Dagger. get takes a repository, context and transformer from
 * their providers and hands them to the injectable constructor in that order. It then runs the
 * members injector on the result, so a new presenter is made on every call.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class CascadeChoosePresenter_Factory implements Factory<CascadeChoosePresenter> {
  private final MembersInjector<CascadeChoosePresenter> membersInjector;
  private final Provider<UserDataRepository> repositoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  
  public CascadeChoosePresenter_Factory(MembersInjector<CascadeChoosePresenter> membersInjector, Provider<UserDataRepository> repositoryProvider, Provider<Context> contextProvider, Provider<ExecutorTransformer> transformerProvider) {  
    // Active only when Java assertions are enabled; otherwise a null provider fails at the first
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public CascadeChoosePresenter get() {    
    // Provider order matches the constructor's parameters with the repository first, unlike the
    // other presenter factories here, which take the context first.
    CascadeChoosePresenter instance = new CascadeChoosePresenter(repositoryProvider.get(), contextProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<CascadeChoosePresenter> create(MembersInjector<CascadeChoosePresenter> membersInjector, Provider<UserDataRepository> repositoryProvider, Provider<Context> contextProvider, Provider<ExecutorTransformer> transformerProvider) {  
    return new CascadeChoosePresenter_Factory(membersInjector, repositoryProvider, contextProvider, transformerProvider);
  }
}
