package in.fenmevan.nearbymerchant.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 62-66: signing up (PhoneVerifyActivity, as WelcomePresenter.clickRegister opens it) with the SMS code the server sent. */
@RunWith(AppTestRunner.class)
public class SignUpTest {

    private static final String PHONE = "13811112222";
    private final AppDriver app = new AppDriver();

    @Before
    public void openSignUp() throws Exception {
        stubserver.StubServer.stop();
        stubserver.StubServer.start();
        app.launch();
        Screens.waitScreen(app, "LoginActivity");
        Screens.start(app, "in.fenmevan.nearbymerchant.ui.activity.register.PhoneVerifyActivity");
        Screens.waitScreen(app, "PhoneVerifyActivity");
    }

    /** Job 63: phone, the server's SMS code and a password lead on to the shop info step. */
    @Test
    public void phoneVerifiedLeadsToShopInfo() throws Exception {
        verifyPhone(null);
        Screens.waitScreen(app, "ShopInfoActivity");
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        verifyPhone("000000");
        Screens.waitFor(app, "the refusal", () -> Screens.text(app, "验证码错误") != null
                || "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PhoneVerifyActivity", Screens.screen(app));
    }

    @Test
    public void registeredPhoneGetsNoCode() throws Exception {
        app.type("et_register_phone", Screens.MERCHANT);
        app.click("tv_register_count_down");
        Screens.waitFor(app, "the already-registered hint", () -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(stubserver.StubServer.start().smsCode(Screens.MERCHANT));
    }

    /** Job 64: the shop type list comes from the server's shop types. */
    @Test
    public void shopTypesFromServer() throws Exception {
        verifyPhone(null);
        Screens.waitScreen(app, "ShopInfoActivity");
        app.click("rl_set_food_type");
        Screens.waitScreen(app, "ShopTypeActivity");
        assertNotNull(Screens.waitText(app, "餐饮"));
    }

    /** Job 62: an account that signed up no further than the phone adds its shop after logging in. */
    @Test
    public void accountWithoutShopIsAskedForIt() throws Exception {
        verifyPhone(null);
        Screens.waitScreen(app, "ShopInfoActivity");
        AppDriver again = new AppDriver();
        Screens.login(again, PHONE, null, "abc123");
        Screens.waitScreen(again, "ShopInfoUpdateActivity");
        again.click("tv_shop_update_name");
        again.type("et_description", "新开面馆");
        Screens.clickText(again, again.current().getString(in.fenmevan.nearbymerchant.R.string.save));
        again.click("tv_shop_update_address");
        again.type("et_description", "中山路1号");
        Screens.clickText(again, again.current().getString(in.fenmevan.nearbymerchant.R.string.save));
        again.click("tv_shop_update_type");
        Screens.clickText(again, "餐饮");
        pick(again, "面馆");
        Screens.waitScreen(again, "ShopInfoUpdateActivity");
        again.click("tv_shop_update_region");
        Screens.clickText(again, "广东省");
        Screens.clickText(again, "广州市");
        pick(again, "越秀区");
        Screens.waitScreen(again, "ShopInfoUpdateActivity");
        photo(again, "upload_shop_update_image");
        again.click("tv_shop_update_confirm");
        Screens.waitScreen(again, "MainActivity");
    }

    /** Job 65: the shop info step opens the map picker (AMap renders and searches on the device). */
    @Test
    public void addressOpensTheMap() throws Exception {
        verifyPhone(null);
        Screens.waitScreen(app, "ShopInfoActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("rl_address_choose");
        Screens.waitScreen(app, "AMapActivity");
    }

    /** Job 66: the shop's front and inside photos, picked from the gallery and cropped, go up to the upload host. */
    @Test
    public void shopPhotosUploaded() throws Exception {
        verifyPhone(null);
        Screens.waitScreen(app, "ShopInfoActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("rl_shop_img_upload");
        Screens.waitScreen(app, "ShopImageUploadActivity");
        photo(app, "upload_shop_outside");
        photo(app, "upload_shop_inside");
        Activity upload = app.current();
        app.click("tv_shop_image_upload_confirm");
        assertTrue(upload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        shadowOf(app.current()).receiveResult(upload.getIntent(), Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        assertNotNull(Screens.waitText(app, app.current().getString(R.string.upload_already)));
    }

    /** Picks a photo for an upload view from the gallery and crops it, as the user does; waits while it uploads. */
    private static void photo(AppDriver app, String idName) throws Exception {
        File jpg = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity screen = app.current();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.view(idName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen.getContentResolver()).setCursor(new BaseCursor() {
            private final String path = jpg.getPath();

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return path;
            }

            @Override
            public void close() {
            }
        });
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Taps a row of a screen opened for a result, and hands its result back as Android does. */
    private static void pick(AppDriver app, String text) throws Exception {
        View v = Screens.waitText(app, text);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        Steps.follow(app);
    }

    /** Types the phone, asks for the code and goes on with the server's code (or the given wrong one). */
    private void verifyPhone(String wrongCode) throws Exception {
        app.type("et_register_phone", PHONE);
        app.click("tv_register_count_down");
        Screens.waitFor(app, "the SMS code", () -> stubserver.StubServer.start().smsCode(PHONE) != null);
        String code = stubserver.StubServer.start().smsCode(PHONE);
        // reading and typing the code takes a person longer than the app's 500 ms double-click guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.type("et_register_verify_code", wrongCode == null ? code : code.equals(wrongCode) ? "111111" : wrongCode);
        app.type("et_register_password", "abc123");
        app.click("tv_register_next_step");
    }
}
