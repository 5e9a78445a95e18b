package in.fenmevan.nearbymerchant.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;
import stubserver.InfraArea;

/** Jobs 106, 108 and 117: a goods item added with a photo (uploaded to the image store) and an attribute, edited, hidden and shown, deleted. */
@RunWith(AppTestRunner.class)
public class GoodsEditTest {

    private AppDriver app;

    @Test
    public void goodsAddedWithPhotoEditedDeleted() throws Exception {
        app = Steps.loggedIn();
        Screens.start(app, "in.fenmevan.nearbymerchant.ui.activity.goods.GoodsActivity");
        ((TabLayout) app.view("tab_goods")).getTabAt(1).select();
        app.follow();
        app.click("ll_goods_type_add_new");
        Screens.dialogStep(app, "et_dialog_simple_edit_content", "面食");
        Screens.dialogStep(app, "tv_dialog_simple_edit_left_btn", null);
        Screens.waitText(app, "面食");
        // the goods tab reloads the categories: adding needs them, shown with the sold-out one
        ((TabLayout) app.view("tab_goods")).getTabAt(0).select();
        Screens.waitText(app, app.current().getString(R.string.goods_type_name_sold_out));
        Steps.tap(app, "ll_goods_add_new");
        Steps.waitScreen(app, "NewGoodsEditActivity");
        Screens.edit(app, "et_goods_title", "牛肉面");
        Screens.edit(app, "et_goods_price", "18");
        app.click("rl_goods_type_choose");
        Steps.waitScreen(app, "GoodsTypeListActivity");
        ((View) Screens.waitText(app, "面食").getParent()).performClick();
        Steps.waitScreen(app, "NewGoodsEditActivity");
        Screens.waitText(app, "面食");
        byte[] photo = Screens.pickPhoto(app, "uploadIv_goods_head_image");
        app.click("iv_add_attr");
        Steps.waitScreen(app, "AddOrUpdateAttrActivity");
        Screens.edit(app, "et_attr_name", "辣度");
        Screens.edit(app, "et_attr_value", "微辣");
        app.view("rl_navigation_right").performClick();
        Steps.waitScreen(app, "NewGoodsEditActivity");
        Screens.waitText(app, "辣度");
        save();

        editRow("牛肉面");
        Steps.waitScreen(app, "NewGoodsEditActivity");
        GoodsListEntity.ListEntity saved = app.current().getIntent().getParcelableExtra("goods_info");
        assertEquals(1800, saved.getOrigamt());
        assertArrayEquals(photo, InfraArea.uploads().get(saved.getImg()));
        assertEquals("微辣", saved.getAttr_list().get(0).getAttr_value_list().get(0).getValue_name());
        // the attribute's row opens it with its value
        ((View) Screens.waitText(app, "辣度").getParent()).performClick();
        Steps.waitScreen(app, "AddOrUpdateAttrActivity");
        Screens.waitText(app, "微辣");
        app.view("rl_navigation_right").performClick();
        Steps.waitScreen(app, "NewGoodsEditActivity");
        Screens.edit(app, "et_goods_title", "羊肉面");
        save();

        // job 106: hidden (sold out), then on sale again; the list shows which
        toggleSale("羊肉面", R.string.goods_un_available_success, R.string.goods_available);
        toggleSale("羊肉面", R.string.goods_available_success, R.string.goods_sold_out);

        editRow("羊肉面");
        Steps.waitScreen(app, "NewGoodsEditActivity");
        Steps.tap(app, "tv_del_goods");
        Dialog confirm = Screens.dialog(app);
        confirm.findViewById(confirm.getContext().getResources().getIdentifier("dialog_tv_confirm", "id",
                confirm.getContext().getPackageName())).performClick();
        Steps.waitScreen(app, "GoodsActivity");
        Screens.waitFor(app, "the deleted item gone", () -> Screens.text(app, "羊肉面") == null);
    }

    /** Taps the sold-out (or on-sale) button of the goods row showing the name; the reloaded row offers the other. */
    private void toggleSale(String name, int toast, int offered) throws Exception {
        saleButton(Screens.waitText(app, name)).performClick();
        Steps.waitToast(app, app.current().getString(toast));
        String button = app.current().getString(offered);
        Screens.waitFor(app, "the row offering " + button, () -> {
            TextView row = Screens.text(app, name);
            return row != null && button.contentEquals(saleButton(row).getText());
        });
    }

    private static TextView saleButton(TextView goodsName) {
        return rowView(goodsName, "tv_goods_sold_out");
    }

    /** Taps the edit button of the goods row showing the name. */
    private void editRow(String name) throws Exception {
        rowView(Screens.waitText(app, name), "tv_goods_edit").performClick();
    }

    /** The view of that id in the row that holds the goods name. */
    private static TextView rowView(View goodsName, String idName) {
        int id = goodsName.getResources().getIdentifier(idName, "id", goodsName.getContext().getPackageName());
        View row = goodsName;
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Saves the item; the screen hands its result back to the goods list when the server has answered. */
    private void save() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.view("tv_goods_edit_save").performClick();
        Steps.waitScreen(app, "GoodsActivity");
    }
}
