// Part of the stub server (see StubServer): the offline hybrid pages. The app configuration names the current
// package (zip_conf: tag, zip url, page map); the package is a zip of the pages, built in memory. The online pages
// of that map and of the app's own map, the password reset page and the Me menu's feedback page, served as HTML.
// Also the goods hub's take-out page, whose links the app routes to its take-out menu and promotion screens.
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class HybridArea implements StubServer.Area {

    static final String TAG = "1.0.1";
    /** Page key of the app's page map -> {offline path, online url}. */
    private static final String[][] PAGES = {
            {"/templates/activity.html", "/templates/activity.html", "https://" + StubServer.FENMEVAN + "/near/activity.html"},
            {"notify_special_sale_preview", "/templates/sale-preview.html", "https://" + StubServer.FENMEVAN + "/near-v2/sale-preview.html"},
            {"member_right_preview", "/templates/member-detail.html", "https://" + StubServer.FENMEVAN + "/near-v2/member-detail.html"},
    };
    /** Pages the app opens online: the app's built-in page map, the login's password reset, the Me menu's feedback. */
    private static final String[][] ONLINE = {
            {"http://wx.payments.example/near/activity.html", "/templates/activity.html"},
            {"https://wx.qa.payments.example/near-v2/sale-preview.html", "notify_special_sale_preview"},
            {"https://wx.payments.example/near-v2/member-detail.html", "member_right_preview"},
            {"http://wx.merchantpay.example/pwd-reset.html", "找回密码"},
            {"https://" + StubServer.FENMEVAN + "/near/feedback.html", "意见反馈"},
    };

    @Override
    public void register(StubServer s) {
        byte[] zip = pages();
        JsonObject map = new JsonObject();
        for (String[] page : PAGES) {
            JsonObject entry = new JsonObject();
            entry.addProperty("offline", page[1]);
            entry.addProperty("online", page[2]);
            map.add(page[0], entry);
        }
        JsonObject conf = new JsonObject();
        conf.addProperty("need_update", "0");
        conf.addProperty("tag", TAG);
        conf.addProperty("zip_url", "https://" + StubServer.QT + "/hybrid/v1/pages.zip?tag=" + TAG);
        conf.addProperty("pages", map.toString());
        s.store.data.getAsJsonObject("conf").add("zip_conf", conf);
        byte[] takeOut = ("<html><body><h1>外卖设置</h1><a href=\"near-merchant://food-manage\">菜品管理</a>"
                + "<a href=\"near-merchant://takeout-manage\">外卖活动</a></body></html>").getBytes(StandardCharsets.UTF_8);
        s.on(StubServer.FENMEVAN, "/nearapp/takeout-settings.html", c -> takeOut);
        s.on(StubServer.QT, "/hybrid/v1/pages.zip", c -> {
            if (!TAG.equals(c.param("tag"))) {
                throw new Call.Fail("1404", "no such package");
            }
            return zip;
        });
        for (String[] page : PAGES) {
            page(s, page[2], page[0]);
        }
        for (String[] page : ONLINE) {
            page(s, page[0], page[1]);
        }
    }

    /** Serves a small page with this title at the url. */
    private static void page(StubServer s, String url, String title) {
        URI uri = URI.create(url);
        byte[] html = html(title);
        s.on(uri.getHost(), uri.getPath(), c -> html);
    }

    private static byte[] html(String title) {
        return ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The package: one small page for each offline path. */
    private static byte[] pages() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String[] page : PAGES) {
                zip.putNextEntry(new ZipEntry(page[1].substring(1)));
                zip.write(html(page[0]));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
