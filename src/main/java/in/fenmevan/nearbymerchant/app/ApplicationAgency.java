/*
 * Module lifecycle hook. onCreate stores this instance in a static, builds the module's Dagger
 * component on top of the base application's component, then initializes logging, FrescoUtil and
 * UpdateManager with the shared Application. getApplicationComponent returns null until onCreate
 * has run, and onStop does nothing.
 */
package in.fenmevan.nearbymerchant.app;

import android.app.Application;
import android.content.Context;

import com.cyrabex.component.lib.applicationlike.IApplicationLike;
import com.cyrabex.essential.app.BaseApplicationAgency;

import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.utils.FrescoUtil;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.di.components.DaggerApplicationComponent;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule;

/**
 * The app module's application-like: registered with the Router at start, it builds the
 * ApplicationComponent that every activity component depends on.
 */
public class ApplicationAgency implements IApplicationLike {
    private static ApplicationAgency mInstance;
    private ApplicationComponent applicationComponent;

    /**
     * Returns null until onCreate has run.
     */
    public static ApplicationAgency getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        // Set before anything else, so any call below that reaches getInstance gets this object
        // rather than null.
        mInstance = this;
        // Relies on BaseApplicationAgency already holding the Application and its component;
        // Dagger's build throws IllegalStateException if the base component it requires is
        // missing.
        Application application = BaseApplicationAgency.getInstance().getApplication();
        applicationComponent = DaggerApplicationComponent.builder()
                .baseApplicationComponent(BaseApplicationAgency.getInstance().getApplicationComponent())
                .applicationModule(new ApplicationModule(application))
                .build();
        // Logging starts first, so Timber calls made while FrescoUtil and UpdateManager initialize
        // are recorded rather than dropped.
        MerchantEnvironment.initLogTools(application);
        FrescoUtil.init(application);
        UpdateManager.getUpdateManager().init(application);
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean isAutoRegister() {
        return true;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Read from BaseApplicationAgency on every call, so unlike getApplicationComponent it does not
     * depend on this class's onCreate.
     */
    public Context getApplicationContext() {
        return BaseApplicationAgency.getInstance().getApplication();
    }
}
