package in.fenmevan.nearbymerchant.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeReader;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.print.Printers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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
    private static final String WECHAT_CODE = "134567890123456789";

    /** The collect-money link of the home header, the keypad: 12, then "collect by code" opens the scanner. */
    private static AppDriver openScanner() throws Exception {
        AppDriver app = PayFlow.login();
        PayFlow.open(app, "nearmcht://view-collection-service");
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("AcquiringActivity"));
        app.click("btn1");
        app.click("btn2");
        app.click("main_pay_type_all");
        waitFor(app, () -> PayFlow.showsView(app, "view_scan_pay"));
        return app;
    }

    /** The camera, as Robolectric gives it, sees the payer's code: the surface comes up and a preview frame shows a barcode. */
    private static void showCode(AppDriver app, String code) throws Exception {
        SurfaceView preview = (SurfaceView) app.view("capture_preview");
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Class<?> managerType = Class.forName("in.fenmevan.nearbymerchant.zxing.camera.CameraManager");
        Object manager = managerType.getMethod("getInstance", android.content.Context.class)
                .invoke(null, RuntimeEnvironment.getApplication());
        Field field = managerType.getDeclaredField("camera");
        field.setAccessible(true);
        waitFor(app, () -> {
            try {
                return field.get(manager) != null && shadowOf((Camera) field.get(manager)).isPreviewing();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        Camera camera = (Camera) field.get(manager);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, size.width, size.height / 2);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int by = y - size.height / 4;
                boolean dark = by >= 0 && by < bars.getHeight() && x < bars.getWidth() && bars.get(x, by);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void enterAnAmountAndPickCollectByCode() throws Exception {
        AppDriver app = openScanner();
        assertEquals("12", ((android.widget.TextView) app.view("tv_amt")).getText().toString());
        app.shot();
    }

    @Test
    public void scanThePayersCodeThenSeeTheResult() throws Exception {
        AppDriver app = openScanner();
        showCode(app, WECHAT_CODE);
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("PayResultActivity") && shows(app, "¥12"));
        app.shot();
    }

    /** Job 15: on a terminal with a built-in printer, the result's print button prints the trade. */
    @Test
    public void printTheResult() throws Exception {
        Printers.Sunmi printer = Printers.sunmi();
        AppDriver app = openScanner();
        showCode(app, WECHAT_CODE);
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("PayResultActivity") && shows(app, "¥12"));
        app.shot();
        Screens.clickText(app, app.current().getString(R.string.l2_print));
        waitFor(app, () -> printer.printed().contains("街角面馆"));
    }

    @Test
    public void aCodeNoWalletIssuedIsRefused() throws Exception {
        AppDriver app = openScanner();
        showCode(app, "99887766");
        waitFor(app, () -> "付款码无效，请重新扫码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("AcquiringActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void showAQrCodeThePayerScans() throws Exception {
        AppDriver app = openScanner();
        app.click("ll_scan_change_to_qrcode");
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView types = (ListView) choose.findViewById(PayFlow.id(app.current(), "lv_list_dialog"));
        types.performItemClick(null, 0, 0);
        ImageView qr = (ImageView) app.view("iv_qrcode_pay_code");
        waitFor(app, () -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap() != null);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        PayFlow.get(url);
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("PayResultActivity") && shows(app, "¥12"));
        app.shot();
    }

    @Test
    public void weChatPayOfAServiceStaysUnpaidUntilPaid() throws Exception {
        AppDriver app = PayFlow.login();
        String order = takeMemberServiceOrder();
        String json = "{\"goods_name\":\"会员服务\",\"txamt\":" + order.split(",")[1] + ",\"out_trade_no\":\"" + order.split(",")[0] + "\"}";
        Activity pay = app.start(PaySdkActivity.getCallingIntent(app.current(), json, "10001"));
        app.click("pay_btn_confirm");
        assertEquals(pay.getString(R.string.wx_app_not_install), ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        app.click("pay_btn_confirm");
        long until = System.currentTimeMillis() + 1500;
        waitFor(app, () -> System.currentTimeMillis() > until);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(pay);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        });
        waitFor(app, pay::isFinishing);
        Intent result = shadowOf(pay).getResultIntent();
        assertEquals(PaySdkActivity.RESULT_PAY_COMPLETE, shadowOf(pay).getResultCode());
        assertEquals("init", result.getStringExtra(PaySdkActivity.ARG_RESULT_MSG_CODE));
        assertEquals(order.split(",")[0], result.getStringExtra(PaySdkActivity.ARG_RESULT_ORDER_ID));
        PayFlow.server().setPaid(order.split(",")[0]);
    }

    /** The merchant, on another device, takes a member-service order: "id,amount". */
    private static String takeMemberServiceOrder() throws Exception {
        HttpURLConnection login = post("https://o.paysvc.example/mchnt/user/login",
                "username=" + PayFlow.MERCHANT + "&password=" + PayFlow.PASSWORD, null);
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection create = post("https://o.paysvc.example/mchnt/recharge/v2/create_order",
                "goods_code=card&price_code=3month&promo_code=", cookie);
        String body = new String(create.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        return data.get("out_trade_no").getAsString() + "," + data.get("txamt").getAsString();
    }

    private static HttpURLConnection post(String url, String form, String cookie) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) {
            conn.setRequestProperty("Cookie", cookie);
        }
        conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, conn.getResponseCode());
        return conn;
    }
}
