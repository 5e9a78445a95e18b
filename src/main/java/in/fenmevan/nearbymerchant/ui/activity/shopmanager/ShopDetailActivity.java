/*
 * Shows one shop's details. The calling intent carries the shop id under arg_shop_id, onCreate
 * reads it back and turns off the app bar, and onCreateFragment passes the id to
 * ChildShopDetailFragment. The activity also supplies a ManageComponent through HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopDetailFragment;

/**
 * @Description: # 门店详情Activity
 * 该Activity与ChildShopDetailFragment是对应关系
 */

public class ShopDetailActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    private String shopId;

    public static Intent getCallingIntent(Context context, String shopId) {
        Intent intent = new Intent();
        // The key must match the one read in onCreate.
        intent.putExtra("arg_shop_id", shopId);
        intent.setClass(context, ShopDetailActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(false);
        // This is null when the intent lacks the extra, for example when the activity is started
        // without getCallingIntent.
        shopId = getIntent().getStringExtra("arg_shop_id");
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return ChildShopDetailFragment.getInstance(shopId);
    }

    @Override
    public ManageComponent getComponent() {
        // Builds a new component on every call, each with a fresh ManageModule, so a caller that
        // wants one instance must keep the result.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }
}
