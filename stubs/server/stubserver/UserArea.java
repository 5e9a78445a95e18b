// Part of the stub server (see StubServer): login, logout, merchant info, permissions, home, tabs and the Me menu.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;

final class UserArea implements StubServer.Area {

    static final String[] PERMS = {"refund", "prepaid", "coupon", "card", "sales", "member", "shop_notice"};

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        String qt = StubServer.QT;
        s.on(qt, "/mchnt/user/login", c -> {
            JsonObject merchant = store.merchantByName(String.valueOf(c.param("username")));
            String opuid = c.param("opuid");
            JsonObject operator = merchant == null || opuid == null || opuid.isEmpty() ? null : store.operator(merchant, opuid);
            JsonObject account = opuid == null || opuid.isEmpty() ? merchant : operator;
            if (account == null || !account.get("password").getAsString().equals(c.param("password"))) {
                throw new Call.Fail("2101", "账号或密码错误");
            }
            if (operator != null && operator.get("status").getAsInt() != 1) {
                throw new Call.Fail("2102", "该收银员已停用");
            }
            String sid = store.newSession(merchant, operator);
            c.exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + sid + "; Domain=.paysvc.example; Path=/");
            return loginEntity(merchant, operator, sid);
        });
        s.on(qt, "/mchnt/user/logout", c -> {
            c.session();
            store.sessions.remove(c.sessionId());
            c.exchange.getResponseHeaders().add("Set-Cookie", "sessionid=; Domain=.paysvc.example; Path=/; Max-Age=0");
            return new JsonObject();
        });
        s.on(qt, "/mchnt/user/mchnt_info", c -> loginEntity(c.merchant(), c.operator(), c.sessionId()));
        s.on(qt, "/mchnt/opuser/perms", c -> perms(c.operator()));
        s.on(qt, "/mchnt/user/tab_badge", c -> {
            int data = 0, msg = 0;
            for (JsonElement e : c.merchant().getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                boolean isData = m.get("type").getAsString().equals("data");
                if (m.get("stamp").getAsLong() > Long.parseLong(c.param(isData ? "data_stamp" : "msg_stamp"))) {
                    if (isData) {
                        data++;
                    } else {
                        msg++;
                    }
                }
            }
            JsonObject badge = new JsonObject();
            badge.addProperty("data_badges", data);
            badge.addProperty("msg_badges", msg);
            badge.addProperty("total", data + msg);
            return badge;
        });
        s.on(qt, "/mchnt/user/v1/home_page", c -> {
            JsonObject merchant = c.merchant();
            JsonObject page = new JsonObject();
            page.add("services", services(store, perms(c.operator()), null));
            JsonObject member = serviceState(merchant, "card");
            if (member.get("overdue").getAsInt() == 1) {
                member.addProperty("note", member.get("goods_name").getAsString() + "已于" + member.get("expire_time").getAsString() + "到期，请续费");
            }
            page.add("mchnt_info", member);
            for (String k : new String[]{"audit_state", "audit_title", "balance_enable", "is_qfgroup"}) {
                page.add(k, merchant.get(k));
            }
            page.addProperty("audit_update", 0);
            return page;
        });
        s.on(qt, "/mchnt/user/v1/data", c -> {
            JsonObject operator = c.operator();
            String today = LocalDate.now().toString();
            long amount = 0;
            int count = 0;
            Set<String> payers = new HashSet<>();
            for (JsonElement e : c.merchant().getAsJsonArray("trades")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("sysdtm").getAsString().startsWith(today) && t.get("respcd").getAsString().equals("0000")
                        && (operator == null || operator.get("opuid").equals(t.get("opuid")))) {
                    boolean refund = t.get("busitp").getAsString().equals("refund");
                    amount += refund ? -t.get("txamt").getAsLong() : t.get("txamt").getAsLong();
                    count += refund ? 0 : 1;
                    payers.add(t.get("customer_id").getAsString());
                }
            }
            int newMembers = 0, returning = 0;
            for (JsonElement e : c.merchant().getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject();
                boolean joinedToday = m.get("create_time").getAsString().startsWith(today);
                newMembers += joinedToday ? 1 : 0;
                // a member who joined before today and paid again today
                returning += !joinedToday && payers.contains(m.get("customer_id").getAsString()) ? 1 : 0;
            }
            JsonObject panel = new JsonObject();
            panel.addProperty("title", "今日数据");
            panel.addProperty("color", "#000000");
            panel.addProperty("dismode", "census");
            panel.addProperty("link", "nearmcht://view-trade-list");
            panel.addProperty("create_time", LocalDateTime.now().format(Store.TIME));
            JsonArray datas = new JsonArray();
            datas.add(datum(String.format("%.2f", amount / 100.0), "元", "今日收款"));
            datas.add(datum(String.valueOf(count), "笔", "交易笔数"));
            datas.add(datum(String.valueOf(newMembers), "人", "新增会员"));
            datas.add(datum(String.valueOf(returning), "人", "回头客"));
            panel.add("datas", datas);
            JsonArray panels = new JsonArray();
            panels.add(panel);
            JsonObject list = new JsonObject();
            list.add("panels", panels);
            return list;
        });
        s.on(qt, "/mchnt/user/v1/advice", c -> {
            int members = c.merchant().getAsJsonArray("members").size();
            JsonObject advice = new JsonObject();
            advice.addProperty("title", "经营建议");
            advice.addProperty("color", "#000000");
            if (members == 0) {
                advice.addProperty("desc", "还没有会员，发个红包吸引顾客成为会员");
                advice.addProperty("button", "去发红包");
                advice.addProperty("link", "nearmcht://view-coupon-activity");
            } else {
                advice.addProperty("desc", "当前会员数" + members + "人");
                advice.addProperty("button", "去看看");
                advice.addProperty("link", "nearmcht://view-member-activity");
            }
            advice.addProperty("index", Integer.parseInt(c.param("index")));
            return advice;
        });
        s.on(qt, "/mchnt/user/v1/service", c -> {
            JsonObject perms = perms(c.operator());
            JsonArray modules = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("service_modules")) {
                JsonObject module = e.getAsJsonObject().deepCopy();
                module.add("services", services(store, perms, module.getAsJsonArray("services")));
                modules.add(module);
            }
            JsonObject list = new JsonObject();
            list.add("modules", modules);
            return list;
        });
        s.on(qt, "/mchnt/user/v1/menu", c -> {
            JsonObject operator = c.operator();
            JsonArray tabs = new JsonArray();
            for (JsonElement group : store.data.getAsJsonObject("menu").getAsJsonArray(c.param("mode"))) {
                JsonArray items = new JsonArray();
                for (JsonElement e : group.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    JsonElement merchantOnly = item.remove("merchant_only");
                    if (operator == null || merchantOnly == null) {
                        items.add(item);
                    }
                }
                if (items.size() > 0) {
                    tabs.add(items);
                }
            }
            JsonObject menu = new JsonObject();
            menu.addProperty("show_edit", operator == null ? 1 : 0);
            menu.add("groups", tabs);
            return menu;
        });
        s.on(qt, "/mchnt/user/v1/pay_info", c -> {
            JsonObject merchant = c.merchant();
            if (!merchant.getAsJsonObject("services").has(c.param("code"))) {
                throw new Call.Fail("1400", "没有该服务");
            }
            return serviceState(merchant, c.param("code"));
        });
    }

    private static JsonObject loginEntity(JsonObject merchant, JsonObject operator, String sid) {
        JsonObject user = new JsonObject();
        user.addProperty("sessionid", sid);
        user.add("userid", merchant.get("userid"));
        user.add("mobile", merchant.get("username"));
        user.addProperty("has_set_mpwd", merchant.get("manage_password").getAsString().isEmpty() ? 0 : 1);
        user.addProperty("is_creat_shop", merchant.get("shopname").getAsString().isEmpty() ? 1 : 0);
        for (String k : new String[]{"is_bpgroup", "is_qfgroup", "terminalids", "channel_info"}) {
            user.add(k, merchant.get(k));
        }
        if (operator != null) {
            JsonObject opinfo = new JsonObject();
            opinfo.add("opname", operator.get("opname"));
            opinfo.add("opuid", operator.get("opuid"));
            user.add("opinfo", opinfo);
        }
        JsonObject profile = new JsonObject();
        profile.add("mobile", merchant.get("username"));
        profile.add("jointime", merchant.get("jointime"));
        profile.add("uid", merchant.get("userid"));
        profile.add("bind_id", merchant.get("userid"));
        profile.add("cate", merchant.get("cate"));
        user.add("profile", profile);
        JsonObject shop = new JsonObject();
        for (String k : new String[]{"shopname", "head_img", "address", "telephone", "city", "logo_url", "province"}) {
            shop.add(k, merchant.get(k));
        }
        user.add("shop_info", shop);
        return user;
    }

    /** The merchant may do everything; an operator what its perms allow. */
    private static JsonObject perms(JsonObject operator) {
        JsonObject perms = new JsonObject();
        for (String p : PERMS) {
            perms.addProperty(p, operator == null ? 1 : operator.getAsJsonObject("perms").get(p).getAsInt());
        }
        return perms;
    }

    /** Home services (all, or those with the given codes) that the permissions allow. */
    private static JsonArray services(Store store, JsonObject perms, JsonArray codes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("home_services")) {
            JsonObject service = e.getAsJsonObject().deepCopy();
            String perm = service.remove("perm").getAsString();
            if (perms.get(perm).getAsInt() == 1 && (codes == null || codes.contains(service.get("code")))) {
                out.add(service);
            }
        }
        return out;
    }

    /** The state of a paid service: status 0 never opened, 1 free trial, 2 paid; overdue once expired. */
    private static JsonObject serviceState(JsonObject merchant, String code) {
        JsonObject service = merchant.getAsJsonObject("services").getAsJsonObject(code);
        String expire = service.get("expire_time").getAsString();
        LocalDateTime now = LocalDateTime.now();
        boolean opened = !expire.isEmpty();
        boolean overdue = opened && LocalDateTime.parse(expire, Store.TIME).isBefore(now);
        long leftDay = opened && !overdue ? Duration.between(now, LocalDateTime.parse(expire, Store.TIME)).toDays() : 0;
        JsonObject state = new JsonObject();
        state.addProperty("status", !opened ? 0 : service.get("free").getAsInt() == 1 ? 1 : 2);
        state.addProperty("overdue", overdue ? 1 : 0);
        state.addProperty("left_day", leftDay);
        state.addProperty("left_warn", opened && !overdue && leftDay <= 7 ? 1 : 0);
        state.addProperty("expire_time", expire);
        state.addProperty("goods_code", code);
        state.add("goods_name", service.get("goods_name"));
        state.add("free", service.get("free"));
        state.addProperty("member_num", merchant.getAsJsonArray("members").size());
        state.addProperty("now", now.format(Store.TIME));
        return state;
    }

    private static JsonObject datum(String count, String unit, String desc) {
        JsonObject d = new JsonObject();
        d.addProperty("count", count);
        d.addProperty("unit", unit);
        d.addProperty("desc", desc);
        return d;
    }
}
