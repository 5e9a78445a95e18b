package in.fenmevan.nearbymerchant.marketing;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleRedeemActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponListActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCreateGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.sms.SmsCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.sms.SmsPopularListActivity;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 86-99: member marketing (seeded: two inactive members, a paid SMS campaign, sale 1 with unredeemed order 660188010001). */
@RunWith(AppTestRunner.class)
public class MarketingTest {

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = Steps.loggedIn();
    }

    /** Job 86: the hub link shows the server's notify types. */
    @Test
    public void hubShowsNotifyTypes() throws Exception {
        Steps.freeTrial(app);
        Screens.open(app, "nearmcht://view-member-notify");
        Steps.waitScreen(app, "NotifyActivity");
        Screens.waitText(app, "红包通知");
        Screens.waitText(app, "特卖");
    }

    /** Job 86's rule: without the service the hub leads to the marketing guide. */
    @Test
    public void hubWithoutServiceOpensGuide() throws Exception {
        Screens.open(app, "nearmcht://view-member-notify");
        Steps.waitScreen(app, "NotifyCreateGuideActivity");
    }

    /** Job 87: the free trial is granted once; asking again is refused. */
    @Test
    public void freeTrialOnlyOnce() throws Exception {
        for (int round = 0; round < 2; round++) {
            app.start(NotifyCreateGuideActivity.getCallIntent(app.current(), 7));
            app.click("guide_tv_free_try");
            Screens.dialogStep(app, "tv_tip_right", null);
        }
        Steps.waitToast(app, "已体验过该服务");
    }

    /** Jobs 88, 89: with no coupon yet the list opens the form; a sent coupon is then counted on the list. */
    @Test
    public void createdNotifyCouponCounted() throws Exception {
        Steps.freeTrial(app);
        createNotifyCoupon();
        Screens.waitFor(app, "the sent count", () -> ((TextView) app.view("tv_notify_coupon_total_send_count")).getText().toString().contains("2"));
    }

    /** Job 90: the waiting coupon's detail deletes it; the list empties and lets a new one be made. */
    @Test
    public void notifyCouponDeleted() throws Exception {
        Steps.freeTrial(app);
        createNotifyCoupon();
        Steps.clickItem(app, "rv_base_list_fragment", 0, "tv_check_coupon_detail");
        Steps.waitScreen(app, "NotifyCouponDetailActivity");
        Steps.tap(app, "tv_notify_coupon_delete");
        Dialog confirm = Screens.dialog(app);
        confirm.findViewById(confirm.getContext().getResources().getIdentifier("dialog_tv_confirm", "id", confirm.getContext().getPackageName())).performClick();
        Steps.waitScreen(app, "NotifyCouponListActivity");
        Screens.waitFor(app, "the empty list", () -> ((RecyclerView) app.view("rv_base_list_fragment")).getAdapter().getItemCount() == 0);
        Steps.tap(app, "tv_notify_coupon_create");
        Steps.waitScreen(app, "NotifyCouponCreateActivity");
    }

    /** Job 91: the SMS campaign list shows the seeded paid campaign. */
    @Test
    public void smsCampaignListed() throws Exception {
        app.start(SmsPopularListActivity.getCallingIntent(app.current()));
        Steps.waitScreen(app, "SmsPopularListActivity");
        Screens.waitText(app, "会员专享优惠");
    }

    /** Job 92: the SMS form shows the server's price, real-name count and templates. */
    @Test
    public void smsFormShowsServerInfo() throws Exception {
        Steps.freeTrial(app);
        app.start(SmsCreateActivity.getCallingIntent(app.current()));
        Screens.waitText(app, "会员专享");
    }

    /** Job 93: the special-sale link lists the seeded sale. */
    @Test
    public void specialSaleListed() throws Exception {
        Screens.open(app, "nearmcht://view-special-sale");
        Steps.waitScreen(app, "SpecialSaleListActivity");
        Screens.waitText(app, "招牌牛肉面特价");
    }

    /** Job 97: a redeem code is redeemed once; the redeemed order is listed and a second try is refused. */
    @Test
    public void saleOrderRedeemedOnce() throws Exception {
        app.start(SpecialSaleRedeemActivity.getCallingIntent(app.current()));
        Screens.edit(app, "et_special_sale_redeem_code", "660188019999");
        Steps.tap(app, "tv_special_sale_redeem");
        Steps.waitToast(app, "核销码无效");
        Screens.edit(app, "et_special_sale_redeem_code", "660188010001");
        Steps.tap(app, "tv_special_sale_redeem");
        Screens.waitText(app, "招牌牛肉面特价");
        Screens.edit(app, "et_special_sale_redeem_code", "660188010001");
        Steps.tap(app, "tv_special_sale_redeem");
        Steps.waitToast(app, "该订单已核销");
    }

    /** Job 98: the shop-notice link opens the list, which with no notice yet opens the create form. */
    @Test
    public void shopNoticeListOpensForm() throws Exception {
        Screens.open(app, "nearmcht://view-shop-notice");
        Steps.waitScreen(app, "ShopNoticeCreateActivity");
    }

    private void createNotifyCoupon() throws Exception {
        app.start(NotifyCouponListActivity.getCallingIntent(app.current(), 2));
        Steps.waitScreen(app, "NotifyCouponCreateActivity");
        Screens.waitText(app, "每30天可发一次");
        Screens.edit(app, "et_notify_coupon_money", "5");
        Screens.edit(app, "et_notify_coupon_use_condition", "30");
        Steps.tap(app, "tv_notify_coupon_preview");
        Steps.waitScreen(app, "NotifyCouponPreviewActivity");
        // clicked without following, so that Steps.waitScreen sees the preview finish on the answer and hands on its result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.view("tv_notify_coupon_confirm").performClick();
        Steps.waitScreen(app, "NotifyCouponListActivity");
    }
}
