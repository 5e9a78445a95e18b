package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponsManagerFragment;

/**
 * The coupon activity lists, opened by nearmcht://view-coupon-activity.
 */
public class CouponsManagerActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setTitle(getString(R.string.title_coupon_manager));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finish());
        appBar.setShowRight(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return new CouponsManagerFragment();
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
