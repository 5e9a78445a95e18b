/*
 * Builds FilterShopAndOperatorPresenter instances for dependency injection. The constructor only
 * stores one provider per presenter constructor argument, plus a members injector, so nothing is
 * resolved until get() is called. Each get() pulls a value from every provider and passes them to
 * the presenter constructor in a fixed order. It then runs member injection on the new object. The
 * static create method is a shorthand for the constructor, so callers can hand over the same seven
 * objects either way.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;

import javax.inject.Provider;

public final class FilterShopAndOperatorPresenter_Factory implements Factory<FilterShopAndOperatorPresenter> {
  /**
   * Applied after construction, so any injected fields or methods on the presenter are filled only
   * once its constructor has run.
   */
  private final MembersInjector<FilterShopAndOperatorPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserDataRepository> userDataRepositoryProvider;
  private final Provider<OperatorDataRepo> operatorDataRepoProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<ShopModelMapper> shopModelMapperProvider;
  private final Provider<OperatorModelMapper> operatorModelMapperProvider;

  public FilterShopAndOperatorPresenter_Factory(
      MembersInjector<FilterShopAndOperatorPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<ShopModelMapper> shopModelMapperProvider,
      Provider<OperatorModelMapper> operatorModelMapperProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert operatorDataRepoProvider != null;
    this.operatorDataRepoProvider = operatorDataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert shopModelMapperProvider != null;
    this.shopModelMapperProvider = shopModelMapperProvider;
    assert operatorModelMapperProvider != null;
    this.operatorModelMapperProvider = operatorModelMapperProvider;
  }

  @Override
  public FilterShopAndOperatorPresenter get() {
    // The argument order must match the presenter constructor's parameter list exactly, and every
    // call fetches all six values from their providers again before building a new presenter.
    FilterShopAndOperatorPresenter instance = new FilterShopAndOperatorPresenter(contextProvider.get(), userDataRepositoryProvider.get(), operatorDataRepoProvider.get(), executorTransformerProvider.get(), shopModelMapperProvider.get(), operatorModelMapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory on every call; it does no caching of its own.
   */
  public static Factory<FilterShopAndOperatorPresenter> create(MembersInjector<FilterShopAndOperatorPresenter> membersInjector, Provider<Context> contextProvider, Provider<UserDataRepository> userDataRepositoryProvider, Provider<OperatorDataRepo> operatorDataRepoProvider, Provider<ExecutorTransformer> executorTransformerProvider, Provider<ShopModelMapper> shopModelMapperProvider, Provider<OperatorModelMapper> operatorModelMapperProvider) {
    return new FilterShopAndOperatorPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, operatorDataRepoProvider, executorTransformerProvider, shopModelMapperProvider, operatorModelMapperProvider);
  }
}
