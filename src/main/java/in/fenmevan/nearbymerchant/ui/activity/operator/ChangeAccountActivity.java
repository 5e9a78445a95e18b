/*
 * Hosts the change-account screen. The base activity's fragment hook supplies a
 * ChangeAccountFragment, onCreate puts a back arrow and a title on the app bar, and getComponent
 * builds a ManageComponent for code that asks this activity for its dependency graph.
 */
package in.fenmevan.nearbymerchant.ui.activity.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ChangeAccountFragment;

public class ChangeAccountActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ChangeAccountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back arrow ends the whole activity through finishActivity instead of popping a
        // fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (View.OnClickListener) v -> finishActivity());
        appBar.setTitle(getString(R.string.change_account));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return ChangeAccountFragment.newInstance();
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new component from the application component with a fresh
        // ActivityModule and ManageModule, so two calls give two separate graphs.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
