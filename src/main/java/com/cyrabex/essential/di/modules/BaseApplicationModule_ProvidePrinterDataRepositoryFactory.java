/*
 * Supplies the printer repository, mock or Context-backed as the module decides, by calling
 * providePrinterDataRepository on each get(); create() builds it.
 */
package com.cyrabex.essential.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

public final class BaseApplicationModule_ProvidePrinterDataRepositoryFactory implements Factory<PrinterDataRepository> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvidePrinterDataRepositoryFactory(BaseApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrinterDataRepository get() {
    PrinterDataRepository provided = module.providePrinterDataRepository();
    // A null result is refused with NullPointerException, so every caller of get() can rely on a
    // non-null PrinterDataRepository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PrinterDataRepository> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvidePrinterDataRepositoryFactory(module);
  }
}
