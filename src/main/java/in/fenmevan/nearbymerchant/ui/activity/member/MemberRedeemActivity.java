/*
 * Opens the member redeem screen for one activity id. The id travels under ACTIVITY_ID from
 * getCallingIntent to onCreate. An empty or null id shows the not-exist toast and finishes;
 * otherwise a redeem fragment is built for that id and handed out by onCreateFragment.
 * getComponent builds a manage component.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRedeemFragment;

public class MemberRedeemActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>{
    /**
     * Public, so other code can use the same extra key as this screen.
     */
    public final static String ACTIVITY_ID = "activityId";
    private BaseFragment fragment;

    public static Intent getCallingIntent(Context context, String activityId) {
        Intent intent = new Intent(context, MemberRedeemActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String activityId = getIntent().getStringExtra(ACTIVITY_ID);
        // Both null and "" count as missing, so neither one reaches the fragment.
        if(TextUtils.isEmpty(activityId)) {
            showToast(getString(R.string.member_activity_not_exist));
            finish();
        } else {
            fragment = MemberRedeemFragment.newInstance(activityId);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Stays null when the id was rejected, since the field is only set in the else branch.
        return fragment;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
