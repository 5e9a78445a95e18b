/*
 * Hosts the fragment from PrinterChooseFragment.createFragment() and supplies a PrinterComponent
 * to anything that asks this activity for one. The fragment is created in onCreate and returned by
 * onCreateFragment, so that method returns null if called before onCreate.
 */
package in.fenmevan.nearbymerchant.ui.activity.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerPrinterComponent;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment;

public class PrinterChooseActivity extends ComponentBaseActivity
        implements HasComponent<PrinterComponent> {

    private PrinterChooseFragment chooseFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PrinterChooseActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new fragment instance is created on every onCreate, including when the activity is
        // recreated.
        chooseFragment = PrinterChooseFragment.createFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return chooseFragment;
    }

    @Override
    public PrinterComponent getComponent() {
        // Each call assembles a fresh component; callers that need a single instance must keep the
        // result.
        return DaggerPrinterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
