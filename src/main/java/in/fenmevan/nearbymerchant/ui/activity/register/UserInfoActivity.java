/*
 * Hosts the user-information registration step in a UserInfoFragment and passes results of
 * activities started from it to the fragment's presenter. It also provides a user-scoped Dagger
 * component, built anew on each getComponent call.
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
import in.fenmevan.nearbymerchant.ui.fragment.register.UserInfoFragment;

public class UserInfoActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * Held so onActivityResult can forward results; null until onCreate runs.
     */
    private UserInfoFragment userInfoFragment;

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.userInfoFragment = UserInfoFragment.createFragment();
        // The fragment is attached here rather than through onCreateFragment, which returns null.
        initFragment(userInfoFragment);
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .applicationComponent(getApplicationComponent())
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives before the fragment or its presenter exists is ignored instead of
        // causing a NullPointerException.
        if (userInfoFragment != null && userInfoFragment.getPresenter() != null)
            userInfoFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * A plain explicit intent with no extras, since the fragment is created without launch data.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, UserInfoActivity.class);
    }
}
