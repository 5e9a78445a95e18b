/*
 * Builds ShopNoticeListPresenter for Dagger. get fetches context, repository, mapper and
 * state-change listener manager from their providers in constructor order, builds the presenter,
 * then runs the members injector on it before returning. create is a static way to build this
 * factory from the same five arguments.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

import javax.inject.Provider;

public final class ShopNoticeListPresenter_Factory implements Factory<ShopNoticeListPresenter> {
  private final MembersInjector<ShopNoticeListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ShopNoticeModelMapper> mapperProvider;

  private final Provider<StateChangeListenerManager> listenerManagerProvider;

  public ShopNoticeListPresenter_Factory(
      MembersInjector<ShopNoticeListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ShopNoticeModelMapper> mapperProvider,
      Provider<StateChangeListenerManager> listenerManagerProvider) {
    // These asserts only run when assertions are enabled, so otherwise a null provider surfaces
    // when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert listenerManagerProvider != null;
    this.listenerManagerProvider = listenerManagerProvider;
  }

  @Override
  public ShopNoticeListPresenter get() {
    // Each call returns a new presenter, and each provider is asked for its dependency again.
    ShopNoticeListPresenter instance =
        new ShopNoticeListPresenter(
            contextProvider.get(),
            repoProvider.get(),
            mapperProvider.get(),
            listenerManagerProvider.get());
    // Injection of @Inject-marked fields and methods happens after the constructor has run, so the
    // constructor cannot use them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopNoticeListPresenter> create(
      MembersInjector<ShopNoticeListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ShopNoticeModelMapper> mapperProvider,
      Provider<StateChangeListenerManager> listenerManagerProvider) {
    return new ShopNoticeListPresenter_Factory(
        membersInjector, contextProvider, repoProvider, mapperProvider, listenerManagerProvider);
  }
}
