/*
 * Supplies BankCardChangeInfoPresenter instances to Dagger. It holds a members injector and
 * providers for the context, user repository and executor transformer. Each get() reads all three
 * providers, calls the presenter constructor with them in that order, then injects members into
 * the result. create is a static shortcut to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class BankCardChangeInfoPresenter_Factory
    implements Factory<BankCardChangeInfoPresenter> {
  private final MembersInjector<BankCardChangeInfoPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public BankCardChangeInfoPresenter_Factory(
      MembersInjector<BankCardChangeInfoPresenter> membersInjector,
          Provider<Context> contextProvider,
          Provider<UserDataRepository> userRepositoryProvider,
          Provider<ExecutorTransformer> executorTransformerProvider) {
    // Asserts are skipped unless assertions are enabled, so a null provider normally surfaces only
    // when get() first dereferences it.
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
  public BankCardChangeInfoPresenter get() {
    // No instance is cached; every call constructs a new presenter.
    BankCardChangeInfoPresenter instance =
        new BankCardChangeInfoPresenter(
            contextProvider.get(),
            userRepositoryProvider.get(),
            executorTransformerProvider.get());
    // Members are injected only after construction, so the constructor must not rely on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankCardChangeInfoPresenter> create(
      MembersInjector<BankCardChangeInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new BankCardChangeInfoPresenter_Factory(
        membersInjector, contextProvider, userRepositoryProvider, executorTransformerProvider);
  }
}
