/*
 * Hands the graph the Context held by a BaseApplicationModule: get() calls
 * provideApplicationContext on each request and refuses a null result, and create() is the static
 * way to build the factory.
 */
package com.cyrabex.essential.di.modules;

import android.content.Context;

import dagger.internal.Factory;

public final class BaseApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideApplicationContextFactory(BaseApplicationModule module) {
    // This check runs only when Java assertions are enabled; without them a null module shows up
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideApplicationContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideApplicationContextFactory(module);
  }
}
