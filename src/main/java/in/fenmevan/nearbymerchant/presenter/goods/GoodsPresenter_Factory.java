/*
 * Builds GoodsPresenter instances for Dagger. It keeps one provider for each of the five
 * constructor arguments and a members injector for GoodsPresenter. Each get() creates a new
 * presenter from the current provider values in constructor order, then applies members injection
 * to it.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;

import javax.inject.Provider;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final MembersInjector<GoodsPresenter> goodsPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GoodsManageDataRepo> goodsRepoProvider;
  private final Provider<ExecutorTransformer> executorProvider;
  private final Provider<GoodsTypeMapper> typeMapperProvider;
  private final Provider<NewGoodsMapper> goodsMapperProvider;

  public GoodsPresenter_Factory(
      MembersInjector<GoodsPresenter> goodsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<GoodsTypeMapper> typeMapperProvider,
      Provider<NewGoodsMapper> goodsMapperProvider) {
    // These null checks take effect only when assertions are enabled. No other check is made, and
    // get() uses the stored references as they are.
    assert goodsPresenterMembersInjector != null;
    this.goodsPresenterMembersInjector = goodsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert goodsRepoProvider != null;
    this.goodsRepoProvider = goodsRepoProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert typeMapperProvider != null;
    this.typeMapperProvider = typeMapperProvider;
    assert goodsMapperProvider != null;
    this.goodsMapperProvider = goodsMapperProvider;
  }

  @Override
  public GoodsPresenter get() {
    // Each provider is asked once per call, in constructor parameter order: context, repository,
    // executor, type mapper, goods mapper. The presenter is therefore never shared between calls.
    GoodsPresenter presenter =
        new GoodsPresenter(
            contextProvider.get(),
            goodsRepoProvider.get(),
            executorProvider.get(),
            typeMapperProvider.get(),
            goodsMapperProvider.get());
    // Members injection comes last, after the constructor has already stored its five
    // collaborators; any field it sets is unset while the constructor runs.
    goodsPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the same six arguments in a new factory without any further
   * processing.
   */
  public static Factory<GoodsPresenter> create(
      MembersInjector<GoodsPresenter> goodsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<GoodsTypeMapper> typeMapperProvider,
      Provider<NewGoodsMapper> goodsMapperProvider) {
    return new GoodsPresenter_Factory(
        goodsPresenterMembersInjector,
        contextProvider,
        goodsRepoProvider,
        executorProvider,
        typeMapperProvider,
        goodsMapperProvider);
  }
}
