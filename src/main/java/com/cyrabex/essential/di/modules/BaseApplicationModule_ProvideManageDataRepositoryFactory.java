/*
 * Supplies the manage repository by calling the module's provideManageDataRepository on each
 * get(); create() builds the factory from that module.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

public final class BaseApplicationModule_ProvideManageDataRepositoryFactory implements Factory<ManageRepository> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideManageDataRepositoryFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ManageRepository get() {
    ManageRepository provided = module.provideManageDataRepository();
    // The module always builds the Context-backed implementation here, so this check stops only an
    // unexpected null before it reaches any caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ManageRepository> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideManageDataRepositoryFactory(module);
  }
}
