// Stand-in for okhttputils' RequestCall: runs the built request on the OkHttp3 client, reporting upload progress and the result on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final String url;
    private final Headers headers;
    private final RequestBody body;
    private Call call;

    public RequestCall(String url, Headers headers, RequestBody body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Unlike okhttputils, this stub does not replace a null callback with a no-op one, and a call
     * cancelled after its response arrives is not turned into a "Canceled!" error.
     */
    public <T> void execute(final Callback<T> callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        Request request = new Request.Builder().url(url).headers(headers)
                .post(new CountingBody(body, callback, delivery)).build();
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliverError(delivery, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(delivery, callback, call, new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    deliverError(delivery, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private static void deliverError(Handler delivery, final Callback<?> callback, final Call call, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }

    private static final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;
        private final Handler delivery;

        CountingBody(RequestBody delegate, Callback<?> callback, Handler delivery) {
            this.delegate = delegate;
            this.callback = callback;
            this.delivery = delivery;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 0f;
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(progress);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
