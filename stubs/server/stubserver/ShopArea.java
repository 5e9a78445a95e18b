// Part of the stub server (see StubServer): branch shops, the registration tools (areas, cities, regions, shop
// types, banks, card numbers) and signing up (with the photos uploaded before, by the names the upload gave).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class ShopArea implements StubServer.Area {

    private static final String[] AUDIT = {"未知", "审核中", "审核通过", "审核失败"};
    private static final String UPLOAD = "upload.example";
    /** Uploaded photos (shop, ID card), by name. */
    private final Map<String, byte[]> files = new HashMap<>();

    @Override
    public void register(StubServer s) {
        Store store = s.store;
        JsonObject tools = store.data.getAsJsonObject("tools");
        String qt = StubServer.QT;
        s.on(qt, "/mchnt/user/shops", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            String status = c.param("audit_status");
            JsonArray all = new JsonArray();
            for (JsonElement e : merchant.getAsJsonArray("shops")) {
                if (status == null || status.equals("0") || e.getAsJsonObject().get("audit_flag").getAsString().equals(status)) {
                    all.add(view(merchant, e.getAsJsonObject()));
                }
            }
            int length = Integer.parseInt(String.valueOf(c.param("length")));
            JsonArray page = all;
            if (!"all".equals(c.param("need_all")) && length > 0) {
                page = new JsonArray();
                int from = Integer.parseInt(c.param("page")) * length;
                for (int i = from; i < Math.min(all.size(), from + length); i++) {
                    page.add(all.get(i));
                }
            }
            JsonObject list = new JsonObject();
            list.add("shops", page);
            return list;
        });
        s.on(qt, "/mchnt/user/shop/detail", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            return view(merchant, shop(merchant, c.param("shopid")));
        });
        s.on(qt, "/mchnt/user/shop/delete", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            merchant.getAsJsonArray("shops").remove(shop(merchant, c.param("shopid")));
            return new JsonObject();
        });
        s.on(qt, "/mchnt/user/shop/modify_password", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            shop(merchant, c.param("shopid")).addProperty("password", MeArea.password(c.param("newpwd")));
            JsonObject result = new JsonObject();
            result.addProperty("result", "success");
            return result;
        });
        s.on(qt, "/mchnt/user/shop_create", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            String name = c.param("shopname");
            if (name == null || name.trim().isEmpty() || c.param("address") == null || c.param("address").trim().isEmpty()) {
                throw new Call.Fail("1400", "请填写店铺名称和地址");
            }
            JsonObject region = find(tools.getAsJsonObject("regions"), "id", c.param("regionid"));
            if (region == null || shopType(tools, c.param("typeid")) == null) {
                throw new Call.Fail("1400", "请选择所在区域和店铺类型");
            }
            JsonObject shop = merchant.get("shopname").getAsString().isEmpty() ? merchant : new JsonObject();
            shop.addProperty("shopname", name.trim());
            shop.addProperty("address", region.get("name").getAsString() + c.param("address").trim());
            shop.addProperty("head_img", c.param("head_img") == null ? "" : c.param("head_img"));
            shop.addProperty("shoptype_id", c.param("typeid"));
            if (shop != merchant) {
                for (JsonElement e : merchant.getAsJsonArray("shops")) {
                    if (e.getAsJsonObject().get("shopname").getAsString().equals(name.trim())) {
                        throw new Call.Fail("1400", "已有同名门店");
                    }
                }
                shop.addProperty("shopid", String.valueOf(nextUserId(store)));
                shop.addProperty("login_account", shop.get("shopid").getAsString());
                shop.addProperty("password", "");
                shop.addProperty("audit_flag", "1");
                shop.addProperty("telephone", "");
                shop.addProperty("register_time", LocalDateTime.now().format(Store.TIME));
                merchant.getAsJsonArray("shops").add(shop);
            }
            return new JsonObject();
        });
        s.on(UPLOAD, "/util/v1/uploadfile", c -> {
            byte[] file = filePart(c);
            if (file == null || file.length == 0) {
                throw new Call.Fail("1400", "请选择要上传的图片");
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            files.put(name, file);
            JsonObject out = new JsonObject();
            out.addProperty("name", name);
            out.addProperty("url", "https://" + UPLOAD + "/util/v1/file?name=" + name);
            return out;
        });
        s.on(UPLOAD, "/util/v1/file", c -> {
            byte[] file = files.get(c.param("name"));
            if (file == null) {
                throw new Call.Fail("1404", "文件不存在");
            }
            return file;
        });
        s.on(qt, "/mchnt/tool/areacities", c -> records(tools.get("areas")));
        s.on(qt, "/mchnt/tool/province/cities", c -> records(tools.get("areas")));
        s.on(qt, "/mchnt/tool/cities", c -> {
            // an area code (such as a place's 440104) names its province by its first two digits
            String areaNo = String.valueOf(c.param("area_no"));
            JsonObject area = find(tools.getAsJsonArray("areas"), "areaid", areaNo.substring(0, Math.min(2, areaNo.length())));
            if (area == null) {
                throw new Call.Fail("1400", "没有该省份");
            }
            JsonArray cities = new JsonArray();
            for (JsonElement e : area.getAsJsonArray("cities")) {
                JsonObject city = new JsonObject();
                city.add("city_no", e.getAsJsonObject().get("cityid"));
                city.add("city_name", e.getAsJsonObject().get("cityname"));
                cities.add(city);
            }
            JsonObject out = new JsonObject();
            out.add("area_name", area.get("areaname"));
            out.add("cities", cities);
            return out;
        });
        s.on(qt, "/mchnt/tool/get_regions", c -> {
            String cityId = c.param("city_no");
            if (cityId == null && c.param("city_name") != null) {
                for (JsonElement a : tools.getAsJsonArray("areas")) {
                    JsonObject city = find(a.getAsJsonObject().getAsJsonArray("cities"), "cityname", c.param("city_name"));
                    cityId = city == null ? cityId : city.get("cityid").getAsString();
                }
            }
            String nearestCity = null;
            double lng = c.param("longitude") == null ? 0 : Double.parseDouble(c.param("longitude"));
            double lat = c.param("latitude") == null ? 0 : Double.parseDouble(c.param("latitude"));
            JsonObject nearest = null;
            double best = 0.5;
            for (Map.Entry<String, JsonElement> city : tools.getAsJsonObject("regions").entrySet()) {
                for (JsonElement e : city.getValue().getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    double d = Math.hypot(r.get("lng").getAsDouble() - lng, r.get("lat").getAsDouble() - lat);
                    if (lng != 0 && lat != 0 && d < best && (cityId == null || city.getKey().equals(cityId))) {
                        best = d;
                        nearest = region(r);
                        nearestCity = city.getKey();
                    }
                }
            }
            cityId = cityId == null ? nearestCity : cityId;
            JsonArray regions = new JsonArray();
            if (cityId != null && tools.getAsJsonObject("regions").has(cityId)) {
                tools.getAsJsonObject("regions").getAsJsonArray(cityId).forEach(r -> regions.add(region(r.getAsJsonObject())));
            }
            if (cityId == null) {
                throw new Call.Fail("1400", "无法确定所在城市");
            }
            JsonObject out = new JsonObject();
            out.add("locate_region", nearest);
            out.add("regions", regions);
            return out;
        });
        s.on(qt, "/mchnt/tool/shoptypes", c -> {
            JsonObject out = new JsonObject();
            out.add("shop_types", tools.get("shop_types"));
            return out;
        });
        s.on(qt, "/mchnt/tool/headbanks", c -> {
            JsonArray banks = new JsonArray();
            for (JsonElement e : tools.getAsJsonArray("head_banks")) {
                JsonObject bank = e.getAsJsonObject().deepCopy();
                bank.remove("bin");
                banks.add(bank);
            }
            return records(banks);
        });
        s.on(qt, "/mchnt/tool/branchbanks", c -> {
            String city = c.param("areaid") != null ? c.param("areaid") : c.param("cityid");
            String head = c.param("headbankid");
            String keyword = c.param("keyword");
            JsonArray banks = new JsonArray();
            for (JsonElement e : tools.getAsJsonArray("branch_banks")) {
                JsonObject b = e.getAsJsonObject();
                if ((city == null || b.get("cityid").getAsString().equals(city))
                        && (head == null || b.get("headbankid").getAsString().equals(head))
                        && (keyword == null || b.get("name").getAsString().contains(keyword))) {
                    JsonObject bank = new JsonObject();
                    bank.add("name", b.get("name"));
                    bank.add("code", b.get("code"));
                    banks.add(bank);
                }
            }
            return records(banks);
        });
        s.on(qt, "/mchnt/tool/cardsinfo", c -> {
            JsonArray cards = new JsonArray();
            JsonObject head = headBankOf(tools, String.valueOf(c.param("q")).replace(" ", ""));
            if (head != null) {
                JsonObject card = head.deepCopy();
                card.remove("bin");
                card.addProperty("cardtype", "借记卡");
                cards.add(card);
            }
            return records(cards);
        });
        s.on(qt, "/mchnt/user/check", c -> {
            String username = c.param("username");
            JsonObject merchant = store.merchantByName(String.valueOf(username));
            JsonObject out = new JsonObject();
            boolean signed = merchant != null && !merchant.get("shopname").getAsString().isEmpty();
            out.addProperty("is_signup", signed ? 1 : 0);
            out.addProperty("userid", merchant == null ? "" : merchant.get("userid").getAsString());
            boolean saleman = false;
            for (JsonElement e : tools.getAsJsonArray("salesmen")) {
                saleman |= e.getAsString().equals(username);
            }
            out.addProperty("is_saleman", saleman ? 1 : 0);
            return out;
        });
        s.on(qt, "/mchnt/user/pre_signup", c -> {
            String username = c.param("username");
            MeArea.checkSms(store, username, c.param("code"));
            JsonObject merchant = account(store, username);
            merchant.addProperty("password", MeArea.password(c.param("password")));
            JsonObject out = new JsonObject();
            out.addProperty("userid", merchant.get("userid").getAsString());
            return out;
        });
        s.on(qt, "/mchnt/user/signup", c -> {
            String username = c.param("username");
            MeArea.checkSms(store, username, c.param("code"));
            String password = MeArea.password(c.param("password"));
            for (String k : new String[]{"shopname", "bankuser", "idnumber", "bankaccount"}) {
                if (c.param(k) == null || c.param(k).trim().isEmpty()) {
                    throw new Call.Fail("1400", "注册信息不完整：" + k);
                }
            }
            JsonObject photos = new JsonObject();
            for (String k : new String[]{"idcardfront", "idcardback", "idcardinhand", "shopphoto", "goodsphoto"}) {
                if (!files.containsKey(String.valueOf(c.param(k)))) {
                    throw new Call.Fail("1400", "请先上传照片：" + k);
                }
                photos.addProperty(k, "https://" + UPLOAD + "/util/v1/file?name=" + c.param(k));
            }
            JsonObject merchant = account(store, username);
            store.smsCodes.remove(username);
            merchant.addProperty("password", password);
            merchant.addProperty("shopname", c.param("shopname").trim());
            merchant.addProperty("address", String.valueOf(c.param("location")) + c.param("address"));
            merchant.addProperty("telephone", c.param("landline") == null ? "" : c.param("landline"));
            merchant.addProperty("province", c.param("province"));
            merchant.addProperty("city", c.param("city"));
            merchant.addProperty("head_img", photos.get("shopphoto").getAsString());
            merchant.add("photos", photos);
            merchant.addProperty("shoptype_id", c.param("shoptype_id"));
            merchant.addProperty("longitude", c.param("longitude"));
            merchant.addProperty("latitude", c.param("latitude"));
            merchant.addProperty("idnumber", c.param("idnumber"));
            merchant.addProperty("audit_state", 1);
            merchant.addProperty("audit_title", "资料审核中");
            JsonObject bank = new JsonObject();
            bank.addProperty("bank_type", c.param("banktype") == null ? 1 : Integer.parseInt(c.param("banktype")));
            bank.addProperty("name", c.param("bankuser"));
            bank.addProperty("cardno", c.param("bankaccount"));
            bank.addProperty("bank_name", c.param("headbankname"));
            bank.addProperty("bank_brch", c.param("bankname"));
            bank.addProperty("bank_code", c.param("bankcode"));
            bank.addProperty("bank_area", c.param("bankprovince"));
            bank.addProperty("bank_city", c.param("bankcity"));
            bank.addProperty("mobile", c.param("bankmobile"));
            merchant.add("bankinfo", bank);
            JsonObject user = new JsonObject();
            user.add("userid", merchant.get("userid"));
            user.addProperty("mobile", username);
            return user;
        });
    }

    /** The bytes of the part named "file" of a multipart/form-data body, or null. */
    private static byte[] filePart(Call c) {
        String type = String.valueOf(c.exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"file\"")) {
                String data = part.substring(head + 4);
                return data.substring(0, Math.max(0, data.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** The merchant's branch shop with that id; respcd 1400 when it has none. */
    static JsonObject shop(JsonObject merchant, String shopid) throws Call.Fail {
        JsonObject shop = find(merchant.getAsJsonArray("shops"), "shopid", shopid);
        if (shop == null) {
            throw new Call.Fail("1400", "门店不存在");
        }
        return shop;
    }

    /** The head bank whose card numbers start with its "bin", or null. */
    static JsonObject headBankOf(JsonObject tools, String account) {
        for (JsonElement e : tools.getAsJsonArray("head_banks")) {
            if (account.startsWith(e.getAsJsonObject().get("bin").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject view(JsonObject merchant, JsonObject shop) {
        JsonObject v = shop.deepCopy();
        v.remove("password");
        v.addProperty("audit_str", AUDIT[Integer.parseInt(shop.get("audit_flag").getAsString())]);
        JsonObject bank = merchant.getAsJsonObject("bankinfo");
        v.add("payee", bank.get("name"));
        String card = bank.get("cardno").getAsString();
        v.addProperty("bank_account", "**** " + card.substring(Math.max(0, card.length() - 4)));
        v.add("branch_bank_name", bank.get("bank_brch"));
        return v;
    }

    /** The merchant account of a mobile, made (with no shop yet) when the mobile has none. */
    private static JsonObject account(Store store, String username) throws Call.Fail {
        JsonObject merchant = store.merchantByName(String.valueOf(username));
        if (merchant != null && !merchant.get("shopname").getAsString().isEmpty()) {
            throw new Call.Fail("1400", "该手机号已注册");
        }
        if (merchant == null) {
            merchant = store.data.getAsJsonArray("merchants").get(0).getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> e : merchant.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    e.setValue(new JsonArray());
                }
            }
            for (Map.Entry<String, JsonElement> e : merchant.getAsJsonObject("services").entrySet()) {
                e.getValue().getAsJsonObject().addProperty("expire_time", "");
                e.getValue().getAsJsonObject().addProperty("free", 0);
            }
            merchant.remove("name_apply");
            merchant.remove("bank_change");
            merchant.remove("detail_address");
            JsonObject bank = new JsonObject();
            bank.addProperty("bank_type", 1);
            bank.addProperty("name", "");
            bank.addProperty("cardno", "");
            merchant.add("bankinfo", bank);
            merchant.addProperty("userid", nextUserId(store));
            merchant.addProperty("username", username);
            merchant.addProperty("manage_password", "");
            merchant.addProperty("jointime", LocalDateTime.now().format(Store.TIME));
            for (String k : new String[]{"shopname", "address", "telephone", "logo_url", "head_img", "idnumber"}) {
                merchant.addProperty(k, "");
            }
            store.data.getAsJsonArray("merchants").add(merchant);
        }
        return merchant;
    }

    private static int nextUserId(Store store) {
        int max = 0;
        for (JsonElement m : store.data.getAsJsonArray("merchants")) {
            max = Math.max(max, m.getAsJsonObject().get("userid").getAsInt());
            for (JsonElement shop : m.getAsJsonObject().getAsJsonArray("shops")) {
                max = Math.max(max, shop.getAsJsonObject().get("shopid").getAsInt());
            }
        }
        return max + 1;
    }

    private static JsonObject find(JsonElement list, String key, String value) {
        JsonArray items = new JsonArray();
        if (list.isJsonArray()) {
            items.addAll(list.getAsJsonArray());
        } else {
            list.getAsJsonObject().entrySet().forEach(e -> items.addAll(e.getValue().getAsJsonArray()));
        }
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject shopType(JsonObject tools, String id) {
        for (JsonElement e : tools.getAsJsonArray("shop_types")) {
            JsonObject sub = find(e.getAsJsonObject().getAsJsonArray("shoptypes"), "id", id);
            if (sub != null || e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject region(JsonObject r) {
        JsonObject out = new JsonObject();
        out.add("id", r.get("id"));
        out.add("name", r.get("name"));
        return out;
    }

    private static JsonObject records(JsonElement list) {
        JsonObject out = new JsonObject();
        out.add("records", list);
        return out;
    }
}
