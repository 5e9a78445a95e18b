package in.fenmevan.nearbymerchant.secret;

import android.preference.PreferenceManager;

import com.cyrabex.essential.widget.DropEditText;
import com.cyrabex.merchant.app.secretconfig.AppSecretConfigActivity;
import com.cyrabex.merchant.app.secretconfig.ServeUrlConfigActivity;
import com.cyrabex.merchant.app.secretconfig.TinkerTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.LanguageSetActivity;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.AppParamConfigActivity;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.DeviceInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.SecretConfigActivity;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.TtsTestActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Developer screens (jobs 118-122). Nothing in the app opens the module list, so it is started by its class,
 * as a developer starts it; every other screen is reached from it.
 */
@RunWith(AppTestRunner.class)
public class SecretConfigTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        stubserver.StubServer.start();
        Screens.start(app, AppSecretConfigActivity.class.getName());
    }

    /** Job 118: the developer panel opens a typed url in the web screen. */
    @Test
    public void panelOpensTypedUrl() throws Exception {
        Screens.clickText(app, "Presentation模块");
        assertTrue(app.current() instanceof SecretConfigActivity);
        app.type("et_webview_url", "https://o.paysvc.example/pwd-reset.html");
        app.click("tv_webview_open");
        assertTrue(app.current() instanceof WebActivity);
    }

    /** Job 119: the server-url screen saves the typed stub host and restarts. */
    @Test
    public void serverUrlSwitchSavesTypedHost() throws Exception {
        Screens.clickText(app, "环境配置");
        assertTrue(app.current() instanceof ServeUrlConfigActivity);
        ((DropEditText) app.view("dropedit_env_qt")).getEditText().setText("stub-https://o.paysvc.example/");
        app.click("tv_secret_config_restart_app");
        assertEquals("https://o.paysvc.example/", PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("qtServerUrl", null));
    }

    /** Job 119: the Tinker test screen stores the silent update strategy of a combined patch. */
    @Test
    public void tinkerTestStoresSilentStrategy() throws Exception {
        Screens.clickText(app, "tinker更新测试");
        assertTrue(app.current() instanceof TinkerTestActivity);
        app.click("btn_tinker_silence_update");
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("patch_update_type", 0));
    }

    /** Jobs 6, 121 and 122: the panel's rows open the language, TTS, params and device screens; params are saved in ms. */
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        Screens.clickText(app, "Presentation模块");
        Screens.clickText(app, "Language");
        assertTrue(app.current() instanceof LanguageSetActivity);
        app.back();
        Screens.clickText(app, "Voice test");
        assertTrue(app.current() instanceof TtsTestActivity);
        app.back();
        Screens.clickText(app, "App parameters");
        assertTrue(app.current() instanceof AppParamConfigActivity);
        app.type("et_feedback_dialog_show_interval", "60");
        app.click("rl_navigation_right");
        assertEquals(60000L, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getLong("long_feedback_dialog_show_interval", 0));
        Screens.clickText(app, "Device info");
        assertTrue(app.current() instanceof DeviceInfoActivity);
        // the device facts are gathered off the main thread: the test waits for them rather than racing them
        Screens.waitFor(app, "the device info", () -> Screens.text(app, " cores") != null);
    }
}
