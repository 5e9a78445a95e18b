package in.fenmevan.nearbymerchant.member;

import android.widget.TextView;

import com.rey.material.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRealNameActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightGuideActivity;

/** Jobs 76-79: the member list, a member's detail, real-name checks and member privileges. */
@RunWith(AppTestRunner.class)
public class MemberListTest {

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = Steps.loggedIn();
    }

    /** Job 76: the home module "会员管理" lists the seeded members. */
    @Test
    public void memberListShowsMembers() throws Exception {
        Screens.open(app, "nearmcht://view-member-activity");
        Steps.waitScreen(app, "MemberListActivity");
        Screens.waitText(app, "小李");
        Screens.waitText(app, "阿芳");
    }

    /** Job 76's rule: without the service the list carries the server's expiry note. */
    @Test
    public void memberListWarnsWithoutService() throws Exception {
        Screens.open(app, "nearmcht://view-member-activity");
        Steps.waitScreen(app, "MemberListActivity");
        Screens.waitText(app, "会员服务未开通或已到期");
    }

    /** Job 77: a tap on a member's row opens the detail with the server's data. */
    @Test
    public void memberDetailShowsMember() throws Exception {
        Screens.open(app, "nearmcht://view-member-activity");
        Steps.waitScreen(app, "MemberListActivity");
        Screens.waitText(app, "小李");
        Steps.clickItem(app, "rv_base_list_fragment", 0);
        Steps.waitScreen(app, "MemberDetailActivity");
        Screens.waitText(app, "13700000001");
    }

    /** Job 78: real-name checks: the counts, and turning it on once the service is open. */
    @Test
    public void realNameTurnsOnWithService() throws Exception {
        Steps.freeTrial(app);
        app.start(MemberRealNameActivity.getCallingIntent(app.current()));
        Screens.waitFor(app, "the member count", () -> ((TextView) app.view("tv_member_total_count")).getText().toString().contains("2"));
        ((Switch) app.view("switch_real_name_auth")).setChecked(true);
        Steps.waitToast(app, app.current().getString(R.string.member_real_name_auth_opened));
    }

    /** Job 78's rule: without the service the server refuses to turn it on. */
    @Test
    public void realNameRefusedWithoutService() throws Exception {
        app.start(MemberRealNameActivity.getCallingIntent(app.current()));
        Screens.waitFor(app, "the member count", () -> ((TextView) app.view("tv_member_total_count")).getText().toString().contains("2"));
        ((Switch) app.view("switch_real_name_auth")).setChecked(true);
        Steps.waitToast(app, "会员服务未开通或已到期");
    }

    /** Job 79: a privilege made from the guide, previewed and published, shows on its detail page. */
    @Test
    public void privilegeCreatedShowsOnDetail() throws Exception {
        Steps.freeTrial(app);
        app.start(MemberRightGuideActivity.getCallIntent(app.current()));
        app.click("tv_member_right_guide_create");
        Steps.waitScreen(app, "MemberRightCreateActivity");
        Steps.edit(app, "create_et_content", "会员九折");
        Steps.tap(app, "create_tv_preview");
        Steps.waitScreen(app, "MemberRightPreActivity");
        Steps.tap(app, "tv_member_right_pre_confirm");
        Steps.waitScreen(app, "MemberRightDetailActivity");
        Screens.waitText(app, "会员九折");
    }
}
