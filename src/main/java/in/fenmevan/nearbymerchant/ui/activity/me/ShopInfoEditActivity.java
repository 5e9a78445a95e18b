/*
 * Shows the shop information editing fragment under an account-info title and supplies a
 * UserComponent for injection. The fragment is created inside onCreateFragment and kept in a
 * field, so that onActivityResult can forward results to it.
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
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ShopEditFragment;

public class ShopInfoEditActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * Package-private and typed as BaseFragment, and null until onCreateFragment runs.
     */
    BaseFragment shopEditFragment;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShopInfoEditActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppBar().setTitle(getString(R.string.common_my_account_info));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Each call makes a new fragment and replaces the stored reference, so results always go
        // to the most recent one.
        shopEditFragment = ShopEditFragment.newInstance();
        return shopEditFragment;
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the fragment only after onCreateFragment has created it.
        if (shopEditFragment != null) {
            shopEditFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
