/*
 * Dagger factory that creates a new AccountPayStateModelMapper on each get call. It asks the
 * supplied provider for the Context at that moment, and create is the static entry point. The
 * constructor's assert rejects a null provider only when assertions are enabled.
 */
package in.fenmevan.nearbymerchant.model.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPayStateModelMapper_Factory implements Factory<AccountPayStateModelMapper> {
  private final Provider<Context> contextProvider;

  public AccountPayStateModelMapper_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPayStateModelMapper get() {  
    return new AccountPayStateModelMapper(contextProvider.get());
  }

  public static Factory<AccountPayStateModelMapper> create(Provider<Context> contextProvider) {  
    return new AccountPayStateModelMapper_Factory(contextProvider);
  }
}
