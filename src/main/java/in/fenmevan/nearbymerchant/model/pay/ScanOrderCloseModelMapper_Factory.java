/*
 * Dagger factory held as a single enum constant. get builds a new ScanOrderCloseModelMapper on
 * every call, and create returns that constant.
 */
package in.fenmevan.nearbymerchant.model.pay;

import dagger.internal.Factory;

public enum ScanOrderCloseModelMapper_Factory implements Factory<ScanOrderCloseModelMapper> {
  INSTANCE;

  @SuppressWarnings("unchecked")
  @Override
  public ScanOrderCloseModelMapper get() {
    return new ScanOrderCloseModelMapper();
  }

  public static Factory<ScanOrderCloseModelMapper> create() {
    return INSTANCE;
  }
}
