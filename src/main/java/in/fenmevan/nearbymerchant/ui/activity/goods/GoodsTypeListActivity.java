/*
 * Hosts one GoodsTypeChooseFragment and acts as its listener. The fragment is built in onCreate
 * without arguments and returned by onCreateFragment, and its dependencies come from a
 * ManageComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeChooseFragment;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

/**
 * Lets the goods editor pick a goods type; the choice comes back as the activity result.
 */
public class GoodsTypeListActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>,
        GoodsTypeChooseView.InteractionListener {

    private BaseFragment fragment;

    /**
     * Carries no target class; the caller sets it.
     */
    public static Intent getCallIntent() {
        // No extras either, since the fragment needs none.
        return new Intent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created without arguments.
        fragment = GoodsTypeChooseFragment.createFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // The same instance on each call.
        return fragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new component.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
