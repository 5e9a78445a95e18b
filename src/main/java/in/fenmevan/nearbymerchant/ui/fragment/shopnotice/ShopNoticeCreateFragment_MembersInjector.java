/*
 * Fills a ShopNoticeCreateFragment's injected fields for Dagger. It first runs the BaseFragment
 * injector for the superclass members, then sets stateListenerManager from its provider. Both
 * collaborators are given once at construction and kept in final fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import com.cyrabex.essential.ui.BaseFragment;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter;

import javax.inject.Provider;

public final class ShopNoticeCreateFragment_MembersInjector implements MembersInjector<ShopNoticeCreateFragment> {
  private final MembersInjector<BaseFragment<ShopNoticeCreatePresenter>> supertypeInjector;
  private final Provider<StateChangeListenerManager> stateListenerManagerProvider;

  public ShopNoticeCreateFragment_MembersInjector(
      MembersInjector<BaseFragment<ShopNoticeCreatePresenter>> supertypeInjector, Provider<StateChangeListenerManager> stateListenerManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument fails
    // later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert stateListenerManagerProvider != null;
    this.stateListenerManagerProvider = stateListenerManagerProvider;
  }

  @Override
  public void injectMembers(ShopNoticeCreateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so base fields are in place before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    instance.stateListenerManager = stateListenerManagerProvider.get();
  }

  public static MembersInjector<ShopNoticeCreateFragment> create(
      MembersInjector<BaseFragment<ShopNoticeCreatePresenter>> supertypeInjector, Provider<StateChangeListenerManager> stateListenerManagerProvider) {
    return new ShopNoticeCreateFragment_MembersInjector(supertypeInjector, stateListenerManagerProvider);
  }
}
