/*
 * Dagger factory that builds a new TradeModelMapper on every get() call, taking a Context from the
 * injected provider at that moment. create() wraps a provider in a new factory.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeModelMapper_Factory implements Factory<TradeModelMapper> {
  private final Provider<Context> contextProvider;

  public TradeModelMapper_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TradeModelMapper get() {  
    return new TradeModelMapper(contextProvider.get());
  }

  public static Factory<TradeModelMapper> create(Provider<Context> contextProvider) {  
    return new TradeModelMapper_Factory(contextProvider);
  }
}
