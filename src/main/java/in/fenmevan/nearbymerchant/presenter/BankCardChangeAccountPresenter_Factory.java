/*
 * Builds BankCardChangeAccountPresenter objects for Dagger. The constructor keeps a members
 * injector and one provider for each presenter constructor argument. get() asks each provider for
 * a fresh value and passes the context, user repository and executor transformer to the
 * presenter's constructor. It then runs member injection on the new object before returning it.
 * The static create method only wraps the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class BankCardChangeAccountPresenter_Factory
    implements Factory<BankCardChangeAccountPresenter> {
  private final MembersInjector<BankCardChangeAccountPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public BankCardChangeAccountPresenter_Factory(
      MembersInjector<BankCardChangeAccountPresenter> membersInjector,
          Provider<Context> contextProvider,
          Provider<UserDataRepository> userRepositoryProvider,
          Provider<ExecutorTransformer> executorTransformerProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // not caught here and fails at the first get() call.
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
  public BankCardChangeAccountPresenter get() {
    // A new presenter is built on every call, so two calls return two separate instances.
    BankCardChangeAccountPresenter instance =
        new BankCardChangeAccountPresenter(
            contextProvider.get(),
            userRepositoryProvider.get(),
            executorTransformerProvider.get());
    // Member injection runs after the constructor returns. Injected fields and methods are not yet
    // available inside the presenter's constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankCardChangeAccountPresenter> create(
      MembersInjector<BankCardChangeAccountPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new BankCardChangeAccountPresenter_Factory(
        membersInjector, contextProvider, userRepositoryProvider, executorTransformerProvider);
  }
}
