/*
 * Hosts the administration password reset screen. getCallingIntent builds an explicit intent to
 * this activity, onCreateFragment supplies the fragment the base activity displays, and
 * getComponent provides a UserComponent through the HasComponent interface.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ForgetAdministrationPasswordFragment;

public class AdminPasswdChangeActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AdminPasswdChangeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return ForgetAdministrationPasswordFragment.getInstance();
    }

    /**
     * Builds a fresh component on every call from the application component, this activity's
     * module and a new UserModule, so callers never get the same instance twice.
     */
    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
