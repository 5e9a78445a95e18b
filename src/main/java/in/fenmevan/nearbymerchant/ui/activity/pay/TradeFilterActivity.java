/*
 * Trade filter screen without an app bar. It hosts TradeFilterFragment and shows store and
 * operator choosers over it on request. The fragments call back through TradeFilterInteraction.
 * The activity opens or hides the choosers and sends each choice back into the filter fragment.
 * After each hide or close it marks the filter fragment as the selected one again.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.OperatorChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.ShopChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeFilterFragment;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;

import java.util.ArrayList;

public class TradeFilterActivity extends ComponentBaseActivity
        implements HasComponent<UserComponent>, TradeFilterView.TradeFilterInteraction {

    /**
     * Assigned in onCreateFragment; the choice callbacks use it without a null check, so they rely
     * on that having run.
     */
    private TradeFilterFragment filterFragment;
    /**
     * Created on first open and reused afterwards, so the chooser keeps its state between
     * openings.
     */
    private ShopChooseFragment shopChooseFragment;
    private OperatorChooseFragment operatorChooseFragment;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TradeFilterActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        filterFragment = TradeFilterFragment.getInstance();
        return filterFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the filter fragment, whatever the request code.
        if (filterFragment != null) {
            filterFragment.onActivityResult(requestCode, resultCode, data);
        }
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
    public void openChooseShopFragment() {
        // Lazily created once; later calls reuse the same instance.
        if (shopChooseFragment == null) {
            shopChooseFragment = ShopChooseFragment.getInstance();
        }

        // Once added, the chooser is hidden rather than removed when closed, so reopening only
        // shows it again.
        if (shopChooseFragment.isAdded()) {
            showFragment(shopChooseFragment);
        } else {
            addFragment(shopChooseFragment, true);
        }
    }

    @Override
    public void hideChooseShopFragment() {
        // Safe to call before the chooser was ever opened; the filter fragment is reselected
        // either way.
        if (shopChooseFragment != null && shopChooseFragment.isAdded()) {
            hideFragment(shopChooseFragment);
        }
        setSelectedFragment(filterFragment);
    }

    @Override
    public void onChooseAllShop() {
        filterFragment.chooseAllShop();
    }

    @Override
    public void onChooseShop(ShopModel shop) {
        filterFragment.chooseShop(shop);
    }

    @Override
    public void closeTradeStatisticsFragment() {
        // Pops the top fragment whatever it is, then gives selection back to the filter fragment.
        popFragment();
        setSelectedFragment(filterFragment);
    }

    @Override
    public void openChooseOperatorFragment(ArrayList<TradeFilterPresenter.OpModelWithSelectStatus> list, boolean renew) {
        // On first open the list is used to build the chooser. Later it is used only when renew is
        // true, and otherwise the chooser keeps showing its earlier data. For example, a second
        // call with renew false and a new list leaves the old entries on screen.
        if (operatorChooseFragment == null) {
            operatorChooseFragment = OperatorChooseFragment.newInstance(list);
        } else if (renew) {
            operatorChooseFragment.renderData(list);
        } 

        if (operatorChooseFragment.isAdded()) {
            showFragment(operatorChooseFragment);
        } else {
            addFragment(operatorChooseFragment, true);
        }
    }

    @Override
    public void hideChooseOperatorFragment() {
        if (operatorChooseFragment != null && operatorChooseFragment.isAdded()) {
            hideFragment(operatorChooseFragment);
        }
        setSelectedFragment(filterFragment);
    }

    @Override
    public void onChooseOperator(int position) {
        // The position is forwarded as is and is interpreted by the filter fragment.
        filterFragment.chooseOperator(position);
    }

}
