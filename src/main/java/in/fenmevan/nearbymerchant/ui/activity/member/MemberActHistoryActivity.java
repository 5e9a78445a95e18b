/*
 * Hosts the member activity history screen: a caller builds the launch intent with
 * getCallingIntent, the base activity receives MemberHistoryActFragment from onCreateFragment, and
 * the fragment can obtain a MemberComponent through getComponent, which combines the application
 * component, this activity's module and a new MemberModule.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberHistoryActFragment;

public class MemberActHistoryActivity extends ComponentBaseActivity implements
        HasComponent<MemberComponent> {

    /**
     * Carries no extras, so the history fragment is created without arguments.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MemberActHistoryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return MemberHistoryActFragment.newInstance();
    }

    @Override
    public MemberComponent getComponent() {
        // Each call builds a new component instance rather than returning a cached one.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
