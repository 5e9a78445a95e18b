/*
 * Builds CouponDetailInfoPresenter instances for the Dagger graph. Each get call pulls a fresh
 * value from each of the four constructor providers, constructs the presenter, and then runs the
 * members injector on it. The static create method is the entry point that wraps all five
 * dependencies into a factory.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;

import javax.inject.Provider;

public final class CouponDetailInfoPresenter_Factory implements Factory<CouponDetailInfoPresenter> {
  private final MembersInjector<CouponDetailInfoPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CouponActivityDataRepo> couponActivityDataRepoProvider;

  private final Provider<CouponDetailModelMapper> couponDetailModelMapperProvider;

  private final Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider;

  public CouponDetailInfoPresenter_Factory(
      MembersInjector<CouponDetailInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider,
      Provider<CouponDetailModelMapper> couponDetailModelMapperProvider,
      Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert couponActivityDataRepoProvider != null;
    this.couponActivityDataRepoProvider = couponActivityDataRepoProvider;
    assert couponDetailModelMapperProvider != null;
    this.couponDetailModelMapperProvider = couponDetailModelMapperProvider;
    assert downloadPromotionPresenterProvider != null;
    this.downloadPromotionPresenterProvider = downloadPromotionPresenterProvider;
  }

  @Override
  public CouponDetailInfoPresenter get() {
    // The providers are read in constructor parameter order, and every call to get builds a new
    // presenter rather than reusing one.
    CouponDetailInfoPresenter instance = new CouponDetailInfoPresenter(
        contextProvider.get(),
        couponActivityDataRepoProvider.get(),
        couponDetailModelMapperProvider.get(),
        downloadPromotionPresenterProvider.get());
    // Members are injected after the constructor returns, so values set by the injector, such as
    // base presenter fields, are not available inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the same arguments as the constructor and only forwards them.
   */
  public static Factory<CouponDetailInfoPresenter> create(
      MembersInjector<CouponDetailInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider,
      Provider<CouponDetailModelMapper> couponDetailModelMapperProvider,
      Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider) {
    return new CouponDetailInfoPresenter_Factory(membersInjector, contextProvider, couponActivityDataRepoProvider, couponDetailModelMapperProvider, downloadPromotionPresenterProvider);
  }
}
