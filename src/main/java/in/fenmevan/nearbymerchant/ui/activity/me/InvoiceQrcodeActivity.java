/*
 * Shows the invoice QR code screen. getCallingIntent targets this activity. onCreate titles the
 * app bar and makes its back button close the activity, and onCreateFragment supplies the fragment
 * the base activity displays.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.me.InvoiceQrcodeFragment;

public class InvoiceQrcodeActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InvoiceQrcodeActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appBar is used directly here and must already be set up by super.onCreate.
        appBar.setTitle(getString(R.string.invoice_qrcode));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> finishActivity());
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return InvoiceQrcodeFragment.newInstance();
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
