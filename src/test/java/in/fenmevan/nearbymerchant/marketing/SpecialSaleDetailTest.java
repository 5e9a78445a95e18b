/*
 * Opens the seeded sale's detail from the list and drives its popup more menu through the menu
 * helper. The first test redeems the seeded order before opening the detail, so the server lets
 * the sale close. It also checks that the shared link names sale 1. The second test leaves the
 * order unredeemed and checks that the close is refused and the detail stays open.
 */
package in.fenmevan.nearbymerchant.marketing;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleRedeemActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 96: the detail of a special sale opened from the list (seeded: sale 1 with unredeemed order 660188010001). */
@RunWith(AppTestRunner.class)
public class SpecialSaleDetailTest {

    /**
     * The seeded sale's title is used both to find its row in the list and to confirm the row is
     * gone after closing.
     */
    private static final String SALE = "招牌牛肉面特价";

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        // No free trial is started here, unlike the other marketing tests.
        app = Steps.loggedIn();
    }

    /** Job 96: the detail shares the sale's link; with its orders redeemed it is closed and leaves the list. */
    @Test
    public void detailSharesAndCloses() throws Exception {
        // Redeems the seeded order's code on the redeem screen first, so the sale has no
        // unredeemed order when it is closed.
        app.start(SpecialSaleRedeemActivity.getCallingIntent(app.current()));
        Screens.edit(app, "et_special_sale_redeem_code", "660188010001");
        Steps.tap(app, "tv_special_sale_redeem");
        Screens.waitText(app, SALE);
        openDetail();
        menu(0);
        Screens.dialogStep(app, "tv_share_copy_link", null);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with the seeded sale's id, activity_id=1.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("activity_id=1"));
        menu(2);
        Screens.dialogStep(app, "dialog_tv_confirm", null);
        Steps.waitScreen(app, "SpecialSaleListActivity");
        Steps.waitToast(app, app.current().getString(R.string.common_close_success));
        // Polls until no text on screen matches the title, because the list may still show the old
        // row when the toast appears.
        Screens.waitFor(app, "the sale gone", () -> Screens.text(app, SALE) == null);
    }

    /** Job 96's rule: the server refuses to close a sale with an unredeemed order; the detail stays open. */
    @Test
    public void saleWithUnredeemedOrderNotClosed() throws Exception {
        openDetail();
        menu(2);
        Screens.dialogStep(app, "dialog_tv_confirm", null);
        // Once the loading dialog has closed, the server has answered the close request.
        Screens.waitFor(app, "the server's answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A refused close must leave the detail running rather than finishing it back to the list.
        assertFalse(app.current().isFinishing());
        assertEquals("SpecialSalePreOrDetailActivity", Screens.screen(app));
    }

    private void openDetail() throws Exception {
        Screens.open(app, "nearmcht://view-special-sale");
        Steps.waitScreen(app, "SpecialSaleListActivity");
        Screens.waitText(app, SALE);
        Steps.tap(app, "special_tv_detail");
        Steps.waitScreen(app, "SpecialSalePreOrDetailActivity");
        // The menu helper taps rl_navigation_right, so it must be on screen first.
        Screens.waitView(app, "rl_navigation_right");
    }

    /** Taps an entry of the detail's more menu (0 share, 1 re-edit, 2 close). */
    private void menu(int position) throws Exception {
        Steps.tap(app, "rl_navigation_right");
        // The more menu is the application's latest popup window, and its entries are in
        // lv_content.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        // The position is passed as both the item position and its id.
        list.performItemClick(null, position, position);
        app.follow();
    }
}
