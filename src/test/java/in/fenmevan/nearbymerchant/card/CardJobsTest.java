/*
 * Logs the app in on an emulated A8 terminal through CardFlow, then checks each card job twice:
 * the screen path must stop where the terminal has no reader, and the trade library's network
 * tasks then send what the reader would have sent. The card tests share the library's static state
 * in CyrabexManager (tradeInfo and dataEngine), so every task's inputs are set there just before
 * it runs. The last test takes a wallet QR order through creation, the library's payment poll and
 * a refund.
 */
package in.fenmevan.nearbymerchant.card;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.bean.OnlinePrepareOrderInfo;
import com.telnora.lib.trade.bean.OnlineRefoundInfo;
import com.telnora.lib.trade.bean.OnlineTradeResultInfo;
import com.telnora.lib.trade.bean.QFBalanceInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.RefundInfo;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFA8Manager;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.task.NetGetBalanceTask;
import com.telnora.lib.trade.offline.task.NetRefundTask;
import com.telnora.lib.trade.online.callback.CallBackImpl;
import com.telnora.lib.trade.online.callback.OnlineReqCallback;
import com.telnora.lib.trade.online.task.OnlineRefundTradeTask;
import com.telnora.lib.trade.online.task.OnlineZsPreCreateTask;
import com.telnora.lib.trade.utils.QFUtils;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.IntentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import static in.fenmevan.nearbymerchant.card.CardFlow.await;
import static in.fenmevan.nearbymerchant.card.CardFlow.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 16-20: card sale, void and balance on an A8 terminal without its reader, sign-in, and the library's wallet calls. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardJobsTest {
    /**
     * A fragment of the no-reader toast; it is matched with contains, so the rest of the message
     * may vary.
     */
    private static final String NO_READER = "设备SN";

    /** 16: the keypad's card button opens the card screen, which answers that the terminal has no reader. */
    @Test
    public void cardPaymentOnTheKeypad() throws Exception {
        AppDriver app = CardFlow.login();
        clickText(app, app.current().getString(R.string.home_accquire));
        app.waitFor(() -> app.current().getClass().getSimpleName().equals("AcquiringActivity"));
        app.click("btn1");
        app.click("btn2");
        app.click("main_pay_type_swiping_card");
        // Both conditions are needed: the toast shows the card screen gave up, and
        // AcquiringActivity being current again shows that screen has closed.
        app.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(NO_READER)
                && app.current().getClass().getSimpleName().equals("AcquiringActivity"));
    }

    /** 17: the void of a card trade opens the card screen (no reader); the reader's void undoes the trade once. */
    @Test
    public void voidACardTrade() throws Exception {
        AppDriver app = CardFlow.login();
        // The sale needs the work keys that signIn loads, so the sign-in must come first.
        CardFlow.signIn();
        QFQposTradeResultInfo sale = CardFlow.sale("6222021234567890124", 2345);
        assertEquals("0000", sale.getRespcd());
        // what the refund confirmation of a card trade starts on a card terminal
        app.start(IntentHelper.getInstance().getSwipeCardCancelIntent(app.current(), sale.getBusicd(), sale.getClisn(),
                sale.getTxdtm(), sale.getSyssn(), "2345", "街角面馆"));
        // From a refund confirmation the card screen returns to MainActivity, not to the keypad.
        app.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(NO_READER)
                && app.current().getClass().getSimpleName().equals("MainActivity"));

        // The void task reads the original trade's identifiers from the shared tradeInfo, so they
        // are copied from the sale's answer before it runs.
        CyrabexManager.tradeInfo.setOriginBusicd(sale.getBusicd());
        CyrabexManager.tradeInfo.setOriginClisn(sale.getClisn());
        CyrabexManager.tradeInfo.setOriginTxdtm(sale.getTxdtm());
        CyrabexManager.tradeInfo.setOriginSyssn(sale.getSyssn());
        // The void amount must equal the sale's 2345 fen, because the sale left its own amount in
        // the shared tradeInfo.
        CyrabexManager.tradeInfo.setTxamt("2345");
        CardFlow.fill("6222021234567890124");
        QFQposTradeResultInfo voided = await(cb -> new NetRefundTask(RuntimeEnvironment.getApplication(), CardFlow.trade(cb)).execute());
        assertEquals("0000", voided.getRespcd());
        // Each fill stamps a new time and client serial while the origin fields stay set, so this
        // second request is a fresh void of the same sale, which the host refuses with 1210.
        CardFlow.fill("6222021234567890124");
        QFQposTradeResultInfo again = await(cb -> new NetRefundTask(RuntimeEnvironment.getApplication(), CardFlow.trade(cb)).execute());
        assertEquals("1210", again.getRespcd());
    }

    /** 18: the balance inquiry stops at the missing reader; the reader's inquiry gives what the card has left. */
    @Test
    public void cardBalance() throws Exception {
        AppDriver app = CardFlow.login();
        AtomicReference<String> failure = new AtomicReference<>();
        // No await is used here: getBalance reports the missing reader before it returns, which is
        // why failure can be checked on the very next line.
        new QFA8Manager(app.current(), new Answer() {
            @Override
            public void onFailure(String code, String msg, ResultInfo info) {
                failure.set(code);
            }
        }).getBalance();
        assertEquals("10016", failure.get());

        CardFlow.signIn();
        CardFlow.sale("6222021234567890125", 500);
        // The sale left 500 in the shared amount; the balance inquiry is sent with 0 instead.
        CyrabexManager.tradeInfo.setTxamt("0");
        CardFlow.fill("6222021234567890125");
        QFBalanceInfo balance = await(cb -> new NetGetBalanceTask(RuntimeEnvironment.getApplication(), CardFlow.net(cb)).execute());
        // 999500 is what the card holds after the 500 sale. The declined sale of 1000001 in
        // CardRulesTest fits a starting balance of 1000000 (1000000 - 500 = 999500).
        assertEquals("999500", balance.getTxamt());
    }

    /** 19: login on the terminal sets up the trade library with the session; activation and keys follow. */
    @Test
    public void terminalSignsIn() throws Exception {
        CardFlow.login();
        // The session comes from the login, which also sets up the trade library.
        assertNotNull(BaseData.sessionid);
        CardFlow.Keys keys = CardFlow.signIn();
        // Both key answers carry the same version, so the work keys belong to the master key just
        // loaded.
        assertEquals(keys.master.getKey_version(), keys.work.getKey_version());
        // As hex text: a 32-character PIN key is 16 bytes, and a 16-character MAC key is 8 bytes.
        assertEquals(32, keys.work.getPinkey().length());
        assertEquals(16, keys.work.getMackey_z().length());
    }

    /** 20: a WeChat QR order is paid by the payer's wallet, the library's poll sees it paid, and it is refunded. */
    @Test
    public void walletOrderPaidThenRefunded() throws Exception {
        CardFlow.login();
        // This client serial is generated once here and is the one the order is created with.
        String clisn = QFUtils.getClientNum(QFUtils.getClientSN());
        AtomicReference<OnlineTradeResultInfo> paid = new AtomicReference<>();
        // The order is for 800. Its second callback is the library's poll, which answers later,
        // after the payer has paid.
        OnlinePrepareOrderInfo order = await(cb -> new OnlineZsPreCreateTask(RuntimeEnvironment.getApplication(), 2, clisn, "800", QFUtils.getTime())
                .doGetCode(new OnlineReqCallback<OnlinePrepareOrderInfo>() {
                    @Override
                    public void onSuccess(OnlinePrepareOrderInfo result) {
                        cb.set(result);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        cb.set(e);
                    }
                }, new CallBackImpl<OnlineTradeResultInfo>() {
                    @Override
                    public void onResponse(OnlineTradeResultInfo result) {
                        paid.set(result);
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }

                    @Override
                    public void waiting(OnlineTradeResultInfo result) {
                    }
                }));
        assertEquals("0000", order.getRespcd());
        // Opening the order's image URL on the stub server acts as the payer's wallet paying the
        // order; the JSON it returns must report success.
        try (InputStream in = new URL(order.getImg_url()).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"respcd\":\"0000\""));
        }
        // The poll's answer arrives through the main looper, so until keeps running that looper
        // until the poll reports the order paid.
        CardFlow.until(() -> paid.get() != null);
        assertEquals("0000", paid.get().getRespcd());

        // The refund names the paid order by its serial and by the origin fields the order's
        // answer gave back, for the full 800.
        RefundInfo refund = new RefundInfo();
        refund.setSyssn(order.getSyssn());
        refund.setTxamt("800");
        refund.setOriginBusicd(order.getOrginBusicd());
        refund.setOrignTxdtm(order.getOriginTxdtm());
        refund.setOriginClisn(order.getOriginClisn());
        // The refund's only callback stores its answer directly, so any result, success or not,
        // ends the await.
        OnlineRefoundInfo refunded = await(cb -> new OnlineRefundTradeTask(RuntimeEnvironment.getApplication(), 2, refund).execute(cb::set));
        assertEquals("0000", refunded.getRespcd());
    }

    /** The card screen's callbacks that these tests do not reach. */
    abstract static class Answer implements A8CallBack {
        @Override
        public void onResponse(ResultInfo resultInfo) {
        }

        @Override
        public void onDoing(String state) {
        }

        @Override
        public void startSettingPos() {
        }

        @Override
        public void waitUserSwipeCard() {
        }

        @Override
        public void getCardInfoSucc(boolean isOK) {
        }

        @Override
        public void otherCommond(String cmd, String data) {
        }

        @Override
        public void waitingUserSignature(OffineSignatureCallBack callBack) {
        }
    }
}
