/*
 * Supplies the coupon activity repository by calling provideCouponDataRepository on the given
 * module each time get() runs; create() builds the factory from that module.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

public final class BaseApplicationModule_ProvideCouponDataRepositoryFactory implements Factory<CouponActivityDataRepo> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideCouponDataRepositoryFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponActivityDataRepo get() {
    CouponActivityDataRepo provided = module.provideCouponDataRepository();
    // The module builds the Context-backed implementation in both modes, so this branch is reached
    // only if that constructor path yields null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CouponActivityDataRepo> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideCouponDataRepositoryFactory(module);
  }
}
