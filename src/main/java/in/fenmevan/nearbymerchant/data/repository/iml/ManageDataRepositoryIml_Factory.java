/*
 * Dagger factory that creates a new ManageDataRepositoryIml on each get(), reading the Context
 * from the provider at that moment; create() is the static entry point that wraps a provider.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageDataRepositoryIml_Factory implements Factory<ManageDataRepositoryIml> {
  private final Provider<Context> contextProvider;

  public ManageDataRepositoryIml_Factory(Provider<Context> contextProvider) {  
    // The assert runs only when JVM assertions are enabled, so otherwise a null provider fails
    // later at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ManageDataRepositoryIml get() {  
    return new ManageDataRepositoryIml(contextProvider.get());
  }

  public static Factory<ManageDataRepositoryIml> create(Provider<Context> contextProvider) { 
    return new ManageDataRepositoryIml_Factory(contextProvider);
  }
}
