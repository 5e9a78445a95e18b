package in.fenmevan.nearbymerchant.member;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberTimeExtendActivity;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 80-84: buying the member service from the maker (WeChat pay answers unpaid until the test pays), promo codes, history, expiry. */
@RunWith(AppTestRunner.class)
public class MemberPayTest {

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = Steps.loggedIn();
    }

    /** Job 80: the VIP package's order stays unpaid until paid; then My service shows the package. */
    @Test
    public void orderStaysUnpaidUntilPaid() throws Exception {
        String syssn = buyVip();
        Steps.waitToast(app, app.current().getString(R.string.member_pay_order_not_pay));
        StubServer.start().setPaid(syssn);
        Screens.open(app, "nearmcht://view-my-service");
        Steps.waitScreen(app, "MemberPayActivity");
        Screens.waitText(app, "高级版会员服务");
    }

    /** Job 81: a promo code lowers the price that the order is taken at. */
    @Test
    public void promoCodeLowersPrice() throws Exception {
        enterPromoCode("NEW2026");
        Steps.waitScreen(app, "MemberPayDetailActivity");
        Screens.waitText(app, "670");
    }

    /** Job 81's rule: an unknown promo code is refused. */
    @Test
    public void unknownPromoCodeRefused() throws Exception {
        enterPromoCode("WRONG1");
        Steps.waitToast(app, "优惠码无效");
    }

    /** Enters a promo code on the VIP package's detail. */
    private void enterPromoCode(String code) throws Exception {
        openVipDetail();
        app.click("rl_member_pay_detail_cheap_code");
        Steps.waitScreen(app, "MemberCheapCodeActivity");
        Screens.edit(app, "et_cheap_code", code);
        Steps.tap(app, "tv_cheap_code_confirm");
    }

    /** Job 82: a paid purchase is in the history, opened from My service's header. */
    @Test
    public void paidPurchaseInHistory() throws Exception {
        StubServer.start().setPaid(buyVip());
        app.back();
        Steps.waitScreen(app, "MemberPayActivity");
        Screens.clickText(app, app.current().getString(R.string.l2_purchase_history));
        Steps.waitScreen(app, "PurchaseHistoryActivity");
        Screens.waitText(app, "高级版会员服务");
    }

    /** Job 83: the service time screen shows the free trial's expiry. */
    @Test
    public void serviceExpiryShown() throws Exception {
        Steps.freeTrial(app);
        app.start(MemberTimeExtendActivity.getCallIntent(app.current()));
        String day = LocalDate.now().plusDays(7).toString(); // the stub server's 7-day trial
        Screens.waitFor(app, "the expiry", () -> ((TextView) app.view("tv_member_time_extend_expire_time")).getText().toString()
                .replace('.', '-').contains(day));
    }

    /** Job 84: the old flow lists the service's prices from the server. */
    @Test
    public void oldPayListsPrices() throws Exception {
        Screens.open(app, "nearmcht://view-my-service-old");
        Steps.waitScreen(app, "OldMemberPayActivity");
        Screens.waitText(app, "365天");
    }

    private void openVipDetail() throws Exception {
        Screens.open(app, "nearmcht://view-my-service");
        Steps.waitScreen(app, "MemberPayActivity");
        Screens.waitText(app, "免费版");
        app.click("tv_level_up_to_vip");
        Steps.waitScreen(app, "MemberPayDetailActivity");
        Screens.waitText(app, "720");
    }

    /** Takes the VIP order and goes through WeChat pay (which never pays); returns the order's serial. */
    private String buyVip() throws Exception {
        openVipDetail();
        Steps.tap(app, "tv_member_pay_detail_confirm");
        Steps.waitScreen(app, "PaySdkActivity");
        Activity pay = app.current();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Steps.tap(app, "pay_btn_confirm");
        // the prepay has come back once the order has a serial: WeChat opens (pause) and comes back unpaid (resume)
        Screens.waitFor(app, "the prepay", () -> !prepayOrder(pay).isEmpty());
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(pay);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        });
        Steps.waitScreen(app, "MemberPayDetailActivity");
        return shadowOf(pay).getResultIntent().getStringExtra(PaySdkActivity.ARG_RESULT_ORDER_ID);
    }

    /** The serial of the order that the pay screen sent to WeChat, empty before the prepay answer. */
    private static String prepayOrder(Activity pay) {
        try {
            Object fragment = ((FragmentActivity) pay).getSupportFragmentManager().getFragments().get(0);
            Field presenter = fragment.getClass().getDeclaredField("presenter");
            presenter.setAccessible(true);
            Field orderId = presenter.getType().getDeclaredField("orderId");
            orderId.setAccessible(true);
            return (String) orderId.get(presenter.get(fragment));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
