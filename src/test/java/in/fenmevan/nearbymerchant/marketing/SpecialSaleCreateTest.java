package in.fenmevan.nearbymerchant.marketing;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import stubserver.InfraArea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 94 and 95: a special sale created in two steps with a photo and published, then edited. */
@RunWith(AppTestRunner.class)
public class SpecialSaleCreateTest {

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = Steps.loggedIn();
        Steps.freeTrial(app);
    }

    /** Job 94: the published sale is listed with what was entered; its photo is in the image store. */
    @Test
    public void createdSaleListed() throws Exception {
        byte[] photo = create();
        SpecialSaleModel preview = app.current().getIntent().getParcelableExtra("data");
        assertArrayEquals(photo, InfraArea.uploads().get(preview.getGoods_image()));
        publish();
        Screens.waitText(app, "酸菜鱼特价");
        Screens.waitText(app, "0/20");
    }

    /** Job 95: the detail's re-edit saves a new description and quantity; the list shows the new quantity. */
    @Test
    public void editedSaleSaved() throws Exception {
        create();
        publish();
        Screens.waitText(app, "酸菜鱼特价");
        // the newest sale comes first
        Steps.tap(app, "special_tv_detail");
        Steps.waitScreen(app, "SpecialSalePreOrDetailActivity");
        Screens.waitView(app, "rl_navigation_right");
        app.view("rl_navigation_right").performClick();
        ListView actions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(id("lv_content"));
        actions.performItemClick(null, 1, 1);
        Steps.waitScreen(app, "SpecialSaleCreateActivity");
        Screens.waitFor(app, "the sale rules", () -> !ShadowDialog.getLatestDialog().isShowing());
        Screens.waitFor(app, "the sale's details", () -> ((TextView) app.view("et_title")).getText().toString().equals("酸菜鱼特价"));
        Screens.edit(app, "et_desc", "今日特供：新鲜草鱼现杀现做，酸爽开胃，三人份足量");
        Screens.edit(app, "et_quantity", "30");
        Steps.tap(app, "tv_preview");
        tapOnTop("tv_preview");
        publish("SpecialSalePreOrDetailActivity");
        app.back();
        Steps.waitScreen(app, "SpecialSaleListActivity");
        Screens.waitText(app, "0/30");
    }

    /** Job 94's rule: a special price above the server's share of the original price (9折) is refused. */
    @Test
    public void priceAboveServerDiscountRefused() throws Exception {
        openForm();
        Screens.edit(app, "et_title", "酸菜鱼特价");
        Screens.edit(app, "et_desc", "新鲜草鱼现杀现做，酸爽开胃，两人份足量，到店核销即可享用");
        Screens.edit(app, "et_origin_price", "10");
        Screens.edit(app, "et_discount_price", "9.5");
        Screens.edit(app, "et_quantity", "20");
        Steps.tap(app, "tv_preview");
        Steps.waitToast(app, app.current().getString(R.string.special_sale_discount_least_discount, "9"));
        assertNull(app.current().findViewById(id("seek_bar")));
    }

    private void openForm() throws Exception {
        Screens.open(app, "nearmcht://view-special-sale");
        Steps.waitScreen(app, "SpecialSaleListActivity");
        Screens.waitText(app, "招牌牛肉面特价");
        Steps.tap(app, "list_tv_create");
        Steps.waitScreen(app, "SpecialSaleCreateActivity");
        // the server's rules have arrived once the loading dialog is gone
        Screens.waitFor(app, "the sale rules", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the list, fills both steps (with a photo) and opens the preview; returns the uploaded photo. */
    private byte[] create() throws Exception {
        openForm();
        byte[] photo = Screens.pickPhoto(app, "iv_capture");
        Screens.edit(app, "et_title", "酸菜鱼特价");
        Screens.edit(app, "et_desc", "新鲜草鱼现杀现做，酸爽开胃，两人份足量，到店核销即可享用");
        Screens.edit(app, "et_origin_price", "68");
        Screens.edit(app, "et_discount_price", "39");
        Screens.edit(app, "et_quantity", "20");
        Screens.edit(app, "et_shop_phone", "020-80000001");
        Steps.tap(app, "tv_preview");
        // step 2: a drag to a quarter of the days bar (laid out first), then the default daily hours
        View seekBar = onTop("seek_bar");
        Screens.text(app, "");
        long t = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, seekBar.getWidth() / 4f, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, seekBar.getWidth() / 4f, y, 0));
        // the bar reports its value when drawn
        app.shot();
        onTop("tv_redeem_time").performClick();
        Steps.dialogTap("mytimedialog_bt_ok");
        tapOnTop("tv_preview");
        Steps.waitScreen(app, "SpecialSalePreOrDetailActivity");
        return photo;
    }

    private void publish() throws Exception {
        publish("SpecialSaleListActivity");
    }

    /** On the preview: publishes, confirms the success dialog and follows back to the screen that opened the form. */
    private void publish(String backTo) throws Exception {
        Steps.waitScreen(app, "SpecialSalePreOrDetailActivity");
        Steps.tap(app, "btn_confirm_create");
        Screens.waitFor(app, "the published dialog", () -> ShadowDialog.getLatestDialog().findViewById(id("tv_tip_right")) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Steps.dialogTap("tv_tip_right");
        Steps.waitScreen(app, backTo);
    }

    /** A view of the fragment on top (step 2 lies over step 1, which has views of the same ids). */
    private View onTop(String idName) {
        List<Fragment> fragments = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView().findViewById(id(idName));
    }

    private void tapOnTop(String idName) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        onTop(idName).performClick();
        Steps.follow(app);
    }

    private int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }
}
