// Part of the stub server (see StubServer): collecting money (QR code and scanned code orders), the trades
// they make, trade lists and totals, refunds, memos, and the checkout of the maker's WeChat in-app pay.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds every order, payment and refund as a JSON trade in the merchant's trades array. create
 * adds a trade waiting with respcd 1143 and complete marks it 0000. refund adds a refund trade
 * carrying origssn and sets the original's cancel to 2 or 3. The list, stat and info routes read
 * these trades back through filter and totals. Each payment completed by the qrpay route or by a
 * scanned code is handed to store.onPaid.
 */
final class PayArea implements StubServer.Area {

    static final String PAY = "api.paysvc.example";
    static final String QUERY = "o2.paysvc.example";
    static final String OPEN = "0.openapi2.paysvc.example";
    static final String CHECKOUT = "openapi.payments.example";
    static final String WAITING = "1143";
    /** cancel of a payment with some of it refunded (all of it: 2). */
    private static final int PART_REFUNDED = 3;
    private static final String[] TABLE = {"syssn", "txamt", "cancel", "txdtm", "sysdtm", "busicd", "respcd",
            "resperr", "clisn", "cardcd", "customer_id", "userid", "opuid", "txcurrcd", "chnltm", "prepay_amt"};

    private static final Map<String, String> CHANNELS = Map.of("8001", "alipay", "8002", "weixin", "8004", "baifubao",
            "8006", "qqpay", "7000", "prepaid", "0000", "card");

    private long serial;

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        s.on(PAY, "/v1/trade/payment", c -> payment(c, store));
        s.on(PAY, "/v1/trade/baifubao_refund", c -> new StubServer.Flat(refund(c, store, c.param("syssn"), "800403")));
        s.on(PAY, "/v1/trade/qrpay", c -> {
            JsonObject t = find(store, c.param("syssn"));
            if (t == null || !t.get("respcd").getAsString().equals(WAITING)) {
                throw new Call.Fail("1136", "订单已关闭");
            }
            complete(t, c.param("payer"));
            store.onPaid.accept(t);
            return t;
        });
        for (String path : new String[]{"weixin/precreate", "alipay/precreate", "weixin/payment", "alipay/payment",
                "weixin/close", "alipay/close", "weixin/refund", "alipay/refund", "jdpay/refund"}) {
            s.on(PAY, "/trade/v1/" + path, c -> payment(c, store));
        }
        StubServer.Handler query = c -> {
            JsonObject t = own(seller(c, store), c.param("syssn"));
            JsonArray head = new JsonArray();
            JsonArray row = new JsonArray();
            for (String k : TABLE) {
                head.add(k);
                row.add(t.has(k) ? t.get(k).getAsString() : "");
            }
            JsonArray body = new JsonArray();
            body.add(row);
            JsonObject table = new JsonObject();
            table.add("head", head);
            table.add("body", body);
            JsonObject info = new JsonObject();
            info.add("tradeinfo", table);
            return info;
        };
        s.on(QUERY, "/trade/v1/tradeinfo", query);
        s.on(OPEN, "/trade/v1/query", query);
        s.on(QUERY, "/trade/v2/trade/list", c -> {
            List<JsonObject> trades = filter(c);
            int page = Math.max(1, Integer.parseInt(c.param("page"))), size = Integer.parseInt(c.param("page_size"));
            JsonArray list = new JsonArray();
            Map<String, long[]> days = new TreeMap<>();
            for (int i = (page - 1) * size; i < Math.min(trades.size(), page * size); i++) {
                JsonObject t = trades.get(i);
                list.add(item(t));
                days.put(t.get("sysdtm").getAsString().substring(0, 10), null);
            }
            JsonArray stat = new JsonArray();
            for (String day : days.keySet()) {
                List<JsonObject> ofDay = new ArrayList<>();
                trades.stream().filter(t -> t.get("sysdtm").getAsString().startsWith(day)).forEach(ofDay::add);
                JsonObject d = totals(ofDay);
                d.addProperty("date", day);
                stat.add(d);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.add("stat", stat);
            return out;
        });
        s.on(QUERY, "/trade/v2/trade/stat", c -> {
            List<JsonObject> trades = filter(c);
            JsonObject out = new JsonObject();
            out.add("stat", totals(trades));
            JsonArray shops = new JsonArray();
            JsonObject shop = totals(trades);
            shop.addProperty("name", c.merchant().get("shopname").getAsString());
            shop.addProperty("userid", c.merchant().get("userid").getAsString());
            shops.add(shop);
            out.add("userids", shops);
            JsonArray ops = new JsonArray();
            for (JsonElement e : c.merchant().getAsJsonArray("operators")) {
                String opuid = e.getAsJsonObject().get("opuid").getAsString();
                List<JsonObject> byOp = new ArrayList<>();
                trades.stream().filter(t -> t.get("opuid").getAsString().equals(opuid)).forEach(byOp::add);
                if (!byOp.isEmpty()) {
                    JsonObject op = totals(byOp);
                    op.add("name", e.getAsJsonObject().get("opname"));
                    op.addProperty("opuid", opuid);
                    ops.add(op);
                }
            }
            out.add("opuids", ops);
            return out;
        });
        s.on(QUERY, "/trade/v2/trade/info", c -> info(c, own(c, c.param("syssn"))));
        s.on(QUERY, "/trade/v2/trade/add_note", c -> {
            String note = String.valueOf(c.param("note"));
            if (note.length() > 50) {
                throw new Call.Fail("1102", "备注不能超过50字");
            }
            own(c, c.param("syssn")).addProperty("note", note);
            return new JsonObject();
        });
        s.on(QUERY, "/trade/v2/trade/refund_history", c -> {
            String syssn = own(c, c.param("syssn")).get("syssn").getAsString();
            JsonArray history = new JsonArray();
            for (JsonObject t : refunds(c.merchant(), syssn)) {
                JsonObject h = new JsonObject();
                for (String k : new String[]{"txamt", "busicd", "opname", "syssn", "sysdtm"}) {
                    h.add(k, t.get(k));
                }
                history.add(h);
            }
            JsonObject out = new JsonObject();
            out.add("history", history);
            return out;
        });
        s.on(StubServer.QT, "/mchnt/tool/sysdt", c -> {
            JsonObject time = new JsonObject();
            time.addProperty("sysdt", LocalDateTime.now().format(Store.TIME));
            return time;
        });
        s.on(StubServer.QT, "/mchnt/member/info", c -> {
            JsonObject merchant = c.merchant();
            String id = c.param("customer_id") != null ? c.param("customer_id") : c.param("openid");
            String key = c.param("customer_id") != null ? "customer_id" : "cardcd";
            JsonObject info = new JsonObject();
            long visits = trades(merchant).stream().filter(t -> id != null && id.equals(str(t, key))
                    && t.get("busitp").getAsString().equals("payment") && t.get("respcd").getAsString().equals("0000")).count();
            JsonObject member = member(merchant, c.param("customer_id"));
            info.addProperty("avatar", member == null ? "" : str(member, "avatar"));
            info.addProperty("nickname", member == null ? "" : str(member, "name"));
            info.addProperty("num", visits);
            info.addProperty("balance", member == null ? "0" : str(member, "balance"));
            return info;
        });
        s.on(StubServer.QT, "/mchnt/member/txmore", c -> {
            JsonArray info = new JsonArray();
            for (String id : String.valueOf(c.param("customer_id")).split(",")) {
                JsonObject member = member(c.merchant(), id);
                if (member != null) {
                    info.add(member);
                }
            }
            JsonObject out = new JsonObject();
            out.add("info", info);
            return out;
        });
        s.on(CHECKOUT, "/trade/v1/checkout", c -> {
            JsonObject merchant = store.merchant(Integer.parseInt(c.param("userid")));
            // The order named by out_trade_no, or else the unpaid one of that amount the merchant took last.
            JsonObject order = null;
            for (JsonElement e : merchant == null ? new JsonArray() : merchant.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                String id = c.param("out_trade_no");
                if (id != null ? o.get("id").getAsString().equals(id)
                        : !o.get("paid").getAsBoolean() && o.get("txamt").getAsString().equals(c.param("txamt"))) {
                    order = o;
                }
            }
            if (order == null || order.get("paid").getAsBoolean()) {
                throw new Call.Fail("1210", "订单不存在或已支付");
            }
            // These pay params carry a blank appid and sign and a fixed partnerid, so they are not
            // a signed WeChat in-app pay request like the one a real checkout issues.
            JsonObject params = new JsonObject();
            params.addProperty("appid", "");
            params.addProperty("partnerid", "stub");
            params.addProperty("prepayid", "wx" + order.get("id").getAsString());
            params.addProperty("package", "Sign=WXPay");
            params.addProperty("noncestr", order.get("id").getAsString());
            params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.addProperty("sign", "");
            JsonObject out = new JsonObject();
            out.add("syssn", order.get("id"));
            out.add("pay_params", params);
            return new StubServer.Flat(out);
        });
    }

    /** POST /v1/trade/payment: the business code tells create, close, cancel and refund apart. */
    private Object payment(Call c, Store store) throws Call.Fail {
        String busicd = String.valueOf(c.param("busicd"));
        JsonObject out = new JsonObject();
        switch (busicd) {
            case "800201":
            case "800101": {
                JsonObject t = create(c, store, busicd, null);
                boolean wx = busicd.equals("800201");
                // The QR code links back to this server's own /v1/trade/qrpay route, so opening it
                // marks the order paid. No payment channel takes part, unlike a real collection
                // code, which the payer's wallet settles.
                String url = "https://" + PAY + "/v1/trade/qrpay?syssn=" + t.get("syssn").getAsString();
                t.addProperty("code_url", url);
                for (String k : new String[]{"syssn", "txamt", "busicd", "txdtm", "clisn", "userid"}) {
                    out.add(k, t.get(k));
                }
                out.add("mchntnm", seller(c, store).get("shopname"));
                out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                out.addProperty(wx ? "code_url" : "qr_code", url);
                out.addProperty(wx ? "prepay_id" : "trade_no", t.get("syssn").getAsString());
                return new StubServer.Flat(out);
            }
            case "800008":
            case "800208":
            case "800108": {
                String code = String.valueOf(c.param("auth_code"));
                String chnl = code.matches("1[0-5]\\d{16}") ? "800208" : code.matches("(2[5-9]|30)\\d{14,22}") ? "800108" : null;
                if (chnl == null || !busicd.equals("800008") && !busicd.equals(chnl)) {
                    throw new Call.Fail("1150", "付款码无效，请重新扫码");
                }
                JsonObject t = create(c, store, chnl, code);
                complete(t, (chnl.equals("800208") ? "wx" : "ali") + code.substring(0, 6));
                store.onPaid.accept(t);
                for (String k : TABLE) {
                    if (t.has(k)) {
                        out.add(k, t.get(k));
                    }
                }
                return new StubServer.Flat(out);
            }
            case "800205":
            case "800105":
            case "800209":
            case "800109": {
                JsonObject t = own(seller(c, store), c.param("syssn"));
                if (!t.get("respcd").getAsString().equals(WAITING)) {
                    throw new Call.Fail("1297", "订单已支付或已关闭");
                }
                t.addProperty("respcd", "1136");
                t.addProperty("resperr", "订单已关闭");
                t.addProperty("cancel", 1);
                out.add("syssn", t.get("syssn"));
                return new StubServer.Flat(out);
            }
            default:
                return new StubServer.Flat(refund(c, store, c.param(c.param("origssn") != null ? "origssn" : "syssn"), busicd));
        }
    }

    /** A new order of the session's merchant and operator, waiting for the payer. */
    private JsonObject create(Call c, Store store, String busicd, String authCode) throws Call.Fail {
        long amount = amount(c.param("txamt"));
        JsonObject merchant = seller(c, store);
        JsonObject operator = c.sessionId() == null ? null : c.operator();
        String now = LocalDateTime.now().format(Store.TIME);
        JsonObject t = new JsonObject();
        t.addProperty("syssn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%012d", ++serial));
        t.addProperty("busicd", busicd);
        t.addProperty("busitp", "payment");
        t.addProperty("txamt", amount);
        t.addProperty("respcd", WAITING);
        t.addProperty("resperr", "等待付款");
        t.addProperty("cancel", 0);
        t.addProperty("txdtm", c.param("txdtm") == null ? now : c.param("txdtm"));
        t.addProperty("sysdtm", now);
        t.addProperty("clisn", c.param("clisn") == null ? "" : c.param("clisn"));
        t.addProperty("txcurrcd", c.param("txcurrcd") == null ? "156" : c.param("txcurrcd"));
        t.addProperty("userid", merchant.get("userid").getAsString());
        t.addProperty("opuid", operator == null ? "" : operator.get("opuid").getAsString());
        t.addProperty("opname", operator == null ? "" : operator.get("opname").getAsString());
        t.addProperty("customer_id", "");
        t.addProperty("cardcd", "");
        t.addProperty("note", "");
        if (authCode != null) {
            t.addProperty("auth_code", authCode);
        }
        merchant.getAsJsonArray("trades").add(t);
        return t;
    }

    /** The payer paid: the order becomes a trade of the merchant. */
    private static void complete(JsonObject t, String payer) {
        String now = LocalDateTime.now().format(Store.TIME);
        t.addProperty("respcd", "0000");
        t.addProperty("resperr", "");
        t.addProperty("sysdtm", now);
        t.addProperty("chnltm", now);
        t.addProperty("customer_id", payer == null ? "" : payer);
        t.addProperty("cardcd", payer == null ? "" : payer);
    }

    /** A refund of part or all of what is left of a paid trade, with the refund code of its channel. */
    private JsonObject refund(Call c, Store store, String origssn, String busicd) throws Call.Fail {
        JsonObject operator = c.sessionId() == null ? null : c.operator();
        if (operator != null && operator.getAsJsonObject("perms").get("refund").getAsInt() != 1) {
            throw new Call.Fail("1131", "没有退款权限");
        }
        JsonObject merchant = seller(c, store);
        JsonObject orig = own(merchant, origssn);
        long amount = amount(c.param("txamt"));
        if (!orig.get("busitp").getAsString().equals("payment") || !orig.get("respcd").getAsString().equals("0000")
                || orig.get("cancel").getAsInt() != 0 && orig.get("cancel").getAsInt() != PART_REFUNDED) {
            throw new Call.Fail("1210", "该交易不能退款");
        }
        if (!busicd.equals(refundCode(orig))) {
            throw new Call.Fail("1102", "退款类型与原交易不符");
        }
        long left = left(merchant, orig);
        if (amount > left) {
            throw new Call.Fail("1211", "退款金额超过可退金额");
        }
        JsonObject r = create(c, store, busicd, null);
        r.addProperty("busitp", "refund");
        r.addProperty("origssn", orig.get("syssn").getAsString());
        r.addProperty("respcd", "0000");
        r.addProperty("resperr", "");
        r.add("customer_id", orig.get("customer_id"));
        orig.addProperty("cancel", amount == left ? 2 : PART_REFUNDED);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"syssn", "txamt", "busicd"}) {
            out.addProperty(k, r.get(k).getAsString());
        }
        return out;
    }

    private static String refundCode(JsonObject t) {
        return t.get("busicd").getAsString().substring(0, 4) + "03";
    }

    private static long left(JsonObject merchant, JsonObject orig) {
        long left = orig.get("txamt").getAsLong();
        for (JsonObject r : refunds(merchant, orig.get("syssn").getAsString())) {
            left -= r.get("txamt").getAsLong();
        }
        return left;
    }

    private static List<JsonObject> refunds(JsonObject merchant, String syssn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : trades(merchant)) {
            if (syssn.equals(str(t, "origssn"))) {
                out.add(t);
            }
        }
        return out;
    }

    private static long amount(String txamt) throws Call.Fail {
        long amount;
        try {
            amount = Long.parseLong(String.valueOf(txamt));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            throw new Call.Fail("1102", "金额错误");
        }
        return amount;
    }

    /** The merchant's finished trades (payments and refunds) that the list and total filters keep, newest first. */
    private static List<JsonObject> filter(Call c) throws Call.Fail {
        JsonObject operator = c.operator();
        String month = c.param("month"), start = c.param("start_time"), end = c.param("end_time");
        String opuid = operator != null ? operator.get("opuid").getAsString() : c.param("opuid");
        List<String> codes = list(c.param("busitp")), kinds = list(c.param("tradetp")), shops = list(c.param("userid"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : trades(c.merchant())) {
            String time = t.get("sysdtm").getAsString();
            boolean keep = t.get("respcd").getAsString().equals("0000")
                    && (month == null || month.isEmpty() || time.replace("-", "").startsWith(month))
                    && (start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0)
                    && (opuid == null || opuid.isEmpty() || opuid.equals(t.get("opuid").getAsString()))
                    && (shops.isEmpty() || shops.contains(t.get("userid").getAsString()))
                    && matches(codes, t) && matches(kinds, t);
            if (keep) {
                out.add(t);
            }
        }
        out.sort((a, b) -> b.get("sysdtm").getAsString().compareTo(a.get("sysdtm").getAsString()));
        return out;
    }

    /** A filter value is a channel (weixin, alipay, ...), a business code or payment/refund. */
    private static boolean matches(List<String> values, JsonObject t) {
        String busicd = t.get("busicd").getAsString();
        return values.isEmpty() || values.contains(busicd) || values.contains(t.get("busitp").getAsString())
                || values.contains(CHANNELS.getOrDefault(busicd.substring(0, 4), ""));
    }

    private static List<String> list(String csv) {
        return csv == null || csv.isEmpty() ? new ArrayList<>() : Arrays.asList(csv.split(","));
    }

    /** total_num payments, order_amt their sum, total_amt that less the refunds. */
    private static JsonObject totals(List<JsonObject> trades) {
        long num = 0, order = 0, refund = 0;
        for (JsonObject t : trades) {
            if (t.get("busitp").getAsString().equals("refund")) {
                refund += t.get("txamt").getAsLong();
            } else {
                num++;
                order += t.get("txamt").getAsLong();
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("total_num", num);
        s.addProperty("total_amt", order - refund);
        s.addProperty("order_amt", order);
        return s;
    }

    private static JsonObject item(JsonObject t) {
        JsonObject i = new JsonObject();
        for (String k : new String[]{"respcd", "busicd", "busitp", "sysdtm", "syssn", "customer_id", "txamt", "cancel"}) {
            i.add(k, t.get(k));
        }
        i.add("prepay_amt", t.get("txamt"));
        i.add("desc", t.get("note"));
        i.add("tradetp", t.get("busitp"));
        i.add("tags", new JsonArray());
        return i;
    }

    private static JsonObject info(Call c, JsonObject t) throws Call.Fail {
        JsonObject i = item(t);
        boolean payment = t.get("busitp").getAsString().equals("payment");
        long left = payment ? left(c.merchant(), t) : 0;
        i.add("userid", t.get("userid"));
        i.add("opuid", t.get("opuid"));
        i.add("opuser", t.get("opname"));
        i.add("nickname", c.merchant().get("shopname"));
        int cancel = t.get("cancel").getAsInt();
        i.addProperty("allow_refund", payment && (cancel == 0 || cancel == PART_REFUNDED) && left > 0);
        i.addProperty("allow_refund_amt", left);
        i.addProperty("refund_busicd", payment ? refundCode(t) : "");
        i.add("clisn", t.get("clisn"));
        i.add("chnlsn", t.get("syssn"));
        i.addProperty("origssn", str(t, "origssn"));
        i.add("note", t.get("note"));
        i.addProperty("settle_memo", "");
        return i;
    }

    private static JsonObject member(JsonObject merchant, String customerId) {
        for (JsonElement e : merchant.getAsJsonArray("members")) {
            if (customerId != null && customerId.equals(str(e.getAsJsonObject(), "customer_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The merchant of the session, or for the trade library (which sends no session) the one its userid names. */
    private static JsonObject seller(Call c, Store store) throws Call.Fail {
        JsonObject merchant = c.sessionId() == null && c.param("userid") != null
                ? store.merchant(Integer.parseInt(c.param("userid"))) : c.merchant();
        if (merchant == null) {
            throw new Call.Fail("2002", "请先登录");
        }
        return merchant;
    }

    private static JsonObject own(Call c, String syssn) throws Call.Fail {
        return own(c.merchant(), syssn);
    }

    /** A trade of the merchant; respcd 1210 for another merchant's or none. */
    private static JsonObject own(JsonObject merchant, String syssn) throws Call.Fail {
        for (JsonObject t : trades(merchant)) {
            if (t.get("syssn").getAsString().equals(syssn)) {
                return t;
            }
        }
        throw new Call.Fail("1210", "交易不存在");
    }

    private static JsonObject find(Store store, String syssn) {
        for (JsonElement m : store.data.getAsJsonArray("merchants")) {
            for (JsonObject t : trades(m.getAsJsonObject())) {
                if (t.get("syssn").getAsString().equals(syssn)) {
                    return t;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> trades(JsonObject merchant) {
        List<JsonObject> out = new ArrayList<>();
        merchant.getAsJsonArray("trades").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
