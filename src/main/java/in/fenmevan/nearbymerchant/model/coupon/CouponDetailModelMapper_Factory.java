/*
 * Dagger factory for CouponDetailModelMapper. get creates the mapper from the provided Context and
 * then passes it to the members injector, which sets its newCustomersModelMapper field, so each
 * call returns a new mapper with that field filled.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponDetailModelMapper_Factory implements Factory<CouponDetailModelMapper> {
  private final MembersInjector<CouponDetailModelMapper> couponDetailModelMapperMembersInjector;

  private final Provider<Context> contextProvider;

  public CouponDetailModelMapper_Factory(
      MembersInjector<CouponDetailModelMapper> couponDetailModelMapperMembersInjector,
      Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled.
    assert couponDetailModelMapperMembersInjector != null;
    this.couponDetailModelMapperMembersInjector = couponDetailModelMapperMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponDetailModelMapper get() {
    // Construction must come before injectMembers, because the injector writes into an existing
    // instance.
    CouponDetailModelMapper mapper = new CouponDetailModelMapper(contextProvider.get());
    couponDetailModelMapperMembersInjector.injectMembers(mapper);
    return mapper;
  }

  /**
   * Static entry point used in place of the constructor; it does nothing beyond calling it.
   */
  public static Factory<CouponDetailModelMapper> create(
      MembersInjector<CouponDetailModelMapper> couponDetailModelMapperMembersInjector,
      Provider<Context> contextProvider) {
    return new CouponDetailModelMapper_Factory(couponDetailModelMapperMembersInjector, contextProvider);
  }
}
