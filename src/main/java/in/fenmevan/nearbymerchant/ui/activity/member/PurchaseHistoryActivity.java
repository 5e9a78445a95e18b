/*
 * Hosts the purchase-history screen: the base class receives a new PurchaseHistoryFragment, and
 * the activity supplies a MemberComponent for injection.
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
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.PurchaseHistoryFragment;
import in.fenmevan.nearbymerchant.view.member.PurchaseHistoryView;

public class PurchaseHistoryActivity extends ComponentBaseActivity implements
        HasComponent<MemberComponent>,
        PurchaseHistoryView.InteractionListener {

    /**
     * Returns an intent with no component or extras, so the caller must set the target before
     * starting it.
     */
    public static Intent getCallIntent() {
        return new Intent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Creates a new fragment on every call, without arguments.
        return PurchaseHistoryFragment.createFragment();
    }

    @Override
    public MemberComponent getComponent() {
        // Each call builds a separate component from the application component, an ActivityModule
        // for this activity and a new MemberModule.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule()).build();
    }
}
