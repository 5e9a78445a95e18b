// Stand-in for the app's backend servers: one server for every host in stubs/server/hosts (HTTPS on
// 127.0.0.1:443, HTTP on :80, push websocket on :8443, order websocket on :80), routing by Host header and path, state seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** Answers one request; the result becomes "data" of the app's response wrapper. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer whose fields stand beside respcd, not under "data" (the app's ResponseContainer entities). */
    static final class Flat {
        final JsonObject fields;

        Flat(JsonObject fields) {
            this.fields = fields;
        }
    }

    /** An answer in an outside service's own form, sent as it is (no respcd wrapper). */
    static final class Raw {
        final JsonObject body;

        Raw(JsonObject body) {
            this.body = body;
        }
    }

    /** One area of the app's jobs; each registers its own routes. */
    interface Area {
        void register(StubServer server);
    }

    static final String QT = "o.paysvc.example";
    static final String FENMEVAN = "wx.paysvc.example";
    static final String INIT = "init.merchant-pay.example";
    static final String PUSH_ADDRESS = "push-service.example";
    static final int WSS_PORT = 8443;
    /** The loopback address that the hosts file sends the backend hosts to: the server listens there. */
    static final String ADDRESS = hostsAddress();
    private static final String PASS = "changeit";
    private static final Gson GSON = new Gson();
    private static StubServer running;

    final Store store;
    final SSLContext ssl;
    final PushSocket push;
    private final OrderSocket orders;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();

    /** Starts the server once; later calls return the running one. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.servers.forEach(s -> s.stop(0));
            running.push.close();
            running.orders.close();
            running = null;
        }
    }

    /** A test's own call: marks an order the merchant placed with the maker as paid. */
    public void setPaid(String orderId) {
        synchronized (store) {
            store.setPaid(orderId);
        }
    }

    /** A test's own call: /init offers a newer version (update_status 1, or 2 to force it) whose package the init host serves. */
    public void publishVersion(String version, int updateStatus) throws Exception {
        synchronized (store) {
            StartArea.publish(store.data.getAsJsonObject("app"), version, updateStatus);
        }
    }

    /** A test's own call: pushes a recorded trade to the merchant's app once more, as a resent push would. */
    public void pushTrade(String syssn) {
        synchronized (store) {
            for (JsonElement m : store.data.getAsJsonArray("merchants")) {
                for (JsonElement t : m.getAsJsonObject().getAsJsonArray("trades")) {
                    if (t.getAsJsonObject().get("syssn").getAsString().equals(syssn)) {
                        store.onPaid.accept(t.getAsJsonObject());
                    }
                }
            }
        }
    }

    /** A test's own call: a customer places an online order (its receipt text) with the merchant; returns its id. */
    public String placeOrder(int userid, String text) {
        synchronized (store) {
            return orders.place(userid, text);
        }
    }

    /** A test's own call: the last SMS code the server sent to a mobile (what the user would read on the phone). */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** A test's own call: the merchant account with this login name as the server keeps it (JSON), or null. */
    public String merchant(String username) {
        synchronized (store) {
            JsonObject merchant = store.merchantByName(username);
            return merchant == null ? null : merchant.toString();
        }
    }

    /** A test's own call: the server forgets every session, as when sessions time out. */
    public void endSessions() {
        synchronized (store) {
            store.sessions.clear();
        }
    }

    /** A test's own call: the merchant (by login name) runs a coupon activity; with a nickname, a member joins during it. */
    public void seedCouponActivity(String username, String nickname) {
        seedCouponActivity(username, nickname, 500, 500);
    }

    /** The same, with its coupons' amounts in fen: from min to max, a random amount when they differ. */
    public void seedCouponActivity(String username, String nickname, long min, long max) {
        synchronized (store) {
            CouponArea.seedRunning(store.merchantByName(username), nickname, min, max);
        }
    }

    private StubServer() throws Exception {
        store = new Store(Path.of("stubs/server/seed.json"));
        ssl = sslContext();
        // sets up the JDK's TLS tables (named curves) now, while the JDK's providers come first: once a test
        // puts Conscrypt first, their first set-up fails for good (Conscrypt cannot describe the binary curves)
        ssl.createSSLEngine();
        for (Area area : new Area[]{new StartArea(), new UserArea(), new PushArea(), new MeArea(), new OperatorArea(), new ShopArea(), new PayArea(), new TradeLibArea(), new MemberArea(), new MarketingArea(), new CouponArea(), new GoodsArea(), new HybridArea(), new InfraArea(), new MsgArea(), new PrintArea(), new AMapArea()}) {
            area.register(this);
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        servers.add(https);
        // port 80 is OrderSocket's: it passes plain HTTP on to this server
        servers.add(HttpServer.create(new InetSocketAddress(ADDRESS, 0), 0));
        for (HttpServer s : servers) {
            s.createContext("/", this::serve);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        push = new PushSocket(this);
        push.start();
        orders = new OrderSocket(store, servers.get(1).getAddress().getPort());
        orders.start();
    }

    /** Registers a handler for a path on one host. */
    void on(String host, String path, Handler handler) {
        routes.put(host + path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        Handler handler = routes.get(host + ex.getRequestURI().getPath());
        JsonObject out = new JsonObject();
        int status = 200;
        if (handler == null) {
            status = 404;
            out.addProperty("respcd", "1404");
            out.addProperty("respmsg", "no such path");
        } else {
            Call call = new Call(ex, store);
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(call);
                }
                if (data instanceof Raw) {
                    send(ex, 200, "application/json; charset=utf-8", ((Raw) data).body.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (data instanceof byte[]) {
                    send(ex, 200, ex.getRequestURI().getPath().endsWith(".html") ? "text/html; charset=utf-8" : "image/png", (byte[]) data);
                    return;
                }
                out.addProperty("respcd", "0000");
                out.addProperty("respmsg", "");
                out.addProperty("resperr", "");
                if (data instanceof Flat) {
                    ((Flat) data).fields.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
                } else {
                    out.add("data", GSON.toJsonTree(data));
                }
            } catch (Call.Fail f) {
                out.addProperty("respcd", f.code);
                out.addProperty("respmsg", f.getMessage());
                out.addProperty("resperr", f.getMessage());
            } catch (Exception e) {
                status = 500;
                out.addProperty("respcd", "1000");
                out.addProperty("respmsg", String.valueOf(e));
            }
        }
        send(ex, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A plain white PNG of the given size (artwork the app downloads, such as the QR code background). */
    static byte[] png(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Key store beside the trust store the test JVM names (-Djavax.net.ssl.trustStore); keytool makes
     * both on first start, with every host of the hosts file (-Djdk.net.hosts.file) in the certificate.
     */
    private static String hostsAddress() {
        try {
            return Files.readAllLines(Path.of(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts"))).stream()
                    .filter(l -> l.startsWith("127.")).map(l -> l.split("\\s+")[0]).findFirst().orElse("127.0.0.1");
        } catch (IOException e) {
            return "127.0.0.1";
        }
    }

    private static SSLContext sslContext() throws Exception {
        Path trust = Path.of(System.getProperty("javax.net.ssl.trustStore", "target/stub/trust.p12"));
        Path keys = trust.resolveSibling("server.p12");
        if (!Files.exists(keys) || !Files.exists(trust)) {
            Files.createDirectories(trust.toAbsolutePath().getParent());
            Files.deleteIfExists(keys);
            Files.deleteIfExists(trust);
            Path hostsFile = Path.of(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts"));
            String san = Files.readAllLines(hostsFile).stream()
                    .filter(l -> l.startsWith(ADDRESS + " "))
                    .map(l -> "dns:" + l.split("\\s+")[1])
                    .collect(Collectors.joining(",")) + ",ip:" + ADDRESS;
            Path cert = trust.resolveSibling("server.crt");
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stub server", "-ext", "SAN=" + san, "-keystore", keys.toString(),
                    "-storetype", "PKCS12", "-storepass", PASS);
            keytool("-exportcert", "-rfc", "-alias", "stub", "-file", cert.toString(), "-keystore", keys.toString(),
                    "-storetype", "PKCS12", "-storepass", PASS);
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.toString(), "-keystore", trust.toString(),
                    "-storetype", "PKCS12", "-storepass", PASS);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys.toFile())) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + log);
        }
    }
}
