/*
 * Hosts the order detail page of the old member flow, built from the OldMemberPayPcl passed under
 * the "member_pay_detail_pcl" extra. Unlike the list activity, it does not filter activity
 * results. It passes each one with its request code to the fragment's presenter, which must sort
 * them.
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
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayDetailView;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;

/**
 * Hosts the old flow's order detail and forwards every result to its presenter.
 */
public class OldMemberPayDetailActivity extends ComponentBaseActivity implements HasComponent<MemberComponent>,
        OldMemberPayDetailView.InteractionListener {

    private OldMemberPayDetailFragment fragment;

    /**
     * The intent names no target class. Callers supply the class separately, as
     * OldMemberPayActivity does through startNearActivityForResult.
     */
    public static Intent getCallIntent(OldMemberPayPcl pcl) {
        Intent intent = new Intent();
        intent.putExtra("member_pay_detail_pcl", pcl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent no fragment is added, and onActivityResult then has nowhere to
        // deliver.
        if (intent != null) {
            // A missing extra gives null here, and createFragment receives that null.
            OldMemberPayPcl pcl = intent.getParcelableExtra("member_pay_detail_pcl");
            fragment = OldMemberPayDetailFragment.createFragment(pcl);
            initFragment(fragment);
        }
    }

    /**
     * Returns null because onCreate adds the fragment through initFragment.
     */
    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null && fragment.getPresenter() != null) {
            fragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
        }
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
