package in.fenmevan.nearbymerchant.member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberActHistoryActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRedeemActivity;

import static org.junit.Assert.assertNotNull;

/** Jobs 70-75: the stamp card (seeded: an ended activity a1001 with member 小李 holding reward code 802611). */
@RunWith(AppTestRunner.class)
public class MemberCardTest {

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = Steps.loggedIn();
    }

    /** Job 70: the home module link opens the stamp card; without the service it leads to the guide. */
    @Test
    public void cardLinkWithoutServiceOpensGuide() throws Exception {
        Screens.open(app, "nearmcht://view-member-card");
        Steps.waitScreen(app, "MemberCardCreateGuideActivity");
    }

    /** Job 71: the free trial, then a new activity: the dashboard shows its gift; job 75: its points open the empty member list's tip. */
    @Test
    public void createdActivityShowsOnDashboard() throws Exception {
        Steps.freeTrial(app);
        create(app, "酸梅汤");
        Steps.waitScreen(app, "MemberCardActivity");
        showsGift(app, "酸梅汤");
        Steps.tap(app, "ll_collected_points");
        Steps.waitScreen(app, "MemberRedeemActivity");
        Screens.waitText(app, app.current().getString(in.fenmevan.nearbymerchant.R.string.member_card_redeem_list_empty_tip));
    }

    /** Job 72: stopping the running activity now (its only choice when it ends tomorrow); the dashboard then shows it over. */
    @Test
    public void stoppedActivityShowsAsStopped() throws Exception {
        Steps.freeTrial(app);
        create(app, "酸梅汤");
        Steps.waitScreen(app, "MemberCardActivity");
        showsGift(app, "酸梅汤");
        app.click("tv_close_act");
        Steps.waitScreen(app, "MemberCardStopActivity");
        app.click("tv_stop_time");
        Screens.waitFor(app, "the stop time picker", () -> picker(app) != null && picker(app).getDialog() != null);
        picker(app).getDialog().findViewById(app.view("tv_confirm").getId()).performClick();
        Screens.edit(app, "et_stop_reason", "店铺装修");
        Steps.tap(app, "tv_confirm");
        Steps.dialogTap("dialog_tv_confirm");
        Steps.waitScreen(app, "MemberCardActivity");
        Screens.waitFor(app, "the over tip", () -> app.view("tv_act_over_tip").isShown());
    }

    /** Job 73: the history lists the ended activity. */
    @Test
    public void historyListsEndedActivity() throws Exception {
        app.start(MemberActHistoryActivity.getCallingIntent(app.current()));
        Screens.waitText(app, "招牌牛肉面一碗");
    }

    /** Job 74: a member's reward code is redeemed and then shows in the activity's exchange records. */
    @Test
    public void redeemedRewardShowsInRecords() throws Exception {
        app.start(MemberExchangeActivity.getCallingIntent(app.current(), "a1001"));
        Screens.edit(app, "et_exchange", "802611");
        Steps.tap(app, "tv_exchange");
        Screens.waitText(app, "小李");
    }

    /** Job 74's rule: an unknown code, or one already redeemed, is refused by the server. */
    @Test
    public void rewardCodeRedeemsOnlyOnce() throws Exception {
        app.start(MemberExchangeActivity.getCallingIntent(app.current(), "a1001"));
        Screens.edit(app, "et_exchange", "000000");
        Steps.tap(app, "tv_exchange");
        Steps.waitToast(app, "兑换码无效或已兑换");
        Screens.edit(app, "et_exchange", "802611");
        Steps.tap(app, "tv_exchange");
        Screens.waitText(app, "小李");
        Screens.edit(app, "et_exchange", "802611");
        Steps.tap(app, "tv_exchange");
        Steps.waitToast(app, "兑换码无效或已兑换");
    }

    /** Job 75: the members who joined the activity, with their points. */
    @Test
    public void joinedMembersListed() throws Exception {
        app.start(MemberRedeemActivity.getCallingIntent(app.current(), "a1001"));
        assertNotNull(Screens.waitText(app, "小李"));
    }

    /** Job 71's rule: without the service (never opened) no activity can be created. */
    @Test
    public void createRefusedWithoutService() throws Exception {
        app.start(in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity
                .getCallIntent(System.currentTimeMillis(), 30, 365).setClass(app.current(),
                        in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity.class));
        create(app, "酸梅汤");
        Steps.waitToast(app, "会员服务未开通或已到期");
    }

    /** The dashboard's activity details (folded until tapped) show the gift. */
    private static void showsGift(AppDriver app, String gift) throws Exception {
        Screens.clickText(app, app.current().getString(in.fenmevan.nearbymerchant.R.string.common_show_act_detail));
        Screens.waitText(app, gift);
    }

    private static android.support.v4.app.DialogFragment picker(AppDriver app) {
        return (android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) app.current())
                .getSupportFragmentManager().findFragmentByTag("stop_time");
    }

    /** Fills the create form (20 yuan a point, 5 points for the gift, ending tomorrow) and confirms the preview. */
    static void create(AppDriver app, String gift) throws Exception {
        Screens.edit(app, "et_member_card_create_get_point_price", "20");
        Screens.edit(app, "et_member_card_create_present_name", gift);
        Screens.edit(app, "et_member_card_create_present_price", "5");
        Steps.clickItem(app, "gv_member_card_create_points", 4);
        app.click("ll_member_card_crate_expire_time");
        Steps.confirmDialog(app);
        Steps.tap(app, "tv_member_card_create_complete");
        Steps.waitScreen(app, "MemberCardPreviewActivity");
        Steps.tap(app, "tv_member_card_preview_confirm");
    }
}
