/*
 * Produces BankCardChangeValidateUserPresenter objects for Dagger. It stores a members injector
 * and providers for the three constructor arguments: context, user repository and executor
 * transformer. get() builds the presenter from fresh provider values and then runs member
 * injection on it before handing it back. The static create method simply calls the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class BankCardChangeValidateUserPresenter_Factory
    implements Factory<BankCardChangeValidateUserPresenter> {
  private final MembersInjector<BankCardChangeValidateUserPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public BankCardChangeValidateUserPresenter_Factory(
      MembersInjector<BankCardChangeValidateUserPresenter> membersInjector,
          Provider<Context> contextProvider,
          Provider<UserDataRepository> userRepositoryProvider,
          Provider<ExecutorTransformer> executorTransformerProvider) {
    // These checks apply only with assertions enabled. Without them, null arguments are stored and
    // fail later when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public BankCardChangeValidateUserPresenter get() {
    // A fresh presenter is constructed per call, so each caller gets its own instance.
    BankCardChangeValidateUserPresenter instance =
        new BankCardChangeValidateUserPresenter(
            contextProvider.get(),
            userRepositoryProvider.get(),
            executorTransformerProvider.get());
    // Injection of members happens after construction, so injected members are unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankCardChangeValidateUserPresenter> create(
      MembersInjector<BankCardChangeValidateUserPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new BankCardChangeValidateUserPresenter_Factory(
        membersInjector, contextProvider, userRepositoryProvider, executorTransformerProvider);
  }
}
