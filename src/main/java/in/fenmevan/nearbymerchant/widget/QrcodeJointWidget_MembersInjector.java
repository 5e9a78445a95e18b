/*
 * Fills a widget's injectable fields on request. The base-class injector runs first, then the
 * presenter provider is asked and its result is written straight into the package-visible
 * presenter field. create only wraps the constructor.
 */
package in.fenmevan.nearbymerchant.widget;

import android.widget.ScrollView;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.QrcodeJointPresenter;

import javax.inject.Provider;

/**
 * Fills the injected members of a QrcodeJointWidget: the ScrollView members first, then its own
 * presenter field.
 */
public final class QrcodeJointWidget_MembersInjector implements MembersInjector<QrcodeJointWidget> {
  private final MembersInjector<ScrollView> scrollViewInjector;
  private final Provider<QrcodeJointPresenter> presenterProvider;

  public QrcodeJointWidget_MembersInjector(
      MembersInjector<ScrollView> scrollViewInjector,
      Provider<QrcodeJointPresenter> presenterProvider) {
    // Assertions are off unless enabled, so a null argument may be stored and fail only at
    // injection.
    assert scrollViewInjector != null;
    this.scrollViewInjector = scrollViewInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QrcodeJointWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    scrollViewInjector.injectMembers(instance);
    // The provider is asked on every call; its scope decides whether the presenter is a new one.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<QrcodeJointWidget> create(
      MembersInjector<ScrollView> scrollViewInjector,
      Provider<QrcodeJointPresenter> presenterProvider) {
    return new QrcodeJointWidget_MembersInjector(scrollViewInjector, presenterProvider);
  }
}
