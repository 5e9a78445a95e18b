/*
 * Presents the member real-name management screen inside the shared app bar. onCreate styles the
 * app bar with a layered background, an orange back arrow that calls finishActivity, the title,
 * and no divider. onCreateFragment supplies a new real-name fragment, and getComponent builds a
 * user component that reuses the base activity module.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRealNameFragment;

public class MemberRealNameActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallingIntent(Context context) {
        // Needs no extras, because the fragment takes no arguments from the intent.
        return new Intent(context, MemberRealNameActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setBackgroundResourceX(R.drawable.layer_member_notify_bg);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (View view) -> finishActivity());
        appBar.setTitle(getString(R.string.member_real_name_manager));
        appBar.setBaseDividerVisible(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // A new fragment instance is created on each call rather than stored.
        return MemberRealNameFragment.newInstance();
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
