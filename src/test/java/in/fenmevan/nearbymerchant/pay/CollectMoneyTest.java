/*
 * Drives money collection end to end on the stub server. PayFlow.login opens the home, the
 * header's collect-money button opens the keypad, and the amount's keys and "collect by code" open
 * the scanner. From there the camera is fed a payer's code, or the shown QR code is fetched as the
 * payer's wallet would fetch it. Each payment waits for the result screen with its amount, and one
 * test then finds both trades in the trade list. Other tests print the result, refuse an unknown
 * code, and take a service payment through the pay screen on an order made over HTTP.
 */
package in.fenmevan.nearbymerchant.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.print.Printers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static in.fenmevan.nearbymerchant.pay.PayFlow.shows;
import static in.fenmevan.nearbymerchant.pay.PayFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-15 and 21: collect an amount by the payer's code or by a QR code, the result, and WeChat pay of services. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectMoneyTest {
    /**
     * The payer's code fed to the camera; it is the same auth_code that PayFlow.counterPayment
     * sends to the server.
     */
    private static final String WECHAT_CODE = "134567890123456789";

    /** The home header's collect-money button, the keypad: 12, then "collect by code" opens the scanner. */
    private static AppDriver openScanner() throws Exception {
        AppDriver app = PayFlow.login();
        // Keys 1 then 2 give the amount 12, which the result screen shows as ¥12.
        openScanner(app, "btn1", "btn2");
        return app;
    }

    /** From the home, once it has stored the server's settings: collect money, the amount's keys, "collect by code". */
    private static void openScanner(AppDriver app, String... keys) throws Exception {
        // header waits until the home has stored the server's settings before tapping; the keypad
        // screen follows.
        PayFlow.header(app, R.string.home_accquire);
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("AcquiringActivity"));
        for (String key : keys) {
            app.click(key);
        }
        // The scanner is up only once its view shows, so camera input isn't fed to the keypad.
        app.click("main_pay_type_all");
        waitFor(app, () -> PayFlow.showsView(app, "view_scan_pay"));
    }

    @Test
    public void enterAnAmountAndPickCollectByCode() throws Exception {
        AppDriver app = openScanner();
        // The amount view shows the keys in the order pressed: btn1, btn2 gives "12".
        assertEquals("12", ((android.widget.TextView) app.view("tv_amt")).getText().toString());
        app.shot();
    }

    /** Jobs 13-15 and 22: the payer's code scanned, then a QR code the payer scans; each payment's result, then both in the trade list. */
    @Test
    public void payByCodeAndByQrThenBothInTheTradeList() throws Exception {
        AppDriver app = openScanner();
        // The camera's result stands for a scan of the payer's code; the server takes the payment,
        // and the result screen follows.
        app.camera(WECHAT_CODE);
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("PayResultActivity") && shows(app, "¥12"));
        app.shot();
        home(app);
        // A second amount, 13, so that the trade list can tell the two payments apart.
        openScanner(app, "btn1", "btn3");
        app.click("ll_scan_change_to_qrcode");
        app.click(app.current().getString(R.string.wx_collection));
        // The QR code's content is a URL that the payer's wallet would open.
        waitFor(app, () -> app.qrCode() != null);
        // Fetching it as the payer settles the payment on the server; the app's result screen then
        // shows ¥13.
        PayFlow.get(app.qrCode());
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("PayResultActivity") && shows(app, "¥13"));
        app.shot();
        home(app);
        PayFlow.header(app, R.string.home_tradelist);
        // Both amounts in one list means both payment paths recorded a trade.
        waitFor(app, () -> shows(app, "¥12") && shows(app, "¥13"));
        app.shot();
    }

    /** Back to the home, as the user goes. */
    private static void home(AppDriver app) throws Exception {
        // Goes back one screen at a time, as the user would, instead of relaunching, so the same
        // logged-in session carries on.
        while (!app.current().getClass().getSimpleName().equals("MainActivity")) {
            app.back();
        }
    }

    /** Job 15: on a terminal with a built-in printer, the result's print button prints the trade. */
    @Test
    public void printTheResult() throws Exception {
        // The printer is set up before the payment; printed() holds what the result screen sent
        // it, which must include the shop's name.
        Printers.Sunmi printer = Printers.sunmi();
        AppDriver app = openScanner();
        app.camera(WECHAT_CODE);
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("PayResultActivity") && shows(app, "¥12"));
        app.shot();
        Screens.clickText(app, app.current().getString(R.string.l2_print));
        waitFor(app, () -> printer.printed().contains("街角面馆"));
    }

    @Test
    public void aCodeNoWalletIssuedIsRefused() throws Exception {
        AppDriver app = openScanner();
        // A code the server takes for no wallet: the scan is refused with a toast and the keypad
        // screen stays.
        app.camera("99887766");
        waitFor(app, () -> "付款码无效，请重新扫码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("AcquiringActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void weChatPayOfAServiceStaysUnpaidUntilPaid() throws Exception {
        AppDriver app = PayFlow.login();
        // The order's "id,amount" string is split at the comma to build the pay screen's JSON:
        // goods name, amount and order id; "10001" is the merchant's userid, also used in
        // counterPayment.
        String order = takeMemberServiceOrder();
        String json = "{\"goods_name\":\"会员服务\",\"txamt\":" + order.split(",")[1] + ",\"out_trade_no\":\"" + order.split(",")[0] + "\"}";
        Activity pay = app.start(PaySdkActivity.getCallingIntent(app.current(), json, "10001"));
        app.click("pay_btn_confirm");
        // Without the WeChat app installed, confirm only shows a toast.
        assertEquals(pay.getString(R.string.wx_app_not_install), ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package under WeChat's package name makes the app find WeChat installed,
        // so the second confirm goes ahead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        app.click("pay_btn_confirm");
        // Lets 1.5 s pass while waitFor keeps the main looper running.
        long until = System.currentTimeMillis() + 1500;
        waitFor(app, () -> System.currentTimeMillis() > until);
        // A pause followed by a resume stands for the user coming back from WeChat; on resume the
        // screen finishes with its result.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(pay);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        });
        waitFor(app, pay::isFinishing);
        Intent result = shadowOf(pay).getResultIntent();
        assertEquals(PaySdkActivity.RESULT_PAY_COMPLETE, shadowOf(pay).getResultCode());
        // "init" means the order is still unpaid, because nothing has paid it on the server yet.
        assertEquals("init", result.getStringExtra(PaySdkActivity.ARG_RESULT_MSG_CODE));
        assertEquals(order.split(",")[0], result.getStringExtra(PaySdkActivity.ARG_RESULT_ORDER_ID));
        // Only now is the order marked paid on the stub server.
        PayFlow.server().setPaid(order.split(",")[0]);
    }

    /** The merchant, on another device, takes a member-service order: "id,amount". */
    private static String takeMemberServiceOrder() throws Exception {
        HttpURLConnection login = post("https://o.paysvc.example/mchnt/user/login",
                "username=" + PayFlow.MERCHANT + "&password=" + PayFlow.PASSWORD, null);
        // Only the cookie's name=value part, the text before the first ';', is sent back.
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        // Orders the card service at its 3month price with an empty promo code.
        HttpURLConnection create = post("https://o.paysvc.example/mchnt/recharge/v2/create_order",
                "goods_code=card&price_code=3month&promo_code=", cookie);
        String body = new String(create.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        // Joined as "id,amount", which the test splits at the comma.
        return data.get("out_trade_no").getAsString() + "," + data.get("txamt").getAsString();
    }

    private static HttpURLConnection post(String url, String form, String cookie) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) {
            conn.setRequestProperty("Cookie", cookie);
        }
        // With doOutput set, writing the body sends the request as a POST; the status is asserted
        // to be 200 before the connection is returned for its headers and body.
        conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, conn.getResponseCode());
        return conn;
    }
}
