/*
 * Opens the member exchange scan screen for one activity id passed in the intent, and refuses to
 * continue when that id is missing. getCallingIntent stores the id under the "activityId" extra,
 * and onCreate reads it back. onCreate then styles the app bar and status bar, and for a non-empty
 * id it keeps the screen lit and builds the scan fragment that onCreateFragment hands out.
 * getComponent builds a manage component.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeScanFragment;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;

public class MemberExchangeScanActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {
    private BaseFragment fragment;

    /**
     * The extra key must match the one read in onCreate; a null activityId is stored as it is and
     * rejected later.
     */
    public static Intent getCallingIntent(Context context, String activityId) {
        Intent intent = new Intent(context, MemberExchangeScanActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app bar styling runs before the id check, so it is applied even when the activity is
        // about to finish.
        applyScreenStayLit();
        String activityId = getIntent().getStringExtra("activityId");
        // TextUtils.isEmpty treats both null and "" as missing, so either one shows the not-exist
        // toast and finishes without creating a fragment.
        if(TextUtils.isEmpty(activityId)) {
            showToast(getString(R.string.member_activity_not_exist));
            finish();
        } else {
            // FLAG_KEEP_SCREEN_ON stops the display from turning off while this window is shown;
            // it is only set once a valid id is known.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            fragment = MemberExchangeScanFragment.newInstance(activityId);
        }
    }

    /**
     * Despite its name, this method only sets the title, colors, back navigation and status bar;
     * keeping the screen on is done in onCreate.
     */
    private void applyScreenStayLit() {
        appBar.setTitle(getString(R.string.title_member_exchange));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_purple, (View view) -> onBackPressed());
        appBar.setBackgroundResourceX(R.color.palette_white);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.palette_white));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null when onCreate rejected the id, because the field is only assigned in the
        // valid branch.
        return fragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new component instance rather than returning a cached one.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
