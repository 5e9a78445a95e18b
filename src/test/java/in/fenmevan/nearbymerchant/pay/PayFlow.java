package in.fenmevan.nearbymerchant.pay;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the pay, trade and refund tests share: log in from the launcher, wait for the app's background work. */
final class PayFlow {
    static final String MERCHANT = "13800000001";
    static final String PASSWORD = "123456";

    private PayFlow() {
    }

    /** Launches the app and logs the seed merchant in on the login screen; returns on the main screen. */
    static AppDriver login() throws Exception {
        server();
        AppDriver app = new AppDriver();
        app.launch();
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("LoginActivity"));
        // the login screen fills in the saved account in the background: typed before, the account would be lost
        Screens.loginReady(app);
        app.type("et_phoneNum", MERCHANT);
        app.type("password", PASSWORD);
        app.click("button");
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("MainActivity"));
        return app;
    }

    /** The stub server; a test JVM that starts while the last one still holds the ports waits for them. */
    static stubserver.StubServer server() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return stubserver.StubServer.start();
            } catch (IllegalStateException e) {
                if (i == 20) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** Whether the current screen has the view and shows it. */
    static boolean showsView(AppDriver app, String idName) {
        try {
            return app.view(idName).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Runs the main looper (and starts what the screens ask for) until the condition holds, at most 15 s. */
    static void waitFor(AppDriver app, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            app.follow();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                app.shot();
                throw new AssertionError("timed out on " + app.current().getClass().getSimpleName());
            }
            Thread.sleep(50);
        }
    }

    /** Taps a button of the home header (by its text) once the home has stored the server's settings. */
    static void header(AppDriver app, int text) throws Exception {
        // the home fetches them a second after it shows: the looper's clock has to run
        String button = app.current().getString(text);
        app.waitFor(() -> new AppConfigModelCache(app.current()).isCached() && Screens.text(app, button) != null);
        app.click(button);
    }

    private static View find(View v, String text, boolean whole) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : null;
        if (shown != null && (whole ? text.contentEquals(shown) : shown.toString().contains(text))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the current screen shows a text that contains the given one. */
    static boolean shows(AppDriver app, String text) {
        View root = app.current().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return find(root, text, false) != null;
    }

    /** Types into a view of the dialog on top, then clicks one of its views. */
    static void answerDialog(AppDriver app, String editId, String text, String buttonId) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Activity activity = app.current();
        ((TextView) dialog.findViewById(id(activity, editId))).setText(text);
        dialog.findViewById(id(activity, buttonId)).performClick();
        app.follow();
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * A scanned-code payment taken by another terminal of the merchant (the trade library's API, which
     * names the merchant by userid): gives the merchant a trade to list and refund.
     */
    static void counterPayment(long fen) throws Exception {
        counterPayment(fen, null);
    }

    /** The same payment taken by the merchant's operator 0001, logged in on that terminal: the trade is the operator's. */
    static void operatorPayment(long fen) throws Exception {
        server();
        HttpURLConnection login = (HttpURLConnection) new URL("https://o.paysvc.example/mchnt/user/login").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write(("username=" + MERCHANT + "&opuid=0001&password=654321").getBytes(StandardCharsets.UTF_8));
        counterPayment(fen, login.getHeaderField("Set-Cookie").split(";")[0]);
    }

    private static void counterPayment(long fen, String session) throws Exception {
        server();
        HttpURLConnection conn = (HttpURLConnection) new URL("https://api.paysvc.example/trade/v1/weixin/payment").openConnection();
        conn.setDoOutput(true);
        if (session != null) {
            conn.setRequestProperty("Cookie", session);
        }
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.getOutputStream().write(("userid=10001&busicd=800208&auth_code=134567890123456789&txamt=" + fen)
                .getBytes(StandardCharsets.UTF_8));
        try (InputStream in = conn.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"respcd\":\"0000\""));
        }
    }

    /** A GET as another party (the payer's wallet) would send it; returns the body. */
    static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
