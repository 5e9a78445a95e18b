/*
 * Hosts the sign-up result fragment and builds a user-scoped injection component for HasComponent
 * callers. The base activity takes its fragment from onCreateFragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegisterResultFragment;

/**
 * Shown after a successful sign-up, opened from the owner and bank info step.
 */
public class RegisterResultActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * A plain intent naming this class, with no extras.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, RegisterResultActivity.class);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // A new result fragment each time the base asks for one.
        return RegisterResultFragment.createFragment();
    }

    @Override
    public UserComponent getComponent() {
        // Built anew on every call from an ActivityModule bound to this activity, the application
        // component and a new UserModule.
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .userModule(new UserModule())
                .build();
    }
}
