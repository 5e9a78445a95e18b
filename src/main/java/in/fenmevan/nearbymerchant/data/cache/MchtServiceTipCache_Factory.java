/*
 * Dagger factory that builds a MchtServiceTipCache from whatever SpManager the injected provider
 * supplies.
 */
package in.fenmevan.nearbymerchant.data.cache;

import com.cyrabex.base.lib.manager.SpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MchtServiceTipCache_Factory implements Factory<MchtServiceTipCache> {
  private final Provider<SpManager> spManagerProvider;

  public MchtServiceTipCache_Factory(Provider<SpManager> spManagerProvider) {
    // This check runs only when JVM assertions are enabled.
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public MchtServiceTipCache get() {
    // Each call creates a new instance and asks the provider for an SpManager again.
    return new MchtServiceTipCache(spManagerProvider.get());
  }

  public static Factory<MchtServiceTipCache> create(Provider<SpManager> spManagerProvider) {
    return new MchtServiceTipCache_Factory(spManagerProvider);
  }
}
