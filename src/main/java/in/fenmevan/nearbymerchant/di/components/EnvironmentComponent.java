/*
 * Declares an activity-scoped Dagger component whose only target is WelcomeFragment; it takes
 * shared objects from ApplicationComponent and the rest from ActivityModule and EnvironmentModule.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.EnvironmentModule;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment;

/**
 * Component of the welcome screen.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, EnvironmentModule.class})
public interface EnvironmentComponent {
    void inject(WelcomeFragment welcomeFragment);
}
