/*
 * Supplies NewGoodsEditPresenter instances for dependency injection. Each get call pulls a
 * context, mapper, data repository and executor transformer from their providers, builds a
 * presenter through its constructor and then runs the members injector on it.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;

import javax.inject.Provider;

public final class NewGoodsEditPresenter_Factory implements Factory<NewGoodsEditPresenter> {
  private final MembersInjector<NewGoodsEditPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<NewGoodsMapper> mapperProvider;

  private final Provider<GoodsManageDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public NewGoodsEditPresenter_Factory(
      MembersInjector<NewGoodsEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<NewGoodsMapper> mapperProvider,
      Provider<GoodsManageDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public NewGoodsEditPresenter get() {
    NewGoodsEditPresenter presenter =
        new NewGoodsEditPresenter(
            contextProvider.get(),
            mapperProvider.get(),
            dataRepoProvider.get(),
            transformerProvider.get());
    // Members injection runs after construction, so the constructor cannot rely on injected
    // fields.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the same five arguments in a new factory.
   */
  public static Factory<NewGoodsEditPresenter> create(
      MembersInjector<NewGoodsEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<NewGoodsMapper> mapperProvider,
      Provider<GoodsManageDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new NewGoodsEditPresenter_Factory(
            membersInjector,
            contextProvider,
            mapperProvider,
            dataRepoProvider,
            transformerProvider);
  }
}
