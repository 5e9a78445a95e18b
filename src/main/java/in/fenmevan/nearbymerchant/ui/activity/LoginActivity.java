/*
 * A screen shell on ComponentBaseActivity: it hides the app bar, gives LoginFragment as its
 * content and builds the user DI component that the fragment reaches through HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;

/**
 * Login screen, hosting LoginFragment; also opened by nearmcht://view-login when the session is
 * lost.
 */
public class LoginActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallingIntent(Context context) {
        // No extras are needed; the fragment shows the login form on its own.
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return new LoginFragment();
    }

    @Override
    public UserComponent getComponent() {
        // Each call builds a new UserComponent from the application component and this activity's
        // module, so callers should not expect the same instance twice.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
