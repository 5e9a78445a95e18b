/*
 * Opens one coupon activity's detail. The caller's id travels in the intent under the fragment's
 * own key, and onCreate turns it into a CouponDetailInfoFragment. onCreateFragment hands back that
 * same instance, and its dependencies come from a ManageComponent.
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
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponDetailInfoFragment;

/**
 * Shows one coupon activity's detail.
 */
public class CouponDetailInfoActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    private BaseFragment fragment;

    /**
     * The id is stored under CouponDetailInfoFragment.ARG_COUPON_ID, the key onCreate reads it
     * back with. A null id is passed through as it is.
     */
    public static Intent getCallingIntent(Context context, String activityId) {
        Intent intent = new Intent(context, CouponDetailInfoActivity.class);
        intent.putExtra(CouponDetailInfoFragment.ARG_COUPON_ID, activityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra yields null when the extra is absent, and newInstance receives that null.
        fragment = CouponDetailInfoFragment.newInstance(getIntent().getStringExtra(CouponDetailInfoFragment.ARG_COUPON_ID));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // The instance built in onCreate, not a fresh one.
        return fragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Builds a fresh component on each call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
