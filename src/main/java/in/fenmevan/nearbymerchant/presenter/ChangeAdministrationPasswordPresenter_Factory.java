/*
 * Builds a ChangeAdministrationPasswordPresenter for Dagger. get draws a context, repository and
 * transformer from their providers and passes them to the injectable constructor in that order. It
 * then runs the members injector on the new object, so each call gives a fresh presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class ChangeAdministrationPasswordPresenter_Factory implements Factory<ChangeAdministrationPasswordPresenter> {
  private final MembersInjector<ChangeAdministrationPasswordPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserDataRepository> repositoryProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  
  public ChangeAdministrationPasswordPresenter_Factory(MembersInjector<ChangeAdministrationPasswordPresenter> membersInjector, Provider<Context> contextProvider, Provider<UserDataRepository> repositoryProvider, Provider<ExecutorTransformer> transformerProvider) {  
    // Enforced only when Java assertions are enabled; otherwise a null provider shows up as a
    // failure in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ChangeAdministrationPasswordPresenter get() {    
    ChangeAdministrationPasswordPresenter instance = new ChangeAdministrationPasswordPresenter(contextProvider.get(), repositoryProvider.get(), transformerProvider.get());
    // Injection follows construction, so the members injector always works on a presenter whose
    // constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<ChangeAdministrationPasswordPresenter> create(MembersInjector<ChangeAdministrationPasswordPresenter> membersInjector, Provider<Context> contextProvider, Provider<UserDataRepository> repositoryProvider, Provider<ExecutorTransformer> transformerProvider) {  
    return new ChangeAdministrationPasswordPresenter_Factory(membersInjector, contextProvider, repositoryProvider, transformerProvider);
  }
}
