package in.fenmevan.nearbymerchant.goods;

import android.support.design.widget.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;
import in.fenmevan.nearbymerchant.ui.activity.TakeOutManageListActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsListActivity;

/** Jobs 105-110: goods, their categories, the take-out menu and promotions. */
@RunWith(AppTestRunner.class)
public class GoodsTest {

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = Steps.loggedIn();
    }

    /** Jobs 105, 107: the hub opens goods management; a category added there is listed, a second of that name refused. */
    @Test
    public void categoryAddedOnce() throws Exception {
        Screens.start(app, "in.fenmevan.nearbymerchant.ui.activity.goods.GoodEntryActivity");
        app.click("entry_tv_good_management");
        Steps.waitScreen(app, "GoodsActivity");
        addCategory("面食");
        Screens.waitText(app, "面食");
        addCategory("面食");
        Steps.waitToast(app, "分类名称已存在");
    }

    /** Job 106: the goods tab shows the categories the server keeps. */
    @Test
    public void goodsTabShowsCategories() throws Exception {
        Screens.start(app, "in.fenmevan.nearbymerchant.ui.activity.goods.GoodsActivity");
        addCategory("饮品");
        ((TabLayout) app.view("tab_goods")).getTabAt(0).select();
        Screens.waitText(app, "饮品");
    }

    /** Job 109: the legacy take-out menu opens, empty. */
    @Test
    public void takeOutMenuEmpty() throws Exception {
        app.start(GoodsListActivity.getCallingIntent(app.current()));
        Screens.waitFor(app, "the empty hint", () -> app.view("ll_goods_manage_empty").isShown());
    }

    /** Job 110: the take-out promotions open, empty. */
    @Test
    public void takeOutPromotionsEmpty() throws Exception {
        app.start(TakeOutManageListActivity.getCallingIntent(app.current()));
        Screens.waitFor(app, "the empty hint", () -> app.view("cv_empty_hint").isShown());
    }

    private void addCategory(String name) throws Exception {
        ((TabLayout) app.view("tab_goods")).getTabAt(1).select();
        app.follow();
        app.click("ll_goods_type_add_new");
        Screens.dialogStep(app, "et_dialog_simple_edit_content", name);
        Screens.dialogStep(app, "tv_dialog_simple_edit_left_btn", null);
    }
}
