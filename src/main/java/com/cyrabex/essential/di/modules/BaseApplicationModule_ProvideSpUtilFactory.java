/*
 * Supplies SpManager from the module's provideSpUtil. Because that binding is unscoped, each get()
 * returns a fresh instance.
 */
package com.cyrabex.essential.di.modules;

import com.cyrabex.base.lib.manager.SpManager;

import dagger.internal.Factory;

public final class BaseApplicationModule_ProvideSpUtilFactory implements Factory<SpManager> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideSpUtilFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpManager get() {
    SpManager provided = module.provideSpUtil();
    // The module always constructs a new SpManager, so this branch guards only against an
    // unexpected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SpManager> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideSpUtilFactory(module);
  }
}
