/*
 * Singleton enum factory for PrinterIdModelMapper; get() returns a new mapper on each call, and
 * create() always returns the single INSTANCE.
 */
package in.fenmevan.nearbymerchant.model;

import dagger.internal.Factory;

public enum PrinterIdModelMapper_Factory implements Factory<PrinterIdModelMapper> {
  INSTANCE;

  @Override public PrinterIdModelMapper get() {  
    return new PrinterIdModelMapper();
  }

  public static Factory<PrinterIdModelMapper> create() {
    return INSTANCE;
  }
}
