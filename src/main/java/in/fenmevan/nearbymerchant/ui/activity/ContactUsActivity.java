/*
 * Activity for the contact-us screen. It hosts a ContactUsFragment and exposes a MainComponent
 * built from the application component, this activity's module and a new MainModule.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.ui.fragment.ContactUsFragment;

/**
 * 联系我们
 */
public class ContactUsActivity extends ComponentBaseActivity implements HasComponent<MainComponent> {
    public static Intent getCallIntent(Context context) {
        return new Intent(context, ContactUsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Each request from the base activity gets a new fragment instance.
        return new ContactUsFragment();
    }

    @Override
    public MainComponent getComponent() {
        // A new component is built on every call. The ActivityModule is constructed directly,
        // which is the same thing getActivityModule returns.
        return DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .mainModule(new MainModule())
                .build();
    }
}
