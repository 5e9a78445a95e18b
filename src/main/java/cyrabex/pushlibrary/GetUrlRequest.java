/*
 * Runs one HTTP GET on a new thread and passes the body, decoded as UTF-8, to
 * IGetUrlInterface.onResponse on that same thread, not the caller's. The callback runs once on
 * every path. A non-200 status or any exception yields an empty string, so an empty 200 body and a
 * failure look the same to the caller.
 */
package cyrabex.pushlibrary;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 子线程中 GET 请求推送服务地址，失败时回调空串
 */
public class GetUrlRequest {

    public static void getUrl(final String url, final IGetUrlInterface callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = "";
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(PushConstant.Connect_TimeOut);
                    conn.setReadTimeout(PushConstant.R_W_TimeOut);
                    // Only status 200 reads the body; any other status, such as 204 or 404, leaves
                    // response empty.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = conn.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // Reads 1024-byte chunks until read returns -1, so a body of any length is
                        // collected in full. Decoding once at the end keeps UTF-8 characters that
                        // are split across two chunks intact.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        in.close();
                        response = out.toString("UTF-8");
                    }
                } catch (Exception e) {
                    LogUtils.showLogInfo("PSDK_LOG", "getUrl:" + e.getMessage());
                } finally {
                    // disconnect runs after success and failure alike; conn is still null only
                    // when building the URL or openConnection threw.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                callBack.onResponse(response);
            }
        }).start();
    }
}
