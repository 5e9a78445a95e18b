/*
 * Supplies new MemberTimeExtendModelMapper instances to the Dagger object graph, building each one
 * from a Context taken from the injected provider.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberTimeExtendModelMapper_Factory implements Factory<MemberTimeExtendModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberTimeExtendModelMapper_Factory(Provider<Context> contextProvider) {  
    // The null check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberTimeExtendModelMapper get() {  
    // No caching: each call makes a fresh mapper and reads the provider again.
    return new MemberTimeExtendModelMapper(contextProvider.get());
  }

  public static Factory<MemberTimeExtendModelMapper> create(Provider<Context> contextProvider) {  
    return new MemberTimeExtendModelMapper_Factory(contextProvider);
  }
}
