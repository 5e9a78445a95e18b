/*
 * A single shared instance: init stores the application context and builds the print machines, and
 * only after that does connectWs open a socket, since connectWs does nothing while context is
 * null. Each close posts reconnectTask on the main-thread handler, which calls connectWs again,
 * and a successful open resets the retry count. Incoming text goes through handleOrderMessage,
 * where the database insert decides whether an order is new and is therefore printed. shutdown
 * sets a flag that blocks later connects and retries, and closes the current client.
 */
package in.fenmevan.nearbymerchant.push.proxy;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DeviceUtil;

import java.net.URI;
import java.util.Collections;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import in.fenmevan.nearbymerchant.data.database.room.table.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;
import in.fenmevan.nearbymerchant.push.common.Constant;
import in.fenmevan.nearbymerchant.push.db.OrderDbManager;
import in.fenmevan.nearbymerchant.push.proxy.print.AutoPrintManager;

import timber.log.Timber;

/**
 * The order push connection of WebSocketService. It keeps one websocket to the push URL (pinged
 * every heartbeat interval, reconnected after a drop), stores each pushed order
 * ({"id", "order": Base64 GBK text, "order_data"}) and hands new ones to AutoPrintManager.
 */
public class ServiceProxy {
    /**
     * volatile together with the double-checked lock in getInstance makes every thread see the
     * same fully built instance.
     */
    private static volatile ServiceProxy instance;

    /**
     * Retries are posted here, and the same handler must be used to remove them in connectWs and
     * shutdown.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private WebSocketClient client;
    /**
     * Counts retries since the last successful open. It is reset only in onOpen and capped by
     * DEFAULT_RECONNECT_COUNT.
     */
    private int reconnectCount;
    /**
     * volatile because shutdown writes it while the socket's close callback reads it in
     * scheduleReconnect.
     */
    private volatile boolean shutdown;

    private final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            connectWs();
        }
    };

    public static ServiceProxy getInstance() {
        if (instance == null) {
            synchronized (ServiceProxy.class) {
                if (instance == null) {
                    instance = new ServiceProxy();
                }
            }
        }
        return instance;
    }

    public void init(Context service) {
        context = service.getApplicationContext();
        // Clearing the flag lets a proxy that was shut down earlier connect again.
        shutdown = false;
        initPrinterConnection(context, false);
    }

    /**
     * Builds the print machines for the saved print plan; with planChanged an existing manager
     * rebuilds them.
     */
    public void initPrinterConnection(Context context, boolean planChanged) {
        int plan = PrinterConfigUtils.getPrinterPlan(context);
        // This is read before getInstance because getInstance creates a manager when none exists.
        // A new manager is already built with the current plan, so only one that existed before
        // needs changePrintPlane.
        boolean existed = AutoPrintManager.mInstance != null;
        AutoPrintManager manager = AutoPrintManager.getInstance(context.getApplicationContext(), plan);
        if (planChanged && existed) {
            manager.changePrintPlane(plan);
        }
    }

    public synchronized void connectWs() {
        if (shutdown || context == null) {
            return;
        }
        // An open or still-connecting client is kept, so repeated calls never start a second
        // socket.
        if (client != null && (client.isOpen() || client.isConnecting())) {
            return;
        }
        // Any retry still pending is dropped because this call is already connecting.
        handler.removeCallbacks(reconnectTask);
        String url = SpManager.getInstance(context).getString(Constant.SPKey.STRING_PUSH_URL, Constant.URL);
        URI uri = URI.create(Uri.parse(url).buildUpon()
                .appendQueryParameter("userid", PrinterConfigUtils.getUserId(context))
                .appendQueryParameter("deviceid", DeviceUtil.getUniqueId(context))
                .appendQueryParameter("apptype", Constant.app_type)
                .appendQueryParameter("platform", Constant.platform)
                .appendQueryParameter("platform_ver", Constant.platform_ver)
                .appendQueryParameter("sdk", Constant.sdk)
                .build().toString());
        Timber.i("connect order push %s", uri);
        client = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                Timber.i("order push connected");
                reconnectCount = 0;
            }

            @Override
            public void onMessage(String message) {
                handleOrderMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Timber.w("order push closed, code %d, reason %s", code, reason);
                scheduleReconnect();
            }

            @Override
            public void onError(Exception ex) {
                Timber.e(ex, "order push error");
            }
        };
        // The heartbeat constant is in milliseconds and the library takes seconds; for example,
        // 30000 gives 30. The library treats the connection as lost when no ping answer comes
        // within that time.
        client.setConnectionLostTimeout(Constant.DEFAULT_HEARTBEAT_INTERVAL / 1000);
        client.connect();
    }

    private void scheduleReconnect() {
        // Example with a cap of 3: three closes with no open in between schedule three retries,
        // and the fourth close schedules none.
        if (shutdown || reconnectCount >= Constant.DEFAULT_RECONNECT_COUNT) {
            return;
        }
        reconnectCount++;
        handler.postDelayed(reconnectTask, Constant.DEFAULT_RECONNECT_INTERVAL);
    }

    private void handleOrderMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            String id = json.optString("id");
            String order = json.optString("order");
            // A message without an id or an order text is logged and dropped, without being stored
            // or printed.
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(order)) {
                Timber.w("ignore push message %s", message);
                return;
            }
            OrderPushDbEntity entity = new OrderPushDbEntity(id, order, json.optString("order_data"),
                    false, System.currentTimeMillis(), false);
            // insertNewOrder returns false for an id already stored, so an order pushed again is
            // not printed a second time.
            if (OrderDbManager.getInstance(context).insertNewOrder(entity)) {
                AutoPrintManager.getInstance(context, PrinterConfigUtils.getPrinterPlan(context))
                        .printOrder(Collections.singletonList(entity));
            }
        } catch (JSONException e) {
            Timber.e(e, "bad push message %s", message);
        }
    }

    public synchronized void shutdown() {
        // The flag is set before the client closes, so the close callback that follows schedules
        // no retry.
        shutdown = true;
        handler.removeCallbacks(reconnectTask);
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
