/*
 * Hosts a ShopTypeFragment as the shop-type step and gives it a user-scoped Dagger component;
 * unlike the info screens, it keeps no fragment reference and forwards no activity results.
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
import in.fenmevan.nearbymerchant.ui.fragment.ShopTypeFragment;

public class ShopTypeActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallIntent(Context context) {
        // Gives the same result as the two-argument Intent constructor: an explicit intent for
        // this activity with no extras.
        Intent intent = new Intent();
        intent.setClass(context, ShopTypeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ShopTypeFragment fragment = ShopTypeFragment.createFragment();
        // initFragment receives the fragment built here, so onCreateFragment returns null.
        initFragment(fragment);
    }
    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new UserComponent on every call from the application component, this activity's
        // module and a fresh UserModule.
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .userModule(new UserModule())
                .build();    }
}
