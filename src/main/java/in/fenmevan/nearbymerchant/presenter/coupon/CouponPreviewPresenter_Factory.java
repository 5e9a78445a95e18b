/*
 * Builds CouponPreviewPresenter instances for the Dagger graph. Each get call passes the context
 * and the repository from their providers to the constructor, and then runs the members injector,
 * which also sets the model mapper field. The static create method wraps these three dependencies.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

import javax.inject.Provider;

public final class CouponPreviewPresenter_Factory implements Factory<CouponPreviewPresenter> {
  private final MembersInjector<CouponPreviewPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CouponActivityDataRepo> couponActivityDataRepoProvider;

  public CouponPreviewPresenter_Factory(
      MembersInjector<CouponPreviewPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider) {
    // The asserts only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert couponActivityDataRepoProvider != null;
    this.couponActivityDataRepoProvider = couponActivityDataRepoProvider;
  }

  @Override
  public CouponPreviewPresenter get() {
    // Builds a new presenter on every call.
    CouponPreviewPresenter instance = new CouponPreviewPresenter(
        contextProvider.get(), couponActivityDataRepoProvider.get());
    // The mapper used by init is assigned at this point, so init must not run from the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CouponPreviewPresenter> create(
      MembersInjector<CouponPreviewPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider) {
    return new CouponPreviewPresenter_Factory(membersInjector, contextProvider, couponActivityDataRepoProvider);
  }
}
