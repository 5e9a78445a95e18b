package in.fenmevan.nearbymerchant.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 40-43: the language, the Me tab, settings, shop info and the shop name. */
@RunWith(AppTestRunner.class)
public class MeTabTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void freshServer() {
        stubserver.StubServer.stop();
        stubserver.StubServer.start();
    }

    /** Leaves the server as seeded (these tests change the merchant) for the test classes that follow. */
    @After
    public void seededServer() {
        stubserver.StubServer.stop();
        stubserver.StubServer.start();
    }

    /** Job 40: the Me tab shows the shop and the server's menu; an operator doesn't get the merchant's entries. */
    @Test
    public void meTabShowsShopAndServerMenu() throws Exception {
        meTab(null, "123456");
        assertNotNull(Screens.waitText(app, "街角面馆"));
        assertNotNull(Screens.waitText(app, "门店管理"));
        assertNotNull(Screens.text(app, "设置"));
        // a merchant has no operator line in the header
        assertFalse(app.view("tv_op_name").isShown());
    }

    /** Job 40 and the rows the app handles itself: feedback's page, my service, the salesman's phone, sharing the app. */
    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        AppDriver.installDialer();
        meTab(null, "123456");
        // the share row offers what the home stored of the server's settings
        Screens.waitFor(app, "the menu and the server's settings",
                () -> Screens.text(app, "意见反馈") != null && new AppConfigModelCache(app.current()).isCached());
        app.click("意见反馈");
        assertEquals("https://wx.paysvc.example/near/feedback.html", shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
        app.back();
        // the merchant is in no group: the old purchase screen (job 84), the membership row too while the service was never opened
        app.click("我的服务");
        Screens.waitScreen(app, "OldMemberPayActivity");
        app.back();
        app.click("会员服务");
        Screens.waitScreen(app, "OldMemberPayActivity");
        app.back();
        app.click("联系业务员");
        assertEquals("tel:13900002222", app.outside.get(0).getDataString());
        app.click("分享给好友");
        app.click("tv_share_copy_link");
        ClipboardManager clipboard = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://o.paysvc.example/share.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void operatorMenuLeavesOutMerchantEntries() throws Exception {
        meTab("0001", "654321");
        Screens.waitText(app, "设置");
        assertNull(Screens.text(app, "门店管理"));
        assertTrue(app.view("tv_op_name").isShown());
    }

    /** Job 41: the settings page shows the server's settings menu, the merchant's own entries included. */
    @Test
    public void settingsMenu() throws Exception {
        meTab(null, "123456");
        Screens.clickText(app, "设置");
        Screens.waitScreen(app, "SettingActivity");
        assertNotNull(Screens.waitText(app, "管理密码"));
        assertNotNull(Screens.text(app, "服务协议"));
    }

    /** Job 6: the language chosen and saved is applied, and the app starts again from the splash. */
    @Test
    public void switchLanguage() throws Exception {
        meTab(null, "123456");
        Screens.open(app, "nearmcht://view-setting-language");
        Screens.waitScreen(app, "LanguageSetActivity");
        Screens.clickText(app, "繁體中文");
        app.click("rl_navigation_right");
        Screens.waitScreen(app, "WelcomeActivity");
        assertEquals(new Locale("zh", "HK"), RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
    }

    /** Job 42: the shop's phone saved on the shop info page is what the page shows next time. */
    @Test
    public void editShopPhone() throws Exception {
        meTab(null, "123456");
        Screens.open(app, "nearmcht://view-edit-shop-info");
        Screens.waitScreen(app, "ShopInfoEditActivity");
        // the save does nothing until the page has bound the shop (after the name-apply request answers)
        Screens.waitText(app, "街角面馆");
        Screens.edit(app, "et_shop_mobile", "020-80000099");
        app.click("rl_navigation_right");
        Screens.waitFor(app, "the save", () -> ShadowToast.getTextOfLatestToast() != null || !Screens.screen(app).equals("ShopInfoEditActivity"));
        Screens.open(app, "nearmcht://view-edit-shop-info");
        Screens.waitFor(app, "the saved phone",
                () -> "020-80000099".equals(((TextView) app.view("et_shop_mobile")).getText().toString()));
    }

    /** Job 43: a shop name change is applied for with the password and then shows as in audit. */
    @Test
    public void applyForShopName() throws Exception {
        meTab(null, "123456");
        Screens.open(app, "nearmcht://view-edit-shop-info");
        Screens.waitScreen(app, "ShopInfoEditActivity");
        Screens.clickTextUntil(app, "街角面馆", "ShopNameChangeApplyActivity");
        Screens.edit(app, "et_shop_name", "街角面馆新店");
        app.click("btn_commit");
        Screens.dialogStep(app, "et_dialog_simple_edit_content", "123456");
        Screens.dialogStep(app, "tv_dialog_simple_edit_right_btn", null);
        Screens.waitFor(app, "the committed notice", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(
                app.current().getResources().getIdentifier("dialog_tv_confirm", "id", app.current().getPackageName())) != null);
        Screens.dialogStep(app, "dialog_tv_confirm", null);
        Screens.open(app, "nearmcht://view-edit-shop-info");
        Screens.clickTextUntil(app, "街角面馆", "ShopNameChangeApplyActivity");
        assertEquals("街角面馆新店", ((TextView) Screens.waitView(app, "tv_apply_name")).getText().toString());
    }

    private void meTab(String opuid, String password) throws Exception {
        Screens.login(app, Screens.MERCHANT, opuid, password);
        Screens.waitScreen(app, "MainActivity");
        app.click("fl_tab_me");
    }
}
