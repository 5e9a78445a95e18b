// Part of the stub server (see StubServer): the merchant's operators (cashiers), their refund permission and the
// shift takings of one operator.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;

/**
 * Keeps a merchant's operators as JSON objects in its operators array. Only the merchant may add
 * or change them, and new ones start with refund permission off. Disabling an operator drops its
 * sessions. The trade route totals one operator's successful trades within a time window.
 */
final class OperatorArea implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        String qt = StubServer.QT;
        s.on(qt, "/mchnt/opuser/list", c -> list(c));
        s.on(qt, "/mchnt/opuser/perm/list", c -> list(c));
        s.on(qt, "/mchnt/opuser/info", c -> view(find(store, c)));
        s.on(qt, "/mchnt/opuser/opuid", c -> {
            int max = 0;
            for (JsonElement e : MeArea.merchantOnly(c).getAsJsonArray("operators")) {
                max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("opuid").getAsString()));
            }
            JsonObject id = new JsonObject();
            id.addProperty("opuid", String.format("%04d", max + 1));
            return id;
        });
        s.on(qt, "/mchnt/opuser/add", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            String opuid = c.param("opuid");
            if (opuid == null || !opuid.matches("\\d{4}") || store.operator(merchant, opuid) != null) {
                throw new Call.Fail("1400", "收银员编号无效或已存在");
            }
            JsonObject op = new JsonObject();
            op.addProperty("opuid", opuid);
            op.addProperty("opname", name(c.param("opname")));
            op.addProperty("password", MeArea.password(c.param("password")));
            op.addProperty("mobile", c.param("mobile") == null ? "" : c.param("mobile"));
            op.addProperty("status", 1);
            JsonObject perms = new JsonObject();
            for (String p : UserArea.PERMS) {
                perms.addProperty(p, p.equals("refund") ? 0 : 1);
            }
            op.add("perms", perms);
            merchant.getAsJsonArray("operators").add(op);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/opuser/change", c -> {
            JsonObject op = find(store, c);
            if (c.param("opname") != null) {
                op.addProperty("opname", name(c.param("opname")));
            }
            if (c.param("mobile") != null) {
                op.addProperty("mobile", c.param("mobile"));
            }
            if (c.param("password") != null) {
                op.addProperty("password", MeArea.password(c.param("password")));
            }
            if (c.param("status") != null) {
                int status = Integer.parseInt(c.param("status"));
                op.addProperty("status", status == 1 ? 1 : 0);
                if (status != 1) {
                    JsonElement userid = c.session().get("userid");
                    store.sessions.values().removeIf(session -> session.has("opuid") && session.get("opuid").equals(op.get("opuid"))
                            && session.get("userid").equals(userid));
                }
            }
            return new JsonObject();
        });
        s.on(qt, "/mchnt/opuser/perm/change", c -> {
            String type = c.param("type");
            if (!Arrays.asList(UserArea.PERMS).contains(type)) {
                throw new Call.Fail("1400", "没有该权限");
            }
            find(store, c).getAsJsonObject("perms").addProperty(type, "1".equals(c.param("status")) ? 1 : 0);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/opuser/trade", c -> {
            JsonObject merchant = c.merchant();
            JsonObject session = c.operator();
            String opuid = session != null ? session.get("opuid").getAsString() : c.param("opuid");
            String start = c.param("starttime") != null ? c.param("starttime") : LocalDate.now().atStartOfDay().format(Store.TIME);
            String end = c.param("endtime") != null ? c.param("endtime") : LocalDateTime.now().format(Store.TIME);
            long paid = 0, refunded = 0, count = 0;
            for (JsonElement e : merchant.getAsJsonArray("trades")) {
                JsonObject t = e.getAsJsonObject();
                String time = t.get("sysdtm").getAsString();
                String by = t.has("opuid") && !t.get("opuid").isJsonNull() ? t.get("opuid").getAsString() : "";
                if (!t.get("respcd").getAsString().equals("0000") || time.compareTo(start) < 0 || time.compareTo(end) > 0
                        || !by.equals(opuid == null ? "" : opuid)) {
                    continue;
                }
                if (t.get("busitp").getAsString().equals("refund")) {
                    refunded += t.get("txamt").getAsLong();
                } else {
                    paid += t.get("txamt").getAsLong();
                    count++;
                }
            }
            JsonObject stat = new JsonObject();
            stat.addProperty("starttime", start);
            stat.addProperty("endtime", end);
            stat.addProperty("order_amt", paid);
            stat.addProperty("total_amt", paid - refunded);
            stat.addProperty("total_num", count);
            return stat;
        });
    }

    /** The merchant's operators, by status, a page at a time (page from 0; pageSize 0 or mode "all": every one). */
    private static JsonObject list(Call c) throws Call.Fail {
        JsonObject merchant = c.merchant();
        String status = c.param("status");
        JsonArray all = new JsonArray();
        for (JsonElement e : merchant.getAsJsonArray("operators")) {
            JsonObject op = e.getAsJsonObject();
            if (status == null || op.get("status").getAsString().equals(status)) {
                all.add(view(op));
            }
        }
        int size = c.param("pageSize") == null ? 0 : Integer.parseInt(c.param("pageSize"));
        JsonArray page = all;
        if (size > 0 && !"all".equals(c.param("mode"))) {
            page = new JsonArray();
            int from = Integer.parseInt(c.param("page")) * size;
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                page.add(all.get(i));
            }
        }
        JsonObject list = new JsonObject();
        list.add("opusers", page);
        return list;
    }

    private static JsonObject view(JsonObject op) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"opuid", "opname", "mobile", "status"}) {
            v.add(k, op.get(k));
        }
        v.add("refund", op.getAsJsonObject("perms").get("refund"));
        return v;
    }

    private static JsonObject find(Store store, Call c) throws Call.Fail {
        JsonObject op = store.operator(MeArea.merchantOnly(c), String.valueOf(c.param("opuid")));
        if (op == null) {
            throw new Call.Fail("1400", "收银员不存在");
        }
        return op;
    }

    private static String name(String name) throws Call.Fail {
        if (name == null || name.trim().isEmpty() || name.length() > 20) {
            throw new Call.Fail("1400", "请输入收银员名称");
        }
        return name.trim();
    }
}
