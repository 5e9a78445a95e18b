// Part of the stub server (see StubServer): the trade library's card host on api.paysvc.example/trade/v1 (sign-in,
// terminal activation and keys, card sale, void, reversals, IC notice, balance). The wallet calls are PayArea's.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class TradeLibArea implements StubServer.Area {

    private static final String CARD = "000000";
    private static final String CANCEL = "201000";
    /** What a card the host has not seen yet holds, in fen. */
    private static final long CARD_BALANCE = 1000000;
    private static final HexFormat HEX = HexFormat.of().withUpperCase();
    private final SecureRandom random = new SecureRandom();
    /** Terminal id to its keys and owner: userid, appid, key_version, tmk, tck, pinkey, mackey, deskey, mackey_z. */
    private final Map<String, JsonObject> terminals = new HashMap<>();
    /** Card number to what is left on the card. */
    private final Map<String, Long> balances = new HashMap<>();
    private long serial;

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        String pay = PayArea.PAY, v1 = "/trade/v1/";
        s.on(pay, v1 + "login", c -> {
            JsonObject m = store.merchantByName(String.valueOf(c.param("useraccount")));
            if (m == null || !m.get("password").getAsString().equals(c.param("password"))) {
                throw new Call.Fail("1100", "账号或密码错误");
            }
            JsonObject out = reply(c, m);
            out.addProperty("opuid", "0");
            out.add("terminalids", m.get("terminalids"));
            out.add("date_joined", m.get("jointime"));
            out.addProperty("need_update", "0");
            out.addProperty("change_pwd", "0");
            return new StubServer.Flat(out);
        });
        s.on(pay, v1 + "init", c -> {
            JsonObject out = reply(c, c.merchant());
            out.addProperty("reversal_retries", "3");
            out.addProperty("offline_timeout", "20");
            out.addProperty("online_timeout", "50");
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return new StubServer.Flat(out);
        });
        card(s, "active", c -> {
            JsonObject m = c.merchant();
            String tid = String.valueOf(c.param("terminalid"));
            JsonObject t = terminals.get(tid);
            JsonArray ids = m.getAsJsonArray("terminalids");
            if (!tid.matches("[0-9A-Za-z]{8,}")) {
                throw new Call.Fail("1150", "设备号错误");
            }
            if (ids.size() > 0 && !ids.contains(new JsonPrimitive(tid)) || t != null && !t.get("userid").equals(m.get("userid"))) {
                throw new Call.Fail("1311", "账户与设备不匹配");
            }
            if (t == null) {
                t = new JsonObject();
                t.add("userid", m.get("userid"));
                t.addProperty("appid", String.valueOf(terminals.size() + 1));
                t.addProperty("key_version", "");
                terminals.put(tid, t);
            }
            t.addProperty("tck", key(16));
            JsonObject out = reply(c, m);
            out.add("appid", t.get("appid"));
            out.add("tck", t.get("tck"));
            boolean current = !t.get("key_version").getAsString().isEmpty()
                    && t.get("key_version").getAsString().equals(c.param("key_version"));
            out.addProperty("need_update", current ? "0" : "1");
            out.addProperty("psam_type", "0");
            out.addProperty("usertype", "0");
            return new StubServer.Flat(out);
        });
        card(s, "mainkey", c -> {
            JsonObject t = terminal(c);
            t.addProperty("tmk", key(16));
            t.addProperty("key_version", String.valueOf(t.get("key_version").getAsString().isEmpty()
                    ? 1 : Integer.parseInt(t.get("key_version").getAsString()) + 1));
            t.remove("pinkey");
            JsonObject out = reply(c, c.merchant());
            out.add("tmk", t.get("tmk"));
            out.add("key_version", t.get("key_version"));
            return new StubServer.Flat(out);
        });
        card(s, "workkey", c -> {
            JsonObject t = keyed(c);
            if (!t.get("appid").getAsString().equals(c.param("appid"))) {
                throw new Call.Fail("1150", "应用号错误");
            }
            JsonObject out = reply(c, c.merchant());
            for (String k : new String[]{"pinkey", "mackey", "deskey"}) {
                t.addProperty(k, key(16));
                out.addProperty(k, wrap(t, k));
                out.addProperty(k + "_chcv", checkValue(t.get(k).getAsString()));
            }
            t.addProperty("mackey_z", key(8));
            out.addProperty("mackey_z", wrap(t, "mackey_z"));
            out.addProperty("mackey_chcv_z", checkValue(t.get("mackey_z").getAsString()));
            out.add("key_version", t.get("key_version"));
            return new StubServer.Flat(out);
        });
        card(s, "pinkey", c -> {
            JsonObject t = keyed(c);
            t.addProperty("pinkey", key(16));
            JsonObject out = reply(c, c.merchant());
            out.addProperty("pinkey", wrap(t, "pinkey"));
            return new StubServer.Flat(out);
        });
        card(s, "tck", c -> {
            JsonObject t = terminal(c);
            t.addProperty("tck", key(16));
            JsonObject out = reply(c, c.merchant());
            out.add("tck", t.get("tck"));
            out.add("key_version", t.get("key_version"));
            out.addProperty("digital_envelope", "");
            return new StubServer.Flat(out);
        });
        card(s, "payment", c -> {
            JsonObject t = signedIn(c), m = c.merchant();
            long amount = amount(c);
            String pan = pan(c);
            // A card the stub has not seen yet starts at the fixed CARD_BALANCE whatever its
            // number, while a real card host answers with the balance the issuing bank holds for
            // that card.
            long left = balances.getOrDefault(pan, CARD_BALANCE);
            if (amount > left) {
                throw new Call.Fail("1251", "余额不足");
            }
            balances.put(pan, left - amount);
            JsonObject trade = record(c, m, CARD, "payment", pan);
            trade.addProperty("terminalid", c.param("terminalid"));
            m.getAsJsonArray("trades").add(trade);
            s.store.onPaid.accept(trade);
            return new StubServer.Flat(answer(c, m, trade));
        });
        card(s, "cancel", c -> {
            signedIn(c);
            JsonObject m = c.merchant(), orig = find(m, "syssn", c.param("syssn"), CARD);
            String pan = pan(c);
            if (orig == null || !orig.get("respcd").getAsString().equals("0000") || orig.get("cancel").getAsInt() != 0) {
                throw new Call.Fail("1210", "该交易不能撤销");
            }
            if (!pan.equals(orig.get("pan").getAsString())) {
                throw new Call.Fail("1214", "非原交易卡");
            }
            orig.addProperty("cancel", 1);
            balances.merge(pan, orig.get("txamt").getAsLong(), Long::sum);
            JsonObject cancel = record(c, m, CANCEL, "refund", pan);
            cancel.add("txamt", orig.get("txamt"));
            cancel.add("origssn", orig.get("syssn"));
            m.getAsJsonArray("trades").add(cancel);
            return new StubServer.Flat(answer(c, m, cancel));
        });
        card(s, "reversal", c -> reverse(c, CARD));
        card(s, "cancel_reversal", c -> reverse(c, CANCEL));
        card(s, "icnotice", c -> {
            signedIn(c);
            JsonObject trade = find(c.merchant(), "syssn", c.param("syssn"), CARD);
            if (trade == null) {
                throw new Call.Fail("1210", "交易不存在");
            }
            trade.addProperty("iccdata", String.valueOf(c.param("iccdata")));
            return new StubServer.Flat(answer(c, c.merchant(), trade));
        });
        card(s, "balance", c -> {
            signedIn(c);
            JsonObject out = reply(c, c.merchant());
            out.addProperty("txamt", String.valueOf(balances.getOrDefault(pan(c), CARD_BALANCE)));
            for (String k : new String[]{"clisn", "txdtm", "terminalid"}) {
                out.addProperty(k, c.param(k));
            }
            return new StubServer.Flat(out);
        });
    }

    /** A card host call; its refusals echo the terminal and trade they answer, as the terminal reads them. */
    private static void card(StubServer s, String path, StubServer.Handler handler) {
        s.on(PayArea.PAY, "/trade/v1/bluetooth/" + path, c -> {
            try {
                return handler.handle(c);
            } catch (Call.Fail f) {
                JsonObject out = new JsonObject();
                out.addProperty("respcd", f.code);
                out.addProperty("resperr", f.getMessage());
                out.addProperty("respmsg", f.getMessage());
                for (String k : new String[]{"terminalid", "clisn", "txdtm", "txamt"}) {
                    out.addProperty(k, c.param(k));
                }
                return new StubServer.Flat(out);
            }
        });
    }

    /** A reversal undoes the sale or void that the terminal sent as origclisn/origdtm; none found is no error. */
    private Object reverse(Call c, String busicd) throws Call.Fail {
        signedIn(c);
        JsonObject m = c.merchant(), out = reply(c, m);
        JsonObject t = find(m, "clisn", c.param("origclisn"), busicd);
        if (t != null && t.get("txdtm").getAsString().equals(c.param("origdtm")) && t.get("respcd").getAsString().equals("0000")) {
            String pan = t.get("pan").getAsString();
            long amount = t.get("txamt").getAsLong();
            t.addProperty("respcd", "1136");
            t.addProperty("resperr", "已冲正");
            if (busicd.equals(CARD)) {
                balances.merge(pan, amount, Long::sum);
            } else {
                balances.merge(pan, -amount, Long::sum);
                find(m, "syssn", t.get("origssn").getAsString(), CARD).addProperty("cancel", 0);
            }
            out.add("syssn", t.get("syssn"));
        }
        for (String k : new String[]{"clisn", "origclisn", "origdtm", "txdtm", "txamt"}) {
            out.addProperty(k, c.param(k));
        }
        return new StubServer.Flat(out);
    }

    /** The session merchant's terminal named by terminalid; respcd 1108 when it is not activated. */
    private JsonObject terminal(Call c) throws Call.Fail {
        JsonObject t = terminals.get(String.valueOf(c.param("terminalid")));
        if (t == null || !t.get("userid").equals(c.merchant().get("userid"))) {
            throw new Call.Fail("1108", "设备未激活");
        }
        return t;
    }

    private JsonObject keyed(Call c) throws Call.Fail {
        JsonObject t = terminal(c);
        if (!t.has("tmk")) {
            throw new Call.Fail("1108", "主密钥未下载");
        }
        return t;
    }

    /** A terminal that has its work keys (is signed in). */
    private JsonObject signedIn(Call c) throws Call.Fail {
        JsonObject t = keyed(c);
        if (!t.has("pinkey") || !t.has("mackey")) {
            throw new Call.Fail("1108", "终端未签到");
        }
        return t;
    }

    private JsonObject record(Call c, JsonObject m, String busicd, String busitp, String pan) throws Call.Fail {
        JsonObject operator = c.operator();
        String now = LocalDateTime.now().format(Store.TIME);
        JsonObject t = new JsonObject();
        t.addProperty("syssn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                + String.format("%012d", 900000000000L + ++serial));
        t.addProperty("busicd", busicd);
        t.addProperty("busitp", busitp);
        t.addProperty("txamt", busicd.equals(CARD) ? amount(c) : 0);
        t.addProperty("respcd", "0000");
        t.addProperty("resperr", "");
        t.addProperty("cancel", 0);
        t.addProperty("txdtm", String.valueOf(c.param("txdtm")));
        t.addProperty("sysdtm", now);
        t.addProperty("chnltm", now);
        t.addProperty("clisn", String.valueOf(c.param("clisn")));
        t.addProperty("txcurrcd", "156");
        t.add("userid", m.get("userid"));
        t.addProperty("opuid", operator == null ? "" : operator.get("opuid").getAsString());
        t.addProperty("opname", operator == null ? "" : operator.get("opname").getAsString());
        t.addProperty("customer_id", "");
        t.addProperty("pan", pan);
        t.addProperty("cardcd", pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4));
        t.addProperty("note", "");
        return t;
    }

    private static JsonObject answer(Call c, JsonObject m, JsonObject t) {
        JsonObject out = reply(c, m);
        for (String k : new String[]{"syssn", "busicd", "txamt", "clisn", "txdtm", "txcurrcd", "cardcd"}) {
            out.addProperty(k, t.get(k).getAsString());
        }
        out.addProperty("terminalid", c.param("terminalid"));
        out.addProperty("psamid", c.param("psamid"));
        out.addProperty("iccdata", "");
        return out;
    }

    private static JsonObject reply(Call c, JsonObject m) {
        JsonObject out = new JsonObject();
        out.addProperty("busicd", c.param("busicd"));
        out.add("userid", m.get("userid"));
        out.add("usercd", m.get("username"));
        out.add("mchntnm", m.get("shopname"));
        return out;
    }

    private static JsonObject find(JsonObject m, String key, String value, String busicd) {
        JsonObject found = null;
        for (JsonElement e : m.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("busicd").getAsString().equals(busicd) && t.has(key) && t.get(key).getAsString().equals(value)) {
                found = t;
            }
        }
        return found;
    }

    private static long amount(Call c) throws Call.Fail {
        String txamt = String.valueOf(c.param("txamt"));
        if (!txamt.matches("\\d{1,12}") || Long.parseLong(txamt) <= 0) {
            throw new Call.Fail("1102", "金额错误");
        }
        return Long.parseLong(txamt);
    }

    /** The card number: the digits of the first track (plain, or after "noenc-") before its separator. */
    private static String pan(Call c) throws Call.Fail {
        String track = String.valueOf(c.param("trackdata")).replaceFirst("^noenc-", "");
        String pan = track.split("[=D-]")[0];
        if (!pan.matches("\\d{13,19}")) {
            throw new Call.Fail("1104", "卡号错误");
        }
        return pan;
    }

    private String key(int bytes) {
        byte[] key = new byte[bytes];
        random.nextBytes(key);
        return HEX.formatHex(key);
    }

    /** The key named k of the terminal, encrypted under its master key, as the PIN pad loads it. */
    private static String wrap(JsonObject t, String k) throws Exception {
        return HEX.formatHex(des(t.get("tmk").getAsString(), HEX.parseHex(t.get(k).getAsString())));
    }

    /** The key check value: the key's encryption of eight zero bytes. */
    private static String checkValue(String key) throws Exception {
        return HEX.formatHex(des(key, new byte[8]));
    }

    /** ECB encryption under a single (8-byte) or double-length (16-byte) DES key. */
    static byte[] des(String hexKey, byte[] data) throws Exception {
        byte[] k = HEX.parseHex(hexKey);
        byte[] key = new byte[24];
        for (int i = 0; i < 24; i++) {
            key[i] = k[i % k.length];
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
        return cipher.doFinal(data);
    }
}
