/*
 * Hosts the shop-notice creation screen: onCreate builds a single ShopNoticeCreateFragment,
 * onCreateFragment hands that same instance to the base activity, and getComponent supplies a
 * Dagger UserComponent that the hosted fragment can obtain through HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment;

public class ShopNoticeCreateActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * Set in onCreate and returned unchanged by onCreateFragment, so both refer to one fragment
     * instance.
     */
    private ShopNoticeCreateFragment shopNoticeCreateFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent().setClass(context, ShopNoticeCreateActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shopNoticeCreateFragment = ShopNoticeCreateFragment.newInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return shopNoticeCreateFragment;
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new UserComponent on every call from the application component, this activity's
        // module and a fresh UserModule; nothing is cached between calls.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
