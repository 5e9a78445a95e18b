package in.fenmevan.nearbymerchant.web;

import android.content.Context;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

import com.cyrabex.merchant.app.secretconfig.AppSecretConfigActivity;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.LanguageSetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web and hybrid pages (jobs 11, 111-113): the web tab, the page's bridge calls, the offline package, nearmcht:// links. */
@RunWith(AppTestRunner.class)
public class WebTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        stubserver.StubServer.start();
    }

    /** Job 11: the web tab loads its page, and the page's initParams call is answered through the bridge. */
    @Test
    public void webTabLoadsPageAndAnswersBridge() throws Exception {
        login();
        app.click("fl_tab_bus_king");
        WebView web = (WebView) app.view("webView");
        assertEquals("https://www.baidu.com", shadowOf(web).getLastLoadedUrl());
        call(web, "initParams", null, "cb_1");
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .startsWith("javascript:WebViewJavascriptBridge._handleResponse(\"cb_1\","));
    }

    /** Jobs 111 and 113: a page's openUri opens a page path through the page map, and a nearmcht:// link natively. */
    @Test
    public void openUriOpensPagePathAndNativeScreen() throws Exception {
        app.launch();
        app.waitFor(() -> app.current() instanceof LoginActivity);
        app.click("tv_forget_pwd");
        assertTrue(app.current() instanceof WebActivity);
        WebView reset = (WebView) app.view("webView");
        call(reset, "openUri", "{\"uri\":\"/templates/activity.html\"}", "cb_2");
        assertEquals("http://wx.payments.example/near/activity.html", shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
        app.back();
        call((WebView) app.view("webView"), "openUri", "{\"uri\":\"nearmcht://view-setting-language\"}", "cb_3");
        assertTrue(app.current() instanceof LanguageSetActivity);
    }

    /** Job 112: the home load downloads the server's page package; a page path then opens the unpacked file. */
    @Test
    public void offlinePackageDownloadedAndOpened() throws Exception {
        login();
        Context context = RuntimeEnvironment.getApplication();
        File page = new File(context.getFilesDir(), "hybrid/templates/activity.html");
        app.waitFor(() -> "1.0.1".equals(PreferenceManager.getDefaultSharedPreferences(context).getString("hybrid_update_zip_tag", ""))
                && page.isFile());
        Screens.start(app, AppSecretConfigActivity.class.getName());
        Screens.clickText(app, "Presentation模块");
        app.type("et_webview_url", "/templates/activity.html");
        app.click("tv_webview_open");
        assertTrue(app.current() instanceof WebActivity);
        assertEquals("file://" + page.getAbsolutePath(), shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
    }

    private void login() throws Exception {
        Screens.login(app, Screens.MERCHANT, null, "123456");
        app.waitFor(() -> app.current() instanceof MainActivity);
    }

    /** The page calls the bridge's native side as WebViewJavascriptBridge.callHandler does. */
    private void call(WebView web, String handler, String data, String callbackId) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("WVJBInterface");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, callbackId);
        app.follow();
    }
}
