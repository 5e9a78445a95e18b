/*
 * Hosts the scan screen. On creation it colors the status bar white, keeps the screen on while the
 * activity is visible, and creates a ScanFragment, which onCreateFragment returns. Each call to
 * getComponent builds a new ManageComponent from the application component, an ActivityModule for
 * this activity and a ManageModule.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ScanFragment;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;

public class ScanActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    private BaseFragment fragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ScanActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.palette_white));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // onCreateFragment returns this field, so a call made before this assignment would return
        // null.
        fragment = ScanFragment.newInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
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
