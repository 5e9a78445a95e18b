/*
 * Builds ShopNoticeCreatePresenter for Dagger. get pulls context, cache and repo from their
 * providers in constructor order, calls the @Inject constructor, then runs the members injector on
 * the new object before returning it. create is a static way to build this factory from the same
 * four arguments.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

public final class ShopNoticeCreatePresenter_Factory implements Factory<ShopNoticeCreatePresenter> {
  private final MembersInjector<ShopNoticeCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ShopNoticeCreateCache> cacheProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  public ShopNoticeCreatePresenter_Factory(
      MembersInjector<ShopNoticeCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ShopNoticeCreateCache> cacheProvider,
      Provider<MemberNotifyRepo> repoProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public ShopNoticeCreatePresenter get() {
    // Each call builds a new presenter, and each provider is asked for its value again.
    ShopNoticeCreatePresenter instance =
        new ShopNoticeCreatePresenter(
            contextProvider.get(), cacheProvider.get(), repoProvider.get());
    // Members marked @Inject on the presenter or its superclasses are filled only here, after
    // construction, so the constructor cannot rely on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopNoticeCreatePresenter> create(
      MembersInjector<ShopNoticeCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ShopNoticeCreateCache> cacheProvider,
      Provider<MemberNotifyRepo> repoProvider) {
    return new ShopNoticeCreatePresenter_Factory(
        membersInjector, contextProvider, cacheProvider, repoProvider);
  }
}
