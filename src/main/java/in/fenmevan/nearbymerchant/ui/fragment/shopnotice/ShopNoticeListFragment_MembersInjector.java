/*
 * Fills a ShopNoticeListFragment's injected fields for Dagger. The BaseListFragment injector runs
 * first for the superclass members, then stateListenerManager is taken from its provider. Both
 * collaborators are fixed at construction.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;

import javax.inject.Provider;

public final class ShopNoticeListFragment_MembersInjector implements MembersInjector<ShopNoticeListFragment> {
  private final MembersInjector<BaseListFragment<ShopNoticeListPresenter>> supertypeInjector;
  private final Provider<StateChangeListenerManager> stateListenerManagerProvider;

  public ShopNoticeListFragment_MembersInjector(
      MembersInjector<BaseListFragment<ShopNoticeListPresenter>> supertypeInjector, Provider<StateChangeListenerManager> stateListenerManagerProvider) {
    // Asserts apply only when Java assertions are enabled; otherwise a null argument shows up at
    // injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert stateListenerManagerProvider != null;
    this.stateListenerManagerProvider = stateListenerManagerProvider;
  }

  @Override
  public void injectMembers(ShopNoticeListFragment instance) {
    // A null fragment fails fast, before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection takes a new get() from the provider, so whether the manager is shared depends
    // on the provider's scope.
    instance.stateListenerManager = stateListenerManagerProvider.get();
  }

  public static MembersInjector<ShopNoticeListFragment> create(
      MembersInjector<BaseListFragment<ShopNoticeListPresenter>> supertypeInjector, Provider<StateChangeListenerManager> stateListenerManagerProvider) {
    return new ShopNoticeListFragment_MembersInjector(supertypeInjector, stateListenerManagerProvider);
  }
}
