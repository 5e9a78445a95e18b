/*
 * Hosts a guide screen for creating notifications, driven by a free-day count from the launch
 * intent. Unlike the sibling screens, it installs its fragment directly with initFragment instead
 * of returning it from onCreateFragment. It forwards every activity result to that fragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCreateGuideFragment;

public class NotifyCreateGuideActivity extends ComponentBaseActivity implements
        HasComponent<MemberComponent>, Interaction {

    private NotifyCreateGuideFragment guideFragment;
    /**
     * Number of free days given to the guide fragment; 7 when the intent has no extra.
     */
    private int freeDays;

    public static Intent getCallIntent(Context context, int freeDays) {
        Intent intent = new Intent(context, NotifyCreateGuideActivity.class);
        intent.putExtra("free_days", freeDays);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no intent, an error toast is shown and finish is requested.
        if (getIntent() == null) {
            showToast(getString(R.string.data_error_please_retry));
            finish();
        }
        freeDays = getIntent().getIntExtra("free_days", 7);
        guideFragment = NotifyCreateGuideFragment.createFragment(freeDays);
        // The fragment is installed here because onCreateFragment returns null.
        initFragment(guideFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on whatever the request code, so the fragment decides which ones
        // concern it. guideFragment is set in onCreate, which runs before any result arrives.
        guideFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns no fragment, since the guide fragment is already installed in onCreate.
        return null;
    }

    @Override
    public MemberComponent getComponent() {
        // Each call builds a new component from the application component, an ActivityModule for
        // this activity and a fresh MemberModule.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule()).build();
    }
}
