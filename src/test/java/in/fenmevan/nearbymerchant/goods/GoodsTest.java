package in.fenmevan.nearbymerchant.goods;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /**
     * Jobs 109 and 110: the hub's take-out page links to the take-out menu, where an item is added with a photo,
     * and to the promotions, where one is added on that item.
     */
    @Test
    public void takeOutItemAndPromotionFromHubPage() throws Exception {
        Screens.start(app, "in.fenmevan.nearbymerchant.ui.activity.goods.GoodEntryActivity");
        app.click("entry_tv_take_out_set");
        Steps.waitScreen(app, "WebActivity");
        tapLink("菜品管理");
        Steps.waitScreen(app, "GoodsListActivity");
        Screens.waitFor(app, "the empty menu", () -> app.view("ll_goods_manage_empty").isShown());
        Steps.tap(app, "rl_navigation_right");
        Screens.waitView(app, "et_goods_edit_name");
        Screens.edit(app, "et_goods_edit_name", "酸菜鱼");
        Screens.edit(app, "et_goods_edit_price", "48");
        Screens.edit(app, "et_goods_edit_description", "微辣");
        Screens.pickPhoto(app, "upload_goods_edit_image_1");
        Steps.tap(app, "tv_goods_edit_confirm");
        // the form closes a moment after the server's answer, and the menu reloads
        assertEquals("酸菜鱼", ((TextView) Screens.waitView(app, "tv_food_description")).getText().toString());
        app.click("rl_navigation_left");
        Steps.waitScreen(app, "WebActivity");
        tapLink("外卖活动");
        Steps.waitScreen(app, "TakeOutManageListActivity");
        Steps.tap(app, "rl_navigation_right");
        Steps.waitScreen(app, "GoodsChooseActivity");
        Steps.clickItem(app, "rv_goods_choose", 0);
        Screens.waitText(app, "酸菜鱼");
        Screens.edit(app, "et_food_cheap_price", "38");
        app.click("switch_quantity");
        Screens.edit(app, "et_food_quantity", "20");
        Screens.waitFor(app, "the tags", () -> {
            app.view("rl_set_food_type").performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // the form closes when the server has answered, and hands its result to the list (which shows the pending ones)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.view("tv_addfood_confirm").performClick();
        Steps.waitScreen(app, "TakeOutManageListActivity");
        Screens.waitText(app, "酸菜鱼");
    }

    /** Taps a link of the page that the web view shows: the web view hands the link to the app's client. */
    private void tapLink(String text) throws Exception {
        WebView web = (WebView) app.view("webView");
        String page;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\">" + text + "<").matcher(page);
        assertTrue(page, link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        Steps.follow(app);
    }

    private void addCategory(String name) throws Exception {
        ((TabLayout) app.view("tab_goods")).getTabAt(1).select();
        app.follow();
        app.click("ll_goods_type_add_new");
        Screens.dialogStep(app, "et_dialog_simple_edit_content", name);
        Screens.dialogStep(app, "tv_dialog_simple_edit_left_btn", null);
    }
}
