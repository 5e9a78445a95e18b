// Part of the stub server (see StubServer): member marketing: notify coupons to inactive members, SMS campaigns
// (paid to the maker: unpaid until a test's StubServer.setPaid), special sales with their orders, shop notices.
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
import static stubserver.MemberArea.serviceValid;
import static stubserver.MemberArea.time;

final class MarketingArea implements StubServer.Area {

    /** Days without a visit after which a member counts as inactive; one notify of each kind per period. */
    private static final int PERIOD_DAYS = 30;
    private static final int SMS_PRICE = 10;
    private static final int SALE_MAX_COUNT = 500;
    private static final int SALE_MAX_DAYS = 30;
    private static final float SALE_MAX_DISCOUNT = 0.9f;

    @Override
    public void register(StubServer s) {
        registerNotify(s, StubServer.QT);
        registerSms(s, StubServer.QT);
        registerSale(s, StubServer.QT);
        registerNotice(s, StubServer.QT);
    }

    private static void registerNotify(StubServer s, String qt) {
        s.on(qt, "/mchnt/notify/summary", c -> {
            JsonObject merchant = c.merchant();
            int inactive = inactive(merchant);
            JsonObject out = new JsonObject();
            out.addProperty("member_count", list(merchant, "members").size());
            out.addProperty("inactive_member_count", inactive);
            out.addProperty("active_member_count", list(merchant, "members").size() - inactive);
            out.addProperty("period", PERIOD_DAYS + "天");
            return out;
        });
        s.on(qt, "/mchnt/notify/type_list", c -> {
            JsonObject merchant = c.merchant();
            JsonArray types = new JsonArray();
            types.add(type(1, "红包通知", "给流失会员发红包，召回到店", recent(list(merchant, "notify_coupons"), "ctime")));
            types.add(type(2, "店铺公告", "把店铺活动告诉所有会员", recent(list(merchant, "notices"), "ctime")));
            types.add(type(3, "特卖", "限时特价商品，会员到店核销", recent(list(merchant, "sales"), "ctime")));
            types.get(0).getAsJsonObject().addProperty("used_coupon", recent(list(merchant, "notify_coupons"), "ctime") > 0);
            return types;
        });
        s.on(qt, "/mchnt/notify/coupon/summary", c -> {
            long count = 0, payments = 0;
            for (JsonElement e : list(c.merchant(), "notify_coupons")) {
                count += e.getAsJsonObject().get("coupon_count").getAsLong();
                payments += e.getAsJsonObject().get("payment_count").getAsLong();
            }
            JsonObject out = new JsonObject();
            out.addProperty("coupon_count", count);
            out.addProperty("payment_count", payments);
            return out;
        });
        s.on(qt, "/mchnt/notify/coupon_effect/list", c -> {
            JsonObject merchant = c.merchant();
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonElement e : list(merchant, "notify_coupons")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("status", couponStatus(n));
                coupons.add(0, n);
            }
            JsonObject out = new JsonObject();
            out.addProperty("allow_create", recent(list(merchant, "notify_coupons"), "ctime") == 0);
            out.add("coupon_list", page(coupons, c, "pagesize", "page"));
            return out;
        });
        s.on(qt, "/mchnt/notify/coupon/rule", c -> {
            c.session();
            JsonObject out = new JsonObject();
            out.addProperty("notify_time", LocalDateTime.now().plusDays(1).withHour(10).withMinute(0).withSecond(0).format(Store.TIME));
            out.addProperty("lower_price", 1);
            out.addProperty("period_days", 7);
            out.add("rule_descr", strings("红包在通知时间发给" + PERIOD_DAYS + "天未到店的会员", "每" + PERIOD_DAYS + "天可发一次"));
            return out;
        });
        s.on(qt, "/mchnt/notify/coupon/preview", c -> previews(c, "到店消费即可使用的红包"));
        s.on(qt, "/mchnt/notify/promotion/preview", c -> previews(c, "会员将在微信收到店铺公告"));
        s.on(qt, "/mchnt/notify/coupon/create", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            serviceValid(merchant);
            if (recent(list(merchant, "notify_coupons"), "ctime") > 0) {
                throw new Call.Fail("1400", "本周期已发过红包通知");
            }
            long price = positive(c.param("coupon_price"), "红包金额");
            long lower = positive(c.param("lower_price"), "使用门槛");
            if (price >= lower) {
                throw new Call.Fail("1400", "红包金额须小于使用门槛");
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", MemberArea.newId());
            n.addProperty("price", price);
            n.addProperty("lower_price", lower);
            n.addProperty("period_days", positive(c.param("expire_days"), "有效天数"));
            n.addProperty("notify_time", LocalDateTime.now().plusDays(1).withHour(10).withMinute(0).withSecond(0).format(Store.TIME));
            n.addProperty("member_count", inactive(merchant));
            n.addProperty("inactive_member_count", inactive(merchant));
            n.addProperty("coupon_count", inactive(merchant));
            n.addProperty("used_coupon_count", 0);
            n.addProperty("payment_count", 0);
            n.addProperty("ctime", now());
            list(merchant, "notify_coupons").add(n);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/notify/coupon/verbose", c -> {
            JsonObject n = byId(list(c.merchant(), "notify_coupons"), "id", c.param("coupon_id")).deepCopy();
            n.addProperty("status", couponStatus(n));
            return n;
        });
        s.on(qt, "/mchnt/notify/coupon/remove", c -> {
            JsonArray coupons = list(MeArea.merchantOnly(c), "notify_coupons");
            JsonObject n = byId(coupons, "id", c.param("coupon_id"));
            if (couponStatus(n) != 0) {
                throw new Call.Fail("1400", "红包已发出，不能删除");
            }
            coupons.remove(n);
            return new JsonObject();
        });
    }

    private static void registerSms(StubServer s, String qt) {
        s.on(qt, "/mchnt/member/message/info", c -> {
            JsonObject merchant = c.merchant();
            int auth = authMobiles(merchant);
            JsonObject out = new JsonObject();
            out.addProperty("price", SMS_PRICE);
            out.addProperty("total_auth", auth);
            out.addProperty("send_total", auth);
            out.addProperty("now", now());
            out.addProperty("items", auth == 0 ? "还没有实名会员，开启会员实名后再来发短信吧" : "");
            out.add("vip_temp", templates(1, "会员专享", "【" + merchant.get("shopname").getAsString() + "】会员专享优惠，到店出示会员卡即享"));
            out.add("common_temp", templates(2, "新品上市", "【" + merchant.get("shopname").getAsString() + "】新品上市，欢迎到店品尝"));
            return out;
        });
        s.on(qt, "/mchnt/member/message/create_order", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            serviceValid(merchant);
            int auth = authMobiles(merchant);
            long num = positive(c.param("num"), "发送条数");
            if (positive(c.param("price"), "单价") != SMS_PRICE) {
                throw new Call.Fail("1400", "单价已变化，请刷新");
            }
            if (num > auth) {
                throw new Call.Fail("1400", "发送条数超过实名会员数");
            }
            String content = c.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Call.Fail("1400", "请选择短信模板");
            }
            JsonObject order = MemberArea.newOrder(merchant, "短信推广" + num + "条", num * SMS_PRICE);
            JsonObject sms = new JsonObject();
            sms.addProperty("title", String.valueOf(c.param("title")));
            sms.addProperty("content", content);
            sms.addProperty("type", Integer.parseInt(String.valueOf(c.param("type"))));
            sms.addProperty("num", num);
            sms.add("txamt", order.get("txamt"));
            sms.addProperty("time", now());
            sms.add("order_id", order.get("id"));
            list(merchant, "sms").add(sms);
            return MemberArea.orderInfo(order);
        });
        s.on(qt, "/mchnt/member/message/list", c -> {
            JsonObject merchant = c.merchant();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : list(merchant, "sms")) {
                JsonObject sms = e.getAsJsonObject().deepCopy();
                sms.addProperty("status", MemberArea.order(merchant, sms.remove("order_id").getAsString()).get("paid").getAsBoolean() ? 1 : 0);
                out.add(0, sms);
            }
            return page(out, c, "pagesize", "page");
        });
    }

    private static void registerSale(StubServer s, String qt) {
        s.on(qt, "/mchnt/notify/sale/rule", c -> {
            c.session();
            JsonObject out = new JsonObject();
            out.add("rule_descr", strings("特卖价不高于原价的" + (int) (SALE_MAX_DISCOUNT * 10) + "折", "每次最多售卖" + SALE_MAX_COUNT + "份"));
            out.addProperty("sale_max_count", SALE_MAX_COUNT);
            out.addProperty("max_expire_days", SALE_MAX_DAYS);
            out.addProperty("max_discount", SALE_MAX_DISCOUNT);
            out.addProperty("timestamp", System.currentTimeMillis() / 1000);
            return out;
        });
        s.on(qt, "/mchnt/notify/sale/create", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            serviceValid(merchant);
            JsonObject sale = new JsonObject();
            JsonArray sales = list(merchant, "sales");
            sale.addProperty("activity_id", sales.size() == 0 ? 1 : sales.get(sales.size() - 1).getAsJsonObject().get("activity_id").getAsInt() + 1);
            sale.addProperty("ctime", now());
            sale.addProperty("status", 1);
            saleFields(c, sale);
            sales.add(sale);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/notify/sale/change", c -> {
            JsonObject sale = byId(list(MeArea.merchantOnly(c), "sales"), "activity_id", c.param("id"));
            if (saleState(sale) != 1) {
                throw new Call.Fail("1400", "特卖已结束，不能修改");
            }
            saleFields(c, sale);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/notify/sale/remove", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            JsonObject sale = byId(list(merchant, "sales"), "activity_id", c.param("activity_id"));
            for (JsonElement e : list(merchant, "sale_orders")) {
                if (e.getAsJsonObject().get("activity_id").equals(sale.get("activity_id")) && !e.getAsJsonObject().get("redeemed").getAsBoolean()) {
                    throw new Call.Fail("1400", "还有未核销的订单，不能删除");
                }
            }
            list(merchant, "sales").remove(sale);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/notify/sale/summary", c -> {
            JsonObject out = new JsonObject();
            long count = 0, amount = 0;
            for (JsonElement e : list(c.merchant(), "sale_orders")) {
                count++;
                amount += e.getAsJsonObject().get("txamt").getAsLong();
            }
            out.addProperty("tx_count", count);
            out.addProperty("payment_count", amount);
            return out;
        });
        s.on(qt, "/mchnt/notify/sale/list", c -> {
            JsonObject merchant = c.merchant();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : list(merchant, "sales")) {
                JsonObject sale = e.getAsJsonObject();
                int sold = 0;
                long amount = 0;
                for (JsonElement o : list(merchant, "sale_orders")) {
                    if (o.getAsJsonObject().get("activity_id").equals(sale.get("activity_id"))) {
                        sold++;
                        amount += o.getAsJsonObject().get("txamt").getAsLong();
                    }
                }
                JsonObject item = new JsonObject();
                item.add("activity_id", sale.get("activity_id"));
                item.add("img", sale.get("img"));
                item.add("goods_title", sale.get("title"));
                item.add("notify_datetime", sale.get("ctime"));
                for (String k : new String[]{"redeem_start_date", "redeem_end_date", "redeem_start_time", "redeem_end_time"}) {
                    item.add(k, sale.get(k));
                }
                item.add("shopname", merchant.get("shopname"));
                item.add("total_count", sale.get("quantity"));
                item.addProperty("buy_count", sold);
                item.addProperty("sales_count", sold);
                item.addProperty("payment_count", amount);
                item.addProperty("total_query", 0);
                item.addProperty("state", saleState(sale));
                item.add("status", sale.get("status"));
                item.addProperty("audit_info", "");
                item.add("query_info", new JsonArray());
                out.add(0, item);
            }
            JsonObject list = new JsonObject();
            list.addProperty("timestamp", System.currentTimeMillis() / 1000);
            list.addProperty("allow_create", true);
            list.add("activity_list", page(out, c, "pagesize", "page"));
            return list;
        });
        s.on("api.localshop.example", "/sale_detail", c -> {
            // the public host that the shared sale's page reads too: no merchant session comes here
            JsonObject merchant = saleOwner(s.store, c.param("activity_id"));
            JsonObject sale = byId(list(merchant, "sales"), "activity_id", c.param("activity_id"));
            JsonObject item = new JsonObject();
            item.add("activity_id", sale.get("activity_id"));
            item.add("title", sale.get("title"));
            item.add("head_image", sale.get("img"));
            // prices in yuan and times to the second, as the edit form shows and reads them
            item.addProperty("origin_price", String.format("%.2f", sale.get("origin_price").getAsLong() / 100.0));
            item.addProperty("price", String.format("%.2f", sale.get("price").getAsLong() / 100.0));
            item.add("describe", sale.get("descr"));
            item.add("quantity", sale.get("quantity"));
            item.addProperty("state", saleState(sale));
            item.addProperty("server_time", now());
            item.add("start_time", sale.get("ctime"));
            item.addProperty("end_time", sale.get("redeem_end_date").getAsString() + " " + sale.get("redeem_end_time").getAsString() + ":00");
            item.addProperty("redeem_start_time", sale.get("redeem_start_date").getAsString() + " " + sale.get("redeem_start_time").getAsString() + ":00");
            item.addProperty("redeem_end_time", sale.get("redeem_end_date").getAsString() + " " + sale.get("redeem_end_time").getAsString() + ":00");
            JsonArray buyers = new JsonArray();
            for (JsonElement o : list(merchant, "sale_orders")) {
                if (o.getAsJsonObject().get("activity_id").equals(sale.get("activity_id"))) {
                    JsonObject b = new JsonObject();
                    b.addProperty("avatar", "");
                    buyers.add(b);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("buyer_count", buyers.size());
            info.add("buyers", buyers);
            item.add("sale_info", info);
            JsonObject out = new JsonObject();
            out.add("sale_item", item);
            return out;
        });
        s.on(StubServer.FENMEVAN, "/qmm/order/redeem_orders_v2", c -> {
            List<JsonObject> done = new ArrayList<>();
            for (JsonElement e : list(c.merchant(), "sale_orders")) {
                if (e.getAsJsonObject().get("redeemed").getAsBoolean()) {
                    done.add(0, saleOrder(e.getAsJsonObject()));
                }
            }
            int offset = c.param("offset") == null ? 0 : Integer.parseInt(c.param("offset"));
            int limit = c.param("limit") == null ? done.size() : Integer.parseInt(c.param("limit"));
            JsonArray blocks = new JsonArray();
            JsonObject block = null;
            for (JsonObject o : done.subList(Math.min(offset, done.size()), Math.min(offset + limit, done.size()))) {
                String date = o.get("redeem_time").getAsString().substring(0, 10);
                if (block == null || !block.get("date").getAsString().equals(date)) {
                    block = new JsonObject();
                    block.addProperty("date", date);
                    block.addProperty("total_count", 0);
                    block.addProperty("total_amt", 0);
                    block.add("orders", new JsonArray());
                    blocks.add(block);
                }
                block.addProperty("total_count", block.get("total_count").getAsInt() + 1);
                block.addProperty("total_amt", block.get("total_amt").getAsLong() + o.get("txamt").getAsLong());
                block.getAsJsonArray("orders").add(o);
            }
            JsonObject out = new JsonObject();
            out.add("blocks", blocks);
            return out;
        });
        s.on(StubServer.FENMEVAN, "/qmm/order/redeem", c -> {
            for (JsonElement e : list(c.merchant(), "sale_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("redeem_code").getAsString().equals(c.param("rcode"))) {
                    if (o.get("redeemed").getAsBoolean()) {
                        throw new Call.Fail("1400", "该订单已核销");
                    }
                    JsonObject sale = byId(list(c.merchant(), "sales"), "activity_id", o.get("activity_id").getAsString());
                    if (sale.get("redeem_end_date").getAsString().compareTo(now().substring(0, 10)) < 0) {
                        throw new Call.Fail("1400", "已过核销期");
                    }
                    o.addProperty("redeemed", true);
                    o.addProperty("redeem_time", now());
                    return saleOrder(o);
                }
            }
            throw new Call.Fail("1400", "核销码无效");
        });
    }

    private static void registerNotice(StubServer s, String qt) {
        s.on(qt, "/mchnt/notify/promotion/rule", c -> {
            c.session();
            JsonObject out = new JsonObject();
            out.addProperty("period_days", PERIOD_DAYS);
            out.addProperty("current_datetime", now());
            out.add("rule_descr", strings("公告将推送给全部会员", "每" + PERIOD_DAYS + "天可发布一次"));
            return out;
        });
        s.on(qt, "/mchnt/notify/promotion/summary", c -> {
            long members = 0, payments = 0;
            for (JsonElement e : list(c.merchant(), "notices")) {
                members += e.getAsJsonObject().get("member_count").getAsLong();
                payments += e.getAsJsonObject().get("payment_count").getAsLong();
            }
            JsonObject out = new JsonObject();
            out.addProperty("member_count", members);
            out.addProperty("payment_count", payments);
            return out;
        });
        s.on(qt, "/mchnt/notify/promotion_effect/list", c -> {
            JsonObject merchant = c.merchant();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : list(merchant, "notices")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("state", noticeState(n));
                n.remove("stopped");
                out.add(0, n);
            }
            JsonObject list = new JsonObject();
            list.addProperty("allow_create", recent(list(merchant, "notices"), "ctime") == 0);
            list.add("promotion_list", page(out, c, "pagesize", "page"));
            return list;
        });
        s.on(qt, "/mchnt/member/actv_create", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            serviceValid(merchant);
            JsonArray notices = list(merchant, "notices");
            if (recent(notices, "ctime") > 0) {
                throw new Call.Fail("1400", PERIOD_DAYS + "天内只能发布一次公告");
            }
            String content = c.param("content"), start = c.param("start_time"), end = c.param("expire_time");
            if (content == null || content.trim().isEmpty() || start == null || end == null || !time(end).isAfter(time(start))) {
                throw new Call.Fail("1400", "请填写公告内容和有效时间");
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", notices.size() + 1);
            n.addProperty("title", String.valueOf(c.param("title")));
            n.addProperty("content", content.trim());
            n.addProperty("bg_url", String.valueOf(c.param("bg_url")));
            n.addProperty("start_time", time(start).format(Store.TIME));
            n.addProperty("end_time", time(end).format(Store.TIME));
            n.addProperty("audit_info", "");
            n.addProperty("member_count", list(merchant, "members").size());
            n.addProperty("transaction_count", 0);
            n.addProperty("payment_count", 0);
            n.addProperty("ctime", now());
            n.addProperty("stopped", false);
            notices.add(n);
            JsonObject out = new JsonObject();
            out.addProperty("id", n.get("id").getAsString());
            out.add("content", n.get("content"));
            out.add("start_time", n.get("start_time"));
            out.add("end_time", n.get("end_time"));
            out.add("notity_time", n.get("ctime"));
            return out;
        });
        s.on(qt, "/mchnt/member/actv_manage", c -> {
            JsonArray notices = list(MeArea.merchantOnly(c), "notices");
            JsonObject n = byId(notices, "id", c.param("id"));
            String type = String.valueOf(c.param("type"));
            if (type.equals("del")) {
                notices.remove(n);
            } else if (type.equals("stop") && noticeState(n) == 1) {
                n.addProperty("stopped", true);
            } else if (type.equals("resume") && noticeState(n) == 4 && time(n.get("end_time").getAsString()).isAfter(LocalDateTime.now())) {
                n.addProperty("stopped", false);
            } else {
                throw new Call.Fail("1400", "该公告当前不能" + type);
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", n.get("id").getAsString());
            out.add("content", n.get("content"));
            return out;
        });
    }

    private static JsonObject type(int id, String name, String descr, int used) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("descr", descr);
        t.addProperty("icon_url", "");
        t.addProperty("used_count", used);
        t.addProperty("max_count", 1);
        return t;
    }

    /** How many of the items were made within the current period. */
    private static int recent(JsonArray items, String timeKey) {
        String from = LocalDateTime.now().minusDays(PERIOD_DAYS).format(Store.TIME);
        int n = 0;
        for (JsonElement e : items) {
            n += e.getAsJsonObject().get(timeKey).getAsString().compareTo(from) > 0 ? 1 : 0;
        }
        return n;
    }

    private static int inactive(JsonObject merchant) {
        String from = LocalDateTime.now().minusDays(PERIOD_DAYS).format(Store.TIME);
        int n = 0;
        for (JsonElement e : list(merchant, "members")) {
            n += e.getAsJsonObject().get("last_txdtm").getAsString().compareTo(from) < 0 ? 1 : 0;
        }
        return n;
    }

    private static int authMobiles(JsonObject merchant) {
        int n = 0;
        for (JsonElement e : list(merchant, "members")) {
            JsonObject m = e.getAsJsonObject();
            n += m.get("is_auth").getAsInt() == 1 && !m.get("mobile").getAsString().isEmpty() ? 1 : 0;
        }
        return n;
    }

    /** 0 waiting to be sent, 1 sent, 2 its coupons expired. */
    private static int couponStatus(JsonObject n) {
        LocalDateTime notify = time(n.get("notify_time").getAsString());
        LocalDateTime now = LocalDateTime.now();
        return notify.isAfter(now) ? 0 : notify.plusDays(n.get("period_days").getAsLong()).isAfter(now) ? 1 : 2;
    }

    /** 1 on sale, 2 ended (sold out or past its redeem dates). */
    private static int saleState(JsonObject sale) {
        return sale.get("status").getAsInt() == 1 && sale.get("redeem_end_date").getAsString().compareTo(now().substring(0, 10)) >= 0 ? 1 : 2;
    }

    /** 1 running, 2 over, 4 stopped. */
    private static int noticeState(JsonObject n) {
        if (!time(n.get("end_time").getAsString()).isAfter(LocalDateTime.now())) {
            return 2;
        }
        return n.get("stopped").getAsBoolean() ? 4 : 1;
    }

    private static void saleFields(Call c, JsonObject sale) throws Call.Fail {
        String title = c.param("title");
        if (title == null || title.trim().isEmpty()) {
            throw new Call.Fail("1400", "请填写商品名称");
        }
        long origin = positive(c.param("origin_price"), "原价");
        long price = positive(c.param("price"), "特卖价");
        if (price > origin * SALE_MAX_DISCOUNT) {
            throw new Call.Fail("1400", "特卖价不能高于原价的" + (int) (SALE_MAX_DISCOUNT * 10) + "折");
        }
        long quantity = positive(c.param("quantity"), "数量");
        if (quantity > SALE_MAX_COUNT) {
            throw new Call.Fail("1400", "数量不能超过" + SALE_MAX_COUNT);
        }
        String start = String.valueOf(c.param("redeem_start_date")), end = String.valueOf(c.param("redeem_end_date"));
        if (!start.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}") || end.compareTo(start) < 0
                || time(end).isAfter(time(start).plusDays(SALE_MAX_DAYS))) {
            throw new Call.Fail("1400", "核销日期不正确");
        }
        sale.addProperty("title", title.trim());
        sale.addProperty("descr", String.valueOf(c.param("descr")));
        sale.addProperty("img", String.valueOf(c.param("img")));
        sale.addProperty("origin_price", String.valueOf(origin));
        sale.addProperty("price", String.valueOf(price));
        sale.addProperty("quantity", quantity);
        sale.addProperty("redeem_start_date", start);
        sale.addProperty("redeem_end_date", end);
        sale.addProperty("redeem_start_time", String.valueOf(c.param("redeem_start_time")));
        sale.addProperty("redeem_end_time", String.valueOf(c.param("redeem_end_time")));
        sale.addProperty("mobile", String.valueOf(c.param("mobile")));
    }

    private static JsonObject saleOrder(JsonObject o) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"goods_name", "redeem_code", "mobile", "txamt"}) {
            out.add(k, o.get(k));
        }
        out.add("redeem_time", o.has("redeem_time") ? o.get("redeem_time") : null);
        return out;
    }

    private static JsonObject saleOwner(Store store, String id) throws Call.Fail {
        for (JsonElement m : store.data.getAsJsonArray("merchants")) {
            for (JsonElement e : list(m.getAsJsonObject(), "sales")) {
                if (e.getAsJsonObject().get("activity_id").getAsString().equals(id)) {
                    return m.getAsJsonObject();
                }
            }
        }
        throw new Call.Fail("1400", "记录不存在");
    }

    static JsonObject byId(JsonArray items, String key, String id) throws Call.Fail {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Call.Fail("1400", "记录不存在");
    }

    private static JsonArray strings(String... values) {
        JsonArray out = new JsonArray();
        for (String v : values) {
            out.add(v);
        }
        return out;
    }

    private static JsonArray previews(Call c, String content) throws Call.Fail {
        c.session();
        JsonObject p = new JsonObject();
        p.addProperty("content", content);
        p.addProperty("img", "");
        JsonArray out = new JsonArray();
        out.add(p);
        return out;
    }

    private static JsonArray templates(int type, String title, String content) {
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("type", type);
        t.addProperty("content", content);
        JsonArray out = new JsonArray();
        out.add(t);
        return out;
    }
}
