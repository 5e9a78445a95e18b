/*
 * Supplies the hybrid update repository by calling the module's provideHybridUpdateDataRepo on
 * each get(); create() builds the factory from that module.
 */
package com.cyrabex.essential.di.modules;

import com.cyrabex.essential.hybrid.HybridUpdateDataRepo;

import dagger.internal.Factory;

public final class BaseApplicationModule_ProvideHybridUpdateDataRepoFactory implements Factory<HybridUpdateDataRepo> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideHybridUpdateDataRepoFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HybridUpdateDataRepo get() {
    HybridUpdateDataRepo provided = module.provideHybridUpdateDataRepo();
    // A null result is refused with NullPointerException rather than returned, so get() either
    // yields an instance or throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HybridUpdateDataRepo> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideHybridUpdateDataRepoFactory(module);
  }
}
