/*
 * Supplies new NotifyModelMapper instances to the Dagger graph, each built from a Context taken
 * from the injected provider.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyModelMapper_Factory implements Factory<NotifyModelMapper> {
  private final Provider<Context> contextProvider;

  public NotifyModelMapper_Factory(Provider<Context> contextProvider) {  
    // Checked only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotifyModelMapper get() {  
    // Can reach the package-private constructor because it lives in the same package.
    return new NotifyModelMapper(contextProvider.get());
  }

  public static Factory<NotifyModelMapper> create(Provider<Context> contextProvider) {  
    return new NotifyModelMapper_Factory(contextProvider);
  }
}
