/*
 * Passes a coupon activity id and a coupon type from the caller to a NewCustomersFragment, both as
 * string extras under the fragment's argument keys. The fragment is built once in onCreate and
 * handed over by onCreateFragment. Its dependencies come from a ManageComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.NewCustomersFragment;

/**
 * Lists the customers that a coupon activity brought.
 */
public class NewCustomersActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    private BaseFragment fragment;

    /**
     * Both values travel as strings, unchanged, under the keys that onCreate reads.
     */
    public static Intent getCallingIntent(Context context, String activityId, String couponType) {
        Intent intent = new Intent(context, NewCustomersActivity.class);
        intent.putExtra(NewCustomersFragment.ARG_COUPON_ACTIVITY_ID, activityId);
        intent.putExtra(NewCustomersFragment.ARG_COUPON_TYPE, couponType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras arrive as null and are passed to newInstance unchanged.
        fragment = NewCustomersFragment.newInstance(getIntent().getStringExtra(NewCustomersFragment.ARG_COUPON_ACTIVITY_ID),
                getIntent().getStringExtra(NewCustomersFragment.ARG_COUPON_TYPE));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // The same instance on every call.
        return fragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new component.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
