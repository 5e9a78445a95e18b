/*
 * Launch screen host that runs without an app bar, supplies a new WelcomeFragment through
 * onCreateFragment, and gives it an EnvironmentComponent built from the application component, the
 * activity module and a new EnvironmentModule.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerEnvironmentComponent;
import in.fenmevan.nearbymerchant.di.components.EnvironmentComponent;
import in.fenmevan.nearbymerchant.di.modules.EnvironmentModule;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment;

/**
 * The launcher screen: hosts WelcomeFragment, which shows the start page and then opens the main
 * or the login screen.
 */
public class WelcomeActivity extends ComponentBaseActivity implements HasComponent<EnvironmentComponent> {

    /**
     * Explicit intent with no extras, so nothing about the caller reaches the welcome screen.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return new WelcomeFragment();
    }

    @Override
    public EnvironmentComponent getComponent() {
        // Each call builds a new component. Here the activity module comes from
        // getActivityModule() rather than from a new ActivityModule(this).
        return DaggerEnvironmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .environmentModule(new EnvironmentModule())
                .build();
    }
}
