package in.fenmevan.nearbymerchant.card;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.bean.QFActiveInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.MainKeyInfo;
import com.telnora.lib.trade.bean.WorkKeyInfo;
import com.telnora.lib.trade.offline.listener.A8NetRequestListener;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.offline.task.A8GetTmKeyTask;
import com.telnora.lib.trade.offline.task.A8GetWorkKeyTask;
import com.telnora.lib.trade.offline.task.NetActiveTask;
import com.telnora.lib.trade.offline.task.NetTradeTask;
import com.telnora.lib.trade.utils.QFUtils;

import in.fenmevan.nearbymerchant.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the card tests: the app on a Landi A8 terminal whose card reader and PIN pad are absent, and the trade
 * library's requests that the terminal sends once the reader has read a card (as QFA8Manager fills them).
 */
final class CardFlow {
    static final String TERMINAL = "APOS0000A8000001";
    static final String PSAM = "A8000001";

    private CardFlow() {
    }

    /** Logs the seed merchant in on an A8 terminal: the login also sets up the trade library (its init). */
    static AppDriver login() throws Exception {
        ShadowBuild.setDevice("APOS A8");
        stubserver.StubServer.start();
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor(() -> app.current().getClass().getSimpleName().equals("LoginActivity"));
        // the login screen settles (restores its fields) before the account is typed
        long settled = System.currentTimeMillis() + 1000;
        app.waitFor(() -> System.currentTimeMillis() > settled);
        app.type("et_phoneNum", "13800000001");
        app.type("password", "123456");
        app.click("button");
        app.waitFor(() -> app.current().getClass().getSimpleName().equals("MainActivity"));
        return app;
    }

    /** The keys the host gave the terminal. */
    static final class Keys {
        MainKeyInfo master;
        WorkKeyInfo work;
    }

    /** Activation, master key and work keys, as QFA8Manager asks for them. */
    static Keys signIn() throws Exception {
        Keys keys = new Keys();
        // a terminal that holds no keys yet
        CyrabexManager.dataEngine.setUpdateKeyVersion(TERMINAL, "0");
        QFActiveInfo active = await(cb -> new NetActiveTask(RuntimeEnvironment.getApplication(), TERMINAL, PSAM)
                .execute(net(cb)));
        assertEquals("1", active.getNeed_update());
        keys.master = await(cb -> new A8GetTmKeyTask(RuntimeEnvironment.getApplication(), TERMINAL, PSAM)
                .execute(a8(cb)));
        CyrabexManager.dataEngine.setUpdateKeyVersion(TERMINAL, keys.master.getKey_version());
        keys.work = await(cb -> new A8GetWorkKeyTask(RuntimeEnvironment.getApplication(), TERMINAL, PSAM, BaseData.appid)
                .execute(a8(cb)));
        return keys;
    }

    /** A magnetic-stripe sale of the card (its track block as the PIN pad gives it: the card number in clear). */
    static QFQposTradeResultInfo sale(String pan, long fen) throws Exception {
        Constant.CARD_TYPE = 2;
        CyrabexManager.tradeInfo.setTxamt(String.valueOf(fen));
        fill(pan);
        return await(cb -> new NetTradeTask(RuntimeEnvironment.getApplication(), trade(cb)).execute());
    }

    static void fill(String pan) {
        CyrabexManager.tradeInfo.setTrackData(pan + "D2512101" + "9F3C5A7E21D04B86" + "78");
        CyrabexManager.tradeInfo.setPsamID(QFUtils.bcd2String(PSAM.getBytes()));
        CyrabexManager.tradeInfo.setTerminalID(TERMINAL);
        CyrabexManager.tradeInfo.setMacString("3132333435363738");
        CyrabexManager.tradeInfo.setClisn(QFUtils.getClientNum(QFUtils.getClientSN()));
        CyrabexManager.tradeInfo.setTxdtm(QFUtils.getTime());
        CyrabexManager.tradeInfo.setPinBlock("8A6B2C4D9E0F1A2B");
        CyrabexManager.tradeInfo.setCardseqnum("001");
        CyrabexManager.tradeInfo.setIcccondcode("0");
        CyrabexManager.tradeInfo.setSignature("");
    }

    static NetRequestCallback<Object> net(AtomicReference<Object> cb) {
        return new NetRequestCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                cb.set(object);
            }

            @Override
            public void onFailure(String code, String msg) {
                cb.set(code + " " + msg);
            }
        };
    }

    static A8NetRequestListener<Object> a8(AtomicReference<Object> cb) {
        return new A8NetRequestListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                cb.set(object);
            }

            @Override
            public void onFailure(String code, String msg) {
                cb.set(code + " " + msg);
            }
        };
    }

    static NetTradeCallback trade(AtomicReference<Object> cb) {
        return new NetTradeCallback() {
            @Override
            public void onResponse(QFQposTradeResultInfo info) {
                cb.set(info);
            }

            @Override
            public void reversalSuccess(QFBlueReversalInfo info) {
                cb.set(info);
            }

            @Override
            public void reversalFailure(String code, String msg) {
                cb.set(code + " " + msg);
            }
        };
    }

    /** Starts a request and runs the main looper until its callback answers. */
    @SuppressWarnings("unchecked")
    static <T> T await(Consumer<AtomicReference<Object>> request) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(answer);
        until(() -> answer.get() != null);
        return (T) answer.get();
    }

    /** Runs the main looper until the condition holds, at most 20 s. */
    static void until(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertTrue("no answer", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** Waits for a view showing the text, then clicks it (or its clickable parent). */
    static void clickText(AppDriver app, String text) throws Exception {
        app.waitFor(() -> shows(app, text));
        View v = find(app.current().getWindow().getDecorView(), text);
        assertTrue("no text " + text, v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.follow();
    }

    static boolean shows(AppDriver app, String text) {
        View root = app.current().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return find(root, text) != null;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
