package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerComponent;
import com.cyrabex.essential.di.components.BaseApplicationComponent;

import dagger.Component;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

/**
 * The app module's application component: the bindings of BaseApplicationComponent plus those of
 * ApplicationModule, for the activity components that depend on it.
 */
@PerComponent
@Component(dependencies = {BaseApplicationComponent.class}, modules = {ApplicationModule.class})
public interface ApplicationComponent extends BaseApplicationComponent {
    MerchantEnvironment merchantEnvironment();

    StateChangeListenerManager outreachActCreateListenerManager();
}
