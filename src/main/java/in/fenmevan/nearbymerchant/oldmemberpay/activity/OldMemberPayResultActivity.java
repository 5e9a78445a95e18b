/*
 * Shows the result page of the old member flow, built from the OldMemberPayPcl under the
 * "pay_result_pcl" extra. Unlike the other two old-flow activities, it does not add the fragment
 * with initFragment. It stores the fragment and hands it back from onCreateFragment.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayResultFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayResultView;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;

/**
 * Shows the outcome of an old-flow member service payment.
 */
public class OldMemberPayResultActivity extends ComponentBaseActivity implements HasComponent<MemberComponent>,
        OldMemberPayResultView.InteractionListener {

    /**
     * Typed as BaseFragment because it is only handed back, never called.
     */
    private BaseFragment fragment;

    /**
     * The intent names no target class; OldMemberPayActivity passes the class to startNearActivity
     * beside it.
     */
    public static Intent getCallIntent(OldMemberPayPcl pcl) {
        Intent intent = new Intent();
        intent.putExtra("pay_result_pcl", pcl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent the field stays null, so onCreateFragment returns null.
        if (intent != null) {
            OldMemberPayPcl pcl = intent.getParcelableExtra("pay_result_pcl");
            fragment = OldMemberPayResultFragment.createFragment(pcl);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }
}
