/*
 * Supplies PayDataRepository by calling the module's provideQposPayDataRepository on each get();
 * create() builds the factory from that module.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

public final class BaseApplicationModule_ProvideQposPayDataRepositoryFactory implements Factory<PayDataRepository> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideQposPayDataRepositoryFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PayDataRepository get() {
    PayDataRepository provided = module.provideQposPayDataRepository();
    // Failing here with a fixed message ties a null result to this binding, instead of letting it
    // reach the class that asked for the repository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PayDataRepository> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideQposPayDataRepositoryFactory(module);
  }
}
