// Part of the stub server (see StubServer): the hot-fix host (patch query, download, report), the client
// statistics upload and the app log uploads. Published patches, reports, events and logs are kept in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class InfraArea implements StubServer.Area {

    private static final List<JsonObject> PATCHES = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();
    private static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private static final List<String> LOGS = new CopyOnWriteArrayList<>();

    /** A test's own call: publishes a patch for one app key and version, offered only where every condition matches. */
    public static void publishPatch(String appKey, String appVer, int patchVer, Map<String, String> conditions,
                                                 int updateMode, String desc, byte[] file) {
        JsonObject patch = new JsonObject();
        patch.addProperty("app_key", appKey);
        patch.addProperty("app_ver", appVer);
        patch.addProperty("patch_ver", patchVer);
        patch.add("conditions", new com.google.gson.Gson().toJsonTree(conditions));
        patch.addProperty("update_mode", updateMode);
        patch.addProperty("update_desc", desc);
        patch.addProperty("file", new String(file, StandardCharsets.ISO_8859_1));
        PATCHES.add(patch);
    }

    /** A test's own call: withdraws every published patch. */
    public static void withdrawPatches() {
        PATCHES.clear();
    }

    /** The patch reports received for an app key, each as its form fields (app_ver, patch_ver, req_id, report_info...). */
    public static List<Map<String, String>> reports(String appKey) {
        List<Map<String, String>> out = new ArrayList<>();
        REPORTS.stream().filter(r -> appKey.equals(r.get("app_key"))).forEach(out::add);
        return out;
    }

    /** The statistics events uploaded so far, one serialized event a line. */
    public static List<String> events() {
        return new ArrayList<>(EVENTS);
    }

    /** The app log lines uploaded so far. */
    public static List<String> logs() {
        return new ArrayList<>(LOGS);
    }

    @Override
    public void register(StubServer s) {
        for (String host : new String[]{StubServer.QT, "api.hotfix.example"}) {
            s.on(host, "/hotfix/client/patch", c -> query(c, host));
            s.on(host, "/hotfix/client/download", c -> download(c));
            s.on(host, "/hotfix/client/report", c -> {
                Map<String, String> report = new HashMap<>();
                for (String k : new String[]{"app_key", "app_ver", "patch_ver", "req_id", "report_info", "params"}) {
                    report.put(k, c.param(k));
                }
                REPORTS.add(report);
                return new JsonObject();
            });
        }
        s.on("stats.example", "/clientlog/v1", c -> {
            String stat = part(c, "stat");
            if (stat == null) {
                throw new Call.Fail("1400", "no event file");
            }
            Arrays.stream(stat.split("\n")).filter(l -> !l.trim().isEmpty()).forEach(EVENTS::add);
            return new JsonObject();
        });
        s.on("upload.example", "/clientlog/v1", c -> log(Arrays.asList(new String(c.body, StandardCharsets.UTF_8).split("\n"))));
        s.on("analysis.example", "/clientlog", c -> {
            String query = c.exchange.getRequestURI().getRawQuery();
            if (query == null) {
                throw new Call.Fail("1400", "no log lines");
            }
            List<String> lines = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(URLDecoder.decode(query, StandardCharsets.UTF_8)).getAsJsonArray()) {
                lines.add(e.getAsString());
            }
            return log(lines);
        });
    }

    /** Offers the newest patch published for the app's key, version and conditions; status 1 none, 2 new, 3 clear. */
    private static Object query(Call c, String host) throws Call.Fail {
        String current = c.param("patch_ver");
        if (c.param("app_key") == null || c.param("app_ver") == null || current == null) {
            throw new Call.Fail("1400", "app_key, app_ver and patch_ver are required");
        }
        String params = c.param("params");
        JsonObject sent = params == null || params.isEmpty() ? new JsonObject() : new JsonParser().parse(params).getAsJsonObject();
        JsonObject best = null;
        for (JsonObject p : PATCHES) {
            boolean matches = p.get("app_key").getAsString().equals(c.param("app_key"))
                    && p.get("app_ver").getAsString().equals(c.param("app_ver"))
                    && p.getAsJsonObject("conditions").entrySet().stream().allMatch(e -> e.getValue().equals(sent.get(e.getKey())));
            if (matches && (best == null || p.get("patch_ver").getAsInt() > best.get("patch_ver").getAsInt())) {
                best = p;
            }
        }
        int have = Integer.parseInt(current);
        JsonObject data = new JsonObject();
        if (best == null || best.get("patch_ver").getAsInt() < have) {
            data.addProperty("status", have > 0 ? 3 : 1);
        } else if (best.get("patch_ver").getAsInt() == have) {
            data.addProperty("status", 1);
        } else {
            String reqId = UUID.randomUUID().toString().replace("-", "");
            best.addProperty("req_id", reqId);
            data.addProperty("status", 2);
            data.add("patch_ver", best.get("patch_ver"));
            data.addProperty("patch_link", "https://" + host + "/hotfix/client/download?req_id=" + reqId);
            data.addProperty("req_id", reqId);
            data.add("update_mode", best.get("update_mode"));
            data.add("update_desc", best.get("update_desc"));
        }
        return data;
    }

    private static Object download(Call c) throws Call.Fail {
        for (JsonObject p : PATCHES) {
            if (p.has("req_id") && p.get("req_id").getAsString().equals(c.param("req_id"))) {
                return p.get("file").getAsString().getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new Call.Fail("1404", "no such patch");
    }

    private static Object log(List<String> lines) {
        lines.stream().filter(l -> !l.trim().isEmpty()).forEach(LOGS::add);
        JsonObject out = new JsonObject();
        out.addProperty("succ", String.valueOf(lines.size()));
        return new StubServer.Flat(out);
    }

    /** The text of the multipart/form-data part with that name, or null. */
    private static String part(Call c, String name) {
        String type = String.valueOf(c.exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String body = new String(c.body, StandardCharsets.UTF_8);
        for (String part : body.split(Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"" + name + "\"")) {
                return part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            }
        }
        return null;
    }
}
