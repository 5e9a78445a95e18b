/*
 * Hosts the shop notice list fragment and builds a user-scoped injection component for
 * HasComponent callers. onCreate creates the fragment and onCreateFragment returns it to the base
 * activity.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopnotice;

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
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment;

/**
 * Shop notices: summary and list, reached from member marketing and nearmcht://view-shop-notice.
 */
public class ShopNoticeListActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * Set in onCreate and read back by onCreateFragment.
     */
    private BaseFragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ShopNoticeListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment is created only after the base onCreate returns; onCreateFragment hands
        // back whatever this field holds at the moment it is called.
        super.onCreate(savedInstanceState);
        fragment = ShopNoticeListFragment.newInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns the stored instance rather than a new one, so repeated calls give the same
        // fragment.
        return fragment;
    }

    @Override
    public UserComponent getComponent() {
        // A new component on every call, from the application component, an ActivityModule bound
        // to this activity and a new UserModule.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
