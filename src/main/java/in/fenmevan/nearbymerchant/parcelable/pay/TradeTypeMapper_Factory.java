/*
 * Dagger factory for TradeTypeMapper: a single enum instance whose get builds a new mapper on
 * every call.
 */
package in.fenmevan.nearbymerchant.parcelable.pay;

import dagger.internal.Factory;

public enum TradeTypeMapper_Factory implements Factory<TradeTypeMapper> {
  INSTANCE;

  @Override
  public TradeTypeMapper get() {
    return new TradeTypeMapper();
  }

  public static Factory<TradeTypeMapper> create() {
    return INSTANCE;
  }
}
