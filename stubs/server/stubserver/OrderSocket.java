// Part of the stub server (see StubServer): the order push websocket (ws://push.merchant-service.example, port 80)
// that the app's WebSocketService keeps for auto-printing online orders. Port 80 is shared with the plain HTTP
// server: a websocket upgrade is served here, any other request is passed through to the HTTP server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class OrderSocket extends WebSocketServer {

    private static final int PORT = 8081;
    private final Store store;
    private final ServerSocket front;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /** Open connections to the userid that they connected with. */
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    private int ids;

    OrderSocket(Store store, int httpPort) throws IOException {
        super(new InetSocketAddress(StubServer.ADDRESS, PORT));
        setReuseAddr(true);
        this.store = store;
        front = new ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(StubServer.ADDRESS, 80));
        pool.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    pool.execute(() -> pass(client, httpPort));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** A customer's online order: kept for the merchant until the app acknowledges its print, and pushed now. */
    String place(int userid, String text) {
        JsonObject merchant = store.merchant(userid);
        if (!merchant.has("online_orders")) {
            merchant.add("online_orders", new JsonArray());
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", "OD" + userid + "-" + (++ids));
        order.addProperty("order", Base64.getEncoder().encodeToString(text.getBytes(Charset.forName("GBK"))));
        order.add("order_data", order.get("id"));
        merchant.getAsJsonArray("online_orders").add(order);
        users.forEach((conn, user) -> {
            if (user.equals(String.valueOf(userid))) {
                conn.send(order.toString());
            }
        });
        return order.get("id").getAsString();
    }

    /** A connecting app gets the merchant's orders whose print it has not acknowledged yet. */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String userid = "";
        for (String pair : String.valueOf(URI.create(handshake.getResourceDescriptor()).getQuery()).split("&")) {
            if (pair.startsWith("userid=")) {
                userid = pair.substring(7);
            }
        }
        users.put(conn, userid);
        synchronized (store) {
            for (JsonElement m : store.data.getAsJsonArray("merchants")) {
                JsonObject merchant = m.getAsJsonObject();
                if (merchant.get("userid").getAsString().equals(userid) && merchant.has("online_orders")) {
                    JsonArray printed = merchant.has("printed_orders") ? merchant.getAsJsonArray("printed_orders") : new JsonArray();
                    for (JsonElement order : merchant.getAsJsonArray("online_orders")) {
                        if (!printed.contains(order.getAsJsonObject().get("order_data"))) {
                            conn.send(order.toString());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
    }

    void close() {
        try {
            front.close();
            stop();
        } catch (Exception ignored) {
            // stopping anyway
        }
        pool.shutdownNow();
    }

    /** Reads the request head on port 80, then joins the client to the websocket or to the HTTP server. */
    private void pass(Socket client, int httpPort) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int last = 0;
            for (int b; last != 0x0d0a0d0a && (b = in.read()) != -1; ) {
                head.write(b);
                last = (last << 8) | b;
            }
            boolean upgrade = head.toString(StandardCharsets.ISO_8859_1.name()).toLowerCase(Locale.ROOT).contains("upgrade: websocket");
            try (Socket backend = new Socket(StubServer.ADDRESS, upgrade ? PORT : httpPort)) {
                backend.getOutputStream().write(head.toByteArray());
                pool.execute(() -> copy(in, backend));
                copy(backend.getInputStream(), c);
            }
        } catch (IOException ignored) {
            // the client or the server went away
        }
    }

    private static void copy(InputStream from, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = from.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed
        }
    }
}
