/*
 * Sends client logs over HttpURLConnection and returns the outcome as a string, or null when
 * nothing usable came back. postString writes a string as the request body to LogUploadUrl and
 * returns the raw response body. postFile reads a file line by line into a JSON array, sends it
 * URL-encoded in the query of a GET to LogUploadUrl2, and builds a JSON reply from the status code
 * alone. Both get their connection from openConnection and set it up with configureConnection.
 * Neither retries: each loop runs once, and any exception is printed and swallowed.
 */
package in.fenmevan.nearbymerchant.common.log;

import android.text.TextUtils;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.common.log.entity.Response;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpStatus;
import org.json.JSONArray;

import timber.log.Timber;

public class HttpEngine {

    /**
     * Returns null when the legacy URL or the message is empty, when no connection can be opened,
     * when the exchange throws, or when the status is not 200, because readResponseBody yields
     * null then.
     */
    public String postString(String str) {
        String returnStr = null;
        if (TextUtils.isEmpty(LogConfig.LogUploadUrl)) {
            Timber.d("url is empty");
            return returnStr;
        }
        if (TextUtils.isEmpty(str)) {
            return returnStr;
        }

        Timber.d("send to " + LogConfig.LogUploadUrl);
        byte[] response = null;
        // Single pass: if an exception is caught, control leaves the loop with response still
        // null, so the method returns null.
        for (int i = 0; i < 1; i++) {
            HttpURLConnection connection = null;
            OutputStream os = null;
            try {
                URL url = new URL(LogConfig.LogUploadUrl);
                connection = openConnection(url);
                if (connection == null) {
                    return returnStr;
                }
                connection = configureConnection(connection);
                connection.connect();
                try {
                    os = connection.getOutputStream();
                    // String.getBytes uses the platform default charset, so the body's encoding
                    // follows the device setting.
                    os.write(str.getBytes());
                    Timber.d("send  " + str);
                    os.flush();
                    os.close();
                } finally {
                    if (null != os) {
                        os.close();
                    }
                }
                // Reading the response code inside readResponseBody completes the exchange after
                // the body has been written and closed.
                response = readResponseBody(connection);
                break;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
        if (response != null) {
            returnStr = new String(response);
        }
        Timber.d("return content: " + returnStr);
        return returnStr;
    }

    /**
     * The connection type is chosen by the scheme of LogUploadUrl2, whatever URL is passed in. If
     * that setting starts with neither http: nor https: (compared in lower case), null is returned
     * and the callers give up.
     */
    private static HttpURLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException, TimeoutException {
        if (url == null || url.equals("")) {
            Timber.d("the destination url is %s", url);
            return null;
        }
        HttpURLConnection conn = null;
        if (LogConfig.LogUploadUrl2.toLowerCase().startsWith("http:"))
            conn = (HttpURLConnection) url.openConnection();
        else if (LogConfig.LogUploadUrl2.toLowerCase().startsWith("https:")) {
            // uses the platform's default certificate and hostname verification
            conn = (HttpsURLConnection) url.openConnection();
        }
        return conn;
    }

    /**
     * Returns null when LogUploadUrl2 is empty, the file is missing, no connection opens, or
     * anything throws. Otherwise it returns a JSON string built from the status code, never the
     * server's own body.
     */
    public String postFile(File file) {

        String returnStr = null;
        if (TextUtils.isEmpty(LogConfig.LogUploadUrl2)) {
            Timber.d("url is empty");
            return returnStr;
        }
        if (file == null || !file.exists()) {
            Timber.d("file not exist");
            return returnStr;
        }

        Timber.d("send to " + LogConfig.LogUploadUrl2);
        byte[] response = null;
        for (int i = 0; i < 1; i++) {
            HttpURLConnection connection = null;
            InputStream fis = null;
            try {
                JSONArray logItems = new JSONArray();
                fis = new FileInputStream(file);
                // Each line becomes one string element, so a file with lines a and b gives the
                // array ["a","b"] before encoding.
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line = br.readLine();
                while (line != null) {
                    logItems.put(line);
                    line = br.readLine();
                }

                Timber.d("upload log file is %s， size is %s", file.getName(), file.length());
                // The whole file travels in the query string, so the URL grows with the file; for
                // example, the array ["a"] is encoded as %5B%22a%22%5D.
                String LogUploadUrlTmp = LogConfig.LogUploadUrl2 + "?" + URLEncoder.encode(logItems.toString(), "UTF-8");
                URL url = new URL(LogUploadUrlTmp);

                connection = openConnection(url);
                if (connection == null) {
                    return returnStr;
                }
                // The request method has to be set before connect is called.
                connection.setRequestMethod("GET");
                Timber.d("connection: method = %s", connection.getRequestMethod());
                connection = configureConnection(connection);
                connection.connect();
                try {
                    // getResponseCode sends the request and waits for the status; the response
                    // body is never read here.
                    int statusCode = connection.getResponseCode();
                    Timber.d("response code is  %s", statusCode);

                    Response serverized = new Response();
                    // Only exactly 200 counts as success. Any other status, including other 2xx
                    // codes, becomes a failure reply carrying the code in resperr; for example,
                    // 404 gives "response code is 404".
                    if (statusCode == 200) {
                        serverized.setRespcd("0000");
                        serverized.setSucc("3");
                    } else {
                        serverized.setFail("1");
                        serverized.setRespcd("1001");
                        serverized.setResperr("response code is " + statusCode);
                    }
                    // Serializing to JSON lets LogUploadManager parse this locally built reply the
                    // same way as a server reply.
                    Gson gson = new Gson();
                    String json = gson.toJson(serverized);
                    response = json.getBytes();

                } finally {
                    if (null != fis) {
                        fis.close();
                    }
                }
                break;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        if (response != null) {
            returnStr = new String(response);
        }
        Timber.d("return content: " + returnStr);
        return returnStr;
    }

    /**
     * Adds gzip headers, sets both timeouts from LogConfig and enables input, then returns the
     * same connection object.
     */
    private HttpURLConnection configureConnection(HttpURLConnection connection) {
        connection.addRequestProperty("Content-Encoding", "gzip");
        connection.addRequestProperty("Accept-Encoding", "gzip");
        connection.setConnectTimeout(LogConfig.DEFAULT_CONNECT_TIMEOUT);
        connection.setReadTimeout(LogConfig.DEFAULT_READ_TIMEOUT);

        connection.setDoInput(true);

        // This sets a JVM-wide system property, so it affects every later HttpURLConnection in the
        // process, not only this one.
        System.setProperty("http.keepAlive", "false");

        return connection;
    }

    /**
     * Returns the body only for status 200 and null for any other status; the stream, if opened,
     * is closed in every case.
     */
    private byte[] readResponseBody(HttpURLConnection conn) throws Exception {
        byte[] result = null;
        InputStream is = null;
        try {
            int status = conn.getResponseCode();
            Timber.d("response status code for log upload connection is %s", status);

            if (status == HttpStatus.SC_OK) {
                is = conn.getInputStream();
                String enc = conn.getContentEncoding();
                if (enc != null && enc.contains("gzip")) {
                    is = new GZIPInputStream(is);
                }
                // A known length is read with readFully into an array of exactly that size, which
                // throws EOFException if the stream ends early. An unknown length (-1) is read
                // byte by byte until end of stream.
                int clen = conn.getContentLength();
                if (clen != -1) {
                    result = new byte[clen];
                    DataInputStream dis = new DataInputStream(is);
                    dis.readFully(result);
                } else {
                    ByteArrayOutputStream bos = null;
                    try {
                        bos = new ByteArrayOutputStream();
                        int i;
                        while (-1 != (i = is.read())) {
                            bos.write(i);
                        }
                        result = bos.toByteArray();
                    } finally {
                        if (bos != null) bos.close();
                    }
                }
            }
        } finally {
            if (is != null) {
                is.close();
            }
        }
        return result;

    }
}
