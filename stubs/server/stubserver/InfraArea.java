// Part of the stub server (see StubServer): the hot-fix host (patch query, download, report), the client
// statistics upload, the app log uploads, and the image store's upload tokens and form uploads (plain HTTP).
// Published patches, reports, events, logs and uploaded files are kept in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class InfraArea implements StubServer.Area {

    private static final List<JsonObject> PATCHES = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();
    private static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private static final List<String> LOGS = new CopyOnWriteArrayList<>();
    /** The image store's upload hosts of its first region, each answering the form upload on "/". */
    private static final String[] UPLOAD_HOSTS = {"upload.qiniup.com", "up.qiniup.com", "upload-jjh.qiniup.com",
            "up-jjh.qiniup.com", "upload-xs.qiniup.com", "up-xs.qiniup.com", "upload.qbox.me", "up.qbox.me"};
    private static final String BUCKET = "near-merchant";
    private static final String IMG_BASE = "https://upload.example/";
    /** Key of each issued upload token; an uploaded file's bytes by its image url. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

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

    /** The files uploaded to the image store so far, by the image url that shows each. */
    public static Map<String, byte[]> uploads() {
        return new HashMap<>(FILES);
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
        s.on(StubServer.FENMEVAN, "/util/v1/qiniu_token", c -> {
            if (c.param("func") == null || c.param("func").isEmpty()) {
                throw new Call.Fail("1400", "func is required");
            }
            String key = c.param("func") + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
            String policy = "{\"scope\":\"" + BUCKET + ":" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String token = "stubak:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            TOKENS.put(token, key);
            JsonObject out = new JsonObject();
            out.addProperty("upload_token", token);
            out.addProperty("key", key);
            out.addProperty("img_url", IMG_BASE + key);
            return out;
        });
        for (String host : UPLOAD_HOSTS) {
            s.on(host, "/", InfraArea::formUpload);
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

    /** The image store's form upload: the file under the key its token was issued for; answers key and hash. */
    private static Object formUpload(Call c) throws Call.Fail {
        String key = TOKENS.get(String.valueOf(part(c, "token")));
        String file = part(c, "file", StandardCharsets.ISO_8859_1);
        if (key == null || !key.equals(part(c, "key")) || file == null || file.isEmpty()) {
            throw new Call.Fail("1400", "invalid upload");
        }
        byte[] bytes = file.getBytes(StandardCharsets.ISO_8859_1);
        FILES.put(IMG_BASE + key, bytes);
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("hash", Integer.toHexString(Arrays.hashCode(bytes)));
        return new StubServer.Flat(out);
    }

    private static Object log(List<String> lines) {
        lines.stream().filter(l -> !l.trim().isEmpty()).forEach(LOGS::add);
        JsonObject out = new JsonObject();
        out.addProperty("succ", String.valueOf(lines.size()));
        return new StubServer.Flat(out);
    }

    /** The text of the multipart/form-data part with that name, or null. */
    private static String part(Call c, String name) {
        return part(c, name, StandardCharsets.UTF_8);
    }

    private static String part(Call c, String name, Charset charset) {
        String type = String.valueOf(c.exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String body = new String(c.body, charset);
        for (String part : body.split(Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"" + name + "\"")) {
                return part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            }
        }
        return null;
    }
}
