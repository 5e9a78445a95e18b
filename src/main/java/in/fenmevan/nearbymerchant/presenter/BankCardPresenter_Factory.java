/*
 * Creates BankCardPresenter objects for Dagger from five injected parts: a members injector plus
 * providers for the context, user repository, card model mapper and executor transformer. get()
 * asks each provider for a value in constructor order and builds the presenter. It then lets the
 * members injector fill in the injected members before returning the object. create only wraps the
 * constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper;

import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final MembersInjector<BankCardPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<BankCardModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public BankCardPresenter_Factory(MembersInjector<BankCardPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<UserDataRepository> userRepositoryProvider,
      Provider<BankCardModelMapper> mapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public BankCardPresenter get() {
    // Provider values are fetched on every call and a new presenter is built each time; nothing is
    // cached here.
    BankCardPresenter instance = new BankCardPresenter(contextProvider.get(),
        userRepositoryProvider.get(), mapperProvider.get(),
        executorTransformerProvider.get());
    // Runs after construction, so members injected this way are not set while the
    // BankCardPresenter constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankCardPresenter> create(
      MembersInjector<BankCardPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<BankCardModelMapper> mapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new BankCardPresenter_Factory(
        membersInjector, contextProvider, userRepositoryProvider, mapperProvider, executorTransformerProvider);
  }
}
