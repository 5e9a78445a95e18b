// Stand-in for okhttputils' Callback: turns the response into T and receives the outcome on the main thread.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response) throws IOException;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /** Upload progress from 0 to 1. */
    public void inProgress(float progress) {
    }
}
