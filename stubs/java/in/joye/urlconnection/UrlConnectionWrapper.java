// Stand-in for urlconnection's UrlConnectionWrapper: creates Calls for built Requests, sending the cookies added for the request's host.
package in.joye.urlconnection;

import android.net.Uri;

import in.joye.urlconnection.client.Call;
import in.joye.urlconnection.client.Request;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlConnectionWrapper {
    private static final UrlConnectionWrapper INSTANCE = new UrlConnectionWrapper();

    private final Map<String, Map<String, String>> cookies = new HashMap<>();
    private volatile boolean debug;

    public static UrlConnectionWrapper getInstance() {
        return INSTANCE;
    }

    public void setIsDebug(boolean debug) {
        this.debug = debug;
    }

    public synchronized void addCookie(String url, String name, String value) {
        String host = Uri.parse(url).getHost();
        Map<String, String> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        hostCookies.put(name, value);
    }

    public synchronized Call create(Request request, Type type) {
        Map<String, String> hostCookies = cookies.get(Uri.parse(request.getUrl()).getHost());
        String cookie = null;
        if (hostCookies != null && !hostCookies.isEmpty()) {
            StringBuilder header = new StringBuilder();
            for (Map.Entry<String, String> entry : hostCookies.entrySet()) {
                if (header.length() > 0) {
                    header.append("; ");
                }
                header.append(entry.getKey()).append('=').append(entry.getValue());
            }
            cookie = header.toString();
        }
        return new Call(request, type, cookie, debug);
    }
}
