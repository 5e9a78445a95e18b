// Part of the stub server (see StubServer): coupon activities ("member red packets"): templates, create with the
// form's budget and amount rules, list by state, detail, stop, and the new customers an activity brought.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static stubserver.MemberArea.list;
import static stubserver.MemberArea.now;
import static stubserver.MemberArea.page;
import static stubserver.MemberArea.positive;
import static stubserver.MemberArea.time;

final class CouponArea implements StubServer.Area {

    /** Budget below 10000 yuan, a fixed coupon at most 100 yuan (amounts in fen). */
    private static final long MAX_BUDGET = 1000000;
    private static final long MAX_FIXED = 10000;

    @Override
    public void register(StubServer s) {
        String qt = StubServer.QT;
        s.on(qt, "/mchnt/activity/template", c -> {
            c.session();
            boolean random = "2".equals(c.param("mode"));
            JsonObject t = new JsonObject();
            t.addProperty("amt_min", random ? 100 : 500);
            t.addProperty("amt_max", random ? 500 : 500);
            t.addProperty("num", 100);
            t.addProperty("total_amt", random ? 30000 : 50000);
            t.addProperty("use_limit_amt", 3000);
            t.addProperty("obtain_limit_amt", 1000);
            t.addProperty("coupon_lifetime", 7);
            t.addProperty("coupon_offset", 0);
            return t;
        });
        s.on(qt, "/mchnt/activity/create", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            MemberArea.serviceValid(merchant);
            String type = c.param("type");
            if (!"20".equals(type) && !"21".equals(type)) {
                throw new Call.Fail("1400", "红包类型错误");
            }
            String title = c.param("title");
            long total = positive(c.param("total_amt"), "红包预算");
            long min = positive(c.param("amt_min"), "红包金额");
            long max = positive(c.param("amt_max"), "红包金额");
            long useLimit = positive(c.param("use_limit_amt"), "使用门槛");
            if (total >= MAX_BUDGET) {
                throw new Call.Fail("1400", "红包预算须小于10000元");
            }
            if (max < min || min > total || min == max && max > MAX_FIXED) {
                throw new Call.Fail("1400", "请输入正确的红包金额");
            }
            if (useLimit < max) {
                throw new Call.Fail("1400", "使用门槛不能低于红包金额");
            }
            String start = c.param("start_time"), expire = c.param("expire_time");
            if (start == null || expire == null || time(expire).isBefore(time(start))
                    || !time(expire).plusDays(1).isAfter(LocalDateTime.now())) {
                throw new Call.Fail("1400", "活动时间不正确");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(System.nanoTime()));
            a.add("mchnt_id", merchant.get("userid"));
            a.addProperty("title", title == null || title.trim().isEmpty() ? "会员红包" : title.trim());
            a.addProperty("type", Integer.parseInt(type));
            a.addProperty("total_amt", String.valueOf(total));
            a.addProperty("amt_min", min);
            a.addProperty("amt_max", max);
            a.addProperty("obtain_limit_amt", String.valueOf(positive(c.param("obtain_limit_amt"), "领取门槛")));
            a.addProperty("use_limit_amt", useLimit);
            a.addProperty("coupon_lifetime", positive(c.param("coupon_lifetime"), "有效天数"));
            a.addProperty("coupon_offset", "1".equals(c.param("coupon_offset")) ? 1 : 0);
            a.addProperty("start_time", time(start).format(Store.TIME));
            a.addProperty("expire_time", time(expire).withHour(23).withMinute(59).withSecond(59).format(Store.TIME));
            a.addProperty("num", min == max ? total / max : total * 2 / (min + max));
            a.addProperty("stopped", false);
            list(merchant, "coupons").add(a);
            JsonObject out = new JsonObject();
            out.addProperty("id", Long.parseLong(a.get("id").getAsString()));
            return out;
        });
        s.on(qt, "/mchnt/activity/list", c -> {
            JsonObject merchant = c.merchant();
            int state = c.param("state") == null ? 1 : Integer.parseInt(c.param("state"));
            List<JsonObject> items = new ArrayList<>();
            int running = 0;
            for (JsonElement e : list(merchant, "coupons")) {
                JsonObject a = e.getAsJsonObject();
                boolean on = status(a).equals("1");
                running += on ? 1 : 0;
                if (on == (state == 1)) {
                    JsonObject item = base(a);
                    item.add("coupon_amt_min", a.get("amt_min"));
                    item.add("coupon_amt_max", a.get("amt_max"));
                    item.addProperty("status", status(a));
                    items.add(0, item);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("act_num", running);
            out.add("activities", page(items, c, "pagesize", "page"));
            out.addProperty("left_warn_day", 7);
            out.addProperty("now", now());
            out.addProperty("share_act_num", 0);
            out.addProperty("sponsor_act_num", running);
            return out;
        });
        s.on(qt, "/mchnt/activity/info", c -> {
            JsonObject merchant = c.merchant();
            JsonObject a = MarketingArea.byId(list(merchant, "coupons"), "id", c.param("id"));
            JsonObject d = base(a);
            d.addProperty("state", status(a));
            d.addProperty("now", now());
            d.addProperty("used_amt", 0);
            d.addProperty("order_total_amt", "0");
            d.addProperty("share_num", 0);
            d.addProperty("pv", 0);
            JsonArray customers = customers(merchant, a);
            d.addProperty("customer_num", customers.size());
            d.add("customer_info", customers);
            JsonObject info = new JsonObject();
            info.add("id", a.get("id"));
            info.add("title", a.get("title"));
            info.add("amt_max", a.get("amt_max"));
            info.add("amt_min", a.get("amt_min"));
            info.addProperty("status", Integer.parseInt(status(a)));
            info.add("start_time", a.get("start_time"));
            info.add("expire_time", a.get("expire_time"));
            info.addProperty("mchnt_limit", 1);
            info.addProperty("effect_type", 1);
            info.add("effect_offset", a.get("coupon_offset"));
            info.add("effect_len", a.get("coupon_lifetime"));
            info.add("use_limit_amt", a.get("use_limit_amt"));
            d.add(a.get("type").getAsInt() == 20 ? "sponsor_coupon_info" : "obtain_coupon_info", info);
            return d;
        });
        s.on(qt, "/mchnt/activity/change", c -> {
            JsonObject a = MarketingArea.byId(list(MeArea.merchantOnly(c), "coupons"), "id", c.param("id"));
            if (!status(a).equals("1")) {
                throw new Call.Fail("1400", "活动已结束");
            }
            a.addProperty("stopped", true);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/activity/customer", c -> {
            JsonObject merchant = c.merchant();
            JsonArray customers = customers(merchant, MarketingArea.byId(list(merchant, "coupons"), "id", c.param("activity_id")));
            JsonObject out = new JsonObject();
            out.addProperty("customer_num", customers.size());
            out.add("customer_info", page(customers, c, "pagesize", "page"));
            return out;
        });
    }

    /**
     * A test's own seed: a share-reward activity that started yesterday and runs a week, its coupons from min to max
     * fen; with a nickname, a member who joins now.
     */
    static void seedRunning(JsonObject merchant, String nickname, long min, long max) {
        LocalDateTime start = LocalDateTime.now().minusDays(1).withHour(0).withMinute(0).withSecond(0);
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(System.nanoTime()));
        a.add("mchnt_id", merchant.get("userid"));
        a.addProperty("title", "分享红包");
        a.addProperty("type", 21);
        a.addProperty("total_amt", "50000");
        a.addProperty("amt_min", min);
        a.addProperty("amt_max", max);
        a.addProperty("obtain_limit_amt", "1000");
        a.addProperty("use_limit_amt", 3000);
        a.addProperty("coupon_lifetime", 7);
        a.addProperty("coupon_offset", 0);
        a.addProperty("start_time", start.format(Store.TIME));
        a.addProperty("expire_time", start.plusDays(7).withHour(23).withMinute(59).withSecond(59).format(Store.TIME));
        a.addProperty("num", 50000 * 2 / (min + max));
        a.addProperty("stopped", false);
        list(merchant, "coupons").add(a);
        if (nickname != null) {
            JsonObject m = new JsonObject();
            String id = MemberArea.newId();
            m.addProperty("customer_id", id);
            m.addProperty("userid", id);
            m.addProperty("nickname", nickname);
            m.addProperty("avatar", "");
            m.addProperty("create_time", now());
            list(merchant, "members").add(m);
        }
    }

    /** "1" running, "2" stopped, "3" over. */
    private static String status(JsonObject a) {
        if (a.get("stopped").getAsBoolean()) {
            return "2";
        }
        return time(a.get("expire_time").getAsString()).isAfter(LocalDateTime.now()) ? "1" : "3";
    }

    private static JsonObject base(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "mchnt_id", "title", "start_time", "expire_time", "total_amt", "obtain_limit_amt", "num", "type"}) {
            o.add(k, a.get(k));
        }
        for (String k : new String[]{"obtain_num", "obtain_amt", "award_num", "award_amt", "use_num", "use_amt", "big_create"}) {
            o.addProperty(k, 0);
        }
        o.addProperty("promotion_url", MemberArea.poster("coupon" + a.get("id").getAsString()));
        return o;
    }

    /** The members who joined while the activity ran: the new customers it brought. */
    private static JsonArray customers(JsonObject merchant, JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(merchant, "members")) {
            JsonObject m = e.getAsJsonObject();
            String joined = m.get("create_time").getAsString();
            if (joined.compareTo(a.get("start_time").getAsString()) >= 0 && joined.compareTo(a.get("expire_time").getAsString()) <= 0) {
                JsonObject cu = new JsonObject();
                cu.add("id", m.get("customer_id"));
                cu.add("nickname", m.get("nickname"));
                cu.add("avatar", m.get("avatar"));
                out.add(cu);
            }
        }
        return out;
    }
}
