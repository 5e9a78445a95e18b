/*
 * Dagger factory for FileDownLoader: each get() calls the module's provideFileDownLoader, so no
 * downloader is cached here, and a null result is turned into a NullPointerException.
 */
package in.fenmevan.nearbymerchant.di.modules;

import com.cyrabex.essential.manager.FileDownLoader;

import dagger.internal.Factory;

public final class ActivityModule_ProvideFileDownLoaderFactory implements Factory<FileDownLoader> {
  private final ActivityModule module;

  public ActivityModule_ProvideFileDownLoaderFactory(ActivityModule module) {
    // Checked only when JVM assertions are enabled; otherwise a null module fails later inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FileDownLoader get() {
    FileDownLoader provided = module.provideFileDownLoader();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FileDownLoader> create(ActivityModule module) {
    return new ActivityModule_ProvideFileDownLoaderFactory(module);
  }
}
