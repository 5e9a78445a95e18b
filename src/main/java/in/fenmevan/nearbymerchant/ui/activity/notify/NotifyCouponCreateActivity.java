/*
 * Hosts the first step of creating a coupon notification. It reads a member count from the launch
 * intent and passes it to NotifyCouponCreateFragment. When the fragment asks for a preview, it
 * starts NotifyCouponPreviewActivity with request code 1. A RESULT_OK from that preview is passed
 * on to this activity's caller and this screen closes, so a confirmed preview ends the whole
 * create flow. The count is written to the saved instance state.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;

public class NotifyCouponCreateActivity extends
        ComponentBaseActivity implements HasComponent<MemberComponent>,
        NotifyCouponCreateFragment.OnFragmentInteractionListener {

    /**
     * Number of members the notification targets; -1 when the launch intent carries no count.
     */
    private long memberCount;

    public static Intent getCallingIntent(Context context, long memberCount) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponCreateActivity.class);
        intent.putExtra("member_count", memberCount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the count from saved state, but the intent read below replaces it whenever an
        // intent is present.
        if (savedInstanceState != null) {
            memberCount = savedInstanceState.getInt("member_count", -1);
        }
        appBar.setTitle(getString(R.string.notify_create_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
        // Without an intent there is no count to work with, so the screen closes.
        if (getIntent() != null) {
            memberCount = getIntent().getLongExtra("member_count", -1);
        } else {
            finishActivity();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("member_count", memberCount);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // The fragment receives whatever memberCount holds at this point as its argument.
        return NotifyCouponCreateFragment.newInstance(memberCount);
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule()).build();
    }

    @Override
    public void gotoPreviewActivity(NotifyCouponCreateModel model) {
        Intent intent = NotifyCouponPreviewActivity.getCallingIntent(this, model);
        // Request code 1 is the one onActivityResult checks to end the flow.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the preview by its back arrow sets RESULT_CANCELED, so this screen stays open
        // and the user can keep editing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK);
                    finishActivity();
                    break;
                default:
                    break;
            }
        }
    }
}
