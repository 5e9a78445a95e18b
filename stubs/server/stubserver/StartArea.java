// Part of the stub server (see StubServer): app start (/init on the init host) and the app configuration.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;

final class StartArea implements StubServer.Area {

    private static final String PACKAGE = "/download/near_merchant.apk";

    @Override
    public void register(StubServer s) {
        JsonObject app = s.store.data.getAsJsonObject("app");
        s.on(StubServer.INIT, "/init", c -> {
            long ms = System.currentTimeMillis();
            JsonObject base = new JsonObject();
            base.addProperty("timestamp", ms / 1000);
            base.addProperty("ms_timestamp", ms);
            base.addProperty("server_time", LocalDateTime.now().format(Store.TIME));
            JsonObject extra = new JsonObject();
            for (String k : new String[]{"start_page", "resetpwd_link", "signup_link"}) {
                extra.add(k, app.get(k));
            }
            JsonObject update = new JsonObject();
            for (String k : new String[]{"last_version", "update_desc", "package_url", "package_size", "package_md5"}) {
                update.add(k, app.get(k));
            }
            boolean older = compareVersions(c.param("version"), app.get("last_version").getAsString()) < 0;
            update.addProperty("update_status", older ? app.get("update_status").getAsInt() : 0);
            JsonObject init = new JsonObject();
            init.add("base", base);
            init.add("extra", extra);
            init.add("update_info", update);
            return init;
        });
        s.on(StubServer.INIT, PACKAGE, c -> pack(app.get("last_version").getAsString()));
        s.on(StubServer.QT, "/mchnt/user/v1/conf", c -> {
            JsonObject conf = s.store.data.getAsJsonObject("conf").deepCopy();
            // a merchant with card terminals collects by card too
            if (c.sessionId() != null && c.merchant().getAsJsonArray("terminalids").size() > 0) {
                conf.getAsJsonArray("pay_sequence").add("card");
            }
            return conf;
        });
    }

    /** The package of a version that the init host serves (a small stand-in file). */
    private static byte[] pack(String version) {
        return ("near_merchant " + version).getBytes(StandardCharsets.UTF_8);
    }

    /** /init offers this version from now on, with the package that this server serves. */
    static void publish(JsonObject app, String version, int updateStatus) throws Exception {
        byte[] pack = pack(version);
        app.addProperty("last_version", version);
        app.addProperty("update_status", updateStatus);
        app.addProperty("package_url", "https://" + StubServer.INIT + PACKAGE);
        app.addProperty("package_size", String.valueOf(pack.length));
        app.addProperty("package_md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pack))));
    }

    private static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
