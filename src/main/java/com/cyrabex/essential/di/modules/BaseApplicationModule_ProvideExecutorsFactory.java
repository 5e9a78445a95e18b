/*
 * Supplies the ExecutorTransformer from the module's provideExecutors on each get(); create()
 * builds the factory from that module.
 */
package com.cyrabex.essential.di.modules;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.Factory;

public final class BaseApplicationModule_ProvideExecutorsFactory implements Factory<ExecutorTransformer> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideExecutorsFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExecutorTransformer get() {
    ExecutorTransformer provided = module.provideExecutors();
    // A null result is refused with NullPointerException, so every caller of get() can rely on a
    // non-null ExecutorTransformer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExecutorTransformer> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideExecutorsFactory(module);
  }
}
