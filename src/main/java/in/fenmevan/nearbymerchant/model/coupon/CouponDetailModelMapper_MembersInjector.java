/*
 * Sets the injected NewCustomersModelMapper field of an existing CouponDetailModelMapper, asking
 * the provider for a value on each injectMembers call; the factory calls it right after
 * constructing the mapper.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailModelMapper_MembersInjector
    implements MembersInjector<CouponDetailModelMapper> {
  private final Provider<NewCustomersModelMapper> newCustomersModelMapperProvider;

  public CouponDetailModelMapper_MembersInjector(
      Provider<NewCustomersModelMapper> newCustomersModelMapperProvider) {
    assert newCustomersModelMapperProvider != null;
    this.newCustomersModelMapperProvider = newCustomersModelMapperProvider;
  }

  @Override
  public void injectMembers(CouponDetailModelMapper instance) {
    // Rejects a null target with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field write, possible because the field is package-visible and this class is in the
    // same package.
    instance.newCustomersModelMapper = newCustomersModelMapperProvider.get();
  }

  public static MembersInjector<CouponDetailModelMapper> create(
      Provider<NewCustomersModelMapper> newCustomersModelMapperProvider) {
    return new CouponDetailModelMapper_MembersInjector(newCustomersModelMapperProvider);
  }
}
