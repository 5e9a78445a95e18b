/*
 * Shows the details of one member payment, passed in as a parcelable, and forwards all activity
 * results to the detail presenter. getCallIntent puts the parcelable into an intent that has no
 * target class, so the caller must set the component before starting it. onCreate reads the
 * parcelable back and attaches the fragment itself, which is why onCreateFragment returns null.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayDetailFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayDetailView;

public class MemberPayDetailActivity extends ComponentBaseActivity implements HasComponent<MemberComponent>, MemberPayDetailView.InteractionListener{
    private MemberPayDetailFragment fragment;
    /**
     * Returns an intent with only the extra set; the "member_pay_detail_pcl" key must match the
     * one read in onCreate.
     */
    public static Intent getCallIntent(MemberPayDetailPcl pcl) {
        Intent intent = new Intent();
        intent.putExtra("member_pay_detail_pcl", pcl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, no fragment is created and the field stays null, which onActivityResult
        // guards against.
        if (intent != null) {
            MemberPayDetailPcl pcl = intent.getParcelableExtra("member_pay_detail_pcl");
            fragment = MemberPayDetailFragment.createFragment(pcl);
            initFragment(fragment);
        }

    }


    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null && fragment.getPresenter()!=null){
            // Unlike the pay screen, this forwards every request code, so the presenter decides
            // which results it handles.
            fragment.getPresenter().handleActivityResult(requestCode,resultCode,data);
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
