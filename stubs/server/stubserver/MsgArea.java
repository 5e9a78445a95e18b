// Part of the stub server (see StubServer): the message centre, customer service, the operator trade push
// switch, and the push of each paid trade to the merchant's bound push connections.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the message lists, the customer service info and the operator trade push switch from the
 * store's JSON. On each paid trade it pushes a payment notice to the merchant's userid, except
 * when an operator took the trade and the merchant has turned operator pushes off.
 */
final class MsgArea implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.on(StubServer.QT, "/mchnt/user/data_list", c -> {
            JsonArray datas = new JsonArray();
            for (JsonObject m : page(c.merchant(), true, Integer.parseInt(c.param("page")) * Integer.parseInt(c.param("pagesize")), Integer.parseInt(c.param("pagesize")))) {
                JsonObject d = new JsonObject();
                d.add("id", m.get("id"));
                d.add("desc", m.get("content"));
                d.add("info_url", m.get("url"));
                d.addProperty("img_url", "");
                d.add("ctime", m.get("time"));
                d.addProperty("type", 1);
                datas.add(d);
            }
            JsonObject out = new JsonObject();
            out.add("datas", datas);
            return out;
        });
        s.on(StubServer.FENMEVAN, "/qmm/near/msg/msg_list", c -> {
            JsonArray messages = new JsonArray();
            for (JsonObject m : page(c.merchant(), false, Integer.parseInt(c.param("offset")), Integer.parseInt(c.param("pagesize")))) {
                JsonObject d = new JsonObject();
                d.add("msg_id", m.get("id"));
                d.addProperty("msg_type", 1);
                d.add("timestamp", m.get("time"));
                d.add("title", m.get("title"));
                d.add("content", m.get("content"));
                d.add("url", m.get("url"));
                messages.add(d);
            }
            JsonObject out = new JsonObject();
            out.addProperty("new_msg_count", 0);
            out.add("messages", messages);
            return out;
        });
        s.on(StubServer.QT, "/mchnt/user/csinfo", c -> {
            c.session();
            JsonObject out = new JsonObject();
            out.add("csinfo", s.store.data.getAsJsonObject("app").get("csinfo"));
            return out;
        });
        s.on(StubServer.QT, "/mchnt/user/shop/is_receive_push", c -> {
            JsonObject out = new JsonObject();
            out.add("is_receive", owner(c).get("receive_push"));
            return out;
        });
        s.on(StubServer.QT, "/mchnt/user/shop/set_receive_push", c -> {
            String status = c.param("push_status");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new Call.Fail("1102", "参数错误");
            }
            owner(c).addProperty("receive_push", Integer.parseInt(status));
            JsonObject out = new JsonObject();
            out.addProperty("result", "success");
            return out;
        });
        s.store.onPaid = t -> {
            JsonObject merchant = s.store.merchant(t.get("userid").getAsInt());
            if (!t.get("opuid").getAsString().isEmpty() && merchant.get("receive_push").getAsInt() != 1) {
                return;
            }
            String yuan = String.format("%.2f", t.get("txamt").getAsLong() / 100.0);
            String busicd = t.get("busicd").getAsString();
            String text = (busicd.startsWith("8001") ? "支付宝" : busicd.startsWith("8002") ? "微信" : "刷卡") + "收款" + yuan + "元";
            JsonObject msg = new JsonObject();
            msg.addProperty("type", 1);
            msg.addProperty("title", "收款通知");
            msg.addProperty("content", text);
            msg.addProperty("notice", text);
            msg.addProperty("sound", "pay_success");
            msg.add("msgid", t.get("syssn"));
            msg.add("syssn", t.get("syssn"));
            msg.add("paydtm", t.get("sysdtm"));
            msg.addProperty("send_server_ts", System.currentTimeMillis());
            s.push.push(t.get("userid").getAsString(), msg);
        };
    }

    /** Only the merchant itself may see and change whether operators' trades are pushed to it. */
    private static JsonObject owner(Call c) throws Call.Fail {
        if (c.operator() != null) {
            throw new Call.Fail("2100", "操作员无权限");
        }
        return c.merchant();
    }

    /** The merchant's data reports or system messages, newest first, from an offset. */
    private static List<JsonObject> page(JsonObject merchant, boolean data, int from, int size) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : merchant.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("type").getAsString().equals("data") == data) {
                all.add(e.getAsJsonObject());
            }
        }
        all.sort((a, b) -> Long.compare(b.get("stamp").getAsLong(), a.get("stamp").getAsLong()));
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }
}
