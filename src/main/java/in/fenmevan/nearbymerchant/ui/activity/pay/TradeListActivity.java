/*
 * Lists trades in a TradeListFragment and can re-run the list with a new filter while already
 * open. A TradeFilterCondition delivered through onNewIntent triggers
 * refreshListWithQueryCondition on the existing fragment. All activity results are handed to the
 * fragment. The two getIntent variants differ only in whether the "filter_condition" extra is set.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeListFragment;

public class TradeListActivity extends ComponentBaseActivity
        implements HasComponent<PayComponent> {
    /**
     * Created in onCreateFragment; onNewIntent and onActivityResult check it for null before use.
     */
    private TradeListFragment listFragment;

    /**
     * Request-code constant; the shown code only defines it.
     */
    public static final int REQUEST_CODE_FILETER_SHOP_AND_OPETATOR = 0x11;

    public static Intent getIntent(Context context) {
        return new Intent(context, TradeListActivity.class);
    }

    public static Intent getIntent(Context context, TradeFilterCondition tradeFilterCondition) {
        Intent intent = new Intent(context, TradeListActivity.class);
        // Same key that onNewIntent reads.
        intent.putExtra("filter_condition", tradeFilterCondition);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        listFragment = TradeListFragment.createFragment();
        return listFragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a delivered intent that carries a condition refreshes the list; an intent without
        // the extra leaves it as it is.
        TradeFilterCondition filterCondition = intent.getParcelableExtra("filter_condition");
        if (filterCondition != null && listFragment != null) {
            listFragment.refreshListWithQueryCondition(filterCondition);
        }
    }

    @Override
    public PayComponent getComponent() {
        // Each call builds a new PayComponent bound to this activity.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever the request code; the fragment decides which ones it
        // handles.
        if(listFragment != null) {
            listFragment.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
