/*
 * Injects the members of a ScanPayView. Members declared on the RelativeLayout side are injected
 * first, and then the presenter field gets a value from a get() call on the provider, once for
 * each injection.
 */
package in.fenmevan.nearbymerchant.widget;

import android.widget.RelativeLayout;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.pay.scan.ScanPayPresenter;

import javax.inject.Provider;

public final class ScanPayView_MembersInjector implements MembersInjector<ScanPayView> {
  private final MembersInjector<RelativeLayout> relativeLayoutInjector;
  private final Provider<ScanPayPresenter> presenterProvider;

  public ScanPayView_MembersInjector(
      MembersInjector<RelativeLayout> relativeLayoutInjector,
      Provider<ScanPayPresenter> presenterProvider) {
    // These asserts only check for null when Java assertions are enabled; otherwise a null
    // argument is stored as given.
    assert relativeLayoutInjector != null;
    this.relativeLayoutInjector = relativeLayoutInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScanPayView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members go in first, so assigning the presenter is the last step of each
    // injection.
    relativeLayoutInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<ScanPayView> create(
      MembersInjector<RelativeLayout> relativeLayoutInjector,
      Provider<ScanPayPresenter> presenterProvider) {
    return new ScanPayView_MembersInjector(relativeLayoutInjector, presenterProvider);
  }
}
