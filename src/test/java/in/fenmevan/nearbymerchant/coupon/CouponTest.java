package in.fenmevan.nearbymerchant.coupon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Jobs 100-101, 103: the coupon activities ("member red packets"), opening their service, an activity's detail. */
@RunWith(AppTestRunner.class)
public class CouponTest {

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = Steps.loggedIn();
    }

    /** Job 100: the home module link opens the list; with the service never opened it offers the service guide. */
    @Test
    public void listWithoutServiceOffersGuide() throws Exception {
        Screens.open(app, "nearmcht://view-coupon-activity");
        Steps.waitScreen(app, "CouponOpenServiceGuideActivity");
    }

    /** Job 101: the guide's free trial opens the service and returns to the list. */
    @Test
    public void freeTrialReturnsToList() throws Exception {
        Screens.open(app, "nearmcht://view-coupon-activity");
        Steps.waitScreen(app, "CouponOpenServiceGuideActivity");
        app.click("tv_free_use");
        Screens.dialogStep(app, "tv_tip_right", null);
        Steps.waitScreen(app, "CouponsManagerActivity");
    }

    /** Job 100 from the home's module: an activity of random amounts is listed with its range, as is its detail's coupon. */
    @Test
    public void randomAmountsListedWithRange() throws Exception {
        StubServer.start().seedCouponActivity(Screens.MERCHANT, null, 200, 600);
        Screens.clickText(app, "会员红包");
        Steps.waitScreen(app, "CouponsManagerActivity");
        Screens.waitText(app, "2元\n至\n6元");
        Steps.clickItem(app, "rv_base_list_fragment", 0);
        Steps.waitScreen(app, "CouponDetailInfoActivity");
        assertEquals("¥2 - 6", Screens.waitText(app, "¥2 - 6").getText().toString());
    }
}
