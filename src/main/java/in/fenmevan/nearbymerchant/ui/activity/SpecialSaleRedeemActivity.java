/*
 * Creates a SpecialSaleRedeemFragment in onCreate and returns that same instance as the content.
 * The activity keeps this reference so it can reach the fragment's presenter when the scan screen
 * returns a result.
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
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemFragment;

/**
 * Redeems special-sale orders by code and lists the redeemed ones; a redeem by scan (request
 * code 1) reloads the newest orders.
 */
public class SpecialSaleRedeemActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    private SpecialSaleRedeemFragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SpecialSaleRedeemActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is made on every onCreate, including when the activity is created again.
        fragment = new SpecialSaleRedeemFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads. For example, a scan that redeems reloads,
        // while a cancelled scan changes nothing. The presenter null check covers a fragment whose
        // presenter is not set yet.
        if (requestCode == 1 && resultCode == RESULT_OK && fragment.getPresenter() != null) {
            fragment.getPresenter().redeemSuc();
        }
    }

    @Override
    public ManageComponent getComponent() {
        // A new ManageComponent is built on each call, with an ActivityModule made from this
        // activity.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
