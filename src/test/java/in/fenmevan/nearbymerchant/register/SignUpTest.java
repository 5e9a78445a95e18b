package in.fenmevan.nearbymerchant.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import in.fenmevan.nearbymerchant.data.common.PermissionConstantValue;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;
import in.fenmevan.nearbymerchant.ui.fragment.register.AMapFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 62-69: signing up (PhoneVerifyActivity, as WelcomePresenter.clickRegister opens it) with the SMS code the server sent. */
@RunWith(AppTestRunner.class)
public class SignUpTest {

    private static final String PHONE = "13811112222";
    private final AppDriver app = new AppDriver();

    @Before
    public void openSignUp() throws Exception {
        signUp(app);
    }

    /** A fresh stub server, the app started from the launcher and its sign-up screen (as WelcomePresenter.clickRegister opens it). */
    static void signUp(AppDriver app) throws Exception {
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
        verifyPhone(app, null);
        Screens.waitScreen(app, "ShopInfoActivity");
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        verifyPhone(app, "000000");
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
        verifyPhone(app, null);
        Screens.waitScreen(app, "ShopInfoActivity");
        app.click("rl_set_food_type");
        Screens.waitScreen(app, "ShopTypeActivity");
        assertNotNull(Screens.waitText(app, "餐饮"));
    }

    /** Job 62: an account that signed up no further than the phone adds its shop after logging in. */
    @Test
    public void accountWithoutShopIsAskedForIt() throws Exception {
        verifyPhone(app, null);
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

    /** Job 65: the map picker asks for location, centres on the GPS fix, lists the places near it by keyword and fills in the tapped one. */
    @Test
    public void placePickedOnTheMap() throws Exception {
        verifyPhone(app, null);
        Screens.waitScreen(app, "ShopInfoActivity");
        openMapAtFix(app);
        assertArrayEquals(PermissionConstantValue.PERMISSION_LOCATION, shadowOf(app.current()).getLastRequestedPermission().requestedPermissions);
        search(app, "面馆");
        assertNotNull(Screens.waitText(app, "老街面馆"));
        assertNotNull(Screens.text(app, "兰州拉面馆"));
        assertNotNull(Screens.text(app, "西关面馆"));
        assertNull(Screens.text(app, "福田面馆"));
        search(app, "火锅");
        RecyclerView results = (RecyclerView) ((ViewGroup) app.view("layout_fragment_search")).findViewById(R.id.rv_base_list_fragment);
        Screens.waitFor(app, "no places", () -> results.getAdapter().getItemCount() == 0);
        search(app, "超市");
        assertNotNull(Screens.waitText(app, "好邻居超市"));
        assertNull(Screens.text(app, "天河超市"));
        pick(app, "好邻居超市");
        Screens.waitScreen(app, "ShopInfoActivity");
        assertEquals("广东省广州市北京路200号", ((TextView) app.view("tv_shop_address")).getText().toString());
    }

    /** Job 66: the shop's front and inside photos, picked from the gallery and cropped, go up to the upload host. */
    @Test
    public void shopPhotosUploaded() throws Exception {
        verifyPhone(app, null);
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
        assertNotNull(Screens.waitText(app, app.current().getString(R.string.upload_already)));
    }

    /** Jobs 67 and 69: the owner's ID number (an empty one refused), ID-card photos and bank go with the shop into the registration, and the new merchant logs in. */
    @Test
    public void registrationSubmitted() throws Exception {
        toOwnerInfo(app);
        app.type("et_shop_owner_name", "张三");
        // filling in the name takes a person longer than the app's 500 ms double-click guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("tv_confirm");
        Screens.waitFor(app, "the refusal", () -> app.current().getString(R.string.id_card_num_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("UserInfoActivity", Screens.screen(app));
        app.type("et_id_card_num", "44010419900101123X");
        app.click("tv_shop_owner_id_card_pic");
        Screens.waitScreen(app, "IdCardImageUploadActivity");
        photo(app, "upload_id_card_front");
        photo(app, "upload_id_card_back");
        photo(app, "upload_id_card_hand_hold");
        app.view("tv_id_card_upload_confirm").performClick();
        Steps.waitScreen(app, "UserInfoActivity");
        assertNotNull(Screens.waitText(app, app.current().getString(R.string.upload_already)));
        BankChooseTest.chooseArea(app);
        app.click("rl_bank_open_choose");
        Screens.waitScreen(app, "BankChooseActivity");
        Screens.clickText(app, "中国建设银行");
        pick(app, "中国建设银行广州越秀支行");
        Steps.waitScreen(app, "UserInfoActivity");
        app.type("et_bank_account_num", "6217000000001234");
        app.type("et_bank_bind_phone", PHONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("tv_confirm");
        Screens.waitScreen(app, "RegisterResultActivity");

        JsonObject merchant = new JsonParser().parse(stubserver.StubServer.start().merchant(PHONE)).getAsJsonObject();
        assertEquals("老街面馆", merchant.get("shopname").getAsString());
        assertEquals("北京路120号2楼", merchant.get("address").getAsString());
        assertEquals(113.269, merchant.get("longitude").getAsDouble(), 1e-6);
        assertEquals("44010419900101123X", merchant.get("idnumber").getAsString());
        assertEquals(5, merchant.getAsJsonObject("photos").size());
        assertEquals("中国建设银行广州越秀支行", merchant.getAsJsonObject("bankinfo").get("bank_brch").getAsString());
        assertEquals("6217000000001234", merchant.getAsJsonObject("bankinfo").get("cardno").getAsString());
        // the app logged the new merchant in with the account's password: on to the main screen
        app.click("tv_register_result_confirm");
        Screens.waitScreen(app, "MainActivity");
        app.click("fl_tab_me");
        Screens.waitFor(app, "the new shop on the Me tab", () -> ((TextView) app.view("shop_tv_name")).getText().toString().equals("老街面馆"));
    }

    /** From the sign-up screen through the shop info step (name, type, the map's place, detail address, photos) to the owner info step. */
    static void toOwnerInfo(AppDriver app) throws Exception {
        verifyPhone(app, null);
        Screens.waitScreen(app, "ShopInfoActivity");
        app.type("et_shop_name", "老街面馆");
        app.type("et_shop_detail_address", "2楼");
        app.click("rl_set_food_type");
        Screens.clickText(app, "餐饮");
        pick(app, "面馆");
        Screens.waitScreen(app, "ShopInfoActivity");
        openMapAtFix(app);
        search(app, "面馆");
        pick(app, "老街面馆");
        Screens.waitScreen(app, "ShopInfoActivity");
        app.click("rl_shop_img_upload");
        Screens.waitScreen(app, "ShopImageUploadActivity");
        photo(app, "upload_shop_outside");
        photo(app, "upload_shop_inside");
        app.view("tv_shop_image_upload_confirm").performClick();
        Steps.waitScreen(app, "ShopInfoActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("tv_shopinfo_next_step");
        Screens.waitScreen(app, "UserInfoActivity");
    }

    /** Opens the map picker (AppDriver allows location as the user does) and has GPS give a fix until the map centres there. */
    private static void openMapAtFix(AppDriver app) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("rl_address_choose");
        Screens.waitScreen(app, "AMapActivity");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1262);
        fix.setLongitude(113.2650);
        fix.setAccuracy(10);
        AMapFragment map = (AMapFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag(AMapFragment.class.getName());
        Screens.waitFor(app, "the map at the fix", () -> {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) app.current().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            // the map shows China's shifted coordinates, a few hundred metres off the GPS fix
            LatLonPoint centre = map.getCurrMapLocation();
            return Math.abs(centre.getLatitude() - 23.1262) < 0.01 && Math.abs(centre.getLongitude() - 113.2650) < 0.01;
        });
    }

    /** Types a keyword into the map picker's search box, as the user does after tapping it. */
    private static void search(AppDriver app, String keyword) throws Exception {
        app.view("et_keyword").requestFocus();
        app.type("et_keyword", keyword);
    }

    /** Picks a photo for an upload view from the gallery and crops it, as the user does; waits until it has uploaded. */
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
        // the view shows the photo (its add mark gone) with a progress until the upload has finished
        View upload = app.view(idName);
        Screens.waitFor(app, "the photo uploaded", () -> !upload.findViewById(R.id.iv_upload_subscript).isShown()
                && !upload.findViewById(R.id.rl_register_upload_progress).isShown());
    }

    /** Taps a row of a screen opened for a result, and hands its result back as Android does. */
    static void pick(AppDriver app, String text) throws Exception {
        AppDriver.tap(Screens.waitText(app, text));
        Steps.follow(app);
    }

    /** Types the phone, asks for the code and goes on with the server's code (or the given wrong one). */
    private static void verifyPhone(AppDriver app, String wrongCode) throws Exception {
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
