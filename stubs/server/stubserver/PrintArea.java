// Part of the stub server (see StubServer): the merchant's printers (built-in, Bluetooth and network printers)
// and the receipts of auto-printed orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PrintArea implements StubServer.Area {

    /** The ptype of a network printer (the ones the Ethernet set-up lists and binds). */
    private static final int NETWORK = 2;

    @Override
    public void register(StubServer s) {
        s.on(StubServer.QT, "/diancan/mchnt/addprinter", c -> {
            JsonObject p = printer(c.merchant(), required(c, "deviceid"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("pid", c.param("deviceid"));
                c.merchant().getAsJsonArray("printers").add(p);
            }
            p.addProperty("name", String.valueOf(c.param("printer_name")));
            p.addProperty("ptype", "bluetooth".equals(c.param("device_type")) ? 1 : 0);
            p.addProperty("bound", true);
            return new JsonObject();
        });
        s.on(StubServer.QT, "/diancan/mchnt/getprinterinfo", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.merchant().getAsJsonArray("printers")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("ptype").getAsInt() == NETWORK) {
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"pid", "name", "ptype"}) {
                        item.add(k, p.get(k));
                    }
                    out.add(item);
                }
            }
            return out;
        });
        s.on(StubServer.QT, "/diancan/bindprinter", c -> {
            JsonObject p = printer(c.merchant(), required(c, "pid"));
            if (p == null || p.get("ptype").getAsInt() != NETWORK) {
                throw new Call.Fail("1102", "打印机不存在");
            }
            p.addProperty("bound", true);
            return new JsonObject();
        });
        s.on(StubServer.QT, "/diancan/mchnt/auto_order", c -> {
            if (!"save_order_id".equals(c.param("type"))) {
                throw new Call.Fail("1102", "参数错误");
            }
            JsonObject merchant = c.merchant();
            if (!merchant.has("printed_orders")) {
                merchant.add("printed_orders", new JsonArray());
            }
            merchant.getAsJsonArray("printed_orders").add(required(c, "order_data"));
            return new JsonObject();
        });
    }

    private static String required(Call c, String name) throws Call.Fail {
        String v = c.param(name);
        if (v == null || v.isEmpty()) {
            throw new Call.Fail("1102", "缺少参数 " + name);
        }
        return v;
    }

    private static JsonObject printer(JsonObject merchant, String pid) {
        for (JsonElement e : merchant.getAsJsonArray("printers")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
