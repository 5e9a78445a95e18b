/*
 * Shows one notification coupon. The coupon id from the launch intent goes to
 * NotifyCouponDetailFragment. When the fragment reports a deletion, this activity returns
 * RESULT_OK to its caller and closes. The id is written to saved state across recreation.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponDetailFragment;

public class NotifyCouponDetailActivity extends
        ComponentBaseActivity implements HasComponent<MemberComponent>,
        NotifyCouponDetailFragment.OnFragmentInteraction {

    /**
     * Starts empty, then takes the intent extra, which is null if the extra is absent.
     */
    private String couponId = "";

    public static Intent getCallingIntent(Context context, String couponId) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponDetailActivity.class);
        intent.putExtra("coupon_id", couponId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            couponId = savedInstanceState.getString("coupon_id", "");
        }
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
        appBar.setTitle(getString(R.string.title_coupon_detail));
        // The intent value replaces any restored id. With no intent, the screen shows a parameter
        // error and closes.
        if (getIntent() != null) {
            couponId = getIntent().getStringExtra("coupon_id");
        } else {
            showToast(getString(R.string.param_error));
            finishActivity();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("coupon_id", couponId);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return NotifyCouponDetailFragment.newInstance(couponId);
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule()).build();
    }

    /**
     * The fragment calls this after a successful delete. NotifyCouponListActivity reads RESULT_OK
     * under its detail request code as the signal to remove the row.
     */
    @Override
    public void delSuccess() {
        setResult(RESULT_OK);
        finishActivity();
    }
}
