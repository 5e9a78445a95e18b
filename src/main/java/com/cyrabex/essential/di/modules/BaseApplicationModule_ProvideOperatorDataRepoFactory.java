/*
 * Supplies the operator repository from the module's provideOperatorDataRepo on each get();
 * create() builds the factory from that module.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

public final class BaseApplicationModule_ProvideOperatorDataRepoFactory implements Factory<OperatorDataRepo> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideOperatorDataRepoFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OperatorDataRepo get() {
    OperatorDataRepo provided = module.provideOperatorDataRepo();
    // Throwing here reports a null binding at the point it is resolved, not later inside the class
    // that uses the repository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OperatorDataRepo> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideOperatorDataRepoFactory(module);
  }
}
