package in.fenmevan.nearbymerchant;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.cyrabex.essential.app.OnlyRunApplication;
import com.cyrabex.merchant.app.app.AppApplicationLifeCycle;
import com.cyrabex.merchant.app.app.MerchantApplication;
import com.cyrabex.merchant.app.tinker.TinkerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.WelcomeActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.SettingActivity;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.MessageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The program's start (jobs 1-5, 8-10): application, splash, login, logout, the main screen and its tabs. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        stubserver.StubServer.start();
    }

    /** Job 1: the manifest's application is Tinker's; it loads AppApplicationLifeCycle by name, which registers the app. */
    @Test
    public void processStartsThroughTinker() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MerchantApplication);
        assertTrue(TinkerManager.getApplicationLike() instanceof AppApplicationLifeCycle);
        assertNotNull(ApplicationAgency.getInstance().getApplicationComponent());
    }

    /** Job 2: the application without patching registers the app's components too, so its screens start. */
    @Test
    @Config(application = OnlyRunApplication.class)
    public void processStartsWithoutPatching() throws Exception {
        assertNotNull(ApplicationAgency.getInstance().getApplicationComponent());
        app.launch();
        app.waitFor(() -> app.current() instanceof LoginActivity);
    }

    /** Job 3: the launcher shows the splash, which counts down and opens the login when nobody is logged in. */
    @Test
    public void launcherShowsSplashThenLogin() throws Exception {
        assertEquals(WelcomeActivity.class, app.launch().getClass());
        app.waitFor(() -> app.current() instanceof LoginActivity);
    }

    /** Jobs 4 and 9: the seeded merchant logs in and sees the home dashboard filled from the server. */
    @Test
    public void loginShowsHomeDashboard() throws Exception {
        login("123456");
        app.waitFor(() -> Screens.text(app, "会员管理") != null);
        // the cards arrive one by one: scroll again until the last has come
        app.waitFor(() -> {
            scrollToEnd("home_recycle_view");
            return Screens.text(app, "今日收款") != null && Screens.text(app, "经营建议") != null;
        });
        app.shot();
        // the data card's four cells, the advice as the app shows it (plain text)
        assertNotNull(Screens.text(app, "回头客"));
        assertEquals("当前会员数2人", Screens.text(app, "当前会员数").getText().toString());
        assertTrue(shownFragment() instanceof HomeFragment);
    }

    /** Job 4: a wrong password keeps the login screen and shows the server's error. */
    @Test
    public void wrongPasswordShowsError() throws Exception {
        login("000000");
        app.waitFor(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.current() instanceof LoginActivity);
    }

    /** Job 5: logout from the settings returns to the login. */
    @Test
    public void logoutReturnsToLogin() throws Exception {
        loggedIn();
        app.waitFor(() -> Screens.text(app, "会员管理") != null);
        app.click("fl_tab_me");
        app.waitFor(() -> Screens.text(app, "门店管理") != null);
        scrollToEnd("rv_base_list_fragment");
        app.waitFor(() -> Screens.text(app, "设置") != null);
        Screens.clickText(app, "设置");
        app.waitFor(() -> app.current() instanceof SettingActivity && Screens.text(app, "语音播报") != null);
        scrollToEnd("rv_base_list_fragment");
        app.waitFor(() -> Screens.text(app, "退出登录") != null);
        Screens.clickText(app, "退出登录");
        app.waitFor(() -> app.current() instanceof LoginActivity);
    }

    /** Job 5: when the server has lost the session (respcd 2002), the app asks for a new login. */
    @Test
    public void lostSessionForcesLogin() throws Exception {
        loggedIn();
        stubserver.StubServer.start().endSessions();
        app.click("tv_tab_service");
        app.waitFor(() -> app.current() instanceof LoginActivity);
    }

    /** Job 8: the five bottom tabs switch the main screen's fragment. */
    @Test
    public void fiveTabsSwitch() throws Exception {
        loggedIn();
        String[] tabs = {"tv_tab_service", "fl_tab_bus_king", "fl_tab_msg", "fl_tab_me", "tv_tab_home"};
        Class<?>[] shown = {HomeServiceFragment.class, WebLogicFragment.class, MessageFragment.class,
                MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            app.click(tabs[i]);
            Class<?> expected = shown[i];
            app.waitFor(() -> expected.isInstance(shownFragment()));
        }
    }

    /** Job 10: the all-services tab lists the server's service modules. */
    @Test
    public void allServicesTabListsServerServices() throws Exception {
        loggedIn();
        app.click("tv_tab_service");
        app.waitFor(() -> Screens.text(app, "会员营销") != null && Screens.text(app, "会员红包") != null);
        app.shot();
        // drawn across the screen, without the list's empty tip
        assertTrue(Screens.text(app, "会员红包").getWidth() > 0);
        assertFalse(app.view("common_v_empty").isShown());
    }

    private void login(String password) throws Exception {
        app.launch();
        app.waitFor(() -> app.current() instanceof LoginActivity);
        app.type("et_phoneNum", "13800000001");
        app.type("password", password);
        app.click("button");
    }

    private void loggedIn() throws Exception {
        login("123456");
        app.waitFor(() -> app.current() instanceof MainActivity);
    }

    /** Scrolls a list to its last row, as the user does to reach it. */
    private void scrollToEnd(String idName) {
        RecyclerView list = (RecyclerView) app.view(idName);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    private Fragment shownFragment() {
        Activity activity = app.current();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
