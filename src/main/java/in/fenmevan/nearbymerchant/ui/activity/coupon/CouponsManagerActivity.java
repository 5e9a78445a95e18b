/*
 * Shows the coupon manager list with a back arrow and no right app bar item. It keeps the list in
 * step with changes made elsewhere through a local broadcast receiver, registered in onCreate and
 * removed in onDestroy. The receiver listens for three actions and tells the fragment either that
 * a delete succeeded or that a create succeeded. The fragment reference the receiver uses is set
 * when onCreateFragment runs.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentActionConstant;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponsManagerFragment;

/**
 * The coupon activity lists, opened by nearmcht://view-coupon-activity.
 */
public class CouponsManagerActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    /**
     * Set in onCreateFragment and read by the receiver.
     */
    private CouponsManagerFragment managerFragment;

    /** A created or stopped activity, or a newly opened service, reloads both lists. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_HB_DEL takes the delete path. ACTION_HB_CREATE and
            // ACTION_MEMBER_FREE_TRAIL both fall to the else branch, so a free trial is handled
            // like a newly created coupon.
            if (IntentActionConstant.ACTION_HB_DEL.equals(intent.getAction())) {
                managerFragment.notifyDeleteSuccess();
            } else {
                managerFragment.notifyCreateSuccess();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setTitle(getString(R.string.title_coupon_manager));
        // The back arrow only finishes the activity and sets no result.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finish());
        appBar.setShowRight(false);
        // The filter holds the three actions that onReceive tells apart. Any action added here
        // other than ACTION_HB_DEL lands in the create branch.
        IntentFilter filter = new IntentFilter(IntentActionConstant.ACTION_HB_CREATE);
        filter.addAction(IntentActionConstant.ACTION_HB_DEL);
        filter.addAction(IntentActionConstant.ACTION_MEMBER_FREE_TRAIL);
        // LocalBroadcastManager delivers only broadcasts sent within this app process through the
        // same manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the receiver stops getting events before
        // teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Keeps the reference the receiver needs and hands the same object to the base class.
        managerFragment = new CouponsManagerFragment();
        return managerFragment;
    }

    @Override
    public ManageComponent getComponent() {
        // A new component on each call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
