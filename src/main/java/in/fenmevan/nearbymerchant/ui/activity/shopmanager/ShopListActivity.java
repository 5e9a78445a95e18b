/*
 * Hosts the list of child shops. onCreate puts a back button and a title on the app bar,
 * onCreateFragment creates the ChildShopListFragment and keeps a reference to it, and
 * onActivityResult passes results on to that fragment. The activity also provides a
 * ManageComponent through HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopmanager;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopListFragment;

/**
 * @Description: # 子门店列表
 * 与{@link ChildShopListFragment}为对应关系，承担容器的工作
 */

public class ShopListActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {
    /**
     * Kept so that activity results can be forwarded; it stays null until onCreateFragment runs.
     */
    private ChildShopListFragment shopListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
        getAppBar().setTitle(getString(R.string.shop_manager_shop_list));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        shopListFragment = ChildShopListFragment.newInstance();
        return shopListFragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a separate component with its own ManageModule.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to the activity are passed on to the list fragment; the null check
        // skips this if the fragment was never created.
        if (shopListFragment != null)
            shopListFragment.onActivityResult(requestCode, resultCode, data);
    }
}
