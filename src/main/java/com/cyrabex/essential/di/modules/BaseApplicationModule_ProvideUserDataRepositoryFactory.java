/*
 * Supplies the user repository, mock or Context-backed as the module decides, by calling
 * provideUserDataRepository on each get(); create() builds it.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

public final class BaseApplicationModule_ProvideUserDataRepositoryFactory implements Factory<UserDataRepository> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideUserDataRepositoryFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserDataRepository get() {
    UserDataRepository provided = module.provideUserDataRepository();
    // Throwing here reports a null binding at the point it is resolved, so callers of get() never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserDataRepository> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideUserDataRepositoryFactory(module);
  }
}
