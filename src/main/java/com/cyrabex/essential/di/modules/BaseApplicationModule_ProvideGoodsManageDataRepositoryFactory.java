/*
 * Supplies the goods management repository, mock or Context-backed as the module decides, by
 * calling provideGoodsManageDataRepository on each get(); create() builds it.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

public final class BaseApplicationModule_ProvideGoodsManageDataRepositoryFactory implements Factory<GoodsManageDataRepo> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideGoodsManageDataRepositoryFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsManageDataRepo get() {
    GoodsManageDataRepo provided = module.provideGoodsManageDataRepository();
    // Both module branches construct an object, so this check stops only an unexpected null and
    // keeps callers from receiving one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoodsManageDataRepo> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideGoodsManageDataRepositoryFactory(module);
  }
}
