package in.fenmevan.nearbymerchant.pay;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.member.Steps;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static in.fenmevan.nearbymerchant.pay.PayFlow.answerDialog;
import static in.fenmevan.nearbymerchant.pay.PayFlow.shows;
import static in.fenmevan.nearbymerchant.pay.PayFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 22-28: the trade list and its filter and totals, a trade's detail, refunds, memos and refund history. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeRefundTest {

    /** The home header's trade list, then the first trade's detail from its row. */
    private static AppDriver openNewestTrade(long fen, String shown) throws Exception {
        PayFlow.counterPayment(fen);
        AppDriver app = PayFlow.login();
        PayFlow.header(app, R.string.home_tradelist);
        waitFor(app, () -> shows(app, shown));
        app.shot();
        app.click("record_v_content");
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("PayRefundActivity") && shows(app, shown));
        return app;
    }

    private static void refund(AppDriver app, String amount, String password) throws Exception {
        app.click("tv_refund_confirm");
        waitFor(app, () -> PayFlow.showsView(app, "et_refund_amount"));
        app.type("et_refund_amount", amount);
        app.click("tv_confirm");
        answerDialog(app, "et_dialog_simple_edit_content", password, "tv_dialog_simple_edit_right_btn");
    }

    /** Job 23: the shop and operator filter opens on the first rows, filters by the shop, then by an operator, and reopens on that choice. */
    @Test
    public void filterByShopThenOperator() throws Exception {
        // the operator as the seed has it: tests before this one may have disabled it on the shared server
        stubserver.StubServer.stop();
        stubserver.StubServer.start();
        PayFlow.counterPayment(1200);
        PayFlow.operatorPayment(2300);
        AppDriver app = PayFlow.login();
        PayFlow.header(app, R.string.home_tradelist);
        waitFor(app, () -> shows(app, "¥12") && shows(app, "¥23"));
        String all = app.current().getString(R.string.common_all_operator_account);
        chooseOperator(app, all, all);
        waitFor(app, () -> shows(app, "街角面馆") && shows(app, "¥12") && shows(app, "¥23"));
        chooseOperator(app, all, "收银员小王");
        waitFor(app, () -> shows(app, "收银员小王") && shows(app, "¥23") && !shows(app, "¥12"));
        app.click("view_shop");
        waitFor(app, () -> "收银员小王".equals(chosen(app, "rv_operator_list")));
        assertEquals("街角面馆", chosen(app, "rv_shop_list"));
    }

    /** Opens the filter from the list's shop view, sees which operator it offers as chosen, and taps one. */
    private static void chooseOperator(AppDriver app, String chosen, String operator) throws Exception {
        app.click("view_shop");
        waitFor(app, () -> chosen.equals(chosen(app, "rv_operator_list")) && "街角面馆".equals(chosen(app, "rv_shop_list")));
        RecyclerView operators = (RecyclerView) app.view("rv_operator_list");
        for (int i = 0; i < operators.getChildCount(); i++) {
            if (operator.contentEquals(((TextView) operators.getChildAt(i).findViewById(R.id.tv_operator_name)).getText())) {
                Steps.clickItem(app, "rv_operator_list", i);
            }
        }
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("TradeListActivity"));
        // the list keeps its earlier rows until this choice's loads end, the previous month's included (the list
        // applies no new choice while one of them is still running), as a user waits for the spinner and the bar
        waitFor(app, () -> !((SwipeRefreshLayout) app.view("srl_base_list_fragment")).isRefreshing()
                && !PayFlow.showsView(app, "pv_loadmore"));
    }

    /** The name in the row of a filter list that is shown chosen (its name view selected), or null. */
    private static String chosen(AppDriver app, String list) {
        if (!PayFlow.showsView(app, list)) {
            return null;
        }
        RecyclerView rv = (RecyclerView) app.view(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(list.equals("rv_shop_list") ? R.id.tv_shop_name : R.id.tv_operator_name);
            if (name.isSelected()) {
                return name.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void filterThenTotalsOfThePeriod() throws Exception {
        AppDriver app = PayFlow.login();
        PayFlow.header(app, R.string.home_tradelist);
        waitFor(app, () -> PayFlow.showsView(app, "tv_statistics"));
        app.click("tv_statistics");
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("TradeFilterActivity"));
        app.click("btn_confirm");
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("TradeStatisticActivity") && number(app, "tv_trade_count") != null);
        BigDecimal count = number(app, "tv_trade_count");
        BigDecimal total = number(app, "tv_deal_money");
        app.back();
        PayFlow.counterPayment(2000);
        app.click("btn_confirm");
        waitFor(app, () -> app.current().getClass().getSimpleName().equals("TradeStatisticActivity")
                && count.add(BigDecimal.ONE).equals(number(app, "tv_trade_count"))
                && total.add(BigDecimal.valueOf(20)).compareTo(number(app, "tv_deal_money")) == 0);
        app.shot();
    }

    /** The number a view of the current screen shows, or null while it shows none. */
    private static BigDecimal number(AppDriver app, String idName) {
        try {
            return new BigDecimal(((TextView) app.view(idName)).getText().toString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Job 25: the detail's rows carry their labels beside the values, such as the shop's. */
    @Test
    public void detailShowsTheTrade() throws Exception {
        AppDriver app = openNewestTrade(1500, "¥15");
        assertTrue(PayFlow.showsView(app, "tv_refund_confirm"));
        View shop = app.view("detail_shop_name");
        assertEquals(app.current().getString(R.string.trade_detail_label_shop),
                ((TextView) shop.findViewById(R.id.metab_tv_info)).getText().toString());
        assertEquals("街角面馆", ((TextView) shop.findViewById(R.id.metab_tv_right)).getText().toString());
        app.shot();
    }

    @Test
    public void refundPartOfATradeThenSeeItsHistory() throws Exception {
        AppDriver app = openNewestTrade(3000, "¥30");
        refund(app, "10", PayFlow.PASSWORD);
        waitFor(app, () -> PayFlow.showsView(app, "tv_refund_result_confirm") && shows(app, "¥10"));
        app.shot();
        app.click("tv_refund_result_confirm");
        waitFor(app, () -> PayFlow.showsView(app, "tv_refund_history"));
        app.click("tv_refund_history");
        waitFor(app, () -> shows(app, "¥10"));
        app.shot();
    }

    @Test
    public void addAMemoToATrade() throws Exception {
        AppDriver app = openNewestTrade(4100, "¥41");
        app.click("detail_memo");
        waitFor(app, () -> PayFlow.showsView(app, "edit_memo"));
        ((WordCountEditText) app.view("edit_memo")).getEditor().setText("table 7");
        app.click("btn_save");
        waitFor(app, () -> PayFlow.showsView(app, "tv_refund_confirm") && shows(app, "table 7"));
        app.shot();
    }

    @Test
    public void wrongAdminPasswordRefundsNothing() throws Exception {
        AppDriver app = openNewestTrade(5200, "¥52");
        refund(app, "1", "000000");
        String expected = app.current().getString(R.string.password_error_retry);
        waitFor(app, () -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(PayFlow.showsView(app, "et_refund_amount"));
    }

    @Test
    public void refundAboveWhatIsLeftIsRefused() throws Exception {
        AppDriver app = openNewestTrade(600, "¥6");
        refund(app, "5", PayFlow.PASSWORD);
        waitFor(app, () -> PayFlow.showsView(app, "tv_refund_result_confirm"));
        app.click("tv_refund_result_confirm");
        waitFor(app, () -> PayFlow.showsView(app, "tv_refund_history"));
        app.click("tv_refund_confirm");
        waitFor(app, () -> PayFlow.showsView(app, "et_refund_amount"));
        app.type("et_refund_amount", "2");
        app.click("tv_confirm");
        assertEquals(app.current().getString(R.string.out_of_refundable_amount), ShadowToast.getTextOfLatestToast());
        app.type("et_refund_amount", "1");
        app.click("tv_confirm");
        answerDialog(app, "et_dialog_simple_edit_content", PayFlow.PASSWORD, "tv_dialog_simple_edit_right_btn");
        waitFor(app, () -> PayFlow.showsView(app, "tv_refund_result_confirm") && shows(app, "¥1"));
    }
}
