/*
 * Hosts SpecialSaleRedeemScanFragment on the ComponentBaseActivity shell and gives it the manage
 * DI component. The result it returns is read by SpecialSaleRedeemActivity under request code 1.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemScanFragment;

/**
 * Redeems a special-sale order by scanning its code; returns RESULT_OK once redeemed.
 */
public class SpecialSaleScanRedeemActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    /**
     * The field is typed as BaseFragment because it is only handed to the base class as content.
     */
    private BaseFragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SpecialSaleScanRedeemActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new SpecialSaleRedeemScanFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new component from the application component and a new ActivityModule
        // on this activity.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
