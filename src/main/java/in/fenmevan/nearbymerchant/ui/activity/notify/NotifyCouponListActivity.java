/*
 * Hosts the notification coupon list and routes to its child screens. It starts
 * NotifyCouponCreateActivity with the member count under request code 1. It starts
 * NotifyCouponDetailActivity under request code 2 and remembers the tapped row's position. When
 * either returns RESULT_OK, it calls the list fragment's create or delete callback and sends a
 * matching local broadcast. The app bar is hidden and the status bar is tinted purple.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponListFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponListView;

public class NotifyCouponListActivity extends ComponentBaseActivity implements
        HasComponent<MemberComponent>,
        NotifyCouponListView.InteractionListener {

    /**
     * Request code for the create flow; gotoCouponCreate passes the same value as the literal 1.
     */
    public final static int REQ_CODE_CREATE = 1;

    /**
     * Member count forwarded to the create screen. It is -1 until onCreate reads the intent, where
     * a missing extra gives 0.
     */
    private long memberCount = -1;
    /**
     * Kept so result handling can call back into the list; null until onCreateFragment runs.
     */
    private NotifyCouponListFragment couponListFragment = null;
    /**
     * Request code for detail screens. It differs from REQ_CODE_CREATE so onActivityResult can
     * tell the two flows apart.
     */
    private int detailRequestCode = 2;
    /**
     * Row index of the coupon opened in detail, used to drop that row after a delete; -1 before
     * any detail is opened.
     */
    private int couponPosition = -1;

    /**
     * Intent without the member count, so the screen starts with memberCount 0.
     */
    @Deprecated
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponListActivity.class);
        return intent;
    }

    public static Intent getCallingIntent(Context context, long memberCount) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponListActivity.class);
        intent.putExtra("notify_member_count", memberCount);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            memberCount = savedInstanceState.getInt("member_count", -1);
        }
        appBar.setVisibility(View.GONE);
        StatusBarUtil.setColor(this, ResourceUtil.getColor(getResources(), R.color.palette_purple_royal));
        // The intent value overrides the restored count, with 0 when the extra is missing. Without
        // an intent, the screen closes.
        if (getIntent() != null) {
            memberCount = getIntent().getLongExtra("notify_member_count", 0);
        } else {
            finishActivity();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("member_count", memberCount);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        couponListFragment = NotifyCouponListFragment.newInstance();
        return couponListFragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule()).build();
    }

    /**
     * The position is stored before starting because the detail screen returns no data.
     * onActivityResult needs the position to know which row to remove.
     */
    @Override
    public void gotoCouponDetail(String couponId, int position) {
        couponPosition = position;
        startActivityForResult(
                NotifyCouponDetailActivity.getCallingIntent(this, couponId),
                detailRequestCode);
    }

    @Override
    public void gotoCouponCreate() {
        Intent intent = NotifyCouponCreateActivity.getCallingIntent(this, memberCount);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results touch the list; a cancelled create or detail screen changes
        // nothing.
        if (resultCode == RESULT_OK) {
            LocalBroadcastManager localBroadcastManager =
                    LocalBroadcastManager.getInstance(getContext());
            // A single intent carries the broadcast, with only its action set, so receivers get no
            // extras.
            Intent intent = new Intent();
            switch (requestCode) {
                // For example, a coupon confirmed in preview comes back as RESULT_OK through
                // NotifyCouponCreateActivity with code 1. The list then runs createSuccessCallBack
                // and broadcasts the create action. Both steps are skipped if the fragment is
                // null.
                case REQ_CODE_CREATE:
                    if (couponListFragment != null) {
                        couponListFragment.createSuccessCallBack();
                        intent.setAction("in.fenmevan.action.tz_create");
                        localBroadcastManager.sendBroadcast(intent);
                    }
                    break;
                default:
                    break;
            }
            // Checked outside the switch because Java case labels must be constants and
            // detailRequestCode is a field. Code 2 means the detail screen reported a delete, so
            // the row at couponPosition is removed and the delete action is broadcast.
            if (requestCode == detailRequestCode) {
                if (couponListFragment != null) {
                    couponListFragment.delSuccessCallBack(couponPosition);
                    intent.setAction("in.fenmevan.action.tz_delete");
                    localBroadcastManager.sendBroadcast(intent);
                }
            }
        }
    }
}
