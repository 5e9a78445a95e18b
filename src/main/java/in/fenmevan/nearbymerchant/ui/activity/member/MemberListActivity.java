/*
 * Shows the member list screen without the shared app bar and forwards activity results to its
 * list fragment. On Lollipop and later, onCreate requests content transitions before calling
 * super, then tints the status bar and hides the app bar. onCreateFragment creates the fragment
 * and keeps a reference to it, so that onActivityResult can pass results down. getComponent builds
 * a user component that reuses the base activity module.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;

public class MemberListActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {
    private MemberListFragment fragment;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MemberListActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Enable content transitions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // requestFeature must be called before any content is added, which is why it comes
            // before super.onCreate; the SDK check keeps this call from running on older devices.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.home_head_background_color), 0);
        setHasAppBar(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is null until onCreateFragment has run, so the guard avoids forwarding a
        // result to a fragment that does not exist yet.
        if(fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Each call creates a new fragment and replaces the stored reference, so results go to the
        // most recent instance.
        fragment = MemberListFragment.newInstance();
        return fragment;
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
