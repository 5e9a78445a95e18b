/*
 * Opens the detail page of one customer, taking the customer id from the launch intent and passing
 * it to MemberDetailFragment. Unlike the other member screens, it builds a UserComponent with a
 * UserModule, so the fragment's dependencies come from that graph.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberDetailFragment;

public class MemberDetailActivity extends ComponentBaseActivity implements
        HasComponent<UserComponent> {

    /**
     * Starts as an empty string, but getStringExtra replaces it with null when the extra is
     * absent.
     */
    private String customerId = "";

    public static Intent getCallingIntent(Context context, String customerId) {
        Intent intent = new Intent();
        intent.setClass(context, MemberDetailActivity.class);
        intent.putExtra("customerId", customerId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            customerId = getIntent().getStringExtra("customerId");
        } else {
            showToast(getString(R.string.param_error));
            // A missing intent shows a parameter error and closes the screen.
            finishActivity();
        }

    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Reads customerId at call time, so it uses whatever onCreate has stored by then.
        return MemberDetailFragment.newInstance(customerId);
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
