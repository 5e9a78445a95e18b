// Part of the stub server (see StubServer): the Me tab's account jobs: SMS codes, passwords, shop info and name,
// QR codes, the settlement bank card, the login account, agreements, fee rates and audit state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Random;

final class MeArea implements StubServer.Area {

    private static final Random RANDOM = new Random();

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        JsonObject tools = store.data.getAsJsonObject("tools");
        String qt = StubServer.QT;
        s.on(qt, "/mchnt/smscode/send", c -> {
            String mobile = c.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Call.Fail("1400", "手机号格式错误");
            }
            store.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return new JsonObject();
        });
        s.on(qt, "/mchnt/smscode/check", c -> {
            checkSms(store, c.param("mobile"), c.param("code"));
            return new JsonObject();
        });
        s.on(qt, "/mchnt/user/validate_password", c -> {
            JsonObject merchant = c.merchant();
            String mode = c.param("mode");
            String expected;
            if ("manage".equals(mode)) {
                expected = merchant.get("manage_password").getAsString();
            } else if ("opuser".equals(mode)) {
                JsonObject op = store.operator(merchant, String.valueOf(c.param("opuid")));
                expected = op == null ? null : op.get("password").getAsString();
            } else {
                JsonObject op = c.operator();
                expected = (op == null ? merchant : op).get("password").getAsString();
            }
            JsonObject result = new JsonObject();
            boolean ok = expected != null && !expected.isEmpty() && expected.equals(c.param("password"));
            result.addProperty("result", ok ? "success" : "fail");
            return result;
        });
        s.on(qt, "/mchnt/user/set_manage_password", c -> {
            JsonObject merchant = merchantOnly(c);
            String code = c.param("code");
            if (code == null) {
                if (!merchant.get("manage_password").getAsString().isEmpty()) {
                    throw new Call.Fail("1400", "管理密码已设置");
                }
            } else {
                checkSms(store, merchant.get("username").getAsString(), code);
                store.smsCodes.remove(merchant.get("username").getAsString());
            }
            merchant.addProperty("manage_password", password(c.param("password")));
            return new JsonObject();
        });
        s.on(qt, "/mchnt/user/reset_manage_password", c -> {
            JsonObject merchant = merchantOnly(c);
            String old = merchant.get("manage_password").getAsString();
            if (old.isEmpty() || !old.equals(c.param("origin_password"))) {
                throw new Call.Fail("2101", "原管理密码错误");
            }
            merchant.addProperty("manage_password", password(c.param("new_password")));
            return new JsonObject();
        });
        s.on(qt, "/mchnt/user/apply_info", c -> {
            JsonElement apply = c.merchant().get("name_apply");
            return apply == null ? new JsonObject() : apply;
        });
        s.on(qt, "/mchnt/user/v1/change", c -> {
            JsonObject merchant = merchantOnly(c);
            String name = c.param("nickname");
            JsonElement apply = merchant.get("name_apply");
            if (apply != null && apply.getAsJsonObject().get("status").getAsInt() == 1) {
                throw new Call.Fail("1400", "已有店名修改申请在审核中");
            }
            if (name == null || name.trim().isEmpty() || name.equals(merchant.get("shopname").getAsString())) {
                throw new Call.Fail("1400", "请输入新的店铺名称");
            }
            JsonObject a = new JsonObject();
            a.addProperty("status", 1);
            a.addProperty("change", name.trim());
            a.addProperty("createtime", LocalDateTime.now().format(Store.TIME));
            merchant.add("name_apply", a);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/user/change", c -> {
            JsonObject merchant = merchantOnly(c);
            String[][] fields = {{"logo_url", "logo_url"}, {"head_img", "head_img"}, {"location", "address"},
                    {"address", "detail_address"}, {"telephone", "telephone"}, {"longitude", "longitude"},
                    {"latitude", "latitude"}, {"province", "province"}, {"city", "city"}};
            for (String[] f : fields) {
                if (c.param(f[0]) != null) {
                    merchant.addProperty(f[1], c.param(f[0]));
                }
            }
            return new JsonObject();
        });
        s.on(qt, "/mchnt/user/qrcode", c -> {
            JsonObject merchant = c.merchant();
            JsonObject session = c.operator();
            String opuid = c.param("opuid") != null ? c.param("opuid") : session == null ? null : session.get("opuid").getAsString();
            String shopid = c.param("shopid");
            String url = "https://" + qt + "/q/pay?u=" + merchant.get("userid").getAsString();
            String name = merchant.get("shopname").getAsString();
            String opname = null;
            if (shopid != null) {
                JsonObject shop = ShopArea.shop(merchant, shopid);
                url = "https://" + qt + "/q/pay?u=" + shopid;
                name = shop.get("shopname").getAsString();
            }
            if (opuid != null) {
                JsonObject op = store.operator(merchant, opuid);
                if (op == null) {
                    throw new Call.Fail("1400", "收银员不存在");
                }
                url += "&o=" + opuid;
                opname = op.get("opname").getAsString() + " " + opuid;
            }
            return qrcode(url, name, opname);
        });
        s.on(qt, "/mchnt/invoice/qrcode", c -> qrcode("https://" + qt + "/q/invoice?u=" + c.merchant().get("userid").getAsString(),
                c.merchant().get("shopname").getAsString(), null));
        s.on(qt, "/static/qrcode_bg.png", c -> StubServer.png(600, 800));
        s.on(qt, "/mchnt/user/v2/bankinfo", c -> {
            JsonObject merchant = c.merchant();
            JsonObject info = merchant.getAsJsonObject("bankinfo").deepCopy();
            info.add("userid", merchant.get("userid"));
            info.addProperty("enable", 1);
            JsonObject audit = new JsonObject();
            JsonObject change = merchant.getAsJsonObject("bank_change");
            audit.addProperty("show_button", change == null);
            if (change != null) {
                audit.addProperty("process", 1);
                audit.addProperty("state", "1");
                audit.addProperty("title", "结算账户变更审核中");
                audit.addProperty("subtitle", "新账户：" + change.get("bank_name").getAsString() + " " + change.get("cardno").getAsString());
                JsonObject step = new JsonObject();
                step.addProperty("name", "提交申请");
                step.addProperty("st_title", "已提交");
                step.add("time", change.get("time"));
                step.addProperty("state", "1");
                JsonArray content = new JsonArray();
                content.add(step);
                audit.add("content", content);
            }
            JsonObject list = new JsonObject();
            list.add("bankinfo", info);
            list.add("audit_info", audit);
            return list;
        });
        s.on(qt, "/mchnt/change_account/items", c -> {
            c.session();
            JsonObject items = new JsonObject();
            items.add("items", tools.get("bank_change_items"));
            return items;
        });
        s.on(qt, "/mchnt/account/type", c -> {
            JsonObject info = c.merchant().getAsJsonObject("bankinfo");
            JsonObject type = new JsonObject();
            type.add("banktype", info.get("bank_type"));
            type.add("name", info.get("name"));
            return type;
        });
        s.on(qt, "/mchnt/validate_account", c -> {
            JsonObject merchant = c.merchant();
            JsonObject result = new JsonObject();
            String account = String.valueOf(c.param("bankaccount"));
            if (!account.matches("\\d{12,19}") || ShopArea.headBankOf(tools, account) == null) {
                result.addProperty("code", "01");
                result.addProperty("code_desc", "无法识别该银行卡号，请核对");
            } else if ("1".equals(c.param("banktype"))
                    && !merchant.getAsJsonObject("bankinfo").get("name").getAsString().equals(c.param("bankuser"))) {
                result.addProperty("code", "02");
                result.addProperty("code_desc", "开户名须与法人姓名一致");
            } else {
                result.addProperty("code", "00");
                result.addProperty("code_desc", "");
            }
            return result;
        });
        s.on(qt, "/mchnt/bank/change", c -> {
            JsonObject merchant = merchantOnly(c);
            if (merchant.has("bank_change")) {
                throw new Call.Fail("1400", "已有结算账户变更在审核中");
            }
            String account = c.param("bankaccount");
            if (c.param("bankuser") == null || account == null || !account.matches("\\d{8,30}") || c.param("bankname") == null) {
                throw new Call.Fail("1400", "账户信息不完整");
            }
            JsonObject change = new JsonObject();
            change.addProperty("bank_type", Integer.parseInt(c.param("banktype")));
            change.addProperty("name", c.param("bankuser"));
            change.addProperty("cardno", account);
            change.addProperty("bank_code", c.param("brchbank_code"));
            change.addProperty("bank_name", c.param("bankname"));
            change.addProperty("headbankname", c.param("headbankname"));
            change.addProperty("time", LocalDateTime.now().format(Store.TIME));
            merchant.add("bank_change", change);
            JsonObject result = new JsonObject();
            result.addProperty("message", "已提交，审核通过后结算到新账户");
            return result;
        });
        s.on(qt, "/mchnt/user/valid", c -> {
            if (!c.merchant().get("idnumber").getAsString().equalsIgnoreCase(String.valueOf(c.param("idnumber")))) {
                throw new Call.Fail("1400", "身份证号与注册信息不符");
            }
            return new JsonObject();
        });
        s.on(qt, "/mchnt/user/change_username", c -> {
            JsonObject merchant = merchantOnly(c);
            String old = merchant.get("username").getAsString();
            String grant = c.param("grant_code");
            if ("idnumber".equals(c.param("mode"))) {
                if (!merchant.get("idnumber").getAsString().equalsIgnoreCase(String.valueOf(grant))) {
                    throw new Call.Fail("1400", "身份证号与注册信息不符");
                }
            } else {
                checkSms(store, old, grant);
            }
            String mobile = c.param("new_username");
            checkSms(store, mobile, c.param("verify_code"));
            if (store.merchantByName(mobile) != null) {
                throw new Call.Fail("1400", "该手机号已注册");
            }
            store.smsCodes.remove(old);
            store.smsCodes.remove(mobile);
            merchant.addProperty("username", mobile);
            return new JsonObject();
        });
        s.on(qt, "/mchnt/user/protocol", c -> {
            JsonObject list = new JsonObject();
            list.add("protocol", tools.get("protocols"));
            return list;
        });
        s.on(qt, "/mchnt/user/v1/ratio", c -> {
            JsonObject ratios = new JsonObject();
            ratios.add("ratios", c.merchant().get("ratios"));
            return ratios;
        });
        s.on(qt, "/mchnt/user/v1/audit", c -> {
            JsonObject merchant = c.merchant();
            JsonObject info = new JsonObject();
            info.add("state", merchant.get("audit_state"));
            info.add("title", merchant.get("audit_title"));
            JsonObject audit = new JsonObject();
            audit.add("audit_info", info);
            return audit;
        });
    }

    /** The merchant of the session; an operator gets respcd 1403. */
    static JsonObject merchantOnly(Call c) throws Call.Fail {
        if (c.operator() != null) {
            throw new Call.Fail("1403", "收银员无此权限");
        }
        return c.merchant();
    }

    static void checkSms(Store store, String mobile, String code) throws Call.Fail {
        if (!store.smsCodeMatches(mobile, code)) {
            throw new Call.Fail("1400", "验证码错误");
        }
    }

    /** A new password: 6 to 20 characters. */
    static String password(String p) throws Call.Fail {
        if (p == null || p.length() < 6 || p.length() > 20) {
            throw new Call.Fail("1400", "密码须为6-20位");
        }
        return p;
    }

    private static JsonObject qrcode(String content, String name, String opname) {
        JsonObject conf = new JsonObject();
        conf.addProperty("bg_url", "https://" + StubServer.QT + "/static/qrcode_bg.png");
        conf.addProperty("bg_width", 600);
        conf.addProperty("bg_height", 800);
        conf.addProperty("qr_size", 400);
        conf.addProperty("qr_posx", 100);
        conf.addProperty("qr_posy", 180);
        conf.addProperty("fnt_posy", 660);
        conf.addProperty("fnt_line_height", 48);
        conf.addProperty("fnt_color", "#333333");
        conf.addProperty("fnt_size", 28);
        conf.addProperty("fnt_width", 560);
        JsonObject qr = new JsonObject();
        qr.addProperty("qrcode", content);
        qr.addProperty("mchnt_name", name);
        qr.addProperty("opname", opname == null ? "" : opname);
        qr.add("img_conf", conf);
        return qr;
    }
}
