/*
 * Hosts the fragment from PrinterEthernetSetFragment.createFragment() and implements HasComponent
 * to hand out a PrinterComponent. The field is filled in onCreate and only read by
 * onCreateFragment, so the order of those two calls decides whether a fragment or null is
 * returned.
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
import in.fenmevan.nearbymerchant.ui.fragment.PrinterEthernetSetFragment;

public class PrinterEthernetSetActivity extends ComponentBaseActivity
        implements HasComponent<PrinterComponent> {

    private PrinterEthernetSetFragment ethernetSetFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PrinterEthernetSetActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate; until then ethernetSetFragment is null.
        ethernetSetFragment = PrinterEthernetSetFragment.createFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return ethernetSetFragment;
    }

    @Override
    public PrinterComponent getComponent() {
        // A new component is built per call from the application component and an ActivityModule
        // holding this activity.
        return DaggerPrinterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
