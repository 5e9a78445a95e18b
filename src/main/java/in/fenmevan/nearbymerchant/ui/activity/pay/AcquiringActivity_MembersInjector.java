/*
 * Fills in an AcquiringActivity's injected fields. injectMembers first runs the injector for
 * ComponentBaseActivity's fields and then sets presenter, asking the provider on every call.
 * create is a factory for the same constructor.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.AcquiringPresenter;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;

import javax.inject.Provider;

public final class AcquiringActivity_MembersInjector implements MembersInjector<AcquiringActivity> {
  private final MembersInjector<ComponentBaseActivity> superMembersInjector;

  private final Provider<AcquiringPresenter> presenterProvider;

  public AcquiringActivity_MembersInjector(
      MembersInjector<ComponentBaseActivity> superMembersInjector,
      Provider<AcquiringPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AcquiringActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    // This works because presenter has package access and this class sits in the same package.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AcquiringActivity> create(
      MembersInjector<ComponentBaseActivity> superMembersInjector,
      Provider<AcquiringPresenter> presenterProvider) {
    return new AcquiringActivity_MembersInjector(superMembersInjector, presenterProvider);
  }
}
