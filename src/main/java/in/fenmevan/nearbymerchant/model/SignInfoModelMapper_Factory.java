/*
 * Dagger factory for SignInfoModelMapper: it keeps a Context provider, and on each get() asks it
 * for a Context and builds a new mapper.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInfoModelMapper_Factory implements Factory<SignInfoModelMapper> {
  private final Provider<Context> contextProvider;  

  public SignInfoModelMapper_Factory(Provider<Context> contextProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, in
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }  

  @Override
  public SignInfoModelMapper get() {  
    return new SignInfoModelMapper(contextProvider.get());  
  }

  public static Factory<SignInfoModelMapper> create(Provider<Context> contextProvider) {  
    return new SignInfoModelMapper_Factory(contextProvider);  
  }  
}
