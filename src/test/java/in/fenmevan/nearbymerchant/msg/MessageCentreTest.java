package in.fenmevan.nearbymerchant.msg;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Jobs 38 and 39: the message tab (data reports, system messages) and contacting customer service. */
@RunWith(AppTestRunner.class)
public class MessageCentreTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        stubserver.StubServer.start();
        app.launch();
        app.waitFor(() -> app.current() instanceof LoginActivity);
        // the login screen settles (restores its fields) before the account is typed
        long settled = System.currentTimeMillis() + 1000;
        app.waitFor(() -> System.currentTimeMillis() > settled);
        app.type("et_phoneNum", "13800000001");
        app.type("password", "123456");
        app.click("button");
        app.waitFor(() -> app.current() instanceof MainActivity);
    }

    /** Job 38: the fourth tab lists the server's data reports; its second page lists the system messages. */
    @Test
    public void messageTabListsReportsAndSystemMessages() throws Exception {
        app.click("fl_tab_msg");
        app.waitFor(() -> Screens.text(app, "昨日收款 12 笔，共 356.00 元") != null);
        app.shot();
        app.click("tv_tab_system_msg");
        app.waitFor(() -> Screens.text(app, "12 月 20 日凌晨系统维护") != null);
    }

    /** Job 39: the chat's unread count shows on the Me tab's 联系客服; opening it starts the chat and clears the count. */
    @Test
    public void customerServiceOpensChatAndClearsUnread() throws Exception {
        app.click("fl_tab_me");
        app.waitFor(() -> Screens.text(app, "联系客服") != null);
        // what the chat SDK broadcasts when the service answers
        app.current().sendBroadcast(new Intent("sobot_unreadCountBrocast").putExtra("noReadCount", 2)
                .setPackage(app.current().getPackageName()));
        app.waitFor(() -> "2".equals(badge()));
        Screens.clickText(app, "联系客服");
        app.waitFor(() -> app.current() instanceof MainActivity && badge() == null);
    }

    /** The shown unread count of the 联系客服 row, or null. */
    private String badge() {
        View v = Screens.text(app, "联系客服");
        while (v != null && !(v instanceof MeTabView)) {
            v = (View) v.getParent();
        }
        return v == null ? null : count((ViewGroup) v);
    }

    private static String count(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (c instanceof TextView && ((TextView) c).getText().toString().matches("\\d+")) {
                return ((TextView) c).getText().toString();
            }
            if (c instanceof ViewGroup && count((ViewGroup) c) != null) {
                return count((ViewGroup) c);
            }
        }
        return null;
    }
}
