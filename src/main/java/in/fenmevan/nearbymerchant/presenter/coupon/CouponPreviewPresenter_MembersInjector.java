/*
 * Fills the injectable fields of a CouponPreviewPresenter after it has been constructed. It first
 * lets the base presenter's injector fill the inherited fields, and then assigns the mapper from
 * its provider. The static create method builds the injector from those two dependencies.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import com.cyrabex.essential.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;

import javax.inject.Provider;

public final class CouponPreviewPresenter_MembersInjector implements MembersInjector<CouponPreviewPresenter> {
  private final MembersInjector<BasePresenter> baseMembersInjector;

  private final Provider<CouponPreviewModelMapper> couponPreviewModelMapperProvider;

  public CouponPreviewPresenter_MembersInjector(
      MembersInjector<BasePresenter> baseMembersInjector,
      Provider<CouponPreviewModelMapper> couponPreviewModelMapperProvider) {
    // Checked only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert couponPreviewModelMapperProvider != null;
    this.couponPreviewModelMapperProvider = couponPreviewModelMapperProvider;
  }

  @Override
  public void injectMembers(CouponPreviewPresenter instance) {
    // Rejects a null target with a NullPointerException that carries a message, before any field
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first, then this class's own field.
    baseMembersInjector.injectMembers(instance);
    // The mapper is assigned directly, which requires the field not to be private; a new value is
    // pulled from the provider on each injection.
    instance.couponPreviewModelMapper = couponPreviewModelMapperProvider.get();
  }

  public static MembersInjector<CouponPreviewPresenter> create(
      MembersInjector<BasePresenter> baseMembersInjector,
      Provider<CouponPreviewModelMapper> couponPreviewModelMapperProvider) {
    return new CouponPreviewPresenter_MembersInjector(baseMembersInjector, couponPreviewModelMapperProvider);
  }
}
