/*
 * Base activity that gives subclasses the shared application component from the ApplicationAgency
 * singleton, plus a new ActivityModule for this activity on each call, for building their Dagger
 * components.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import com.cyrabex.essential.ui.BaseActivity;

import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;

public abstract class ComponentBaseActivity extends BaseActivity {
    protected ApplicationComponent getApplicationComponent() {
        return ApplicationAgency.getInstance().getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }
}
