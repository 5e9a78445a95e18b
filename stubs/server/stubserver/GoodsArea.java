// Part of the stub server (see StubServer): goods and their categories (goods host), the legacy take-out menu
// items and the take-out promotions on them (whose times must lie within the available times).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.MarketingArea.byId;
import static stubserver.MemberArea.list;

final class GoodsArea implements StubServer.Area {

    static final String GOODS = "sh.paysvc.example";
    private static final String[] AVAILABLE_TIME = {"07:00", "22:00"};
    private static final String[] TAGS = {"早餐", "午餐", "下午茶", "晚餐"};

    @Override
    public void register(StubServer s) {
        registerTypes(s);
        registerGoods(s);
        registerFood(s);
        registerTakeOut(s);
    }

    private static void registerTypes(StubServer s) {
        s.on(GOODS, "/goods/b/catelist", c -> {
            JsonArray types = new JsonArray();
            for (JsonObject t : sorted(list(c.merchant(), "goods_types"))) {
                if (empty(c.param("available")) || t.get("available").getAsString().equals(c.param("available"))) {
                    types.add(t);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", types);
            return out;
        });
        s.on(GOODS, "/goods/b/cateadd", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            JsonArray types = list(merchant, "goods_types");
            JsonObject t = new JsonObject();
            int id = 1;
            for (JsonElement e : types) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            t.addProperty("id", id);
            t.addProperty("available", "0".equals(c.param("available")) ? 0 : 1);
            typeFields(c, types, t);
            types.add(t);
            return new JsonObject();
        });
        s.on(GOODS, "/goods/b/cateedit", c -> {
            JsonArray types = list(MeArea.merchantOnly(c), "goods_types");
            JsonObject t = byId(types, "id", c.param("id"));
            if (!empty(c.param("available"))) {
                t.addProperty("available", "0".equals(c.param("available")) ? 0 : 1);
            }
            typeFields(c, types, t);
            return new JsonObject();
        });
        s.on(GOODS, "/goods/b/catestatus", c -> {
            byId(list(MeArea.merchantOnly(c), "goods_types"), "id", c.param("id"))
                    .addProperty("available", flag(c.param("available")));
            return new JsonObject();
        });
        s.on(GOODS, "/goods/b/catesort", c -> {
            JsonArray types = list(MeArea.merchantOnly(c), "goods_types");
            JsonArray ids = new JsonParser().parse(String.valueOf(c.param("cates"))).getAsJsonArray();
            if (ids.size() != types.size()) {
                throw new Call.Fail("1400", "分类列表已变化，请刷新");
            }
            for (int i = 0; i < ids.size(); i++) {
                byId(types, "id", ids.get(i).getAsString()).addProperty("weight", ids.size() - i);
            }
            return new JsonObject();
        });
    }

    private static void registerGoods(StubServer s) {
        s.on(GOODS, "/goods/b/goodslist", c -> {
            JsonObject merchant = c.merchant();
            JsonArray goods = new JsonArray();
            for (JsonObject g : sorted(list(merchant, "goods"))) {
                if ((empty(c.param("available")) || g.get("available").getAsString().equals(c.param("available")))
                        && (empty(c.param("cate_id")) || g.get("cate_id").getAsString().equals(c.param("cate_id")))) {
                    JsonObject out = g.deepCopy();
                    out.add("cate_name", byId(list(merchant, "goods_types"), "id", g.get("cate_id").getAsString()).get("name"));
                    goods.add(out);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", goods);
            return out;
        });
        s.on(GOODS, "/goods/b/goodsadd", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(System.nanoTime()));
            g.addProperty("unionid", MemberArea.newId());
            g.addProperty("available", "0".equals(c.param("available")) ? 0 : 1);
            g.addProperty("weight", empty(c.param("weight")) ? list(merchant, "goods").size() + 1 : Integer.parseInt(c.param("weight")));
            goodsFields(c, merchant, g);
            list(merchant, "goods").add(g);
            return new JsonObject();
        });
        s.on(GOODS, "/goods/b/goodsedit", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            JsonObject g = byId(list(merchant, "goods"), "id", c.param("id"));
            if (!empty(c.param("available"))) {
                g.addProperty("available", flag(c.param("available")));
            }
            goodsFields(c, merchant, g);
            return new JsonObject();
        });
        s.on(GOODS, "/goods/b/goodsstatus", c -> {
            // the app names the item by its unionid in the id field
            byId(list(MeArea.merchantOnly(c), "goods"), "unionid", c.param("id")).addProperty("available", flag(c.param("available")));
            return new JsonObject();
        });
        s.on(GOODS, "/goods/b/goods_del", c -> {
            JsonArray goods = list(MeArea.merchantOnly(c), "goods");
            JsonObject g = byId(goods, "id", c.param("id"));
            if (!g.get("unionid").getAsString().equals(c.param("unionid"))) {
                throw new Call.Fail("1400", "商品不存在");
            }
            goods.remove(g);
            return new JsonObject();
        });
        s.on(GOODS, "/goods/b/goodssort", c -> {
            JsonArray goods = list(MeArea.merchantOnly(c), "goods");
            JsonArray order = new JsonParser().parse(String.valueOf(c.param("goods"))).getAsJsonArray();
            for (int i = 0; i < order.size(); i++) {
                JsonObject g = byId(goods, "id", order.get(i).getAsJsonObject().get("id").getAsString());
                g.addProperty("weight", order.size() - i);
                JsonElement specs = order.get(i).getAsJsonObject().get("spec_list");
                if (specs != null && specs.isJsonArray()) {
                    JsonArray sortedSpecs = new JsonArray();
                    for (JsonElement spec : specs.getAsJsonArray()) {
                        sortedSpecs.add(byId(g.getAsJsonArray("spec_list"), "id", spec.getAsJsonObject().get("id").getAsString()));
                    }
                    if (sortedSpecs.size() == g.getAsJsonArray("spec_list").size()) {
                        g.add("spec_list", sortedSpecs);
                    }
                }
            }
            return new JsonObject();
        });
    }

    private static void registerFood(StubServer s) {
        String wx = StubServer.FENMEVAN;
        s.on(wx, "/qmm/near/item/list", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : list(c.merchant(), "foods")) {
                items.add(0, e.getAsJsonObject());
            }
            JsonObject out = new JsonObject();
            out.add("items", slice(items, c.param("offset"), c.param("pagesize")));
            return out;
        });
        s.on(wx, "/qmm/near/item/new", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            JsonArray foods = list(merchant, "foods");
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(foods.size() == 0 ? 1 : foods.get(foods.size() - 1).getAsJsonObject().get("id").getAsInt() + 1));
            f.addProperty("status", 0);
            foodFields(c, f);
            foods.add(f);
            return item(f);
        });
        s.on(wx, "/qmm/near/item/update", c -> {
            JsonObject f = byId(list(MeArea.merchantOnly(c), "foods"), "id", c.param("item_id"));
            foodFields(c, f);
            return item(f);
        });
        s.on(wx, "/qmm/near/item/delete", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            JsonObject f = byId(list(merchant, "foods"), "id", c.param("item_id"));
            list(merchant, "foods").remove(f);
            f.addProperty("status", 2);
            list(merchant, "takeouts").forEach(e -> {
                if (e.getAsJsonObject().get("item_id").equals(f.get("id"))) {
                    e.getAsJsonObject().addProperty("status", 4);
                }
            });
            return item(f);
        });
    }

    private static void registerTakeOut(StubServer s) {
        String wx = StubServer.FENMEVAN;
        s.on(wx, "/qmm/near/activity/available_time", c -> {
            c.session();
            JsonArray times = new JsonArray();
            times.add(AVAILABLE_TIME[0]);
            times.add(AVAILABLE_TIME[1]);
            JsonObject out = new JsonObject();
            out.add("available_time", times);
            return out;
        });
        s.on(wx, "/qmm/near/activity/atag_list", c -> {
            c.session();
            JsonArray tags = new JsonArray();
            for (int i = 0; i < TAGS.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("atag_id", i);
                t.addProperty("name", TAGS[i]);
                tags.add(t);
            }
            JsonObject out = new JsonObject();
            out.add("atag_list", tags);
            return out;
        });
        s.on(wx, "/qmm/near/activity/list", c -> {
            JsonObject merchant = c.merchant();
            List<JsonObject> acts = new ArrayList<>();
            for (JsonElement e : list(merchant, "takeouts")) {
                JsonObject a = e.getAsJsonObject();
                int status = a.get("status").getAsInt();
                if (status != 4 && (empty(c.param("status")) || "0".equals(c.param("status")) || String.valueOf(status).equals(c.param("status")))) {
                    acts.add(0, a);
                }
            }
            JsonObject out = new JsonObject();
            out.add("activities", slice(acts, c.param("offset"), c.param("PAGE_SIZE")));
            return out;
        });
        s.on(wx, "/qmm/near/activity/new", c -> {
            JsonObject merchant = MeArea.merchantOnly(c);
            JsonObject food = byId(list(merchant, "foods"), "id", c.param("item_id"));
            JsonArray acts = list(merchant, "takeouts");
            for (JsonElement e : acts) {
                if (e.getAsJsonObject().get("item_id").equals(food.get("id")) && e.getAsJsonObject().get("status").getAsInt() != 4) {
                    throw new Call.Fail("1400", "该菜品已有外卖活动");
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(acts.size() + 1));
            a.add("item_id", food.get("id"));
            for (String k : new String[]{"title", "descr", "head_image"}) {
                a.add(k.equals("head_image") ? "image" : k, food.get(k));
            }
            a.add("origin_price", food.get("price"));
            a.addProperty("atype", Integer.parseInt(String.valueOf(c.param("atype"))));
            a.addProperty("audit_status", 1);
            a.addProperty("status", 1);
            a.addProperty("sales", 0);
            a.addProperty("quantity", 0);
            a.add("available_date", new JsonParser().parse(String.valueOf(c.param("available_date"))));
            takeOutFields(c, a);
            acts.add(a);
            JsonObject out = new JsonObject();
            out.add("activity", a);
            return out;
        });
        s.on(wx, "/qmm/near/activity/update", c -> {
            JsonObject a = byId(list(MeArea.merchantOnly(c), "takeouts"), "id", c.param("activity_id"));
            takeOutFields(c, a);
            JsonObject out = new JsonObject();
            out.add("activity", a);
            return out;
        });
        s.on(wx, "/qmm/near/activity/transtatus", c -> {
            JsonObject a = byId(list(MeArea.merchantOnly(c), "takeouts"), "id", c.param("activity_id"));
            String status = c.param("status");
            if (!"1".equals(status) && !"2".equals(status)) {
                throw new Call.Fail("1400", "参数错误");
            }
            a.addProperty("status", Integer.parseInt(status));
            JsonObject out = new JsonObject();
            out.add("activity", a);
            return out;
        });
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int flag(String value) throws Call.Fail {
        if (!"0".equals(value) && !"1".equals(value)) {
            throw new Call.Fail("1400", "参数错误");
        }
        return Integer.parseInt(value);
    }

    /** Heaviest first, as the app shows them (a new category gets the top weight plus one). */
    private static List<JsonObject> sorted(JsonArray items) {
        List<JsonObject> out = new ArrayList<>();
        items.forEach(e -> out.add(e.getAsJsonObject()));
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("weight").getAsInt()).reversed());
        return out;
    }

    private static JsonArray slice(List<JsonObject> items, String offset, String size) {
        int from = empty(offset) ? 0 : Math.min(items.size(), Integer.parseInt(offset));
        int to = empty(size) ? items.size() : Math.min(items.size(), from + Integer.parseInt(size));
        JsonArray out = new JsonArray();
        items.subList(from, to).forEach(out::add);
        return out;
    }

    private static void typeFields(Call c, JsonArray types, JsonObject t) throws Call.Fail {
        String name = c.param("name");
        if (name == null || name.trim().isEmpty() || name.trim().length() > 20) {
            throw new Call.Fail("1400", "请输入正确的分类名称");
        }
        for (JsonElement e : types) {
            if (e != t && e.getAsJsonObject().get("name").getAsString().equals(name.trim())) {
                throw new Call.Fail("1400", "分类名称已存在");
            }
        }
        t.addProperty("name", name.trim());
        t.addProperty("weight", empty(c.param("weight")) ? types.size() + 1 : Integer.parseInt(c.param("weight")));
        t.addProperty("descr", c.param("descr") == null ? "" : c.param("descr"));
    }

    /** The fields of GoodsEditRequest: a name, an existing category, and a price or priced specs. */
    private static void goodsFields(Call c, JsonObject merchant, JsonObject g) throws Call.Fail {
        String name = c.param("name");
        if (name == null || name.trim().isEmpty()) {
            throw new Call.Fail("1400", "请输入商品名称");
        }
        byId(list(merchant, "goods_types"), "id", String.valueOf(c.param("cate_id")));
        JsonArray specs = new JsonArray();
        if (!empty(c.param("spec_list"))) {
            for (JsonElement e : new JsonParser().parse(c.param("spec_list")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject spec = new JsonObject();
                spec.addProperty("id", in.has("id") && !in.get("id").isJsonNull() && !in.get("id").getAsString().isEmpty()
                        ? in.get("id").getAsString() : MemberArea.newId());
                spec.addProperty("spec", in.get("spec").getAsString());
                spec.addProperty("txamt", MemberArea.positive(in.get("txamt").getAsString(), "规格价格"));
                spec.addProperty("origamt", in.has("origamt") && !in.get("origamt").isJsonNull() && !in.get("origamt").getAsString().isEmpty()
                        ? in.get("origamt").getAsLong() : 0);
                specs.add(spec);
            }
        }
        long txamt = specs.size() > 0 ? specs.get(0).getAsJsonObject().get("txamt").getAsLong()
                : MemberArea.positive(c.param("txamt"), "商品价格");
        g.addProperty("name", name.trim());
        g.addProperty("cate_id", c.param("cate_id"));
        g.addProperty("txamt", txamt);
        g.addProperty("origamt", empty(c.param("origamt")) ? 0 : Long.parseLong(c.param("origamt")));
        g.addProperty("descr", c.param("descr") == null ? "" : c.param("descr"));
        g.addProperty("img", c.param("img") == null ? "" : c.param("img"));
        g.add("spec_list", specs);
        g.add("attr_list", empty(c.param("attr_list")) ? new JsonArray() : new JsonParser().parse(c.param("attr_list")));
    }

    private static void foodFields(Call c, JsonObject f) throws Call.Fail {
        String title = c.param("title");
        float price = empty(c.param("price")) ? 0 : Float.parseFloat(c.param("price"));
        if (title == null || title.trim().isEmpty() || price <= 0) {
            throw new Call.Fail("1400", "请填写菜品名称和价格");
        }
        JsonArray images = new JsonArray();
        for (String img : String.valueOf(c.param("images")).split(",")) {
            if (!img.isEmpty() && !img.equals("null")) {
                images.add(img);
            }
        }
        f.addProperty("title", title.trim());
        f.addProperty("descr", c.param("descr") == null ? "" : c.param("descr"));
        f.addProperty("price", price);
        f.add("images", images);
        f.addProperty("head_image", images.size() > 0 ? images.get(0).getAsString() : "");
    }

    private static JsonObject item(JsonObject f) {
        JsonObject out = new JsonObject();
        out.add("item", f);
        return out;
    }

    /** Price, tag, daily limit and times; the times must lie within the available times. */
    private static void takeOutFields(Call c, JsonObject a) throws Call.Fail {
        float price = empty(c.param("price")) ? 0 : Float.parseFloat(c.param("price"));
        if (price <= 0 || price >= a.get("origin_price").getAsFloat()) {
            throw new Call.Fail("1400", "活动价须低于原价");
        }
        int tag = Integer.parseInt(String.valueOf(c.param("atag")));
        if (tag < 0 || tag >= TAGS.length) {
            throw new Call.Fail("1400", "请选择活动类型");
        }
        JsonArray times = new JsonParser().parse(String.valueOf(c.param("available_time"))).getAsJsonArray();
        String start = times.get(0).getAsString(), end = times.get(1).getAsString();
        if (start.compareTo(AVAILABLE_TIME[0]) < 0 || end.compareTo(AVAILABLE_TIME[1]) > 0 || start.compareTo(end) >= 0) {
            throw new Call.Fail("1400", "售卖时间须在" + AVAILABLE_TIME[0] + "-" + AVAILABLE_TIME[1] + "之间");
        }
        int daily = Integer.parseInt(String.valueOf(c.param("daily_quantity")));
        if (daily < 0) {
            throw new Call.Fail("1400", "每日限量不正确");
        }
        a.addProperty("price", price);
        a.addProperty("atag", tag);
        a.addProperty("daily_quantity", daily);
        a.add("available_time", times);
    }
}
