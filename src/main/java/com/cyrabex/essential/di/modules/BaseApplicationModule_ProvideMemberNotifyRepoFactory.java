/*
 * Supplies the member notify repository from the module's provideMemberNotifyRepo on each get();
 * create() builds the factory from that module.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

public final class BaseApplicationModule_ProvideMemberNotifyRepoFactory implements Factory<MemberNotifyRepo> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideMemberNotifyRepoFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MemberNotifyRepo get() {
    MemberNotifyRepo provided = module.provideMemberNotifyRepo();
    // A null result is refused with NullPointerException, so get() either yields a repository or
    // throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MemberNotifyRepo> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideMemberNotifyRepoFactory(module);
  }
}
