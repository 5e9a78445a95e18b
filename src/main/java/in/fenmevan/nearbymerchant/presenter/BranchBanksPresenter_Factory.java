/*
 * Builds a BranchBanksPresenter for Dagger. get pulls a context, repository and transformer from
 * their providers and passes them to the injectable constructor in that order. It then runs the
 * members injector on the new object, and each call to get yields a new instance.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class BranchBanksPresenter_Factory implements Factory<BranchBanksPresenter> {
  private final MembersInjector<BranchBanksPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserDataRepository> repositoryProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  
  public BranchBanksPresenter_Factory(MembersInjector<BranchBanksPresenter> membersInjector, Provider<Context> contextProvider, Provider<UserDataRepository> repositoryProvider, Provider<ExecutorTransformer> transformerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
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
  public BranchBanksPresenter get() {    
    BranchBanksPresenter instance = new BranchBanksPresenter(contextProvider.get(), repositoryProvider.get(), transformerProvider.get());
    // Members are injected after construction, so injected fields are set only once the
    // constructor has run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<BranchBanksPresenter> create(MembersInjector<BranchBanksPresenter> membersInjector, Provider<Context> contextProvider, Provider<UserDataRepository> repositoryProvider, Provider<ExecutorTransformer> transformerProvider) {  
    return new BranchBanksPresenter_Factory(membersInjector, contextProvider, repositoryProvider, transformerProvider);
  }
}
