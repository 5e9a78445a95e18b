package in.fenmevan.nearbymerchant.push;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.LocalVoiceManager;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.ui.activity.me.VoiceBroadcastActivity;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 35-37: the push client binds after login; a paid trade is pushed, notified and announced; the voice settings. */
@RunWith(AppTestRunner.class)
public class PushTest {
    private final AppDriver app = new AppDriver();
    private final Services services = new Services();

    @Before
    public void setUp() {
        stubserver.StubServer.start();
        // the user allowed the phone state (the device id that the push client binds with)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        services.bindableAppServices();
    }

    /** Job 35: after login the push service connects and binds this device to the merchant (the server's 05 reply). */
    @Test
    public void pushClientBindsAfterLogin() throws Exception {
        loggedInAndBound();
    }

    /** Job 36: a payment taken by another terminal is pushed: a notification, and the amount spoken. */
    @Test
    public void paidTradeIsNotifiedAndAnnounced() throws Exception {
        loggedInAndBound();
        counterPayment(1234);
        app.waitFor(() -> run() && spoken().contains("微信收款12.34元"));
        assertTrue(notified("微信收款12.34元"));
    }

    /** Job 36: the same trade pushed again is dropped: announced once. */
    @Test
    public void repeatedPushIsAnnouncedOnce() throws Exception {
        loggedInAndBound();
        String syssn = counterPayment(567);
        app.waitFor(() -> run() && spoken().contains("微信收款5.67元"));
        stubserver.StubServer.start().pushTrade(syssn);
        counterPayment(890);
        app.waitFor(() -> run() && spoken().contains("微信收款8.90元"));
        assertEquals(1, spoken().stream().filter("微信收款5.67元"::equals).count());
    }

    /** Job 37: the merchant turns off the push of operators' trades on the voice settings; the server keeps it. */
    @Test
    public void operatorTradePushSwitchIsKeptByServer() throws Exception {
        loggedInAndBound();
        Switch operatorVoice = openVoiceSettings("rb_opreator_transaction_voice");
        assertTrue(operatorVoice.isChecked());
        operatorVoice.setChecked(false);
        app.waitFor(() -> app.current().getString(R.string.operator_transaction_voice_close).equals(ShadowToast.getTextOfLatestToast()));
        // back on the settings screen, 语音播报 again: the switch shows what the server keeps
        app.back();
        Screens.clickText(app, "语音播报");
        Switch reopened = voiceSwitch("rb_opreator_transaction_voice");
        assertFalse(reopened.isChecked());
        reopened.setChecked(true);
        app.waitFor(() -> app.current().getString(R.string.operator_transaction_voice_open).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 37: with the transaction voice turned off (and the warning confirmed) a pushed trade is notified but not spoken. */
    @Test
    public void voiceOffIsSilent() throws Exception {
        loggedInAndBound();
        openVoiceSettings("rb_transaction_voice").setChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_confirm).performClick();
        counterPayment(4321);
        app.waitFor(() -> run() && services.started.stream().anyMatch(i -> "微信收款43.21元".equals(i.getStringExtra("text"))));
        run();
        assertFalse(spoken().contains("微信收款43.21元"));
        assertTrue(notified("微信收款43.21元"));
    }

    /** Me tab, Settings, 语音播报: the voice settings screen, once the given switch shows. */
    private Switch openVoiceSettings(String switchId) throws Exception {
        app.click("fl_tab_me");
        app.waitFor(() -> Screens.text(app, "设置") != null);
        Screens.clickText(app, "设置");
        app.waitFor(() -> Screens.text(app, "语音播报") != null);
        Screens.clickText(app, "语音播报");
        return voiceSwitch(switchId);
    }

    private Switch voiceSwitch(String switchId) throws Exception {
        app.waitFor(() -> app.current() instanceof VoiceBroadcastActivity && app.view(switchId).isShown());
        return (Switch) app.view(switchId);
    }

    private boolean notified(String text) {
        List<Notification> shown = shadowOf((NotificationManager) app.current().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shown.stream().anyMatch(n -> text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))));
    }

    private void loggedInAndBound() throws Exception {
        app.launch();
        app.waitFor(() -> app.current() instanceof LoginActivity);
        // the login screen settles (restores its fields) before the account is typed
        long settled = System.currentTimeMillis() + 1000;
        app.waitFor(() -> System.currentTimeMillis() > settled);
        app.type("et_phoneNum", "13800000001");
        app.type("password", "123456");
        app.click("button");
        app.waitFor(() -> app.current() instanceof MainActivity);
        app.waitFor(() -> run() && services.started.stream().anyMatch(PushTest::bindReply));
    }

    private static boolean bindReply(Intent intent) {
        return String.valueOf(intent.getStringExtra("other_message")).contains("0000");
    }

    private boolean run() {
        services.run();
        return true;
    }

    /** What the app's voice has said; the speech engine, which Robolectric lacks, reports itself ready first. */
    static List<String> spoken() {
        try {
            Field field = LocalVoiceManager.class.getDeclaredField("tts");
            field.setAccessible(true);
            ShadowTextToSpeech tts = shadowOf((TextToSpeech) field.get(LocalVoiceManager.getInstance(RuntimeEnvironment.getApplication())));
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            return tts.getSpokenTextList();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A WeChat payment by the payer's code, taken by another terminal of the merchant; returns its syssn. */
    static String counterPayment(long fen) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("https://api.paysvc.example/trade/v1/weixin/payment").openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.getOutputStream().write(("userid=10001&busicd=800208&auth_code=134567890123456789&txamt=" + fen)
                .getBytes(StandardCharsets.UTF_8));
        try (InputStream in = conn.getInputStream()) {
            Matcher m = Pattern.compile("\"syssn\":\"(\\d+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            return m.group(1);
        }
    }
}
