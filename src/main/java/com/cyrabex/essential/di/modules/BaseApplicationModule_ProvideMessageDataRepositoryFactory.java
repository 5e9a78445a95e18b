/*
 * Supplies the message repository, mock or Context-backed as the module decides, by calling
 * provideMessageDataRepository on each get(); create() builds it.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

public final class BaseApplicationModule_ProvideMessageDataRepositoryFactory implements Factory<MessageDataRepository> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideMessageDataRepositoryFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageDataRepository get() {
    MessageDataRepository provided = module.provideMessageDataRepository();
    // Both module branches construct an object, so this check stops only an unexpected null and
    // keeps callers from receiving one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageDataRepository> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideMessageDataRepositoryFactory(module);
  }
}
