/*
 * Supplies the environment repository by calling the module's provideEnvironmentDataRepository on
 * each get(); create() builds the factory from that module.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;

public final class BaseApplicationModule_ProvideEnvironmentDataRepositoryFactory implements Factory<EnvironmentDataRepo> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideEnvironmentDataRepositoryFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EnvironmentDataRepo get() {
    EnvironmentDataRepo provided = module.provideEnvironmentDataRepository();
    // Failing here with a fixed message ties a null result to this binding, instead of letting it
    // reach the class that asked for the repository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EnvironmentDataRepo> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideEnvironmentDataRepositoryFactory(module);
  }
}
