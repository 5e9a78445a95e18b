/*
 * Hosts the member time-extension screen. The activity creates a MemberTimeExtendFragment, hands
 * it to the base class as its content, and builds a MemberComponent for injection. It also
 * forwards the results of activities it launched to that fragment's presenter, which decides what
 * to do with them.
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
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberTimeExtendFragment;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

public class MemberTimeExtendActivity extends ComponentBaseActivity implements
        HasComponent<MemberComponent>,
        MemberTimeExtendView.InteractionListener {

    /**
     * Set in onCreate and returned by onCreateFragment. It stays null when onCreate sees no
     * intent, and then results are not forwarded.
     */
    private MemberTimeExtendFragment timeExtendFragment;

    /**
     * Builds an intent with no target class. None of its three extras are read back anywhere in
     * this activity.
     */
    @Deprecated
    public static Intent getCallIntent(String activityId, long endTime, int maxActivityDays) {
        Intent intent = new Intent();
        intent.putExtra("activity_id", activityId);
        intent.putExtra("current_activity_end_time", endTime);
        intent.putExtra("max_activity_days", maxActivityDays);
        return intent;
    }

    /**
     * Launch intent with no extras; the fragment is created without arguments.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, MemberTimeExtendActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With an intent present, the fragment is created here and kept, so onActivityResult can
        // reach its presenter later.
        if (getIntent() != null) {
            timeExtendFragment = MemberTimeExtendFragment.createFragment();
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return timeExtendFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment and its presenter are both checked because either may be null. The
        // presenter then chooses which request codes it acts on.
        if (timeExtendFragment != null && timeExtendFragment.getPresenter() != null) {
            timeExtendFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each call builds a new component from the application component, an ActivityModule bound to
     * this activity, and a fresh MemberModule.
     */
    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule()).build();
    }
}
