/*
 * Hosts the member right guide fragment and closes itself once a create flow started from it
 * succeeds. onCreate creates the fragment, keeps a reference to it and attaches it through
 * initFragment, which is why onCreateFragment returns null. onActivityResult finishes only for
 * REQUEST_CODE_CREATE with RESULT_OK. Unlike the create and detail screens, it sets no result of
 * its own.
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
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightGuideFragment;

public class MemberRightGuideActivity extends ComponentBaseActivity implements HasComponent<MemberComponent> {
    public static final int REQUEST_CODE_CREATE = 2;
    private MemberRightGuideFragment fragment;

    /**
     * Marked deprecated, though it still returns a plain intent with no extras.
     */
    @Deprecated
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, MemberRightGuideActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = MemberRightGuideFragment.createFragment();
        initFragment(fragment);
    }


    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code, or a cancel, leaves the guide open.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == RESULT_OK) {
            finishActivity();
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
