/*
 * Supplies the member manager repository, mock or Context-backed as the module decides, by calling
 * provideMemberManagerDataRepo on each get(); create() builds it.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

public final class BaseApplicationModule_ProvideMemberManagerDataRepoFactory implements Factory<MemberManagerDataRepo> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideMemberManagerDataRepoFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MemberManagerDataRepo get() {
    MemberManagerDataRepo provided = module.provideMemberManagerDataRepo();
    // Throwing here reports a null binding at the point it is resolved, not later inside the class
    // that uses the repository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MemberManagerDataRepo> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideMemberManagerDataRepoFactory(module);
  }
}
