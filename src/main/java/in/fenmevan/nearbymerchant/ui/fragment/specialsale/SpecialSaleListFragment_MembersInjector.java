/*
 * Fills the injected members of SpecialSaleListFragment: everything BaseListFragment declares for
 * the SpecialSaleListPresenter type, through the parent injector, then the
 * StateChangeListenerManager field.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;

import javax.inject.Provider;

public final class SpecialSaleListFragment_MembersInjector implements MembersInjector<SpecialSaleListFragment> {
  private final MembersInjector<BaseListFragment<SpecialSaleListPresenter>> parentInjector;
  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public SpecialSaleListFragment_MembersInjector(
      MembersInjector<BaseListFragment<SpecialSaleListPresenter>> parentInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    // The asserts check the arguments only when assertions are enabled at runtime; otherwise a
    // null shows up on first use.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public void injectMembers(SpecialSaleListFragment instance) {
    // Rejects a null target before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are set first. The manager comes from its provider, and the provider's scope
    // decides whether the same manager is shared with other fragments.
    parentInjector.injectMembers(instance);
    instance.stateChangeListenerManager = stateChangeListenerManagerProvider.get();
  }

  public static MembersInjector<SpecialSaleListFragment> create(
      MembersInjector<BaseListFragment<SpecialSaleListPresenter>> parentInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new SpecialSaleListFragment_MembersInjector(parentInjector, stateChangeListenerManagerProvider);
  }
}
