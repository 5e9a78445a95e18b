/*
 * Hosts ActivityManageFragment as its content and keeps a reference to it, so edit results that
 * reach the activity can be passed to the fragment. It also supplies the manage DI component that
 * the fragment reads through HasComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;

/**
 * Take-out promotion list; an edit started by its presenter reports back to the list.
 */
public class TakeOutManageListActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    private ActivityManageFragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TakeOutManageListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is made here and returned unchanged from onCreateFragment, so the forwarded
        // results reach the fragment on screen.
        fragment = new ActivityManageFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE_ACTIVITY_OPERATE are forwarded; any other request code
        // stops at the base class. The null check covers a result that arrives before onCreate has
        // set the fragment.
        if (requestCode == ActivityManageFragment.REQUEST_CODE_ACTIVITY_OPERATE && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ManageComponent getComponent() {
        // A new ManageComponent is built on each call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
