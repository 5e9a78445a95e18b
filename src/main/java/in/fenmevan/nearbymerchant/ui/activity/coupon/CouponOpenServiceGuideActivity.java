/*
 * Carries a free-day count and a server time string from the caller to a
 * CouponOpenServiceGuideFragment, using the fragment's argument keys for both extras. The fragment
 * is built once in onCreate and returned by onCreateFragment. It is supplied with a
 * MemberComponent rather than a ManageComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponOpenServiceGuideFragment;

/**
 * Guide to open the coupon service: free trial days or payment.
 */
public class CouponOpenServiceGuideActivity extends ComponentBaseActivity implements HasComponent<MemberComponent> {

    private BaseFragment fragment;

    /**
     * freeDays travels as an int extra, and serverTime as an unparsed string.
     */
    public static Intent getCallingIntent(Context context, int freeDays, String serverTime) {
        Intent intent = new Intent(context, CouponOpenServiceGuideActivity.class);
        intent.putExtra(CouponOpenServiceGuideFragment.ARG_FREE_DAYS, freeDays);
        intent.putExtra(CouponOpenServiceGuideFragment.ARG_SERVER_TIME, serverTime);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing free-days extra reads as 0 and a missing server time as null. For example, an
        // intent built without this helper gives newInstance(0, null).
        fragment = CouponOpenServiceGuideFragment.newInstance(getIntent().getIntExtra(CouponOpenServiceGuideFragment.ARG_FREE_DAYS, 0),
                getIntent().getStringExtra(CouponOpenServiceGuideFragment.ARG_SERVER_TIME));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Same instance on every call.
        return fragment;
    }

    @Override
    public MemberComponent getComponent() {
        // Each call builds a new MemberComponent from the application component, a new
        // ActivityModule and a new MemberModule.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }
}
