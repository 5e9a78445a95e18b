/*
 * Dagger factory for SpecialSaleEditPresenter: get() builds the presenter with a context,
 * repository, executor transformer and model mapper from providers, then runs the members injector
 * on it. The factory sits in the presenter's package, which lets it reach the package-private
 * constructor.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;

import javax.inject.Provider;

public final class SpecialSaleEditPresenter_Factory implements Factory<SpecialSaleEditPresenter> {
  private final MembersInjector<SpecialSaleEditPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  /**
   * Supplies the mapper that turns the fetched detail into a SpecialSaleModel.
   */
  private final Provider<SpecialSaleModelMapper> mapperProvider;

  public SpecialSaleEditPresenter_Factory(
      MembersInjector<SpecialSaleEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpecialSaleModelMapper> mapperProvider) {
    // Null providers are rejected here only when assertions are enabled; otherwise they fail
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SpecialSaleEditPresenter get() {
    // A new presenter for each call. Constructor arguments are applied first and member injection
    // after, so injected members are not yet set while the constructor runs.
    SpecialSaleEditPresenter instance =
        new SpecialSaleEditPresenter(
            contextProvider.get(),
            repoProvider.get(),
            transformerProvider.get(),
            mapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creation helper that takes the same arguments as the constructor and just calls it.
   */
  public static Factory<SpecialSaleEditPresenter> create(
      MembersInjector<SpecialSaleEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpecialSaleModelMapper> mapperProvider) {
    return new SpecialSaleEditPresenter_Factory(
        membersInjector, contextProvider, repoProvider, transformerProvider, mapperProvider);
  }
}
