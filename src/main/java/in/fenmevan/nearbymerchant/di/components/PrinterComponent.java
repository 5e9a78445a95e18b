/*
 * Declares a Dagger component that injects the four printer fragments. It draws bindings from
 * MainModule, not from a printer-specific module, alongside ActivityModule and
 * ApplicationComponent.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterEthernetSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterSunmiFragment;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, MainModule.class})
public interface PrinterComponent {
    // Any binding a printer fragment needs must exist in MainModule, ActivityModule or the exposed
    // ApplicationComponent bindings.
    void inject(PrinterBluetoothFragment printerBluetoothFragment);

    void inject(PrinterChooseFragment printerChooseFragment);

    void inject(PrinterEthernetSetFragment printerEthernetSetFragment);

    void inject(PrinterSunmiFragment printerSunmiFragment);
}
