/*
 * Previews a notification coupon before it is sent. The NotifyCouponCreateModel arrives as a
 * parcelable extra, goes to NotifyCouponPreviewFragment, and is written to saved state across
 * recreation. The screen ends through backToUpActivity, whose flag becomes RESULT_OK or
 * RESULT_CANCELED. NotifyCouponCreateActivity finishes the create flow only on RESULT_OK.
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
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;

public class NotifyCouponPreviewActivity extends ComponentBaseActivity implements
        HasComponent<MemberComponent>,
        NotifyCouponPreviewFragment.OnFragmentInteractionListener {

    /**
     * Model being previewed; it must be Parcelable because it travels both in the intent and in
     * the saved bundle.
     */
    private NotifyCouponCreateModel previewModel;

    public static Intent getCallingIntent(Context context, NotifyCouponCreateModel model) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponPreviewActivity.class);
        intent.putExtra("create_model", model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            previewModel = savedInstanceState.getParcelable("preview_model");
        }
        appBar.setTitle(getString(R.string.title_coupon_preview));
        // The back arrow counts as not confirmed, so the creation screen stays open for edits.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> backToUpActivity(false));
        appBar.setBaseDividerVisible(false);
        // The app bar and the status bar use the same palette color, with the divider hidden.
        appBar.setBackgroundResourceX(R.color.palette_F7F3FF);
        StatusBarUtil.setColor(this, ResourceUtil.getColor(getResources(), R.color.palette_F7F3FF));
        // The intent model overrides any restored one; with no intent, the screen closes.
        if (getIntent() != null) {
            previewModel = getIntent().getParcelableExtra("create_model");
        } else {
            finishActivity();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("preview_model", previewModel);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return NotifyCouponPreviewFragment.newInstance(previewModel);
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule()).build();
    }

    @Override
    public void backToUpActivity(boolean result) {
        if (result) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finishActivity();
    }
}
