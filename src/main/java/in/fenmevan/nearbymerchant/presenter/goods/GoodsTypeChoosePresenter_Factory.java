/*
 * Builds GoodsTypeChoosePresenter instances for Dagger. It holds four constructor providers and a
 * members injector. Each get() creates a new presenter from the current provider values, which
 * runs the base constructor with the context and turns off load-more, and then applies members
 * injection.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;

import javax.inject.Provider;

public final class GoodsTypeChoosePresenter_Factory
    implements Factory<GoodsTypeChoosePresenter> {
  private final MembersInjector<GoodsTypeChoosePresenter>
      goodsTypeChoosePresenterMembersInjector;
  private final Provider<GoodsManageDataRepo> goodsRepoProvider;
  private final Provider<ExecutorTransformer> executorProvider;
  private final Provider<GoodsTypeMapper> mapperProvider;
  private final Provider<Context> contextProvider;

  public GoodsTypeChoosePresenter_Factory(
      MembersInjector<GoodsTypeChoosePresenter> goodsTypeChoosePresenterMembersInjector,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<GoodsTypeMapper> mapperProvider,
      Provider<Context> contextProvider) {
    // These null checks take effect only when assertions are enabled; otherwise the references are
    // stored as they are.
    assert goodsTypeChoosePresenterMembersInjector != null;
    this.goodsTypeChoosePresenterMembersInjector = goodsTypeChoosePresenterMembersInjector;
    assert goodsRepoProvider != null;
    this.goodsRepoProvider = goodsRepoProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsTypeChoosePresenter get() {
    // The providers are read in the constructor's parameter order, with the context last, since it
    // is the constructor's final parameter.
    GoodsTypeChoosePresenter presenter =
        new GoodsTypeChoosePresenter(
            goodsRepoProvider.get(),
            executorProvider.get(),
            mapperProvider.get(),
            contextProvider.get());
    // Field injection runs after the constructor, so it comes after both the superclass setup with
    // the context and the load-more switch-off.
    goodsTypeChoosePresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that only wraps the same five arguments in a new factory.
   */
  public static Factory<GoodsTypeChoosePresenter> create(
      MembersInjector<GoodsTypeChoosePresenter> goodsTypeChoosePresenterMembersInjector,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<GoodsTypeMapper> mapperProvider,
      Provider<Context> contextProvider) {
    return new GoodsTypeChoosePresenter_Factory(
        goodsTypeChoosePresenterMembersInjector,
        goodsRepoProvider,
        executorProvider,
        mapperProvider,
        contextProvider);
  }
}
