// Part of the stub server (see StubServer): one request, its parameters and its session.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Call {

    /** An answer with a respcd other than "0000". */
    static final class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final HttpExchange exchange;
    private final Store store;
    private final Map<String, String> params = new HashMap<>();
    /** The raw request body (a multipart upload's parts are read from it). */
    final byte[] body;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            try {
                parse(new String(body, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException notFormText) {
                // an encrypted body sent as a form (AMap's key check): it gives no parameters
            }
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            JsonObject json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> params.put(e.getKey(),
                    e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        }
    }

    private void parse(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A query or form parameter, or null. */
    String param(String name) {
        return params.get(name);
    }

    /** The session id sent in the "sessionid" cookie, or null. */
    String sessionId() {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sessionid") && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /** The logged-in session ({userid, opuid}); respcd 2002 without one. */
    JsonObject session() throws Fail {
        JsonObject session = store.sessions.get(sessionId());
        if (session == null) {
            throw new Fail("2002", "请先登录");
        }
        return session;
    }

    /** The merchant of the session. */
    JsonObject merchant() throws Fail {
        return store.merchant(session().get("userid").getAsInt());
    }

    /** The operator of the session, or null when the merchant logged in. */
    JsonObject operator() throws Fail {
        JsonObject session = session();
        return session.has("opuid") ? store.operator(merchant(), session.get("opuid").getAsString()) : null;
    }
}
