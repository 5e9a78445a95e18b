/*
 * Sends a blocking form-encoded POST and returns the response body as a UTF-8 string. The JSON
 * params are flattened to key=value pairs joined by '&', with each key and value percent-encoded.
 * optString turns non-string values into text. The connection is disconnected in the finally block
 * whether the call returns or throws.
 */
package in.fenmevan.nearbymerchant.pay.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Blocking HTTP calls of the pay module; run them off the main thread.
 */
public class HttpRequestUtil {
    /**
     * 30,000 ms, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT_MS = 30 * 1000;

    /**
     * Posts the params form-encoded and returns the response body.
     *
     * @param headers extra request headers, or null
     * @throws IOException on a network failure or a status other than 200
     */
    public static String sendPostRequest(String url, JSONObject params, Map<String, String> headers) throws IOException {
        StringBuilder body = new StringBuilder();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // The separator goes before every pair except the first. For example, {"a":1,"b":"x
            // y"} gives "a=1&b=x+y", since URLEncoder encodes a space as '+'. Pair order follows
            // JSONObject's key iteration.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(params.optString(key), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including other 2xx codes, becomes an IOException
            // carrying the code.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("http status " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response declares.
            return result.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
