// Stand-in for okhttputils' PostFormBuilder: collects a multipart form POST (fields, files, headers).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private String url;
    private final Headers.Builder headers = new Headers.Builder();
    /**
     * The body here is always multipart, while okhttputils builds a url-encoded form body when no
     * file was added.
     */
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
        body.addFormDataPart(name, filename,
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        return this;
    }

    public PostFormBuilder addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, headers.build(), body.build());
    }
}
