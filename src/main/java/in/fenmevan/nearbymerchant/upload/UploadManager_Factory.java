/*
 * Dagger factory for UploadManager: each get call builds a new manager from the Context the
 * provider currently supplies, so nothing is cached here; create is the static entry point.
 */
package in.fenmevan.nearbymerchant.upload;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadManager_Factory implements Factory<UploadManager> {
  private final Provider<Context> contextProvider;
  
  public UploadManager_Factory(Provider<Context> contextProvider) { 
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadManager get() {  
    UploadManager instance = new UploadManager(contextProvider.get());
    return instance;
  }

  public static Factory<UploadManager> create(Provider<Context> contextProvider) {    
    return new UploadManager_Factory(contextProvider);
  }

}
