// Part of the stub server (see StubServer): push client registration on the API host and the push address call.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

final class PushArea implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.on(StubServer.FENMEVAN, "/qmm/wd/app/near/android_bind", c -> {
            device(c).addProperty("clientid", c.param("clientid"));
            return new JsonObject();
        });
        s.on(StubServer.FENMEVAN, "/qmm/wd/app/near/android_token_set", c -> {
            if ("1".equals(c.param("is_logout"))) {
                Iterator<JsonElement> it = c.merchant().getAsJsonArray("push_devices").iterator();
                while (it.hasNext()) {
                    if (it.next().getAsJsonObject().get("deviceid").getAsString().equals(c.param("deviceid"))) {
                        it.remove();
                    }
                }
            } else {
                device(c);
            }
            return new JsonObject();
        });
        StubServer.Handler address = c -> {
            JsonObject data = new JsonObject();
            data.addProperty("address", "wss://" + StubServer.PUSH_ADDRESS + ":" + StubServer.WSS_PORT);
            return data;
        };
        s.on("push-service.example", "/pushapi/v1/getservice", address);
        s.on("push.example", "/pushapi/v1/getservice", address);
    }

    /** The session's registration for the request's device, made on first use. */
    private static JsonObject device(Call c) throws Call.Fail {
        for (JsonElement e : c.merchant().getAsJsonArray("push_devices")) {
            if (e.getAsJsonObject().get("deviceid").getAsString().equals(c.param("deviceid"))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceid", c.param("deviceid"));
        device.addProperty("app_type", c.param("app_type"));
        device.addProperty("sdk", c.param("sdk"));
        device.add("opuid", c.session().get("opuid"));
        c.merchant().getAsJsonArray("push_devices").add(device);
        return device;
    }
}
