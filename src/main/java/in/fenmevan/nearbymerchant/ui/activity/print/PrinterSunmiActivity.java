/*
 * Hosts the fragment from PrinterSunmiFragment.createFragment() and provides a PrinterComponent
 * through HasComponent. onCreate creates and stores the fragment, and onCreateFragment returns
 * that stored instance, which is null before onCreate has run.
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
import in.fenmevan.nearbymerchant.ui.fragment.PrinterSunmiFragment;

public class PrinterSunmiActivity extends ComponentBaseActivity
        implements HasComponent<PrinterComponent> {

    private PrinterSunmiFragment sunmiFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PrinterSunmiActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created again on each onCreate, so a recreated activity gets a new fragment object.
        sunmiFragment = PrinterSunmiFragment.createFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return sunmiFragment;
    }

    @Override
    public PrinterComponent getComponent() {
        // Builds a fresh component on every call, wired to the application component and this
        // activity.
        return DaggerPrinterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
