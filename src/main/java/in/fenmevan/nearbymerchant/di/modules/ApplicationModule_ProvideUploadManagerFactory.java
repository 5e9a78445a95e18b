/*
 * Dagger factory for UploadManager: every get() delegates to provideUploadManager, which builds a
 * new manager from the module's Context, and a null result throws NullPointerException.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.upload.UploadManager;

public final class ApplicationModule_ProvideUploadManagerFactory implements Factory<UploadManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideUploadManagerFactory(ApplicationModule module) {
        // Takes effect only with JVM assertions enabled; otherwise a null module fails on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public UploadManager get() {
        UploadManager provided = module.provideUploadManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<UploadManager> create(ApplicationModule module) {
        return new ApplicationModule_ProvideUploadManagerFactory(module);
    }
}
