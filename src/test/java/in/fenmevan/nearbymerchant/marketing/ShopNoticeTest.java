/*
 * Drives the app through a Robolectric test, from login and free trial to the notice deep link.
 * With no notice yet, the link lands on the create form. The test fills the content and an end
 * date, previews, and publishes. It then checks that the list shows the entered text and that a
 * second create tap only raises the underway dialog.
 */
package in.fenmevan.nearbymerchant.marketing;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 99: a shop notice written on the form, previewed and published. */
@RunWith(AppTestRunner.class)
public class ShopNoticeTest {

    /**
     * The list with no notice yet opens the form; the published notice is then listed with what was entered,
     * and within the server's period the list offers no second one.
     */
    @Test
    public void createdNoticeListedOncePerPeriod() throws Exception {
        AppDriver app = Steps.loggedIn();
        Steps.freeTrial(app);
        Screens.open(app, "nearmcht://view-shop-notice");
        Steps.waitScreen(app, "ShopNoticeCreateActivity");
        Screens.waitText(app, "公告将推送给全部会员");
        Steps.edit(app, "create_et_content", "本周全场八折");
        Steps.tap(app, "create_tv_end_time");
        Screens.waitFor(app, "the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // The end date is five days from today. The picker's month is zero-based, so
        // getMonthValue() - 1 turns June (6) into 5.
        LocalDate end = LocalDate.now().plusDays(5);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        Steps.confirmDialog(app);
        Steps.tap(app, "create_tv_preview");
        Steps.waitScreen(app, "ShopNoticePreActivity");
        Screens.waitText(app, "会员将在微信收到店铺公告");
        // Advances the main looper's clock by a second so that delayed work posted on the preview
        // screen has run before publishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.view("pre_btn_create").performClick();
        Steps.waitScreen(app, "ShopNoticeListActivity");
        Screens.waitText(app, "本周全场八折");
        // With a notice already running, tapping create raises a tip dialog instead of the form.
        Steps.tap(app, "market_tv_create");
        Dialog tip = Screens.dialog(app);
        // The dialog's text must be the app's own underway string, read from the current
        // activity's resources.
        assertEquals(app.current().getString(R.string.shop_notice_underway),
                ((TextView) tip.findViewById(R.id.dialog_tv_content)).getText().toString());
        // The screen is unchanged, so the form was not opened.
        assertEquals("ShopNoticeListActivity", Screens.screen(app));
    }
}
