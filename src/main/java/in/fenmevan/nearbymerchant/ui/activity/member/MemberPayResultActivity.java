/*
 * Shows the outcome of a member payment from a parcelable passed in the intent. getCallIntent
 * stores the parcelable without a target class, so the caller must set the class, as the pay
 * screen does before starting it. onCreate builds the result fragment, onCreateFragment returns
 * it, and getComponent builds a member component.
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
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayResultFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayResultView;

public class MemberPayResultActivity extends ComponentBaseActivity implements HasComponent<MemberComponent>, MemberPayResultView.InteractionListener {
    private BaseFragment fragment;

    /**
     * Only the "pay_result_pcl" extra is set; it must match the key read in onCreate.
     */
    public static Intent getCallIntent(MemberPayPcl pcl) {
        Intent intent = new Intent();
        intent.putExtra("pay_result_pcl", pcl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            MemberPayPcl pcl = intent.getParcelableExtra("pay_result_pcl");
            // A missing extra gives a null parcelable, which is passed to the fragment as it is.
            fragment = MemberPayResultFragment.createFragment(pcl);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Null when the activity was started without an intent.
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
