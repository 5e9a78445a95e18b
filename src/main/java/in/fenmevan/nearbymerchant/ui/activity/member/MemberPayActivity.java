/*
 * Hosts the member payment fragment and routes it to the payment SDK screen and to the result
 * screen. The caller chooses "maintain activity" mode through a boolean extra, which onCreate
 * reads, defaulting to false. onCreate then creates the fragment and attaches it itself through
 * initFragment, which is why onCreateFragment returns null. The fragment's view calls back through
 * the InteractionListener methods, the SDK screen is started with request code 1, and its result
 * is passed to the fragment's presenter.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayView;

public class MemberPayActivity extends ComponentBaseActivity implements HasComponent<MemberComponent>,
        MemberPayView.InteractionListener {

    private MemberPayFragment fragment;

    /**
     * Shorthand for normal mode; it is the same as calling the two-argument version with false.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = getCallIntent(context, false);
        return intent;
    }

    public static Intent getCallIntent(Context context, boolean isMaintainActivity) {
        Intent intent = new Intent(context, MemberPayActivity.class);
        intent.putExtra("is_maintain_activity", isMaintainActivity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean isMaintainActivity = false;
        // If there is no intent, the mode stays at its default of false.
        if (intent != null) {
            isMaintainActivity = intent.getBooleanExtra("is_maintain_activity", false);
        }
        fragment = MemberPayFragment.createFragment(isMaintainActivity);
        initFragment(fragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Null here because the fragment is created and attached in onCreate instead.
        return null;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .memberModule(new MemberModule())
                .build();
    }

    @Override
    public void goToPaySdkActivity(String orderId, String orderStatus) {
        Intent intent = PaySdkActivity.getCallingIntent(MemberPayActivity.this,
                orderId, orderStatus);
        // Request code 1 is the only code onActivityResult acts on, so the two values must stay in
        // step.
        startActivityForResult(intent, 1);
    }

    @Override
    public void goToPayResultActivity(MemberPayPcl pcl) {
        // getCallIntent builds an intent with no target, so setClass supplies the component before
        // the activity is started.
        Intent intent1 = MemberPayResultActivity.getCallIntent(pcl);
        intent1.setClass(this, MemberPayResultActivity.class);
        startActivity(intent1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code get nothing beyond the super call.
        if (requestCode == 1) {
            // Both the fragment and its presenter are checked, so a result that arrives without
            // either one is dropped instead of throwing.
            if (fragment != null && fragment.getPresenter() != null) {
                fragment.getPresenter().handleActivityResult(resultCode, data);
            }
        }
    }
}
