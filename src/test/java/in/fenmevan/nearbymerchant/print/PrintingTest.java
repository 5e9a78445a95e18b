package in.fenmevan.nearbymerchant.print;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrabex.qfprinter.service.QfPrinterService;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.push.Services;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterEthernetSetActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterSunmiActivity;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.PrintTestActivity;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.SecretConfigActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29-33 and 120: setting up each kind of printer, auto-print of pushed orders, and the print test page. */
@RunWith(AppTestRunner.class)
public class PrintingTest {
    private final AppDriver app = new AppDriver();
    private final Services services = new Services();

    @Before
    public void setUp() {
        stubserver.StubServer.start();
        services.bindable(QfPrinterService.class);
    }

    /** Job 29: a phone without a built-in printer is offered the Bluetooth printer alone. */
    @Test
    public void phoneIsOfferedBluetoothPrinterOnly() throws Exception {
        Printers.login(app);
        app.start(PrinterPlan.getPrintPlanIntent(app.current(), ""));
        assertTrue(app.current() instanceof PrinterChooseActivity);
        assertFalse(app.view("ll_sunmi_printer").isShown());
        assertFalse(app.view("ll_other_printer").isShown());
        Screens.clickText(app, "Bluetooth printer");
        assertTrue(app.current() instanceof PrinterBluetoothActivity);
    }

    /**
     * Job 33: on a Sunmi terminal whose built-in printer the merchant bound (print plan 1, printer push on), the
     * app's next start keeps the order socket, and an online order pushed there is printed by itself.
     */
    @Test
    public void pushedOrderIsPrintedAutomatically() throws Exception {
        Printers.Sunmi printer = Printers.sunmi();
        Printers.login(app);
        SettingConfigUtils.savePrinterPlan(app.current(), PrinterPlan.PRINTER_PLAN_SUNMI);
        SettingConfigUtils.setSunmiPrinterPushOpen(app.current(), true);
        app.launch();
        stubserver.StubServer.start().placeOrder(10001, "桌号 8\n宫保鸡丁 x1\n合计 32.00\n");
        app.waitFor(() -> {
            services.run();
            return printer.printed().contains("宫保鸡丁 x1");
        });
        assertTrue(printer.printed().contains("合计 32.00"));
    }

    /** Job 32: on a Sunmi terminal the merchant binds the built-in printer; the print plan becomes the Sunmi one. */
    @Test
    public void sunmiTerminalBindsBuiltInPrinter() throws Exception {
        Printers.sunmi();
        Printers.login(app);
        app.start(PrinterPlan.getPrintPlanIntent(app.current(), ""));
        Screens.clickText(app, "Built-in printer");
        assertTrue(app.current() instanceof PrinterSunmiActivity);
        // the spinner's endless animation keeps the looper busy: run it one task at a time, for 15 s at most
        long end = System.currentTimeMillis() + 15000;
        while (!app.view("layout_bind_sunmi_view").isShown() && System.currentTimeMillis() < end) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), app.view("layout_bind_sunmi_view").isShown());
        assertEquals(PrinterPlan.PRINTER_PLAN_SUNMI, SettingConfigUtils.getPrinterPlan(app.current()));
    }

    /** Job 120: the print test screen of the hidden settings prints a test line on the built-in printer. */
    @Test
    public void printTestPagePrintsOnBuiltInPrinter() throws Exception {
        Printers.Sunmi printer = Printers.sunmi();
        Printers.login(app);
        app.start(new Intent(app.current(), SecretConfigActivity.class));
        Screens.clickText(app, "Print test");
        assertTrue(app.current() instanceof PrintTestActivity);
        app.waitFor(() -> {
            app.view("btn_print_text").performClick();
            return printer.printed().contains("测试");
        });
    }

    /**
     * Job 31: from the print plan's network printer row, the set-up of the merchant's network printer searches the LAN over
     * Wi-Fi only; the merchant types the printer's address instead: an incomplete one is refused, a mistyped one
     * finds no printer, the printer's own connects; the printer is bound and prints its test page.
     */
    @Test
    public void networkPrinterBoundByTypedAddress() throws Exception {
        Printers.sunmi();
        Printers.login(app);
        app.start(PrinterPlan.getPrintPlanIntent(app.current(), ""));
        Screens.clickText(app, "Network printer");
        assertTrue(app.current() instanceof PrinterEthernetSetActivity);
        String connectWifi = app.current().getString(R.string.connect_wifi_please);
        app.waitFor(() -> connectWifi.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.view("layout_printer_searching").isShown());
        try (Printers.Network network = new Printers.Network()) {
            String printer = Printers.Network.address();
            app.click("tv_search");
            typeAddress(printer.replaceFirst("\\.\\d+\\.", ".."));
            assertEquals(app.current().getString(R.string.ip_illegal), ShadowToast.getTextOfLatestToast());
            typeAddress(printer.replaceFirst("\\d+$", "254"));
            app.waitFor(() -> {
                services.run();
                return app.view("layout_printer_connect_failed").isShown();
            });
            app.click("tv_search_by_hand");
            typeAddress(printer);
            app.waitFor(() -> {
                services.run();
                return app.view("button_bind").isShown();
            });
            app.click("button_bind");
            Screens.dialogStep(app, "tv_ok", null);
            app.waitFor(() -> {
                services.run();
                return app.view("layout_bind_printer_view").isShown();
            });
            assertEquals(printer, ((TextView) app.view("tv_printer_address")).getText().toString());
            app.click("btn_print_test");
            app.waitFor(() -> {
                services.run();
                return network.printed().contains("\n");
            });
        }
    }

    /** Types an address into the four fields of the set-up's address input and tries it. */
    private void typeAddress(String address) throws Exception {
        String[] parts = address.split("\\.", -1);
        String[] fields = {"ip_edit_one", "ip_edit_two", "ip_edit_three", "ip_edit_four"};
        for (int i = 0; i < fields.length; i++) {
            app.type(fields[i], parts[i]);
        }
        app.click("tv_set_ip_search");
    }

    /** Job 30: the merchant picks a paired Bluetooth printer; the app connects to it and binds it on the server. */
    @Test
    public void pairedBluetoothPrinterIsBound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("GP-58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        Printers.login(app);
        app.start(PrinterPlan.getPrintPlanIntent(app.current(), ""));
        Screens.clickText(app, "Bluetooth printer");
        ListView paired = (ListView) app.view("lv_paired_devices");
        paired.getAdapter().getView(0, null, paired).findViewById(in.fenmevan.nearbymerchant.R.id.ll_root_view)
                .performClick();
        app.waitFor(() -> {
            services.run();
            return SettingConfigUtils.getPrinterPlan(app.current()) == 3;
        });
        assertTrue(app.view("layout_bind_printer_view").isShown());
    }
}
