/*
 * Dagger factory that creates a MemberActListHistoryModelMapper from the Context the provider
 * returns on each get() call.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberActListHistoryModelMapper_Factory implements Factory<MemberActListHistoryModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberActListHistoryModelMapper_Factory(Provider<Context> contextProvider) {  
    // The null check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberActListHistoryModelMapper get() {  
    // Nothing is cached; each call builds a fresh mapper.
    return new MemberActListHistoryModelMapper(contextProvider.get());
  }

  public static Factory<MemberActListHistoryModelMapper> create(Provider<Context> contextProvider
  ) {  
    return new MemberActListHistoryModelMapper_Factory(contextProvider);
  }
}
