/*
 * Hosts the screen that stops a running member card activity. The launch intent carries the
 * activity id, server time and expiry time, which onCreate hands to MemberCardStopFragment; when
 * the fragment calls setResultOk, the caller that started this screen for a result receives
 * RESULT_OK.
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
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardStopFragment;
import in.fenmevan.nearbymerchant.view.MemberCardStopView;

public class MemberCardStopActivity extends ComponentBaseActivity implements HasComponent<MemberComponent>, MemberCardStopView.InteractionListener {

    private BaseFragment fragment;

    /**
     * Sets no target class; MemberCardActivity adds it with setClass before launching.
     */
    public static Intent getCallIntent(String activityId, long serverTime, long expireTime) {
        Intent intent = new Intent();
        intent.putExtra("id", activityId);
        intent.putExtra("expire_time", expireTime);
        intent.putExtra("server_time", serverTime);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("id");
            // Missing times fall back to 0, and a missing intent leaves fragment null.
            long serverTime = intent.getLongExtra("server_time", 0);
            long expireTime = intent.getLongExtra("expire_time", 0);
            fragment = MemberCardStopFragment.createFragment(id, serverTime, expireTime);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public void setResultOk() {
        // Sets the result without finishing the activity.
        setResult(RESULT_OK);
    }

    @Override
    public MemberComponent getComponent() {
        // The order of modules in the builder does not matter; each call builds a new component.
        return DaggerMemberComponent.builder()
                .memberModule(new MemberModule())
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
