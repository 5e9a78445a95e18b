// Part of the stub server (see StubServer): the push websocket (wss on 127.0.0.1:8443) that the push library binds to.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.CustomSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class PushSocket extends WebSocketServer {

    /** Bound connections (bind packet, pkg_type 04) to their merchant's userid. */
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    PushSocket(StubServer server) {
        super(new InetSocketAddress(StubServer.ADDRESS, StubServer.WSS_PORT));
        setReuseAddr(true);
        // this library's TLS channel stalls in a TLS 1.3 handshake
        setWebSocketFactory(new CustomSSLWebSocketServerFactory(server.ssl, new String[]{"TLSv1.2"}, null));
    }

    /** Sends a message (pkg_type 06) to every bound connection of the merchant. */
    void push(String userid, JsonObject content) {
        users.forEach((conn, user) -> {
            if (user.equals(userid)) {
                JsonObject msg = content.deepCopy();
                msg.addProperty("pkg_type", "06");
                msg.addProperty("pkg_id", String.valueOf(ids.incrementAndGet()));
                msg.addProperty("msg_id", String.valueOf(ids.incrementAndGet()));
                conn.send(msg.toString());
            }
        });
    }

    void close() {
        try {
            stop();
        } catch (Exception ignored) {
            // stopping anyway
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    /** Bind 04 answers 05, heartbeat 00 answers 01, unbind 08 answers 09; receipts (07) need no answer. */
    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject packet = new JsonParser().parse(message).getAsJsonObject();
        String type = packet.get("pkg_type").getAsString();
        String reply = type.equals("04") ? "05" : type.equals("00") ? "01" : type.equals("08") ? "09" : null;
        if (type.equals("04")) {
            users.put(conn, packet.get("userid").getAsString());
        } else if (type.equals("08")) {
            users.remove(conn);
        }
        if (reply != null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("pkg_type", reply);
            answer.addProperty("respcd", 0);
            conn.send(answer.toString());
        }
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
}
