/*
 * Shows trade statistics for one filter condition in a TradeStatisticsFragment, with the
 * activity's app bar turned off. The condition travels in the launching intent under
 * "PARAMETER_FILTER_CONDITION". onCreate reads it into a field, and onCreateFragment passes that
 * field on.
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
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeStatisticsFragment;

public class TradeStatisticActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * Null if the activity was started without the extra.
     */
    private TradeFilterCondition mFilterCondition;

    public static Intent getCallingIntent(Context context, TradeFilterCondition filterCondition) {
        Intent intent = new Intent();
        intent.setClass(context, TradeStatisticActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("PARAMETER_FILTER_CONDITION", filterCondition);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFilterCondition = getIntent().getParcelableExtra("PARAMETER_FILTER_CONDITION");
        // The app bar is turned off for this screen.
        setHasAppBar(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Builds a new statistics fragment from the stored condition, which may be null.
        return TradeStatisticsFragment.getInstance(mFilterCondition);
    }

    @Override
    public UserComponent getComponent() {
        // Each call builds a new UserComponent from the application component and this activity's
        // module.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
