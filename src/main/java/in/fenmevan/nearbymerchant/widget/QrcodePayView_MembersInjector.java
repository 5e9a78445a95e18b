/*
 * Sets a QrcodePayView's injected fields. The RelativeLayout injector runs first, then the
 * presenter provider supplies the value written into the package-visible presenter field. The
 * static create gives the same result as the constructor.
 */
package in.fenmevan.nearbymerchant.widget;

import android.widget.RelativeLayout;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.pay.qrcode.QrcodePresenter;

import javax.inject.Provider;

/**
 * Fills the injected members of a QrcodePayView: the RelativeLayout members first, then its own
 * presenter field.
 */
public final class QrcodePayView_MembersInjector implements MembersInjector<QrcodePayView> {
  private final MembersInjector<RelativeLayout> relativeLayoutInjector;
  private final Provider<QrcodePresenter> presenterProvider;

  public QrcodePayView_MembersInjector(
      MembersInjector<RelativeLayout> relativeLayoutInjector,
      Provider<QrcodePresenter> presenterProvider) {
    // These checks run only with assertions enabled; otherwise a null is kept and fails later at
    // injectMembers.
    assert relativeLayoutInjector != null;
    this.relativeLayoutInjector = relativeLayoutInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QrcodePayView instance) {
    if (instance == null) {
      // A null target fails before either the injector or the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    relativeLayoutInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<QrcodePayView> create(
      MembersInjector<RelativeLayout> relativeLayoutInjector,
      Provider<QrcodePresenter> presenterProvider) {
    return new QrcodePayView_MembersInjector(relativeLayoutInjector, presenterProvider);
  }
}
