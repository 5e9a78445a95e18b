/*
 * Dagger factory for MerchantEnvironment: get() calls provideMerchantEnvironment, which constructs
 * a new instance on each call, so any single-instance behaviour for the @PerComponent binding must
 * come from outside this class; a null result throws NullPointerException.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;

public final class ApplicationModule_ProvideMerchantEnvironmentFactory implements Factory<MerchantEnvironment> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideMerchantEnvironmentFactory(ApplicationModule module) {
        // Only enforced when JVM assertions are on.
        assert module != null;
        this.module = module;
    }

    @Override
    public MerchantEnvironment get() {
        MerchantEnvironment provided = module.provideMerchantEnvironment();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MerchantEnvironment> create(ApplicationModule module) {
        return new ApplicationModule_ProvideMerchantEnvironmentFactory(module);
    }
}
