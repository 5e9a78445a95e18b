// Part of the stub server (see StubServer): members, stamp-card activities, privileges, real-name checks and the
// member service package bought from the maker (orders stay unpaid until a test's StubServer.setPaid).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class MemberArea implements StubServer.Area {

    static final int FREE_DAYS = 7;
    /** Member service packages: code, name, price code, price in fen, days. */
    private static final String[][] PRICES = {{"v1", "基础版会员服务", "12month", "36000", "365"},
            {"v2", "高级版会员服务", "12month", "72000", "365"}, {"card", "会员服务", "12month", "36000", "365"},
            {"card", "会员服务", "3month", "12000", "90"}};
    private static final String PROMO_CODE = "NEW2026";
    private static final long PROMO_AMT = 5000;

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        String qt = StubServer.QT;
        // The package's features share its state; the Me tab asks without a code.
        for (JsonElement m : store.data.getAsJsonArray("merchants")) {
            JsonObject services = m.getAsJsonObject().getAsJsonObject("services");
            for (String code : new String[]{"card_actv", "member_manage", "coupon", ""}) {
                services.add(code, services.get("card"));
            }
        }
        s.on(qt, "/mchnt/recharge/v1/free", c -> {
            JsonObject service = c.merchant().getAsJsonObject("services").getAsJsonObject("card");
            if (!service.get("expire_time").getAsString().isEmpty()) {
                throw new Call.Fail("1400", "已体验过该服务");
            }
            service.addProperty("expire_time", LocalDateTime.now().plusDays(FREE_DAYS).format(Store.TIME));
            service.addProperty("free", 1);
            JsonObject trial = new JsonObject();
            trial.add("expire_time", service.get("expire_time"));
            return trial;
        });
        s.on(qt, "/static/poster.png", c -> StubServer.png(750, 1334));
        registerCard(s, qt);
        registerMembers(s, qt);
        registerRecharge(s, qt);
    }

    private static void registerCard(StubServer s, String qt) {
        s.on(qt, "/mchnt/card/v1/actv_index", c -> {
            JsonObject merchant = c.merchant();
            JsonArray acts = list(merchant, "card_acts");
            JsonObject service = merchant.getAsJsonObject("services").getAsJsonObject("card");
            JsonObject info = new JsonObject();
            String expire = service.get("expire_time").getAsString();
            long left = expire.isEmpty() ? 0 : Math.max(0, Duration.between(LocalDateTime.now(), time(expire)).toDays());
            info.addProperty("expire_time", expire);
            info.addProperty("status", service.get("free").getAsInt() == 1 ? "1" : "2");
            info.addProperty("free_left_day", left);
            info.addProperty("free_left_warn", !expire.isEmpty() && left <= 3 ? 1 : 0);
            info.addProperty("free", expire.isEmpty() ? FREE_DAYS : 0);
            JsonObject index = new JsonObject();
            index.add("mchnt_info", info);
            index.addProperty("now", now());
            index.addProperty("total_num", acts.size());
            index.addProperty("max_expire_day", 365);
            index.addProperty("max_start_day", 30);
            if (acts.size() > 0) {
                index.add("actv_info", act(merchant, acts.get(acts.size() - 1).getAsJsonObject()));
            }
            return index;
        });
        s.on(qt, "/mchnt/card/v1/actv_create", c -> {
            JsonObject merchant = c.merchant();
            serviceValid(merchant);
            for (JsonElement e : list(merchant, "card_acts")) {
                if (running(e.getAsJsonObject())) {
                    throw new Call.Fail("1400", "已有进行中的集点活动");
                }
            }
            JsonObject act = new JsonObject();
            act.addProperty("id", newId());
            act.addProperty("exchange_pt", positive(c.param("exchange_pt"), "兑换所需点数"));
            act.addProperty("status", 1);
            act.add("customers", new JsonArray());
            act.add("exchanges", new JsonArray());
            act.addProperty("ctime", now());
            cardFields(c, act);
            list(merchant, "card_acts").add(act);
            JsonObject created = new JsonObject();
            created.add("id", act.get("id"));
            return created;
        });
        s.on(qt, "/mchnt/card/v1/actv_change", c -> {
            JsonObject merchant = c.merchant();
            serviceValid(merchant);
            JsonObject act = cardAct(merchant, c.param("id"));
            if (!running(act)) {
                throw new Call.Fail("1400", "活动已结束，不能修改");
            }
            cardFields(c, act);
            JsonObject changed = new JsonObject();
            changed.add("id", act.get("id"));
            return changed;
        });
        s.on(qt, "/mchnt/card/v1/actv_close", c -> {
            JsonObject act = cardAct(c.merchant(), c.param("id"));
            if (!running(act)) {
                throw new Call.Fail("1400", "活动已结束");
            }
            String stop = c.param("expire_time");
            LocalDateTime end = stop == null || stop.isEmpty() ? LocalDateTime.now() : time(stop).plusDays(1).minusSeconds(1);
            if (end.isAfter(time(act.get("expire_time").getAsString()))) {
                throw new Call.Fail("1400", "停止时间须早于活动结束时间");
            }
            act.addProperty("status", 2);
            act.addProperty("expire_time", end.format(Store.TIME));
            act.addProperty("statement", String.valueOf(c.param("statement")));
            return new JsonObject();
        });
        s.on(qt, "/mchnt/card/v1/actv_extend", c -> {
            JsonObject act = cardAct(c.merchant(), c.param("id"));
            String expire = c.param("expire_time");
            if (!running(act) || expire == null || !time(expire).isAfter(time(act.get("expire_time").getAsString()))) {
                throw new Call.Fail("1400", "延期时间须晚于原结束时间");
            }
            act.addProperty("expire_time", expire);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/card/v1/actv_list", c -> {
            JsonObject merchant = c.merchant();
            List<JsonObject> ended = new ArrayList<>();
            for (JsonElement e : list(merchant, "card_acts")) {
                if (!running(e.getAsJsonObject())) {
                    ended.add(0, act(merchant, e.getAsJsonObject()));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("total_num", ended.size());
            out.addProperty("now", now());
            out.add("activities", page(ended, c, "pagesize", "page"));
            return out;
        });
        s.on(qt, "/mchnt/card/v1/customer_list", c -> {
            JsonObject merchant = c.merchant();
            List<JsonObject> customers = new ArrayList<>();
            for (JsonElement e : cardAct(merchant, c.param("id")).getAsJsonArray("customers")) {
                JsonObject cu = e.getAsJsonObject();
                JsonObject member = member(merchant, cu.get("customer_id").getAsString());
                JsonObject out = cu.deepCopy();
                out.add("id", cu.get("customer_id"));
                for (String k : new String[]{"avatar", "gender", "nickname", "txamt"}) {
                    out.add(k, member.get(k));
                }
                customers.add(out);
            }
            String field = c.param("order_field");
            if (field != null && !field.isEmpty()) {
                Comparator<JsonObject> by = Comparator.comparingLong(o -> o.get(field).getAsLong());
                customers.sort("asc".equals(c.param("order_type")) ? by : by.reversed());
            }
            JsonObject out = new JsonObject();
            out.add("customers", page(customers, c, "pagesize", "page"));
            return out;
        });
        s.on(qt, "/mchnt/card/v1/exchange_list", c -> {
            JsonObject merchant = c.merchant();
            List<JsonObject> done = new ArrayList<>();
            for (JsonElement e : cardAct(merchant, c.param("id")).getAsJsonArray("exchanges")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("redeemed").getAsBoolean()) {
                    JsonObject member = member(merchant, x.get("customer_id").getAsString());
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"customer_id", "avatar", "gender", "nickname"}) {
                        r.add(k, member.get(k));
                    }
                    r.add("exchange_time", x.get("exchange_time"));
                    r.add("code", x.get("code"));
                    done.add(0, r);
                }
            }
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (JsonElement e : page(done, c, "pagesize", "page")) {
                String date = e.getAsJsonObject().get("exchange_time").getAsString().substring(0, 10);
                if (day == null || !day.get("date").getAsString().equals(date)) {
                    day = new JsonObject();
                    day.addProperty("date", date);
                    day.addProperty("total_num", done.stream().filter(r -> r.get("exchange_time").getAsString().startsWith(date)).count());
                    day.add("records", new JsonArray());
                    days.add(day);
                }
                day.getAsJsonArray("records").add(e);
            }
            JsonObject out = new JsonObject();
            out.add("records", days);
            return out;
        });
        s.on(qt, "/mchnt/card/v1/exchange_goods", c -> {
            JsonObject merchant = c.merchant();
            JsonObject act = cardAct(merchant, c.param("id"));
            for (JsonElement e : act.getAsJsonArray("exchanges")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("code").getAsString().equals(c.param("code")) && !x.get("redeemed").getAsBoolean()) {
                    for (JsonElement cu : act.getAsJsonArray("customers")) {
                        JsonObject customer = cu.getAsJsonObject();
                        if (customer.get("customer_id").equals(x.get("customer_id"))) {
                            int points = customer.get("cur_point").getAsInt() - act.get("exchange_pt").getAsInt();
                            if (points < 0) {
                                throw new Call.Fail("1400", "集点数不足");
                            }
                            customer.addProperty("cur_point", points);
                            customer.addProperty("exchange_num", customer.get("exchange_num").getAsInt() + 1);
                        }
                    }
                    x.addProperty("redeemed", true);
                    x.addProperty("exchange_time", now());
                    return new JsonObject();
                }
            }
            throw new Call.Fail("1400", "兑换码无效或已兑换");
        });
    }

    private static void registerMembers(StubServer s, String qt) {
        s.on(qt, "/mchnt/member/v1/head", c -> {
            JsonObject merchant = c.merchant();
            JsonObject head = new JsonObject();
            head.add("filters", pairs("all", "全部会员", "auth", "实名会员", "new", "本月新增"));
            head.add("sorts", pairs("last_txdtm", "最近消费", "txamt", "消费金额", "num", "消费次数"));
            head.add("flags", pairs("auth", "实名"));
            JsonObject summary = new JsonObject();
            summary.addProperty("total_num", String.valueOf(members(merchant, c.param("filter_key")).size()));
            summary.addProperty("td_num", String.valueOf(members(merchant, "today").size()));
            head.add("summary", summary);
            return head;
        });
        s.on(qt, "/mchnt/member/v1/list", c -> {
            JsonObject merchant = c.merchant();
            List<JsonObject> members = members(merchant, c.param("filter_key"));
            String sort = c.param("sort_key");
            if (sort != null && !sort.isEmpty()) {
                members.sort(Comparator.comparing((JsonObject o) -> o.get(sort).getAsString(),
                        sort.equals("last_txdtm") ? Comparator.naturalOrder() : Comparator.comparingLong(Long::parseLong)).reversed());
            }
            JsonObject overdue = new JsonObject();
            int limit = 5;
            boolean valid = valid(merchant);
            overdue.addProperty("warn", valid ? 0 : 1);
            overdue.addProperty("note", valid ? "" : "会员服务未开通或已到期，仅显示" + limit + "位会员");
            overdue.addProperty("limit", limit);
            JsonObject out = new JsonObject();
            out.add("overdue", overdue);
            out.add("members", page(valid ? members : members.subList(0, Math.min(limit, members.size())), c, "pagesize", "page"));
            return out;
        });
        s.on(qt, "/mchnt/member/v1/check", c -> {
            JsonObject member = member(c.merchant(), c.param("customer_id"));
            if (member == null) {
                throw new Call.Fail("1400", "该顾客还不是会员");
            }
            return member;
        });
        s.on(qt, "/mchnt/member/v1/info", c -> {
            JsonObject member = member(c.merchant(), c.param("customer_id"));
            if (member == null) {
                throw new Call.Fail("1400", "会员不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("baseinfo", member);
            detail.add("actvinfo", new JsonArray());
            return detail;
        });
        s.on(qt, "/mchnt/member/real_auth_info", c -> {
            JsonObject merchant = c.merchant();
            JsonObject config = new JsonObject();
            config.addProperty("is_real_auth", merchant.has("real_auth") ? merchant.get("real_auth").getAsInt() : 0);
            config.addProperty("count", String.valueOf(list(merchant, "members").size()));
            config.addProperty("real_count", String.valueOf(members(merchant, "auth").size()));
            return config;
        });
        s.on(qt, "/mchnt/member/real_auth_desc", c -> {
            c.session();
            JsonArray desc = new JsonArray();
            for (String text : new String[]{"顾客成为会员时需填写姓名和手机号", "实名会员可接收生日关怀和营销通知"}) {
                JsonObject d = new JsonObject();
                d.addProperty("content", text);
                d.addProperty("img", "");
                desc.add(d);
            }
            return desc;
        });
        s.on(qt, "/mchnt/member/onoroff_real_auth", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            String status = c.param("status");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new Call.Fail("1400", "参数错误");
            }
            if ("1".equals(status)) {
                serviceValid(merchant);
            }
            merchant.addProperty("real_auth", Integer.parseInt(status));
            return new JsonObject();
        });
        s.on(qt, "/mchnt/member/privilege/display", c -> {
            c.session();
            JsonArray rules = new JsonArray();
            rules.add("特权内容将展示在会员卡上，会员到店消费时可享受");
            rules.add("特权内容不超过30字");
            return rules;
        });
        s.on(qt, "/mchnt/member/privilege/index", c -> {
            JsonObject out = new JsonObject();
            out.add("privilege", c.merchant().get("privilege"));
            return out;
        });
        s.on(qt, "/mchnt/member/privilege/create", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            serviceValid(merchant);
            if (merchant.has("privilege")) {
                throw new Call.Fail("1400", "已设置会员特权");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", 1);
            p.addProperty("content", privilegeContent(c.param("content")));
            p.addProperty("status", 1);
            p.addProperty("promotion_url", poster("privilege" + merchant.get("userid").getAsString()));
            merchant.add("privilege", p);
            return p;
        });
        s.on(qt, "/mchnt/member/privilege/edit", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            JsonObject p = merchant.getAsJsonObject("privilege");
            if (p == null || !p.get("id").getAsString().equals(c.param("id"))) {
                throw new Call.Fail("1400", "会员特权不存在");
            }
            String status = c.param("status");
            if (!"1".equals(status) && !"3".equals(status)) {
                throw new Call.Fail("1400", "参数错误");
            }
            if ("1".equals(status)) {
                serviceValid(merchant);
            }
            p.addProperty("status", Integer.parseInt(status));
            p.addProperty("content", privilegeContent(c.param("content")));
            return p;
        });
    }

    private static void registerRecharge(StubServer s, String qt) {
        s.on(qt, "/mchnt/recharge/v1/goods_info", c -> {
            c.session();
            JsonObject goods = new JsonObject();
            goods.addProperty("code", "card");
            goods.addProperty("name", "会员服务");
            goods.addProperty("desc", "会员管理、集点、红包、会员通知");
            JsonArray prices = new JsonArray();
            for (String[] p : PRICES) {
                if (p[0].equals("card")) {
                    JsonObject price = new JsonObject();
                    price.addProperty("code", p[2]);
                    price.addProperty("goods_name", p[1]);
                    price.addProperty("desc", p[4] + "天");
                    price.addProperty("note", "");
                    price.addProperty("amt", Long.parseLong(p[3]));
                    JsonObject alidity = new JsonObject();
                    alidity.addProperty("key", Integer.parseInt(p[2].replace("month", "")));
                    alidity.addProperty("unit", "month");
                    price.add("alidity", alidity);
                    prices.add(price);
                }
            }
            goods.add("price", prices);
            goods.add("services", features());
            JsonArray list = new JsonArray();
            list.add(goods);
            JsonObject out = new JsonObject();
            out.add("goods", list);
            return out;
        });
        s.on(qt, "/mchnt/recharge/v2/goods_info", c -> {
            JsonObject merchant = c.merchant();
            JsonObject service = merchant.getAsJsonObject("services").getAsJsonObject("card");
            JsonObject payinfo = new JsonObject();
            String level = "card";
            for (JsonElement e : merchant.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (valid(merchant) && o.get("paid").getAsBoolean() && o.has("level") && !o.get("level").getAsString().equals("card")) {
                    level = o.get("level").getAsString();
                }
            }
            payinfo.addProperty("code", level);
            payinfo.addProperty("name", level.equals("card") ? "免费版" : price(level, "12month")[1]);
            payinfo.addProperty("logo_url", "");
            payinfo.add("expire_time", service.get("expire_time"));
            JsonArray up = new JsonArray();
            for (String code : new String[]{"v1", "v2"}) {
                JsonObject g = new JsonObject();
                g.addProperty("color", code.equals("v1") ? "#7696FB" : "#FE8A53");
                g.addProperty("logo_url", code);
                g.addProperty("pg_name", price(code, "12month")[1]);
                g.add("services", features());
                up.add(g);
            }
            JsonObject out = new JsonObject();
            out.add("payinfo", payinfo);
            out.add("up_goods", up);
            return out;
        });
        s.on(qt, "/mchnt/recharge/v2/preview", c -> {
            JsonObject merchant = c.merchant();
            String[] p = price(c.param("goods_code"), c.param("price_code"));
            long promo = promo(c.param("promo_code"));
            JsonObject price = new JsonObject();
            price.addProperty("code", p[2]);
            price.addProperty("goods_name", p[1]);
            price.addProperty("amt", Long.parseLong(p[3]));
            JsonObject goods = new JsonObject();
            goods.addProperty("code", p[0]);
            goods.addProperty("logo_url", "");
            goods.addProperty("color", "#FE8A53");
            goods.addProperty("pg_name", p[1]);
            goods.add("price", price);
            goods.add("services", features());
            JsonObject out = new JsonObject();
            out.add("goods_info", goods);
            out.addProperty("txamt", Long.parseLong(p[3]) - promo);
            out.addProperty("promo_amt", promo);
            out.addProperty("expire_time", expireAfter(merchant, Long.parseLong(p[4])).format(Store.TIME));
            return out;
        });
        for (String path : new String[]{"/mchnt/recharge/v1/promo_code", "/mchnt/recharge/v2/promo_code"}) {
            s.on(qt, path, c -> {
                c.session();
                price(c.param("goods_code"), c.param("price_code"));
                String code = c.param("promo_code");
                if (code == null || code.isEmpty() || promo(code) == 0) {
                    throw new Call.Fail("1400", "优惠码无效");
                }
                JsonObject out = new JsonObject();
                out.addProperty("amt", promo(code));
                return out;
            });
        }
        for (String path : new String[]{"/mchnt/recharge/v1/create_order", "/mchnt/recharge/v2/create_order"}) {
            s.on(qt, path, c -> {
                JsonObject merchant = MeArea.merchantOnly(c);
                String[] p = price(c.param("goods_code"), c.param("price_code"));
                String code = c.param("promo_code");
                long promo = code == null || code.isEmpty() ? 0 : promo(code);
                if (code != null && !code.isEmpty() && promo == 0) {
                    throw new Call.Fail("1400", "优惠码无效");
                }
                JsonObject order = newOrder(merchant, p[1], Long.parseLong(p[3]) - promo);
                order.addProperty("goods_code", "card");
                order.addProperty("level", p[0]);
                order.addProperty("days", Long.parseLong(p[4]));
                order.addProperty("total_amt", Long.parseLong(p[3]));
                return orderInfo(order);
            });
        }
        s.on(qt, "/mchnt/recharge/v1/query", c -> {
            JsonObject order = order(c.merchant(), c.param("syssn"));
            JsonObject out = new JsonObject();
            out.addProperty("status", order.get("paid").getAsBoolean() ? 2 : 1);
            out.add("syssn", order.get("id"));
            out.add("txdtm", order.get("ctime"));
            out.add("txamt", order.get("txamt"));
            return out;
        });
        s.on(qt, "/mchnt/recharge/v1/record", c -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : c.merchant().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("level") && (c.param("status") == null || c.param("status").isEmpty() || !o.get("paid").getAsBoolean() == "1".equals(c.param("status")))) {
                    JsonObject r = new JsonObject();
                    r.add("goods_name", o.get("goods_name"));
                    r.addProperty("status", o.get("paid").getAsBoolean() ? 2 : 1);
                    r.add("ctime", o.get("ctime"));
                    r.add("txamt", o.get("txamt"));
                    r.add("total_amt", o.get("total_amt"));
                    records.add(0, r);
                }
            }
            JsonObject out = new JsonObject();
            out.add("records", page(records, c, "pagesize", "page"));
            return out;
        });
    }

    // ---- shared by the member, marketing and coupon areas ----

    static String now() {
        return LocalDateTime.now().format(Store.TIME);
    }

    static LocalDateTime time(String s) {
        return LocalDateTime.parse(s.length() == 10 ? s + " 00:00:00" : s, Store.TIME);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** The promotion poster of an activity, served as a PNG. */
    static String poster(String id) {
        return "https://" + StubServer.QT + "/static/poster.png?id=" + id;
    }

    /** The merchant's list under key, made empty on first use. */
    static JsonArray list(JsonObject merchant, String key) {
        if (!merchant.has(key)) {
            merchant.add(key, new JsonArray());
        }
        return merchant.getAsJsonArray(key);
    }

    /** One page of items; pages count from 0. */
    static JsonArray page(Iterable<? extends JsonElement> items, Call c, String sizeKey, String pageKey) {
        int size = c.param(sizeKey) == null ? Integer.MAX_VALUE : Math.max(1, Integer.parseInt(c.param(sizeKey)));
        long from = c.param(pageKey) == null ? 0 : (long) Math.max(0, Integer.parseInt(c.param(pageKey))) * size;
        JsonArray out = new JsonArray();
        long i = 0;
        for (JsonElement e : items) {
            if (i >= from && i < from + size) {
                out.add(e);
            }
            i++;
        }
        return out;
    }

    /** Whether the member service is open and not expired. */
    static boolean valid(JsonObject merchant) {
        String expire = merchant.getAsJsonObject("services").getAsJsonObject("card").get("expire_time").getAsString();
        return !expire.isEmpty() && time(expire).isAfter(LocalDateTime.now());
    }

    static void serviceValid(JsonObject merchant) throws Call.Fail {
        if (!valid(merchant)) {
            throw new Call.Fail("1401", "会员服务未开通或已到期，请先开通");
        }
    }

    /** A positive whole number parameter. */
    static long positive(String value, String name) throws Call.Fail {
        try {
            long n = Long.parseLong(String.valueOf(value));
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the error
        }
        throw new Call.Fail("1400", name + "须为正整数");
    }

    /** An unpaid order with the maker, paid only through StubServer.setPaid. */
    static JsonObject newOrder(JsonObject merchant, String goodsName, long txamt) {
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(System.nanoTime()));
        order.addProperty("goods_name", goodsName);
        order.addProperty("txamt", txamt);
        order.addProperty("paid", false);
        order.addProperty("ctime", now());
        merchant.getAsJsonArray("orders").add(order);
        return order;
    }

    static JsonObject orderInfo(JsonObject order) {
        JsonObject out = new JsonObject();
        out.add("goods_name", order.get("goods_name"));
        out.add("txamt", order.get("txamt"));
        out.add("out_trade_no", order.get("id"));
        return out;
    }

    static JsonObject order(JsonObject merchant, String id) throws Call.Fail {
        for (JsonElement e : merchant.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Call.Fail("1400", "订单不存在");
    }

    static JsonObject member(JsonObject merchant, String customerId) {
        for (JsonElement e : list(merchant, "members")) {
            if (e.getAsJsonObject().get("customer_id").getAsString().equals(customerId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> members(JsonObject merchant, String filter) {
        List<JsonObject> out = new ArrayList<>();
        String month = now().substring(0, 7), today = now().substring(0, 10);
        for (JsonElement e : list(merchant, "members")) {
            JsonObject m = e.getAsJsonObject();
            if ("auth".equals(filter) ? m.get("is_auth").getAsInt() == 1
                    : "new".equals(filter) ? m.get("create_time").getAsString().startsWith(month)
                    : !"today".equals(filter) || m.get("create_time").getAsString().startsWith(today)) {
                out.add(m);
            }
        }
        return out;
    }

    private static JsonArray pairs(String... kv) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty(kv[i], kv[i + 1]);
            out.add(o);
        }
        return out;
    }

    private static boolean running(JsonObject act) {
        return act.get("status").getAsInt() == 1 && time(act.get("expire_time").getAsString()).isAfter(LocalDateTime.now());
    }

    private static JsonObject cardAct(JsonObject merchant, String id) throws Call.Fail {
        for (JsonElement e : list(merchant, "card_acts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Call.Fail("1400", "活动不存在");
    }

    /** The fields that create and change share, checked as the form checks them. */
    private static void cardFields(Call c, JsonObject act) throws Call.Fail {
        String name = c.param("goods_name");
        if (name == null || name.trim().isEmpty()) {
            throw new Call.Fail("1400", "请填写兑换礼品");
        }
        String start = c.param("start_time"), expire = c.param("expire_time");
        if (start == null || expire == null) {
            throw new Call.Fail("1400", "活动时间不正确");
        }
        LocalDateTime end = expire.length() == 10 ? time(expire).plusDays(1).minusSeconds(1) : time(expire);
        if (!end.isAfter(time(start)) || end.isAfter(time(start).plusDays(366)) || !end.isAfter(LocalDateTime.now())) {
            throw new Call.Fail("1400", "活动时间不正确");
        }
        act.addProperty("obtain_amt", String.valueOf(positive(c.param("obtain_amt"), "集点条件")));
        act.addProperty("obtain_limit", "0".equals(c.param("obtain_limit")) ? "0" : "1");
        act.addProperty("goods_name", name.trim());
        act.addProperty("goods_amt", String.valueOf(c.param("goods_amt")));
        act.addProperty("start_time", time(start).format(Store.TIME));
        act.addProperty("expire_time", end.format(Store.TIME));
    }

    /** An activity as the app reads it (MemberActEntity), with its counts. */
    private static JsonObject act(JsonObject merchant, JsonObject a) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "goods_name", "goods_amt", "exchange_pt", "obtain_amt", "obtain_limit", "start_time", "expire_time", "status"}) {
            out.add(k, a.get(k));
        }
        LocalDateTime expire = time(a.get("expire_time").getAsString());
        long left = Math.max(0, Duration.between(LocalDateTime.now(), expire).toDays());
        out.addProperty("state", expire.isAfter(LocalDateTime.now()) ? 1 : 2);
        out.addProperty("left_day", String.valueOf(left));
        out.addProperty("left_warn", running(a) && left <= 7 ? 1 : 0);
        long points = 0, exchanges = 0, lost = 0;
        JsonArray customers = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("customers")) {
            JsonObject cu = e.getAsJsonObject();
            points += cu.get("total_point").getAsLong();
            exchanges += cu.get("exchange_num").getAsLong();
            JsonObject member = member(merchant, cu.get("customer_id").getAsString());
            lost += member.get("last_txdtm").getAsString().compareTo(LocalDateTime.now().minusDays(30).format(Store.TIME)) < 0 ? 1 : 0;
            if (customers.size() < 5) {
                customers.add(member);
            }
        }
        out.addProperty("total_pt", String.valueOf(points));
        out.addProperty("exchange_num", String.valueOf(exchanges));
        out.addProperty("customer_num", String.valueOf(a.getAsJsonArray("customers").size()));
        out.addProperty("lost_customer_num", String.valueOf(lost));
        out.add("customers", customers);
        out.addProperty("promotion_url", poster("card" + a.get("id").getAsString()));
        return out;
    }

    private static String privilegeContent(String content) throws Call.Fail {
        if (content == null || content.trim().isEmpty() || content.trim().length() > 30) {
            throw new Call.Fail("1400", "特权内容须为1-30字");
        }
        return content.trim();
    }

    private static String[] price(String goodsCode, String priceCode) throws Call.Fail {
        for (String[] p : PRICES) {
            if (p[0].equals(goodsCode) && p[2].equals(priceCode)) {
                return p;
            }
        }
        throw new Call.Fail("1400", "套餐不存在");
    }

    private static long promo(String code) {
        return PROMO_CODE.equalsIgnoreCase(String.valueOf(code)) ? PROMO_AMT : 0;
    }

    /** The expiry after buying days more: from the current expiry while it runs, else from now. */
    private static LocalDateTime expireAfter(JsonObject merchant, long days) {
        String expire = merchant.getAsJsonObject("services").getAsJsonObject("card").get("expire_time").getAsString();
        LocalDateTime from = valid(merchant) ? time(expire) : LocalDateTime.now();
        return from.plusDays(days);
    }

    private static JsonArray features() {
        JsonArray out = new JsonArray();
        for (String title : new String[]{"会员管理", "会员集点", "会员红包", "会员通知"}) {
            JsonObject f = new JsonObject();
            f.addProperty("title", title);
            f.addProperty("desc", title);
            f.addProperty("icon_url", "");
            f.addProperty("info_url", "");
            out.add(f);
        }
        return out;
    }
}
