/*
 * Dagger factory held as a single enum constant. get builds a new TradeFilterResultModelMapper on
 * every call, and create returns that constant.
 */
package in.fenmevan.nearbymerchant.model.pay;

import dagger.internal.Factory;

public enum TradeFilterResultModelMapper_Factory implements Factory<TradeFilterResultModelMapper> {
  INSTANCE;

  @SuppressWarnings("unchecked")
  @Override
  public TradeFilterResultModelMapper get() {
    return new TradeFilterResultModelMapper();
  }

  public static Factory<TradeFilterResultModelMapper> create() {
    return INSTANCE;
  }
}
