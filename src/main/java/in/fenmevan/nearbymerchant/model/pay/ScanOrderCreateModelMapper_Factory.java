/*
 * Dagger factory held as a single enum constant. get builds a new ScanOrderCreateModelMapper on
 * every call, and create returns that constant.
 */
package in.fenmevan.nearbymerchant.model.pay;

import dagger.internal.Factory;

public enum ScanOrderCreateModelMapper_Factory implements Factory<ScanOrderCreateModelMapper> {
  INSTANCE;

  @SuppressWarnings("unchecked")
  @Override
  public ScanOrderCreateModelMapper get() {
    return new ScanOrderCreateModelMapper();
  }

  public static Factory<ScanOrderCreateModelMapper> create() {
    return INSTANCE;
  }
}
