/*
 * Drives the operator screens against a stub server that is restarted before each test, so that
 * one test's changes (a disabled operator, a switched permission) don't reach the next. Tests log
 * in as the merchant or as operator 0001 through the Screens helpers. They open the operator list
 * straight by class name, then check what the list, detail, login and shift screens show or what
 * the server kept. Private helpers walk view trees: one finds a dialog's text, one clicks a button
 * inside a row found by its name, and one reads the shift screen's trade count.
 */
package in.fenmevan.nearbymerchant.operator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 53-57: operators (cashiers) and the shift handover. */
@RunWith(AppTestRunner.class)
public class OperatorTest {

    /**
     * Opened by class name through Screens.start rather than through the tabs; it is also reopened
     * later to read back what the server kept.
     */
    private static final String LIST = "in.fenmevan.nearbymerchant.ui.activity.operator.OperatorListActivity";
    private final AppDriver app = new AppDriver();

    /**
     * Stopping before starting gives each test the seed data again, which two of these tests
     * change.
     */
    @Before
    public void freshServer() {
        stubserver.StubServer.stop();
        stubserver.StubServer.start();
    }

    /** Jobs 53 and 54: the list shows the operators; a new one gets the next id and is listed. */
    @Test
    public void listAndAddOperator() throws Exception {
        merchantOpensList();
        app.click("layout_add_operator");
        // The add screen shows the next free id, 0002 after the seed's 0001, once it is ready to
        // be filled in.
        Screens.waitText(app, "0002");
        Screens.edit(app, "view_op_name", "小李");
        Screens.edit(app, "view_op_mobile", "13900000002");
        Screens.edit(app, "view_op_password", "111111");
        app.click("btn_save");
        assertNotNull(Screens.waitText(app, "小李"));
    }

    /** Job 55: the refund permission switched on in the detail is kept by the server. */
    @Test
    public void refundPermissionIsKept() throws Exception {
        merchantOpensList();
        Screens.clickText(app, "收银员小王");
        Checkable refund = (Checkable) Screens.waitView(app, "rb_permission_refund");
        // The seed operator starts without the refund permission.
        assertTrue(!refund.isChecked());
        refund.toggle();
        // The toast marks the server's answer to the toggle; reopening before it could read back
        // the old state.
        Screens.waitFor(app, "the permission saved", () -> ShadowToast.getTextOfLatestToast() != null);
        // Reopening the list and the detail reloads them from the server, so a checked switch here
        // shows the server kept the change and not just the view.
        Screens.start(app, LIST);
        Screens.clickText(app, "收银员小王");
        assertTrue(((Checkable) Screens.waitView(app, "rb_permission_refund")).isChecked());
    }

    /** Job 53: a disabled operator can't log in. */
    @Test
    public void disabledOperatorCannotLogIn() throws Exception {
        merchantOpensList();
        Checkable status = (Checkable) Screens.waitView(app, "rb_op_status");
        status.toggle();
        // The toast marks the server's answer; only after it is the operator disabled for the
        // login below.
        Screens.waitFor(app, "the operator disabled", () -> ShadowToast.getTextOfLatestToast() != null);
        app.back();
        app.click("fl_tab_me");
        Screens.clickText(app, "设置");
        Screens.clickText(app, "退出登录");
        Screens.waitScreen(app, "LoginActivity");
        // Waits for the login screen to restore its saved fields, which would otherwise overwrite
        // what is typed next.
        Screens.loginReady(app);
        // Switches the login form to an operator login before its operator id field is typed.
        app.click("tv_operator");
        app.type("et_operator_id", "0001");
        app.type("et_phoneNum", Screens.MERCHANT);
        // 654321 is operator 0001's password, the same one the shift and switch tests use.
        app.type("password", "654321");
        app.click("button");
        // the server's 2102 answer comes as an alert dialog
        Screens.waitFor(app, "the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该收银员已停用"));
        // The refusal leaves the user on the login screen.
        assertEquals("LoginActivity", Screens.screen(app));
    }

    /** Job 56: the operator's shift shows the operator and the takings of the period. */
    @Test
    public void shiftHandover() throws Exception {
        Screens.login(app, Screens.MERCHANT, "0001", "654321");
        Screens.waitScreen(app, "MainActivity");
        app.click("fl_tab_me");
        Screens.clickText(app, "交班");
        Screens.waitScreen(app, "ShiftClassActivity");
        assertNotNull(Screens.waitText(app, "收银员小王 0001"));
        // the count is filled when the server's takings arrive, after the operator shows
        Screens.waitFor(app, "the trade count", () -> tradeCount().matches("\\d+"));
        // No trade was taken by the operator on the freshly started server, so the count is 0.
        assertEquals("0", tradeCount());
    }

    /** Job 57: switching to an operator needs that operator's password, then logs in as it. */
    @Test
    public void switchToOperator() throws Exception {
        Screens.login(app, Screens.MERCHANT, null, "123456");
        Screens.waitScreen(app, "MainActivity");
        app.click("fl_tab_me");
        Screens.clickText(app, "交班");
        Screens.waitScreen(app, "ShiftClassActivity");
        app.click("tv_change_account");
        Screens.waitScreen(app, "ChangeAccountActivity");
        // each row has its own switch button beside the account
        switchTo("收银员小王");
        // 000000 is not the operator's password, so the switch is refused with a toast and the
        // screen stays.
        Screens.dialogStep(app, "et_ca_passwd", "000000");
        Screens.dialogStep(app, "tv_ca_right_btn", null);
        Screens.waitFor(app, "the wrong password refused", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("ChangeAccountActivity", Screens.screen(app));
        // The second try uses the right password, 654321, and ends logged in as the operator,
        // whose name the Me tab then shows.
        switchTo("收银员小王");
        Screens.dialogStep(app, "et_ca_passwd", "654321");
        Screens.dialogStep(app, "tv_ca_right_btn", null);
        Screens.waitScreen(app, "MainActivity");
        app.click("fl_tab_me");
        assertNotNull(Screens.waitText(app, "收银员小王"));
    }

    private String tradeCount() {
        return ((TextView) app.view("tv_trade_count")).getText().toString();
    }

    /** Clicks the switch button of the account's row. */
    private void switchTo(String name) throws Exception {
        // The text view's parent is the row, and the button is looked up only inside that row, so
        // another row's button with the same id is never clicked; app.follow then starts the
        // screen the click asks for.
        View row = (View) Screens.waitText(app, name).getParent();
        row.findViewById(row.getResources().getIdentifier("tv_change_account", "id", app.current().getPackageName())).performClick();
        app.follow();
    }

    /**
     * Depth-first search that matches on containment, so a dialog message with more text around it
     * still counts; unlike PayFlow's search, it doesn't skip hidden views.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves each test on a loaded list: it waits for the seed operator's row before returning.
     */
    private void merchantOpensList() throws Exception {
        Screens.login(app, Screens.MERCHANT, null, "123456");
        Screens.waitScreen(app, "MainActivity");
        Screens.start(app, LIST);
        Screens.waitText(app, "收银员小王");
    }
}
