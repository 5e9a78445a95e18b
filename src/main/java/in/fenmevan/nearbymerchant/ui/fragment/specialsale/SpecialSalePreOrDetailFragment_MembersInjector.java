/*
 * Fills the fragment's injected fields in two steps: first every member its base fragment type
 * declares, through the base injector, then the state-change manager from its provider. The
 * fragment relies on both being set before onActivityCreated uses them.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import com.cyrabex.essential.ui.BaseFragment;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;

import javax.inject.Provider;

public final class SpecialSalePreOrDetailFragment_MembersInjector
        implements MembersInjector<SpecialSalePreOrDetailFragment> {
  private final MembersInjector<BaseFragment<SpecialSalePreOrDetailPresenter>> baseMembersInjector;

  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public SpecialSalePreOrDetailFragment_MembersInjector(
      MembersInjector<BaseFragment<SpecialSalePreOrDetailPresenter>> baseMembersInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    // The asserts run only when JVM assertions are enabled; otherwise a null argument shows up
    // later as a NullPointerException in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public void injectMembers(SpecialSalePreOrDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, in the same order Java
    // initializes class hierarchies.
    baseMembersInjector.injectMembers(instance);
    // Calls get on every injection, so whether fragments share one manager depends on how the
    // provider is scoped.
    instance.stateChangeListenerManager = stateChangeListenerManagerProvider.get();
  }

  public static MembersInjector<SpecialSalePreOrDetailFragment> create(
      MembersInjector<BaseFragment<SpecialSalePreOrDetailPresenter>> baseMembersInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new SpecialSalePreOrDetailFragment_MembersInjector(
        baseMembersInjector, stateChangeListenerManagerProvider);
  }
}
