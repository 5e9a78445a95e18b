// Part of the stub server (see StubServer): the in-memory state, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The seed: "merchants" (each with its shops, operators, services and lists) and the app's configuration. */
    final JsonObject data;
    /** Session id to {userid, opuid}. */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** Mobile to the last SMS code sent to it. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Told of each trade that its payer has just paid (MsgArea pushes it to the merchant's app). */
    Consumer<JsonObject> onPaid = t -> { };

    Store(Path seed) throws IOException {
        data = new JsonParser().parse(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonObject merchant(int userid) {
        for (JsonElement m : data.getAsJsonArray("merchants")) {
            if (m.getAsJsonObject().get("userid").getAsInt() == userid) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject merchantByName(String username) {
        for (JsonElement m : data.getAsJsonArray("merchants")) {
            if (m.getAsJsonObject().get("username").getAsString().equals(username)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject operator(JsonObject merchant, String opuid) {
        for (JsonElement op : merchant.getAsJsonArray("operators")) {
            if (op.getAsJsonObject().get("opuid").getAsString().equals(opuid)) {
                return op.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether code is the last SMS code sent to mobile. */
    boolean smsCodeMatches(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }

    String newSession(JsonObject merchant, JsonObject operator) {
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.add("userid", merchant.get("userid"));
        if (operator != null) {
            session.add("opuid", operator.get("opuid"));
        }
        sessions.put(id, session);
        return id;
    }

    /** Marks an order ({id, paid, and for a service goods_code, days}) paid and extends that service from its expiry or from now. */
    void setPaid(String orderId) {
        for (JsonElement m : data.getAsJsonArray("merchants")) {
            JsonObject merchant = m.getAsJsonObject();
            for (JsonElement o : merchant.getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject();
                if (order.get("id").getAsString().equals(orderId) && !order.get("paid").getAsBoolean()) {
                    order.addProperty("paid", true);
                    if (!order.has("goods_code")) {
                        return;
                    }
                    JsonObject service = merchant.getAsJsonObject("services").getAsJsonObject(order.get("goods_code").getAsString());
                    LocalDateTime now = LocalDateTime.now();
                    String expire = service.get("expire_time").getAsString();
                    LocalDateTime from = expire.isEmpty() || LocalDateTime.parse(expire, TIME).isBefore(now)
                            ? now : LocalDateTime.parse(expire, TIME);
                    service.addProperty("expire_time", from.plusDays(order.get("days").getAsLong()).format(TIME));
                    service.addProperty("free", 0);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no unpaid order " + orderId);
    }
}
