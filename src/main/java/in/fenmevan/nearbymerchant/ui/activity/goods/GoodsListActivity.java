/*
 * Starts with a GoodsManageFragment and, as its listener, adds a GoodsEditFragment over it. The
 * edit form is empty for the add button and filled with the tapped GoodsModel for an item. When
 * the back stack changes and the list fragment is the one reported, its presenter reloads from the
 * start, so changes made in the form appear on return.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
import in.fenmevan.nearbymerchant.view.FoodManageListView;

/**
 * Take-out menu items: the list, with the add/edit form stacked over it. Coming back to the list
 * reloads it.
 */
public class GoodsListActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>,
        FoodManageListView.FoodManageListener {

    /**
     * Kept so that onBackStackChanged can recognise the list by reference.
     */
    private GoodsManageFragment manageFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, GoodsListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manageFragment = new GoodsManageFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns the instance created in onCreate.
        return manageFragment;
    }

    @Override
    public void onAddGoodsClick() {
        // A null model means a new item.
        addFragment(GoodsEditFragment.newInstance(null), true);
    }

    @Override
    public void onListItemClick(GoodsModel goodsModel) {
        // The tapped model opens the same form in edit mode.
        addFragment(GoodsEditFragment.newInstance(goodsModel), true);
    }

    @Override
    protected void onBackStackChanged(BaseFragment fragment) {
        super.onBackStackChanged(fragment);
        // Compared by reference, so only this activity's list fragment triggers the reload. A null
        // presenter skips it.
        if (fragment == manageFragment && manageFragment.getPresenter() != null) {
            manageFragment.getPresenter().initialLoad();
        }
    }

    @Override
    public ManageComponent getComponent() {
        // Builds a fresh component per call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
