package in.fenmevan.nearbymerchant.coupon;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 102-103: creating a coupon activity from the template; stopping it and saving its poster from its detail. */
@RunWith(AppTestRunner.class)
public class CouponCreateTest {

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        // Robolectric moves its clock a frame on at each redraw request: at 15 ms that outruns the pulses' 10 ms
        // animation frames, which then follow each other at once and never let the looper go idle
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(5));
        app = Steps.loggedIn();
    }

    /** Job 102: an activity made through the first step, form and preview is listed; its detail shows what was entered. */
    @Test
    public void createdActivityListedWithDetail() throws Exception {
        createActivity();
        Screens.waitText(app, "开业红包");
        openDetail();
        assertEquals("开业红包", ((TextView) app.view("tv_coupon_name")).getText().toString());
        assertTrue(((TextView) app.view("tv_coupon_budget")).getText().toString().startsWith("400"));
        // the coupon as customers see it: the fixed amount
        assertEquals("¥8", Screens.waitText(app, "¥8").getText().toString());
    }

    /** Job 103: the detail stops the activity, which leaves the running list. */
    @Test
    public void detailStopsActivity() throws Exception {
        createActivity();
        openDetail();
        Steps.tap(app, "rl_navigation_right");
        ((AlertDialog) Screens.dialog(app)).getListView().performItemClick(null, 0, 0);
        Steps.dialogTap("dialog_tv_confirm");
        Steps.waitScreen(app, "CouponsManagerActivity");
        Screens.waitFor(app, "the empty list", () -> ((RecyclerView) app.view("rv_base_list_fragment")).getAdapter().getItemCount() == 0);
    }

    /** Job 103: the detail's poster is downloaded and saved to the gallery (real decoding needs native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterSavedToGallery() throws Exception {
        createActivity();
        openDetail();
        // no media provider here: the gallery's first insert is written into this stream
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        Steps.tap(app, "btn_get_activity_materiel");
        Steps.waitToast(app, RuntimeEnvironment.getApplication().getString(R.string.coupon_manager_save_success_check_in_gallery));
        Bitmap saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        // the stub's poster: 750x1334
        assertEquals(750, saved.getWidth());
        assertEquals(1334, saved.getHeight());
    }

    private void openDetail() throws Exception {
        Steps.clickItem(app, "rv_base_list_fragment", 0);
        Steps.waitScreen(app, "CouponDetailInfoActivity");
        // the activity's own figures open under their arrow, once the detail has come
        Screens.waitView(app, "view_check_coupon_detail");
        Steps.tap(app, "view_check_coupon_detail");
        Screens.waitView(app, "tv_coupon_name");
    }

    /** The server keeps a fixed activity's budget (amount times count) below 10000 yuan, which the form leaves to it. */
    @Test
    public void budgetOverLimitRefused() throws Exception {
        createAndConfirm("100", "1000", "100");
        Steps.waitToast(app, "红包预算须小于10000元");
        assertEquals("CouponCreateFormActivity", Screens.screen(app));
    }

    private void createActivity() throws Exception {
        createAndConfirm("8", "50", null);
        Steps.waitScreen(app, "CouponsManagerActivity");
    }

    /** A fixed-amount pay-reward activity "开业红包" running 7 days, confirmed on its preview. */
    private void createAndConfirm(String money, String count, String useLimit) throws Exception {
        Screens.open(app, "nearmcht://view-coupon-activity");
        Steps.waitScreen(app, "CouponOpenServiceGuideActivity");
        app.click("tv_free_use");
        Screens.dialogStep(app, "tv_tip_right", null);
        Steps.waitScreen(app, "CouponsManagerActivity");
        Screens.waitFor(app, "the create guide", () -> Screens.screen(app).equals("CreateCouponGuideActivity")
                || Screens.screen(app).equals("CouponsManagerActivity") && app.view("tv_create_coupon_activity").isShown()
                // enabled once the list has reloaded with the opened service
                && app.view("tv_create_coupon_activity").isEnabled());
        if (!Screens.screen(app).equals("CreateCouponGuideActivity")) {
            Steps.tap(app, "tv_create_coupon_activity");
            Steps.waitScreen(app, "CreateCouponGuideActivity");
        }
        Steps.tap(app, "tv_create_pay_reward_coupon");
        Screens.waitView(app, "et_coupon_create_title");
        // the step pulses its missing inputs for ever, and Robolectric draws each frame: no idles until the
        // title, typed last, completes the step and stops the pulses
        app.click("ll_coupon_create_check_constant");
        app.click("tv_coupon_create_end_time");
        ListView days = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_dialog);
        days.performItemClick(null, 0, 0);
        Screens.edit(app, "et_coupon_create_title", "开业红包");
        app.click("tv_coupon_create_next");
        Steps.waitScreen(app, "CouponCreateFormActivity");
        Screens.waitView(app, "tv_confirm_coupon_create_preview");
        Screens.edit(app, "et_coupon_money", money);
        Screens.edit(app, "et_coupon_count", count);
        if (useLimit != null) {
            Screens.edit(app, "et_coupon_use_condition", useLimit);
        }
        Steps.tap(app, "tv_confirm_coupon_create_preview");
        Screens.waitView(app, "tv_confirm_coupon_create");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // no AppDriver.follow here: a quick answer closes the form, whose result Steps.waitScreen hands to the guide
        app.view("tv_confirm_coupon_create").performClick();
    }
}
