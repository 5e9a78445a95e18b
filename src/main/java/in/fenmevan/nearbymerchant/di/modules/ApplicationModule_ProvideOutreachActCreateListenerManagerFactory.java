/*
 * Dagger factory that supplies StateChangeListenerManager through the module's
 * provideStateChangeListenerManager; every get() yields a freshly constructed manager, since
 * nothing is cached here.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

public final class ApplicationModule_ProvideOutreachActCreateListenerManagerFactory implements Factory<StateChangeListenerManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideOutreachActCreateListenerManagerFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public StateChangeListenerManager get() {
        // A null return would break the non-@Nullable contract of the binding, so it is rejected
        // with NullPointerException instead of being passed on.
        StateChangeListenerManager provided = module.provideStateChangeListenerManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<StateChangeListenerManager> create(ApplicationModule module) {
        return new ApplicationModule_ProvideOutreachActCreateListenerManagerFactory(module);
    }
}
