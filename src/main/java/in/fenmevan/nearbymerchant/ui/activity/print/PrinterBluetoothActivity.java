/*
 * Hosts the fragment from PrinterBluetoothFragment.createFragment() and exposes a PrinterComponent
 * through HasComponent. onCreate stores the fragment after super.onCreate, and onCreateFragment
 * returns that stored instance. getComponent builds a new component on every call.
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
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;

public class PrinterBluetoothActivity extends ComponentBaseActivity
        implements HasComponent<PrinterComponent> {

    private PrinterBluetoothFragment bluetoothFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this line has run, bluetoothFragment is null and onCreateFragment would return
        // null.
        bluetoothFragment = PrinterBluetoothFragment.createFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return bluetoothFragment;
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PrinterBluetoothActivity.class);
    }

    @Override
    public PrinterComponent getComponent() {
        // Nothing is cached: each call builds a new component from the application component and
        // an ActivityModule wrapping this activity.
        return DaggerPrinterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
