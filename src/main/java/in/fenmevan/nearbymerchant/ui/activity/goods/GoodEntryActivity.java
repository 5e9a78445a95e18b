/*
 * Screen that hosts GoodEntryFragment and provides a ManageComponent to it and to other code
 * asking through HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodEntryFragment;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

public class GoodEntryActivity extends ComponentBaseActivity
        implements HasComponent<ManageComponent>,
        GoodsTypeChooseView.InteractionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached here through initFragment, while onCreateFragment returns null.
        initFragment(GoodEntryFragment.createFragment());
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new ManageComponent from the application component, an ActivityModule
        // for this activity and a new ManageModule.
        return DaggerManageComponent.builder().
                applicationComponent(getApplicationComponent()).
                activityModule(new ActivityModule(this)).
                manageModule(new ManageModule()).build();
    }

}
