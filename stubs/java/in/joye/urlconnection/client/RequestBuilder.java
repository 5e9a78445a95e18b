// Stand-in for urlconnection's RequestBuilder: collects query parameters, form fields or multipart files and builds the Request.
package in.joye.urlconnection.client;

import in.joye.urlconnection.mime.TypedFile;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class RequestBuilder {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String url;
    private final String method;
    private final RequestType type;
    private final StringBuilder query = new StringBuilder();
    private final StringBuilder form = new StringBuilder();
    private final Map<String, TypedFile> parts = new LinkedHashMap<>();

    public RequestBuilder(String url, String method, RequestType type) {
        this.url = url;
        this.method = method;
        this.type = type;
    }

    public void addQueryParam(String name, String value) {
        append(query, name, value);
    }

    public void addFormField(String name, String value) {
        append(form, name, value);
    }

    public void addMultiPart(String name, TypedFile file) {
        parts.put(name, file);
    }

    public Request build() {
        String fullUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        switch (type) {
            case FORM_URL_ENCODED:
                return new Request(fullUrl, method, "application/x-www-form-urlencoded; charset=UTF-8",
                        form.toString().getBytes(UTF_8));
            case MULTIPART:
                String boundary = UUID.randomUUID().toString();
                return new Request(fullUrl, method, "multipart/form-data; boundary=" + boundary, multipart(boundary));
            default:
                return new Request(fullUrl, method, null, null);
        }
    }

    private byte[] multipart(String boundary) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, TypedFile> part : parts.entrySet()) {
                TypedFile file = part.getValue();
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                        + "\"; filename=\"" + file.file().getName() + "\"\r\nContent-Type: " + file.mimeType()
                        + "\r\n\r\n").getBytes(UTF_8));
                try (FileInputStream in = new FileInputStream(file.file())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                out.write("\r\n".getBytes(UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read multipart file", e);
        }
        return out.toByteArray();
    }

    private static void append(StringBuilder target, String name, String value) {
        if (value == null) {
            return;
        }
        if (target.length() > 0) {
            target.append('&');
        }
        try {
            target.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
