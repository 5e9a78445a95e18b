/*
 * Hosts the merchant QR code scan fragment and exposes a UserComponent for injection. The fragment
 * is created in onCreate and handed to the base activity through onCreateFragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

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
import in.fenmevan.nearbymerchant.ui.fragment.MerchantQrcodeScanFragment;

public class MerchantQrcodeScanActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * Stays null until onCreate runs, so onCreateFragment returns a usable fragment only when it
     * is called after that assignment.
     */
    private MerchantQrcodeScanFragment qrcodeScanFragment = null;

    public static Intent getCallingIntent(Context context) {
        // Sets the target class on an empty intent, and no extras are needed.
        Intent intent = new Intent();
        intent.setClass(context, MerchantQrcodeScanActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qrcodeScanFragment = new MerchantQrcodeScanFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return qrcodeScanFragment;
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
