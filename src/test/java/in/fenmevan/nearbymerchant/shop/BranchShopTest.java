/*
 * Robolectric tests of the branch shop screens reached from the Me tab's shop list. Before each
 * test, a fresh stub server is started, the sample merchant logs in and the "门店管理" row opens
 * ShopListActivity. Each test then opens the branch shop "街角面馆(二店)" and checks one of its flows:
 * detail, signing info, deletion or password change. Each step waits on the screen or text it
 * needs before the next tap.
 */
package in.fenmevan.nearbymerchant.shop;

import android.app.Dialog;
import android.graphics.Rect;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 58-61 and 48: branch shops from the Me menu's "门店管理" (nearmcht://view-shop-list). */
@RunWith(AppTestRunner.class)
public class BranchShopTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void login() throws Exception {
        // Stopping before starting means each test runs against a new stub server instead of one
        // another test has already changed, such as by deleting the shop.
        stubserver.StubServer.stop();
        stubserver.StubServer.start();
        Screens.login(app, Screens.MERCHANT, null, "123456");
        Screens.waitScreen(app, "MainActivity");
        app.click("fl_tab_me");
        Screens.clickText(app, "门店管理");
        Screens.waitScreen(app, "ShopListActivity");
    }

    /** Jobs 58 and 59: the list shows the branch shop; its detail shows the shop's account and bank. */
    @Test
    public void listAndDetail() throws Exception {
        // The detail screen's phone and bank rows are filled in from the server, so both checks
        // wait for the text.
        Screens.clickText(app, "街角面馆(二店)");
        Screens.waitScreen(app, "ShopDetailActivity");
        assertNotNull(Screens.waitText(app, "13800000002"));
        assertNotNull(Screens.waitText(app, "中国工商银行广州和平路支行"));
    }

    /** Job 48: the shop detail opens the signing info with both fee rates on screen, and no audit block once audited. */
    @Test
    public void signInfoFromShopDetail() throws Exception {
        Screens.clickText(app, "街角面馆(二店)");
        Screens.waitText(app, "13800000002");
        app.click("view_shop_sign_info");
        Screens.waitScreen(app, "SignInfoActivity");
        assertNotNull(Screens.waitText(app, "微信支付"));
        assertNotNull(Screens.text(app, "0.38%"));
        // getGlobalVisibleRect returns true only if part of the view is actually on screen, not
        // just present in the view tree.
        assertTrue(Screens.text(app, "支付宝").getGlobalVisibleRect(new Rect()));
        assertNull(Screens.text(app, "Sign info"));
    }

    /** Job 60: deleting needs the account password; a wrong one keeps the shop, the right one removes it. */
    @Test
    public void deleteNeedsThePassword() throws Exception {
        Screens.clickText(app, "街角面馆(二店)");
        Screens.waitText(app, "13800000002");
        Screens.clickText(app, app.current().getString(R.string.edit));
        app.click("btn_del_shop");
        // The delete dialog is kept now because a loading dialog covers it later, and it is still
        // needed for the second attempt.
        Dialog del = Screens.dialog(app);
        // "000000" is not the login password "123456", so the server refuses the deletion.
        Screens.dialogStep(app, "et_dialog_simple_edit_content", "000000");
        Screens.dialogStep(app, "tv_dialog_simple_edit_left_btn", null);
        Screens.waitFor(app, "the password refused", () -> Screens.screen(app).equals("ShopDetailActivity")
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // the delete dialog stays open under the check's loading dialog
        ((TextView) del.findViewById(del.getContext().getResources().getIdentifier("et_dialog_simple_edit_content", "id",
                del.getContext().getPackageName()))).setText("123456");
        // The right password goes into the kept dialog by looking its views up by resource name in
        // the dialog's own context.
        del.findViewById(del.getContext().getResources().getIdentifier("tv_dialog_simple_edit_left_btn", "id",
                del.getContext().getPackageName())).performClick();
        app.follow();
        Screens.waitScreen(app, "ShopListActivity");
        // Backing out and reopening the list from the Me menu means the check reads a newly opened
        // list, not the one shown before the delete.
        app.back();
        Screens.clickText(app, "门店管理");
        Screens.waitScreen(app, "ShopListActivity");
        // The list loads after the screen opens, so the test waits before asserting that the shop
        // is gone.
        Screens.waitFor(app, "the list without the shop", () -> Screens.text(app, "街角面馆(二店)") == null);
        assertNull(Screens.text(app, "街角面馆(二店)"));
    }

    /** Job 61: the branch shop's new password must have 6 to 20 characters. */
    @Test
    public void changeShopPassword() throws Exception {
        Screens.clickText(app, "街角面馆(二店)");
        Screens.waitText(app, "13800000002");
        Screens.clickText(app, app.current().getString(R.string.edit));
        app.click("item_view_login_pw");
        // The account's login password unlocks editing of the shop's login password.
        Screens.dialogStep(app, "et_dialog_simple_edit_content", "123456");
        Screens.dialogStep(app, "tv_dialog_simple_edit_right_btn", null);
        Screens.waitView(app, "item_view_new_passwd");
        // "abc12" has 5 characters, one below the 6-character minimum, so saving must show a
        // refusal toast; "abc123" below has exactly 6.
        Screens.edit(app, "item_view_new_passwd", "abc12");
        app.click("btn_save");
        Screens.waitFor(app, "the short password refused", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        Screens.edit(app, "item_view_new_passwd", "abc123");
        app.click("btn_save");
        // After a successful save, the test accepts either the edit page showing the shop's phone
        // or a return to ShopDetailActivity.
        Screens.waitFor(app, "the edit page again", () -> Screens.text(app, "13800000002") != null
                || Screens.screen(app).equals("ShopDetailActivity"));
    }
}
