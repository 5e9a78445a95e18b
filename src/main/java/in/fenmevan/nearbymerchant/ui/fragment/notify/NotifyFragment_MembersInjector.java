/*
 * Fills NotifyFragment's injected fields for Dagger. It first runs baseMembersInjector for the
 * members of BaseFragment, then sets stateChangeListenerManager from its provider. The static
 * create method is the factory that builds this injector from those two parts.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import com.cyrabex.essential.ui.BaseFragment;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter;

import javax.inject.Provider;

public final class NotifyFragment_MembersInjector implements MembersInjector<NotifyFragment> {
  private final MembersInjector<BaseFragment<NotifyPresenter>> baseMembersInjector;

  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public NotifyFragment_MembersInjector(
      MembersInjector<BaseFragment<NotifyPresenter>> baseMembersInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    // These asserts check anything only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored as is.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public void injectMembers(NotifyFragment instance) {
    // A null fragment is rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so the inherited members are set before this class's own
    // field.
    baseMembersInjector.injectMembers(instance);
    // get is called on every injection; whether the same manager comes back each time depends on
    // the provider's scope.
    instance.stateChangeListenerManager = stateChangeListenerManagerProvider.get();
  }

  public static MembersInjector<NotifyFragment> create(
      MembersInjector<BaseFragment<NotifyPresenter>> baseMembersInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new NotifyFragment_MembersInjector(baseMembersInjector, stateChangeListenerManagerProvider);
  }
}
