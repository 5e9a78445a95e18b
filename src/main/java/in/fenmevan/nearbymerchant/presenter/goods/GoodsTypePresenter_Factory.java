/*
 * Dagger factory for GoodsTypePresenter. On each get() it builds a new presenter from the four
 * providers through the injected constructor, then passes it to the members injector for any
 * remaining field or method injection. Asserts in the constructor check that no provider is null,
 * but only when assertions are enabled. The static create method returns a factory with the same
 * arguments as the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;

import javax.inject.Provider;

public final class GoodsTypePresenter_Factory implements Factory<GoodsTypePresenter> {
  private final MembersInjector<GoodsTypePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsManageDataRepo> repoProvider;

  private final Provider<GoodsTypeMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public GoodsTypePresenter_Factory(
      MembersInjector<GoodsTypePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> repoProvider,
      Provider<GoodsTypeMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public GoodsTypePresenter get() {
    GoodsTypePresenter instance =
        new GoodsTypePresenter(
            contextProvider.get(), repoProvider.get(), mapperProvider.get(), transformerProvider.get());
    // The constructor must run first, because members injection needs a built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoodsTypePresenter> create(
      MembersInjector<GoodsTypePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> repoProvider,
      Provider<GoodsTypeMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new GoodsTypePresenter_Factory(
        membersInjector, contextProvider, repoProvider, mapperProvider, transformerProvider);
  }
}
