/*
 * Hosts the phone verification fragment and passes activity results on to that fragment's
 * presenter. onCreate creates the fragment itself after the base onCreate and installs it with
 * initFragment, rather than through onCreateFragment, so the same instance stays in a field for
 * result forwarding. getComponent builds a user component for HasComponent callers.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.PhoneVerifyFragment;

/**
 * First register screen, opened from the welcome screen.
 */
public class PhoneVerifyActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * Kept so that onActivityResult can forward results to this fragment's presenter.
     */
    private PhoneVerifyFragment phoneVerifyFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhoneVerifyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first; the fragment is made and installed only after it returns.
        super.onCreate(savedInstanceState);
        phoneVerifyFragment = PhoneVerifyFragment.createFragment();
        initFragment(phoneVerifyFragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns no fragment; the page is installed from onCreate instead.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded only when both the fragment and its presenter exist; otherwise the result ends
        // with the base handling.
        super.onActivityResult(requestCode, resultCode, data);
        if (phoneVerifyFragment != null && phoneVerifyFragment.getPresenter() != null)
            phoneVerifyFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public UserComponent getComponent() {
        // A new component on every call, with an ActivityModule bound to this activity, the
        // application component and a new UserModule.
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .userModule(new UserModule())
                .build();
    }
}
