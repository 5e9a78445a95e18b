// Stand-in for urlconnection's Call: performs a Request over HttpURLConnection, converting the body to the requested type (String, or JSON through Gson).
package in.joye.urlconnection.client;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Call {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int TIMEOUT_MS = 15000;

    private final Request request;
    private final Type type;
    private final String cookie;
    private final boolean debug;

    public Call(Request request, Type type, String cookie, boolean debug) {
        this.request = request;
        this.type = type;
        this.cookie = cookie;
        this.debug = debug;
    }

    /** Throws an IOException also when the server answers with a status outside 2xx. */
    public ResponseWrapper execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(request.method);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.contentType);
                connection.setFixedLengthStreamingMode(request.body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int status = connection.getResponseCode();
            String body = read(status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream());
            if (debug) {
                Log.d("UrlConnection", request.method + " " + request.url + " -> " + status + " " + body);
            }
            if (status / 100 != 2) {
                throw new HttpException(status);
            }
            return new ResponseWrapper(new Response(status), convert(body));
        } finally {
            connection.disconnect();
        }
    }

    public void enqueue(final Callback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ResponseWrapper wrapper = execute();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(wrapper.getResponseBody(), wrapper.getResponse());
                        }
                    });
                } catch (final IOException e) {
                    final int status = e instanceof HttpException ? ((HttpException) e).status : -1;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.failure(status, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private Object convert(String body) throws IOException {
        if (type == String.class) {
            return body;
        }
        try {
            return new Gson().fromJson(body, type);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static final class HttpException extends IOException {
        final int status;

        HttpException(int status) {
            super("HTTP status " + status);
            this.status = status;
        }
    }
}
