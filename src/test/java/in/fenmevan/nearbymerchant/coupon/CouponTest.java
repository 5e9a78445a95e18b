package in.fenmevan.nearbymerchant.coupon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;

/** Jobs 100-101: the coupon activities ("member red packets") and opening their service. */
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
}
