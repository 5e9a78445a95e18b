package in.fenmevan.nearbymerchant.coupon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;

/** Job 104: the new customers that a coupon activity brought, opened from the activity's detail. */
@RunWith(AppTestRunner.class)
public class NewCustomersTest {

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = Steps.loggedIn();
    }

    /** A member who joined while the activity runs shows in its new customers list. */
    @Test
    public void memberWhoJoinedShows() throws Exception {
        StubServer.start().seedCouponActivity(Screens.MERCHANT, "新朋友");
        openDetail();
        Screens.waitView(app, "rl_new_customers");
        app.click("rl_new_customers");
        Steps.waitScreen(app, "NewCustomersActivity");
        Screens.waitText(app, "新朋友");
    }

    /** Members who joined before the activity started (the seed's) are not its new customers: the detail hides the row. */
    @Test
    public void earlierMembersNotCounted() throws Exception {
        StubServer.start().seedCouponActivity(Screens.MERCHANT, null);
        openDetail();
        assertFalse(app.view("rl_new_customers").isShown());
    }

    private void openDetail() throws Exception {
        Screens.open(app, "nearmcht://view-coupon-activity");
        Steps.waitScreen(app, "CouponsManagerActivity");
        Steps.clickItem(app, "rv_base_list_fragment", 0);
        Steps.waitScreen(app, "CouponDetailInfoActivity");
        Screens.waitText(app, "分享红包");
    }
}
